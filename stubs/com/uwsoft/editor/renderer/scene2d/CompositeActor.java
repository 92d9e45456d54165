package com.uwsoft.editor.renderer.scene2d;

import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.resources.IResourceRetriever;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an actor over an item, recording layer visibility in the item's LayerMapComponent. */
public class CompositeActor {
    private final CompositeItemVO vo;

    public CompositeActor(CompositeItemVO vo, IResourceRetriever rm) {
        this.vo = vo;
    }

    public void setLayerVisibility(String layerName, boolean visible) {
        vo.entity.getComponent(LayerMapComponent.class).layerVisibility.put(layerName, visible);
    }
}
