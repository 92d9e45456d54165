/*
 * Applies an item when its entity asks for it, then pushes the player's new stats to the on-screen
 * attribute icons. When an entity with an ItemComponent has its run flag set, the flag is cleared
 * and its item is passed to a new InventoryController. The resulting HP, MP, STA and money values
 * are then written into the AttributeComponents of four icon children of the scene root, each
 * flagged to run and animate.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.selneren.thexlegend27.Component.AttributeComponent;
import com.selneren.thexlegend27.Component.ItemComponent;
import com.selneren.thexlegend27.Controller.InventoryController;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class InventorySystem extends IteratingSystem {


    private ComponentMapper<ItemComponent> itemComponentComponentMapper;
    private ComponentMapper<TransformComponent> transformComponentComponentMapper;



    private ItemWrapper root;

    @SuppressWarnings("unchecked")
    public InventorySystem(CustomSceneLoader customSceneLoader) {
        super(Family.all(TransformComponent.class, ItemComponent.class).get());
        root = new ItemWrapper(customSceneLoader.getRoot());
        itemComponentComponentMapper = ComponentMapper.getFor(ItemComponent.class);
        transformComponentComponentMapper = ComponentMapper.getFor(TransformComponent.class);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {

        ItemComponent itemComponent = itemComponentComponentMapper.get(entity);

        if( itemComponent.isRun()) {

            // Cleared before the item is used so one request applies the item once, not on each
            // later frame.
            itemComponent.setRun(false);

            // A new controller is made for each use, and the player values read below come from
            // this same controller after useItem.
            InventoryController inventoryController = new InventoryController();
            inventoryController.useItem(itemComponent.getItem());

            // These four icons must exist under the root and each carry an AttributeComponent.
            AttributeComponent attributeHPComponent = root.getChild("iconHP").getEntity().getComponent(AttributeComponent.class);
            AttributeComponent attributeMPComponent = root.getChild("iconMP").getEntity().getComponent(AttributeComponent.class);
            AttributeComponent attributeSTAComponent = root.getChild("iconSTA").getEntity().getComponent(AttributeComponent.class);
            AttributeComponent attributeMONEYComponent = root.getChild("iconMONEY").getEntity().getComponent(AttributeComponent.class);

            // Every icon gets the same flags (run and animate on, positive animation off),
            // whatever the stat change was. The value written is the player's current stat, so
            // after a healing item the HP icon receives the new HP total, not the amount healed.
            attributeHPComponent.setRun(true);
            attributeHPComponent.setAnimate(true);
            attributeHPComponent.setPositiveAnimation(false);
            attributeHPComponent.setAttributeValue(inventoryController.getPlayer().getHp());
            attributeMPComponent.setRun(true);
            attributeMPComponent.setAnimate(true);
            attributeMPComponent.setPositiveAnimation(false);
            attributeMPComponent.setAttributeValue(inventoryController.getPlayer().getMp());
            attributeSTAComponent.setRun(true);
            attributeSTAComponent.setAnimate(true);
            attributeSTAComponent.setPositiveAnimation(false);
            attributeSTAComponent.setAttributeValue(inventoryController.getPlayer().getSta());
            attributeMONEYComponent.setRun(true);
            attributeMONEYComponent.setAnimate(true);
            attributeMONEYComponent.setPositiveAnimation(false);
            attributeMONEYComponent.setAttributeValue(inventoryController.getPlayer().getMoney());


        }
    }



}
