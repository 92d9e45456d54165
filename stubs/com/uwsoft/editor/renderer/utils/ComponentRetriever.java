package com.uwsoft.editor.renderer.utils;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): reads a component of an item. */
public class ComponentRetriever {
    public static <T extends Component> T get(Entity entity, Class<T> type) {
        return entity.getComponent(type);
    }
}
