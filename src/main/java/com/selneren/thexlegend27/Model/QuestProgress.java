/*
 * Tracks one accepted quest: the Quest, a kill count, a completed flag and an ID. QuestController
 * starts it at 0 and not completed. It raises the count on matching kills, marks it completed when
 * the count equals questCount, and removes it once the reward is claimed.
 */
package com.selneren.thexlegend27.Model;

public class QuestProgress {
    private int questProgressID;
    private Quest quest;
    private boolean isCompleted;
    private int monsterCount;

    public int getQuestProgressID() {
        return questProgressID;
    }

    public void setQuestProgressID(int questProgressID) {
        this.questProgressID = questProgressID;
    }

    public Quest getQuest() {
        return quest;
    }

    public void setQuest(Quest quest) {
        this.quest = quest;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public int getMonsterCount() {
        return monsterCount;
    }

    public void setMonsterCount(int monsterCount) {
        this.monsterCount = monsterCount;
    }
}
