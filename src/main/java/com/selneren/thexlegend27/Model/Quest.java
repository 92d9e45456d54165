/*
 * Card describing a quest: text, a repeat flag, a target count, a level limit, an area code, the
 * IDs of an item to collect and a monster to kill, and a reward Item. QuestController treats a
 * monsterToKillID of -1 as no kill target. It needs the kill total to equal questCount exactly,
 * matches items by itemToCollectID, and hands itemReward to the inventory when claiming.
 */
package com.selneren.thexlegend27.Model;

public class Quest extends Card{
    private String description;
    private boolean isRepetitive;
    private int questCount;
    private int levelLimit;
    private String areaCode;
    private int itemToCollectID;
    private int monsterToKillID;
    /**
     * Null by default. claimReward passes it to addNewItem, which reads its card ID whenever the
     * inventory already has stacks.
     */
    private Item itemReward;


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRepetitive() {
        return isRepetitive;
    }

    public void setRepetitive(boolean repetitive) {
        isRepetitive = repetitive;
    }

    public int getQuestCount() {
        return questCount;
    }

    public void setQuestCount(int questCount) {
        this.questCount = questCount;
    }

    public int getLevelLimit() {
        return levelLimit;
    }

    public void setLevelLimit(int levelLimit) {
        this.levelLimit = levelLimit;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getItemToCollectID() {
        return itemToCollectID;
    }

    public void setItemToCollectID(int itemToCollectID) {
        this.itemToCollectID = itemToCollectID;
    }

    public int getMonsterToKillID() {
        return monsterToKillID;
    }

    public void setMonsterToKillID(int monsterToKillID) {
        this.monsterToKillID = monsterToKillID;
    }

    public Item getItemReward() {
        return itemReward;
    }

    public void setItemReward(Item itemReward) {
        this.itemReward = itemReward;
    }
}
