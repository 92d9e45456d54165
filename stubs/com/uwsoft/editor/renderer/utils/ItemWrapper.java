package com.uwsoft.editor.renderer.utils;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.components.ParentNodeComponent;
import com.uwsoft.editor.renderer.components.ScriptComponent;
import com.uwsoft.editor.renderer.factory.EntityFactory;
import com.uwsoft.editor.renderer.scripts.IScript;

/**
 * Stand-in for the Overlap2D libGDX runtime (no registry serves it): finds an item's children by
 * identifier. With no scene files, a child that is not there yet is made as a plain item under
 * the parent and added to the scene's engine, so later lookups find the same entity.
 */
public class ItemWrapper {
    private final Entity entity;

    public ItemWrapper(Entity entity) {
        this.entity = entity;
    }

    public ItemWrapper getChild(String id) {
        NodeComponent node = entity.getComponent(NodeComponent.class);
        for (Entity child : node.children) {
            if (id.equals(child.getComponent(MainItemComponent.class).itemIdentifier)) {
                return new ItemWrapper(child);
            }
        }
        Entity child = EntityFactory.createItem(entity, id);
        node.engine.addEntity(child);
        return new ItemWrapper(child);
    }

    public Entity getEntity() {
        return entity;
    }

    public <T extends Component> T getComponent(Class<T> type) {
        return entity.getComponent(type);
    }

    public void addChild(Entity child) {
        NodeComponent node = entity.getComponent(NodeComponent.class);
        if (!node.children.contains(child, true)) {
            node.children.add(child);
            child.getComponent(ParentNodeComponent.class).parentEntity = entity;
        }
    }

    public void addScript(IScript script) {
        ScriptComponent scriptComponent = entity.getComponent(ScriptComponent.class);
        if (scriptComponent == null) {
            scriptComponent = new ScriptComponent();
            entity.add(scriptComponent);
        }
        scriptComponent.scripts.add(script);
        script.init(entity);
    }
}
