/*
 * Closes a dialog when its button is clicked: init caches the entity's DialogComponent, and
 * clicked hides it and sets its acknowledge and run flags on that component.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.Component.DialogComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.scripts.IScript;

public class DialogScript implements IScript, ButtonComponent.ButtonListener
{
    DialogComponent dialogComponent;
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
        dialogComponent.setVisible(false);
        dialogComponent.setAcknowledge(true);
        dialogComponent.setRun(true);

    }

    @Override
    public void init(Entity entity)
    {
        this.entity = entity;
        // The component is fetched only here, so clicked depends on init having run first.
        dialogComponent = entity.getComponent(DialogComponent.class);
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
