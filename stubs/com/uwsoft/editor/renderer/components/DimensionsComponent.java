package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an item's size and the polygon it is clipped to. */
public class DimensionsComponent implements Component {
    public float width;
    public float height;
    public PolygonComponent polygon;

    public void setPolygon(PolygonComponent polygon) {
        this.polygon = polygon;
    }
}
