package com.uwsoft.editor.renderer.factory;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.components.ParentNodeComponent;
import com.uwsoft.editor.renderer.components.ScriptComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.TintComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.data.CompositeVO;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): makes items. */
public class EntityFactory {

    /**
     * A new item under root, placed at vo.x, vo.y; not yet in the engine.
     */
    public Entity createEntity(Entity root, CompositeItemVO vo) {
        Entity entity = createItem(root, vo.itemIdentifier);
        TransformComponent transform = entity.getComponent(TransformComponent.class);
        transform.x = vo.x;
        transform.y = vo.y;
        return entity;
    }

    /**
     * Makes the composite's items under entity and adds them to the engine.
     */
    public void initAllChildren(Engine engine, Entity entity, CompositeVO composite) {
        for (CompositeItemVO vo : composite.sComposites) {
            Entity child = createEntity(entity, vo);
            engine.addEntity(child);
            initAllChildren(engine, child, vo.composite);
        }
    }

    /**
     * A plain item carrying every component the game reads, in parent's children when it has a
     * parent, and sharing the parent's engine.
     */
    public static Entity createItem(Entity parent, String identifier) {
        Entity entity = new Entity();
        MainItemComponent mainItem = new MainItemComponent();
        mainItem.itemIdentifier = identifier;
        entity.add(mainItem);
        entity.add(new TransformComponent());
        entity.add(new DimensionsComponent());
        entity.add(new TintComponent());
        NodeComponent node = new NodeComponent();
        entity.add(node);
        ParentNodeComponent parentNode = new ParentNodeComponent();
        entity.add(parentNode);
        entity.add(new ScriptComponent());
        entity.add(new LabelComponent());
        entity.add(new TextureRegionComponent());
        entity.add(new LayerMapComponent());
        if (parent != null) {
            NodeComponent parentChildren = parent.getComponent(NodeComponent.class);
            parentChildren.children.add(entity);
            parentNode.parentEntity = parent;
            node.engine = parentChildren.engine;
        }
        return entity;
    }
}
