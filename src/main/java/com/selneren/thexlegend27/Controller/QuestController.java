package com.selneren.thexlegend27.Controller;

import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Item;
import com.selneren.thexlegend27.Model.Monster;
import com.selneren.thexlegend27.Model.Quest;
import com.selneren.thexlegend27.Model.QuestProgress;

import java.util.ArrayList;

/**
 * Tracks accepted quests in MyGame.questProgresses, holding at most 4 at once.
 */
public class QuestController extends GameController{

    public ArrayList<QuestProgress> getQuestProgress() {
        return MyGame.questProgresses;
    }
    /**
     * When 4 progresses already exist, the quest is dropped without any signal to the caller. New
     * entries start at count 0 and not completed.
     */
    public void acceptNewQuest(Quest quest){
        QuestProgress newQuestProgress = new QuestProgress();
        if (MyGame.questProgresses.size() < 4){
            newQuestProgress.setQuest(quest);
            newQuestProgress.setMonsterCount(0);
            newQuestProgress.setCompleted(false);
            MyGame.questProgresses.add(newQuestProgress);
        }
    }
    /**
     * Succeeds only while the inventory has fewer than 16 stacks, and then adds the reward item to
     * the inventory and removes the progress entry. When the inventory is full, it returns false
     * and the progress stays.
     */
    public boolean claimReward(QuestProgress questProgress){
        boolean rewardStatus = false;
        InventoryController inventoryController = new InventoryController();
        Item itemReward = questProgress.getQuest().getItemReward();
        if (inventoryController.isInventoryFull()){
            rewardStatus = false;
        }
        else {
            inventoryController.addNewItem(itemReward);
            MyGame.questProgresses.remove(questProgress);
            rewardStatus = true;
        }
        return rewardStatus;
    }

    /**
     * Only the first progress targeting this monster's card ID advances, so two quests on the same
     * monster never both count one kill.
     */
    public void incrementQuestMonsterKilled(Monster monster) {
        for (int i=0; i<MyGame.questProgresses.size(); i++){
            if (MyGame.questProgresses.get(i).getQuest().getMonsterToKillID() == monster.getCardID()){
                MyGame.questProgresses.get(i).setMonsterCount(MyGame.questProgresses.get(i).getMonsterCount()+1);
                checkQuestStatus();
                break;
            }
        }
    }
    public void incrementQuestItemCollected(Item item){
        checkQuestStatus();
    }
    /**
     * A monster target of -1 marks a quest without a kill goal, and such quests are skipped.
     * Completion needs the count to equal questCount exactly, so a count past it does not match.
     * A quest already completed is not counted again.
     */
    public void checkQuestStatus(){
        for (int i=0; i<MyGame.questProgresses.size(); i++){
            if (MyGame.questProgresses.get(i).getQuest().getMonsterToKillID() != -1){
                if (!MyGame.questProgresses.get(i).isCompleted() && MyGame.questProgresses.get(i).getMonsterCount() == MyGame.questProgresses.get(i).getQuest().getQuestCount()){
                    MyGame.questProgresses.get(i).setCompleted(true);
                    MyGame.player.setQuestCompletedCount(MyGame.player.getQuestCompletedCount()+1);
                }
            }
        }
    }
    /**
     * Matches on itemToCollectID across every held progress, with no -1 exclusion.
     */
    public boolean isItemQuestObject(Item item){
        boolean result = false;
        for (int i=0; i<MyGame.questProgresses.size(); i++){
            if (MyGame.questProgresses.get(i).getQuest().getItemToCollectID() == item.getCardID()){
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * Quests whose monster target is -1 never match.
     */
    public boolean isMonsterQuestObject(Monster monster){
        boolean result = false;
        for (int i=0; i<MyGame.questProgresses.size(); i++){
            if (MyGame.questProgresses.get(i).getQuest().getMonsterToKillID() != -1){
                if (MyGame.questProgresses.get(i).getQuest().getMonsterToKillID() == monster.getCardID()){
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

}
