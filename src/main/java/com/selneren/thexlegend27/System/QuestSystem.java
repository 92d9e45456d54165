/*
 * Draws the quest panel's four rows from the shared list of quest progress entries. Its per-entity
 * step is empty, so the panel changes only when other code calls updateQuestList, which first
 * blanks every row and then fills rows in list order. Each filled row shows the quest description
 * with its count and gets a claim button wired to a QuestScript for that entry. The button shows
 * its Default layer when the quest is complete and its Disabled layer otherwise.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.QuestProgress;
import com.selneren.thexlegend27.Script.QuestScript;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.ArrayList;

public class QuestSystem extends IteratingSystem {


    private CustomSceneLoader sl;
    private ItemWrapper root;
    private CompositeActor compositeActorLabel;

    @SuppressWarnings("unchecked")
    public QuestSystem(CustomSceneLoader sceneLoader) {
        super(Family.all(TransformComponent.class).get());
        sl = sceneLoader;
        root = new ItemWrapper(sl.getRoot());
    }


    @Override
    public void processEntity(Entity entity, float deltaTime) {
    }


    public void updateQuestList() {
        // Read directly from MyGame, so the rows reflect whatever that list holds at the moment of
        // the call.
        ArrayList<QuestProgress> qpList = MyGame.questProgresses;

        int row = 1;
        // Blanks all four rows first by emptying the text, hiding both button layers and taking
        // the claim button off. This clears rows left over from a longer list.
        for (int i = 1; i <= 4; i++) {
            Entity questDesc = root.getChild("QUESTCI").getChild("questRow"+i).getChild("questDesc").getEntity();
            LabelComponent labelComponent = ComponentRetriever.get(questDesc,LabelComponent.class);
            labelComponent.setText("");

            LayerMapComponent layerMapComponent = ComponentRetriever.get(root.getChild("QUESTCI").getChild("questRow"+i).getChild("claimBtn").getEntity(), LayerMapComponent.class);
            layerMapComponent.getLayer("Default").isVisible = false;
            layerMapComponent.getLayer("Disabled").isVisible = false;
            // With the ButtonComponent removed, an empty row has no claim handler.
            root.getChild("QUESTCI").getChild("questRow"+i).getChild("claimBtn").getEntity().remove(ButtonComponent.class);
        }

        // Entry i goes to questRow(i+1), since row starts at 1 and advances with i. The rows end
        // at questRow4, so the list may hold at most four entries.
        for (int i = 0; i < qpList.size(); i++) {
            Entity questDesc = root.getChild("QUESTCI").getChild("questRow"+row).getChild("questDesc").getEntity();
            LabelComponent labelComponent = ComponentRetriever.get(questDesc,LabelComponent.class);
            // For example, a quest with 3 monsters counted out of 5 shows its description, then
            // three spaces, then (3/5).
            labelComponent.setText(qpList.get(i).getQuest().getDescription() + "   (" + qpList.get(i).getMonsterCount() + "/" + qpList.get(i).getQuest().getQuestCount() + ")");

            LayerMapComponent layerMapComponent = ComponentRetriever.get(root.getChild("QUESTCI").getChild("questRow"+row).getChild("claimBtn").getEntity(), LayerMapComponent.class);
            // The row's claim button acts for the quest that the row now shows.
            ButtonComponent claimBtn = new ButtonComponent();
            claimBtn.addListener(new QuestScript(sl, qpList.get(i)));
            root.getChild("QUESTCI").getChild("questRow"+row).getChild("claimBtn").getEntity().add(claimBtn);

            // Both layers were hidden in the clearing loop, so exactly one of them becomes visible
            // here.
            if( qpList.get(i).isCompleted() ) {
                layerMapComponent.getLayer("Default").isVisible = true;
            } else {
                layerMapComponent.getLayer("Disabled").isVisible = true;
            }
            row++;
        }


    }

}
