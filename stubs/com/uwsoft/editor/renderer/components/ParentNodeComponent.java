package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): the item an item sits under. */
public class ParentNodeComponent implements Component {
    public Entity parentEntity;
}
