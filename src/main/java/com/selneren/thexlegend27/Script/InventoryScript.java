package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.Component.ItemComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.scripts.IScript;

/**
 * Button script of one inventory slot: a click flags the slot's item so InventorySystem uses it.
 */
public class InventoryScript implements IScript, ButtonComponent.ButtonListener
{
    ItemComponent itemComponent;
    Entity entity;
    @Override
    public void touchUp()
    {

    }

    @Override
    public void touchDown()
    {

    }

    @Override
    public void clicked()
    {
        itemComponent.setRun(true);
    }

    @Override
    public void init(Entity entity)
    {
        this.entity = entity;
        // The slot entity must carry an ItemComponent. clicked relies on init having run first.
        itemComponent = entity.getComponent(ItemComponent.class);
    }

    @Override
    public void act(float delta)
    {

    }

    @Override
    public void dispose()
    {

    }
}
