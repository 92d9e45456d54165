/*
 * Slides three panels (the map, setting and quest layouts) in and out of view in response to
 * drawer buttons. Each button entity carries a DrawerComponent whose run flag marks a pending
 * press, and processEntity consumes that flag. Depending on the shown flag, it either resets all
 * three panels and opens the matching one, or closes just that one. Closing snaps a panel back to
 * the initial layout coordinates stored on its button, while opening animates it to (0, 300). The
 * question label's Default layer is hidden while a panel opens and shown again when one closes.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.selneren.thexlegend27.Component.DrawerComponent;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class DrawerSystem extends IteratingSystem {


    private ComponentMapper<DrawerComponent> drawerComponentComponentMapper;
    private CustomSceneLoader mSceneLoader;
    /**
     * Wrapper over the scene root, used to find panels, buttons and the question label by child
     * name.
     */
    private ItemWrapper root;
    /**
     * Layer map of the question label, filled by initLoad; processEntity toggles its Default layer
     * on every open or close.
     */
    private LayerMapComponent labelLayerMapComponent;

    @SuppressWarnings("unchecked")
    public DrawerSystem(CustomSceneLoader sceneLoader) {
        super(Family.all(TransformComponent.class,DrawerComponent.class).get());
        mSceneLoader = sceneLoader;
        drawerComponentComponentMapper = ComponentMapper.getFor(DrawerComponent.class);
        // The root wrapper has to exist before initLoad runs, since initLoad reads a child of it.
        root = new ItemWrapper(mSceneLoader.getRoot());
        initLoad();
    }

    public void initLoad(){
        // The question label's layers are looked up once here, so the scene root must contain a
        // "labelQuestionCI" child.
        labelLayerMapComponent = ComponentRetriever.get(root.getChild("labelQuestionCI").getEntity(), LayerMapComponent.class);
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
        DrawerComponent drawerComponent = drawerComponentComponentMapper.get(entity);

        if( drawerComponent.isRun()) {

            // The flag is cleared first so a single press is handled on one update, not again on
            // the frames that follow.
            drawerComponent.setRun(false);

            Entity entityLayout = null;
            // Maps the drawer type to its panel: MAP to MAPCI, SETTING to SETTINGCI, QUEST to
            // QUESTCI.
            switch (drawerComponent.getDrawerType()){
                case MAP:
                    entityLayout =  root.getChild("MAPCI").getEntity();
                    break;
                case SETTING:
                    entityLayout =  root.getChild("SETTINGCI").getEntity();
                    break;
                case QUEST:
                    entityLayout =  root.getChild("QUESTCI").getEntity();
                    break;
            }

            // A true shown flag at this point is read as a request to open, and false as a request
            // to close.
            if(drawerComponent.isShown()){
                // Resets every panel and button first, so the previously open drawer closes. The
                // reset also clears this button's shown flag, which is why it is set back to true
                // below, after the slide starts.
                hideAllDrawers();
                toggleSelected(entity,true);
                labelLayerMapComponent.getLayer("Default").isVisible = false;
                // Slides the panel to x 0, y 300 over 0.2 seconds.
                Actions.addAction(entityLayout,(Actions.moveTo(0f,300f,0.2f)));
                drawerComponent.setShown(true);
            }else {
                hideDrawers(entity,drawerComponent);
                toggleSelected(entity,false);
                labelLayerMapComponent.getLayer("Default").isVisible = true;
            }
        }
    }

    /**
     * Shows or hides the "selected" layer of a button entity, which must have a LayerMapComponent
     * holding that layer.
     */
    public void toggleSelected(Entity entity,boolean isSelected){
        LayerMapComponent layerMapComponent = ComponentRetriever.get(entity, LayerMapComponent.class);
        layerMapComponent.getLayer("selected").isVisible = isSelected;
    }

    /**
     * Closes one drawer without animation. The panel jumps straight back to the initial position
     * held on the button's component, then the button's shown flag and highlight are cleared.
     */
    public void hideDrawers(Entity buttonEntity,DrawerComponent buttonDrawerComponent ){
        Entity entityLayout = null;
        switch (buttonDrawerComponent.getDrawerType()){
            case MAP:
                entityLayout =  root.getChild("MAPCI").getEntity();
                break;
            case SETTING:
                entityLayout =  root.getChild("SETTINGCI").getEntity();
                break;
            case QUEST:
                entityLayout =  root.getChild("QUESTCI").getEntity();
                break;
        }
        TransformComponent transformComponent = entityLayout.getComponent(TransformComponent.class);

        transformComponent.x = buttonDrawerComponent.getInitLayoutX();
        transformComponent.y = buttonDrawerComponent.getInitLayoutY();
        buttonDrawerComponent.setShown(false);
        toggleSelected(buttonEntity,false);
    }

    /**
     * Applies the same reset as hideDrawers to all three panels. Each button is looked up by its
     * fixed child name (ButtonMap, ButtonQuest, ButtonSetting) rather than taken from the entity
     * being processed. Each of those buttons must carry a DrawerComponent, since its stored
     * initial coordinates are where its panel returns.
     */
    public void hideAllDrawers(){
        Entity entityLayout;
        TransformComponent transformComponent;

        entityLayout =  root.getChild("MAPCI").getEntity();
        transformComponent = entityLayout.getComponent(TransformComponent.class);
        Entity entityButton = root.getChild("ButtonMap").getEntity();
        DrawerComponent buttonDrawerComponent = entityButton.getComponent(DrawerComponent.class);

        transformComponent.x = buttonDrawerComponent.getInitLayoutX();
        transformComponent.y = buttonDrawerComponent.getInitLayoutY();
        buttonDrawerComponent.setShown(false);
        toggleSelected(entityButton,false);

        entityLayout =  root.getChild("QUESTCI").getEntity();
        transformComponent = entityLayout.getComponent(TransformComponent.class);
        entityButton = root.getChild("ButtonQuest").getEntity();
        buttonDrawerComponent = entityButton.getComponent(DrawerComponent.class);

        transformComponent.x = buttonDrawerComponent.getInitLayoutX();
        transformComponent.y = buttonDrawerComponent.getInitLayoutY();
        buttonDrawerComponent.setShown(false);
        toggleSelected(entityButton,false);

        entityLayout =  root.getChild("SETTINGCI").getEntity();
        transformComponent = entityLayout.getComponent(TransformComponent.class);
        entityButton = root.getChild("ButtonSetting").getEntity();
        buttonDrawerComponent = entityButton.getComponent(DrawerComponent.class);

        transformComponent.x = buttonDrawerComponent.getInitLayoutX();
        transformComponent.y = buttonDrawerComponent.getInitLayoutY();
        buttonDrawerComponent.setShown(false);
        toggleSelected(entityButton,false);
    }

}
