package com.uwsoft.editor.renderer.data;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): the description of an item to create. */
public class CompositeItemVO {
    public String itemIdentifier = "";
    public String layerName;
    public float x;
    public float y;
    public CompositeVO composite = new CompositeVO();
}
