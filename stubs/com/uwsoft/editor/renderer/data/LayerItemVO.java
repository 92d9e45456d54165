package com.uwsoft.editor.renderer.data;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): one layer of an item and whether it is shown. */
public class LayerItemVO {
    public String layerName;
    public boolean isVisible;
}
