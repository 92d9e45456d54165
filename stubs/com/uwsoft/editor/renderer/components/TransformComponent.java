package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an item's place, scale and rotation. */
public class TransformComponent implements Component {
    public float x;
    public float y;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation;
    public float originX;
    public float originY;
}
