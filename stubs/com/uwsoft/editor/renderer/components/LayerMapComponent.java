package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.utils.ObjectMap;
import com.uwsoft.editor.renderer.data.LayerItemVO;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an item's layers by name. */
public class LayerMapComponent implements Component {
    private final ObjectMap<String, LayerItemVO> layers = new ObjectMap<String, LayerItemVO>();

    /**
     * With no scene files, a layer not asked for before is made on demand, shown.
     */
    public LayerItemVO getLayer(String name) {
        LayerItemVO layer = layers.get(name);
        if (layer == null) {
            layer = new LayerItemVO();
            layer.layerName = name;
            layer.isVisible = true;
            layers.put(name, layer);
        }
        return layer;
    }
}
