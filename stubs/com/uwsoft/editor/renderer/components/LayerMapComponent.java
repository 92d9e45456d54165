package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.utils.ObjectMap;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): which of an item's layers are visible, by layer name. */
public class LayerMapComponent implements Component {
    public ObjectMap<String, Boolean> layerVisibility = new ObjectMap<String, Boolean>();
}
