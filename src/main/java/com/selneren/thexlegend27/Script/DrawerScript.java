/*
 * Drives a drawer button for the map, quest or settings panel. init finds the panel for the
 * entity's drawer type under the scene root and stores its starting position in the
 * DrawerComponent. Each touch down, while MyGame.isCardListener is set, refreshes the quest list
 * through QuestSystem, flags the drawer to run and flips its shown state.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.Component.DrawerComponent;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.System.QuestSystem;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.scripts.IScript;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class DrawerScript implements IScript, ButtonComponent.ButtonListener
{

    DrawerComponent drawerComponent;
    Entity entity;
    private CustomSceneLoader sl;

    public DrawerScript(CustomSceneLoader sl){
        this.sl = sl;
    }
    @Override
    public void init(Entity entity)
    {
        this.entity = entity;
        drawerComponent = entity.getComponent(DrawerComponent.class);

        ItemWrapper root = new ItemWrapper(sl.getRoot());

        Entity drawerLayout = null;

        //pick the layout belonging to this drawer type
        switch (drawerComponent.getDrawerType()){
            case MAP:
                drawerLayout = root.getChild("MAPCI").getEntity();
                break;
            case QUEST:
                drawerLayout = root.getChild("QUESTCI").getEntity();
                break;
            case SETTING:
                drawerLayout = root.getChild("SETTINGCI").getEntity();
                break;
        }

        // The layout's x and y are recorded once, at init, before any movement, as the position
        // the drawer starts from.
        drawerComponent.setInitLayoutX(drawerLayout.getComponent(TransformComponent.class).x);
        drawerComponent.setInitLayoutY(drawerLayout.getComponent(TransformComponent.class).y);

    }

    @Override
    public void act(float delta)
    {

    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void touchUp()
    {

    }

    @Override
    public void touchDown()
    {
        if(MyGame.isCardListener) {
            sl.getEngine().getSystem(QuestSystem.class).updateQuestList();
            drawerComponent.setRun(true);
            // Because this toggles, successive touches alternate between shown and hidden.
            drawerComponent.setShown(!drawerComponent.isShown());
        }
    }

    @Override
    public void clicked()
    {

    }
}
