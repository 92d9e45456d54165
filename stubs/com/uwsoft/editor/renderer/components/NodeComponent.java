package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.utils.Array;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an item's children, and the engine of the scene they are added to. */
public class NodeComponent implements Component {
    public Array<Entity> children = new Array<Entity>();
    public Engine engine;
}
