package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an item's image and the polygon it is drawn in. */
public class TextureRegionComponent implements Component {
    public TextureRegion region;
    public boolean isRepeat;
    public PolygonComponent polygon;
    public float polygonScale;

    public void setPolygonSprite(PolygonComponent polygon, float scale) {
        this.polygon = polygon;
        this.polygonScale = scale;
    }
}
