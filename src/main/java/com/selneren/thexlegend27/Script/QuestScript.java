/*
 * Handles a click on a quest entry built for one QuestProgress. If that quest is completed,
 * clicked raises the player's level by 5, removes the quest from the shared MyGame.questProgresses
 * list and asks QuestSystem to update the quest list. A click on an unfinished quest does nothing.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.QuestProgress;
import com.selneren.thexlegend27.System.QuestSystem;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.scripts.IScript;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.ArrayList;

public class QuestScript  implements IScript, ButtonComponent.ButtonListener
{

    Entity entity;
    private CustomSceneLoader sl;
    private QuestProgress questProgress;
    private ItemWrapper root;
    private CompositeActor compositeActor;

    public QuestScript(CustomSceneLoader sl, QuestProgress questProgress){
        this.sl = sl;
        root = new ItemWrapper(sl.getRoot());
        this.questProgress = questProgress;
    }

    @Override
    public void init(Entity entity)
    {
        this.entity = entity;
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
        System.out.println("toggle button touchup");
    }

    @Override
    public void touchDown()
    {
        System.out.println("toggle button touchdown");
    }

    @Override
    public void clicked()
    {
        ArrayList<QuestProgress> qpList = MyGame.questProgresses;

        if(questProgress.isCompleted()){
            int level = MyGame.player.getLevel();
            System.out.println("Player old level is "+level);

            // Each claimed quest is worth five levels, so level 3 becomes 8.
            level += 5;
            MyGame.player.setLevel(level);

            // remove finds the entry by equals and drops only the first match; it runs before
            // updateQuestList, so the update works on the list without this quest.
            qpList.remove(questProgress);

            System.out.println("Player new level is "+level);

            //Update other quest needed to be done
            sl.getEngine().getSystem(QuestSystem.class).updateQuestList();
        }
    }
}
