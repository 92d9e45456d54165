package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.utils.Array;
import com.uwsoft.editor.renderer.scripts.IScript;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): the scripts whose act runs on every update. */
public class ScriptComponent implements Component {
    public Array<IScript> scripts = new Array<IScript>();
}
