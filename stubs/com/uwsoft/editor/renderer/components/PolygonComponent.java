package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.math.Rectangle;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): a clipping shape, kept as the rectangle it is made from. */
public class PolygonComponent implements Component {
    public Rectangle rectangle;

    public void makeRectangle(float x, float y, float width, float height) {
        rectangle = new Rectangle(x, y, width, height);
    }
}
