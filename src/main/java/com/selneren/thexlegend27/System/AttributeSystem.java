/*
 * Drives the HP, MP, STA and MONEY icons. Each frame it visits entities that have both a
 * TransformComponent and an AttributeComponent, and it acts only when the component's run flag is
 * set, clearing the flag so each request is handled once. A request can clip the icon image to its
 * value, using a scissor polygon whose height is the value as a share of 100, and it can scale the
 * icon and toggle its Default layer. When animate is set, it reloads the value from MyGame.player,
 * caps it at 100, flashes a green or red tint with a hop or a shake, and clips the image again.
 * When the player is dead, it fills in and shows the DEATH dialog for DialogSystem and clears the
 * cards through GameSystem.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.selneren.thexlegend27.Component.AttributeComponent;
import com.selneren.thexlegend27.Component.AttributeType;
import com.selneren.thexlegend27.Component.DialogComponent;
import com.selneren.thexlegend27.Component.DialogType;
import com.selneren.thexlegend27.Controller.AttributeController;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.components.PolygonComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.systems.action.data.ActionData;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class AttributeSystem extends IteratingSystem {

    private CustomSceneLoader mSceneLoader;
    /**
     * Assigned on each animate pass from the scene's Dialog entity. It is shared between the death
     * texts set in the switch and the death handling that follows it.
     */
    private DialogComponent dialogComponent;
    private ComponentMapper<AttributeComponent> attributeComponentComponentMapper;


    /**
     * The constructor also writes the player's level into labelLevelNo, so the scene root must
     * already contain that label when the system is built.
     */
    public AttributeSystem(CustomSceneLoader sceneLoader) {
        super(Family.all(TransformComponent.class, AttributeComponent.class).get());
        mSceneLoader = sceneLoader;
        attributeComponentComponentMapper = ComponentMapper.getFor(AttributeComponent.class);
        ItemWrapper itemWrapper = new ItemWrapper(mSceneLoader.getRoot());
        LabelComponent labelComponent = itemWrapper.getChild("labelLevelNo").getEntity().getComponent(LabelComponent.class);
        labelComponent.setText(""+MyGame.player.getLevel());
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        AttributeComponent attributeComponent = attributeComponentComponentMapper.get(entity);

        // run is a one-shot trigger. It is cleared before any work, so the other flags are acted
        // on only for this frame's request.
        if (attributeComponent.isRun()) {
            attributeComponent.setRun(false);

            // init is also one-shot and only clips the image to the value already stored, with no
            // animation.
            if (attributeComponent.isInit()) {
                attributeComponent.setInit(false);
                initAttributesScissors(entity,attributeComponent);
            }

            // With animateSize, the Default layer is shown and the icon scales to 2 when
            // bigAnimation is set, or back to 1 otherwise.
            if (attributeComponent.isAnimateSize()) {
                attributeComponent.setAnimateSize(false);

                attributeSetFade(entity, false);
                if (attributeComponent.isBigAnimation()) {
                    Actions.addAction(entity, Actions.scaleTo(2.0f, 2.0f, 0.2f));
                } else {
                    Actions.addAction(entity, Actions.scaleTo(1.0f, 1.0f, 0.2f));
                }
            } else {
                // Without animateSize, the Default layer is hidden and the icon scales to 1.5. A
                // released component shows the layer again right away, so only the scale change
                // remains.
                attributeSetFade(entity, true);
                ActionData actionData;
                actionData = Actions.parallel(Actions.scaleTo(1.5f, 1.5f, 0.2f));
                Actions.addAction(entity, actionData);
                if (attributeComponent.isReleased()) {
                    attributeSetFade(entity, false);
                }
            }

            // animate refreshes the shown value from the player, and the level label is rewritten
            // on every such pass as well.
            if (attributeComponent.isAnimate()) {

                attributeComponent.setAnimate(false);
                AttributeController attributeController = new AttributeController();
                ItemWrapper root = new ItemWrapper(mSceneLoader.getRoot());
                LabelComponent labelComponent = root.getChild("labelLevelNo").getEntity().getComponent(LabelComponent.class);
                labelComponent.setText(""+MyGame.player.getLevel());

                dialogComponent = root.getChild("Dialog").getEntity().getComponent(DialogComponent.class);

                // Each case copies the player's stat into the component. A dead player gets death
                // texts and skips the cap; otherwise a value above 100 is clamped in both the
                // component and the player, so 130 HP becomes 100 in both.
                switch (attributeComponent.getAttributeType()) {
                    case HP:
                        attributeComponent.setAttributeValue(MyGame.player.getHp());
                        if (attributeController.isPlayerDead()){
                            System.out.println("Player is dead from HP");
                            dialogComponent.setFlavourText1("You Died ... As a proud warrior");
                            dialogComponent.setFlavourText2("Try again next time");
                            break;
                        } else if (attributeComponent.getAttributeValue() > 100){
                            attributeComponent.setAttributeValue(100);
                            MyGame.player.setHp(100);
                        }
                        break;
                    case MP:
                        attributeComponent.setAttributeValue(MyGame.player.getMp());
                        if (attributeController.isPlayerDead()){
                            System.out.println("Player is dead from MP");
                            dialogComponent.setFlavourText1("No more magic left ...");
                            dialogComponent.setFlavourText2("to sustain your life");
                            break;
                        } else if (attributeComponent.getAttributeValue() > 100){
                            attributeComponent.setAttributeValue(100);
                            MyGame.player.setMp(100);
                        }
                        break;
                    case STA:
                        attributeComponent.setAttributeValue(MyGame.player.getSta());
                        if (attributeController.isPlayerDead()){
                            System.out.println("Player is dead from STA");
                            dialogComponent.setFlavourText1("Died from Hunger");
                            dialogComponent.setFlavourText2("Try again next time");
                            break;
                        } else if (attributeComponent.getAttributeValue() > 100){
                            attributeComponent.setAttributeValue(100);
                            MyGame.player.setSta(100);
                        }
                        break;
                    // MONEY follows the same rule as the stats above, so money is also capped at
                    // 100.
                    case MONEY:
                        attributeComponent.setAttributeValue(MyGame.player.getMoney());
                        if (attributeController.isPlayerDead()){
                            System.out.println("Player is dead from MONEY");
                            dialogComponent.setFlavourText1("You Died ... from Poorness");
                            dialogComponent.setFlavourText2("Try again next time");
                            break;
                        } else if (attributeComponent.getAttributeValue() > 100){
                            attributeComponent.setAttributeValue(100);
                            MyGame.player.setMoney(100);
                        }
                        break;
                }

                // A positive change tints the img child green for 0.5 seconds and hops the icon 30
                // up before snapping it back down. The net move is zero, so repeated animations do
                // not drift.
                if (attributeComponent.isPositiveAnimation()) {
                    ActionData actionDataColor = Actions.sequence(Actions.color(Color.valueOf("00FF00AC"),0f),Actions.delay(0.5f),Actions.color(Color.valueOf("FFFFFFFF"),0f));
                    Entity entityAttrImg = new ItemWrapper(entity).getChild("img").getEntity();

                    Actions.addAction(entityAttrImg,actionDataColor );
                    ActionData actionData = Actions.sequence(Actions.moveBy(0,30f,0.2f, Interpolation.exp5Out),Actions.moveBy(0,-30f,0f));

                    Actions.addAction(entity, actionData);

                    // Clipping again after the value update makes the image height follow the new
                    // value.
                    initAttributesScissors(entity,attributeComponent);
                } else {
                    // A negative change tints the img child red for 0.5 seconds, tilts the icon
                    // -15 degrees with a bounce, then snaps the rotation back to 0.
                    ActionData actionDataColor = Actions.sequence(Actions.color(Color.valueOf("FF0000AC"),0f),Actions.delay(0.5f),Actions.color(Color.valueOf("FFFFFFFF"),0f));
                    Entity entityAttrImg = new ItemWrapper(entity).getChild("img").getEntity();

                    Actions.addAction(entityAttrImg,actionDataColor );
                    ActionData actionData = Actions.sequence(Actions.rotateBy(-15f,0.2f, Interpolation.bounceOut),Actions.rotateTo(0f,0f));

                    Actions.addAction(entity, actionData);

                    initAttributesScissors(entity,attributeComponent);
                }
                // On death, playerDied runs and the dialog is marked visible with the DEATH type.
                // Its run flag is set so DialogSystem moves it on its next pass, and GameSystem
                // removes all cards.
                if (attributeController.isPlayerDead()) {
                    attributeController.playerDied();
                    dialogComponent.setVisible(true);
                    dialogComponent.setDialogType(DialogType.DEATH);
                    dialogComponent.setRun(true);
                    mSceneLoader.getEngine().getSystem(GameSystem.class).removeAllCards();
                }

            }
        }
    }

    /**
     * Hides the entity's Default layer when isFade is true and shows it otherwise.
     */
    public void attributeSetFade(Entity entity, boolean isFade) {
        LayerMapComponent layerMapComponent = ComponentRetriever.get(entity, LayerMapComponent.class);
        // The entity needs a LayerMapComponent holding a layer named Default.
        layerMapComponent.getLayer("Default").isVisible = !isFade;
    }

    /**
     * Clips the img child to a rectangle whose height is the attribute value as a share of 100. It
     * then moves the child by the negated rectangle offset, so the offset and the shift cancel
     * within the parent.
     */
    public void initAttributesScissors(Entity entity, AttributeComponent entityAttributeComponent) {
        // don't start scissors from top left corner
        TransformComponent transformComponent = entity.getComponent(TransformComponent.class);
        // The scale and rotate actions started in processEntity turn about this origin.
        transformComponent.originX = 64;
        transformComponent.originY = 64;

        AttributeType attributeType = entityAttributeComponent.getAttributeType();

        // A value of 0 is written back into the component as -1, which gives a percent of -0.01,
        // so the rectangle height is never exactly zero.
        if (entityAttributeComponent.getAttributeValue() == 0) {
            entityAttributeComponent.setAttributeValue(-1);
        }

        // The division is done in float: a value of 45 gives 0.45, and an image 200 high is
        // clipped to 90.
        float percent = (float) entityAttributeComponent.getAttributeValue() / 100;

        // Debug output only, comparing the clipped fraction with the player's raw stat; it changes
        // nothing.
        switch (entityAttributeComponent.getAttributeType()) {
            case HP:
                System.out.println("HP - UI%: "+percent + ", g%: "+ MyGame.player.getHp());
                break;
            case MP:
                System.out.println("MP - UI%: "+percent + ", g%: "+ MyGame.player.getMp());
                break;
            case STA:
                System.out.println("STA - UI%: "+percent + ", g%: "+ MyGame.player.getSta());
                break;
            case MONEY:
                System.out.println("MONEY - UI%: "+percent + ", g%: "+ MyGame.player.getMoney());
                break;
        }

        ItemWrapper itemWrapper = new ItemWrapper(entity);
        // child image where scissors will be applied
        Entity entityChild = itemWrapper.getChild("img").getEntity();

        // A fresh polygon is built on each call from the current value.
        PolygonComponent polygonComponent = new PolygonComponent();

        DimensionsComponent dimensionsComponent = entityChild.getComponent(DimensionsComponent.class);

        // Per-type offsets of the clip rectangle inside the img child. The same pair is negated
        // below to move the child, so each pair must change in both places together.
        int xhpOffset=27, yhpOffset=28, xmpOffset=-19, ympOffset=26, xstaOffset=35, ystaOffset=70, xmoneyOffset=-11, ymoneyOffset=-20;


        switch (attributeType) {
            case HP:
                // The width is the full image width and only the height scales with percent, so
                // the bar grows upward from the rectangle's bottom edge.
                polygonComponent.makeRectangle(xhpOffset, yhpOffset, dimensionsComponent.width, dimensionsComponent.height * percent);
                break;
            case MP:
                polygonComponent.makeRectangle(xmpOffset, ympOffset, dimensionsComponent.width, dimensionsComponent.height * percent);
                break;
            case STA:
                polygonComponent.makeRectangle(xstaOffset, ystaOffset, dimensionsComponent.width, dimensionsComponent.height * percent);
                break;
            case MONEY:
                polygonComponent.makeRectangle(xmoneyOffset, ymoneyOffset, dimensionsComponent.width, dimensionsComponent.height * percent);
                break;
        }

        dimensionsComponent.setPolygon(polygonComponent);

        // then update texture region
        TextureRegionComponent textureRegionComponent = entityChild.getComponent(TextureRegionComponent.class);
        textureRegionComponent.isRepeat = false;
        // Repeat is turned off and the sprite is rebuilt from the polygon at scale 1, so the
        // texture is cut to the rectangle.
        textureRegionComponent.setPolygonSprite(polygonComponent, 1f);

        // And center child together with scissors
        TransformComponent childTransformComponent = entityChild.getComponent(TransformComponent.class);

        switch (attributeType) {
            case HP:
                childTransformComponent.x = -xhpOffset;
                childTransformComponent.y = -yhpOffset;
                break;
            case MP:
                childTransformComponent.x = -xmpOffset;
                childTransformComponent.y = -ympOffset;
                break;
            case STA:
                childTransformComponent.x = -xstaOffset;
                childTransformComponent.y = -ystaOffset;
                break;
            case MONEY:
                childTransformComponent.x = -xmoneyOffset;
                childTransformComponent.y = -ymoneyOffset;
                break;
        }
    }
}
