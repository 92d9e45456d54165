package com.uwsoft.editor.renderer.data;

import com.badlogic.ashley.core.Entity;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): the description of an item to create, or of an existing item. */
public class CompositeItemVO {
    public String itemIdentifier = "";
    public String layerName;
    public float x;
    public float y;
    public CompositeVO composite = new CompositeVO();
    public Entity entity;

    public void loadFromEntity(Entity entity) {
        this.entity = entity;
    }
}
