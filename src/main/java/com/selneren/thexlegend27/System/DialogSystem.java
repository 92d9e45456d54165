/*
 * Shows, hides and resets the in-game dialog. It visits entities with a DialogComponent and acts
 * only when run is set, clearing the flag so each request is handled once. A visible dialog gets
 * its two flavour texts copied into noticeLabel1 and noticeLabel2 and slides into place, while a
 * hidden one slides far below. When an acknowledged DEATH dialog is processed, the type reverts to
 * INFO, the Generate item is put back at x 120, and the level label is refreshed. All four
 * attribute icons are then queued for a negative animation, which AttributeSystem carries out on
 * its next pass.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.selneren.thexlegend27.Component.AttributeComponent;
import com.selneren.thexlegend27.Component.DialogComponent;
import com.selneren.thexlegend27.Component.DialogType;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class DialogSystem extends IteratingSystem {
    CustomSceneLoader customSceneLoader;
    private ComponentMapper<DialogComponent> dialogComponentComponentMapper;
    MyGame myGame;

    public DialogSystem(CustomSceneLoader customSceneLoader, MyGame myGame) {
        super(Family.all(DialogComponent.class).get());
        this.customSceneLoader = customSceneLoader;
        dialogComponentComponentMapper = ComponentMapper.getFor(DialogComponent.class);
        this.myGame = myGame;

    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        DialogComponent dialogComponent = dialogComponentComponentMapper.get(entity);
        // run is one-shot, so the moves and the reset below happen only on a frame where it has
        // been set, for example by AttributeSystem when the player dies.
        if (dialogComponent.isRun()){
            dialogComponent.setRun(false);
            if (dialogComponent.isVisible()){
                ItemWrapper itemWrapper = new ItemWrapper(entity);
                LabelComponent noticeLabel1 = itemWrapper.getChild("noticeLabel1").getEntity().getComponent(LabelComponent.class);
                noticeLabel1.setText(dialogComponent.getFlavourText1());
                LabelComponent noticeLabel2 = itemWrapper.getChild("noticeLabel2").getEntity().getComponent(LabelComponent.class);
                noticeLabel2.setText(dialogComponent.getFlavourText2());
                // Both moves are absolute, last 0.2 seconds and share x 120, so showing and hiding
                // change only y: 1250 versus -2600.
                Actions.addAction(entity , Actions.moveTo(120f,1250f,0.2f));
            } else {
                Actions.addAction(entity , Actions.moveTo(120f,-2600f,0.2f));
            }
            // The reset needs run set again while acknowledge is true and the type is still DEATH.
            // Switching the type to INFO and clearing acknowledge keep it from repeating.
            if (dialogComponent.isAcknowledge() && dialogComponent.getDialogType() == DialogType.DEATH){
                dialogComponent.setAcknowledge(false);
                dialogComponent.setDialogType(DialogType.INFO);
                //move back to original place
                ItemWrapper root = new ItemWrapper(customSceneLoader.getRoot());
                TransformComponent generateTC = root.getChild("Generate").getEntity().getComponent(TransformComponent.class);
                // Only x is restored; the y of Generate is left as it is.
                generateTC.x = 120f;

                LabelComponent labelComponent = root.getChild("labelLevelNo").getEntity().getComponent(LabelComponent.class);
                labelComponent.setText(""+MyGame.player.getLevel());

                // Setting animate with positiveAnimation false makes AttributeSystem reload each
                // stat from the player, cap it, flash red with the shake and clip the bar again.
                // run is the flag that system checks first.
                root.getChild("iconHP").getEntity().getComponent(AttributeComponent.class).setAnimate(true);
                root.getChild("iconHP").getEntity().getComponent(AttributeComponent.class).setPositiveAnimation(false);
                root.getChild("iconHP").getEntity().getComponent(AttributeComponent.class).setRun(true);

                root.getChild("iconMP").getEntity().getComponent(AttributeComponent.class).setAnimate(true);
                root.getChild("iconMP").getEntity().getComponent(AttributeComponent.class).setPositiveAnimation(false);
                root.getChild("iconMP").getEntity().getComponent(AttributeComponent.class).setRun(true);

                root.getChild("iconSTA").getEntity().getComponent(AttributeComponent.class).setAnimate(true);
                root.getChild("iconSTA").getEntity().getComponent(AttributeComponent.class).setPositiveAnimation(false);
                root.getChild("iconSTA").getEntity().getComponent(AttributeComponent.class).setRun(true);

                root.getChild("iconMONEY").getEntity().getComponent(AttributeComponent.class).setAnimate(true);
                root.getChild("iconMONEY").getEntity().getComponent(AttributeComponent.class).setPositiveAnimation(false);
                root.getChild("iconMONEY").getEntity().getComponent(AttributeComponent.class).setRun(true);


            }
        }
    }
}
