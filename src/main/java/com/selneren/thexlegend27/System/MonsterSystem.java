/*
 * Updates the monster icon when a monster entity's run flag is set, consuming the flag once per
 * request. In combat, the icon's Default and Holder layers are shown, its image flashes a tint for
 * half a second and the monster entity gives a short bouncing tilt. The image is also clipped from
 * below so its visible height matches the monster's remaining share of HP. Outside combat, both
 * layers are hidden.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.selneren.thexlegend27.Component.MonsterComponent;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.components.PolygonComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.systems.action.data.ActionData;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class MonsterSystem  extends IteratingSystem {


    private ComponentMapper<MonsterComponent> monsterComponentComponentMapper;
    CustomSceneLoader customSceneLoader;

    public MonsterSystem(CustomSceneLoader customSceneLoader){
        super(Family.all(MonsterComponent.class).get());

        this.customSceneLoader = customSceneLoader;
        monsterComponentComponentMapper = ComponentMapper.getFor(MonsterComponent.class);

    }


    @Override
    protected void processEntity(Entity entity, float deltaTime) {

        MonsterComponent monsterComponent = monsterComponentComponentMapper.get(entity);


        if( monsterComponent.isRun()) {

            // Cleared first so one request triggers the effects a single time.
            monsterComponent.setRun(false);

            ItemWrapper root = new ItemWrapper(customSceneLoader.getRoot());
            LayerMapComponent layerMapComponent = ComponentRetriever.get(root.getChild("iconMONSTER").getEntity(), LayerMapComponent.class);

            if(monsterComponent.isCombat()) {

                layerMapComponent.getLayer("Default").isVisible = true;
                layerMapComponent.getLayer("Holder").isVisible = true;

                // The tint applies at once, holds for 0.5 seconds, then returns to plain white at
                // once.
                ActionData actionDataColor =  Actions.sequence(
                    Actions.color(Color.valueOf("FF0000AC"),0),
                    Actions.delay(0.5f),
                    Actions.color(Color.valueOf("FFFFFFFF"),0)
                );

                ItemWrapper itemWrapper = new ItemWrapper(root.getChild("iconMONSTER").getEntity());
                Entity entityAttrImg = itemWrapper.getChild("img").getEntity();
                Actions.addAction(entityAttrImg,actionDataColor);


                // Rotates by -15 degrees over 0.2 seconds on a bounce-out curve, then snaps back
                // to a rotation of 0.
                ActionData actionData = Actions.sequence(
                        Actions.rotateBy(-15,0.2f, Interpolation.bounceOut),
                        Actions.rotateTo(0,0)
                );
                Actions.addAction(entity,actionData);

                // Passes the icon entity, not the monster entity, so the clipping lands on the
                // icon's img child.
                initAttributesScissors( itemWrapper.getEntity(),monsterComponent);

            }
            else {
                layerMapComponent.getLayer("Default").isVisible = false;
                layerMapComponent.getLayer("Holder").isVisible = false;
            }

        }


    }

    /**
     * Clips the icon's img child to a rectangle of full width whose height is the HP ratio times
     * the image height. For example, 30 HP out of an original 120 gives 0.25, so a quarter of the
     * image height stays visible.
     */
    public void initAttributesScissors(Entity entity,MonsterComponent monsterComponent) {

        TransformComponent transformComponent = entity.getComponent(TransformComponent.class);
        transformComponent.originX = 64;
        transformComponent.originY = 64;

        // The cast makes this a floating-point division, so a partial ratio such as 0.25 is kept.
        float percent = (float) monsterComponent.getMonster().getHp() / monsterComponent.getOriginalHP();

        // A non-positive ratio shows the full image
        if (percent <= 0) {
            // This also catches a negative HP value, such as -10 out of 120.
            percent = 1f;
        }


        Entity entityChild = new ItemWrapper(entity).getChild("img").getEntity();

        // SCISSORS ATTRIBUTE
        PolygonComponent polygonComponent = new PolygonComponent();

        DimensionsComponent dimensionsComponent = entityChild.getComponent(DimensionsComponent.class);
        // The rectangle starts at (-11, -20) in the child's space. The child is later shifted by
        // the opposite amounts, 11 and 20, so the clipped shape sits back at the icon's position.
        int xhpOffset = -11;
        int yhpOffset = -20;
        polygonComponent.makeRectangle(
                xhpOffset,
                yhpOffset,
                dimensionsComponent.width,
                dimensionsComponent.height * percent
        );

        // The same polygon sets both the item's shape and the sprite drawn from its texture
        // region, at a scale of 1.
        dimensionsComponent.setPolygon(polygonComponent);
        TextureRegionComponent  textureRegionComponent = entityChild.getComponent(TextureRegionComponent.class);
        textureRegionComponent.isRepeat = false;
        textureRegionComponent.setPolygonSprite(polygonComponent,1.0f);

        TransformComponent childTransformComponent = entityChild.getComponent(TransformComponent.class);
        childTransformComponent.x = -xhpOffset;
        childTransformComponent.y = -yhpOffset;

    }


}
