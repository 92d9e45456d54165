/*
 * Card for an item: a name, hp, mp, sta and money amounts, a sell value, a quest flag, a picture
 * link and a stage area code. InventoryController.useItem adds hp, money, sta and mp to the
 * player's current values, so negative amounts lower them. Inventory stacks and quest checks match
 * items by the card ID from Card, not by name.
 */
package com.selneren.thexlegend27.Model;

public class Item extends Card {
    private String itemName;
    private int hp;
    private int mp;
    private int sta;
    private int money;
    private int sellValue;
    private boolean isQuestItem;
    private String pictureLink;
    private String stageArea;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }


    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getMp() {
        return mp;
    }

    public void setMp(int mp) {
        this.mp = mp;
    }

    public int getSta() {
        return sta;
    }

    public void setSta(int sta) {
        this.sta = sta;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getSellValue() {
        return sellValue;
    }

    public void setSellValue(int sellValue) {
        this.sellValue = sellValue;
    }

    public boolean isQuestItem() {
        return isQuestItem;
    }

    public void setQuestItem(boolean questItem) {
        isQuestItem = questItem;
    }

    public String getPictureLink() {
        return pictureLink;
    }

    public void setPictureLink(String pictureLink) {
        this.pictureLink = pictureLink;
    }

    public String getStageArea() {
        return stageArea;
    }

    public void setStageArea(String stageArea) {
        this.stageArea = stageArea;
    }

    /**
     * Prints the card ID, then the name; e.g. ID 7 named Potion gives "7 NAME Potion", and a null
     * name prints as null.
     */
    @Override
    public String toString() {
        return this.getCardID()+" NAME "+this.getItemName();
    }
}
