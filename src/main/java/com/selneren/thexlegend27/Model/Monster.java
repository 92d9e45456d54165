/*
 * Plain data holder for a monster card: each field is read and written only through its getter and
 * setter, and its card id comes from Card.
 */
package com.selneren.thexlegend27.Model;

/**
 * A monster card. CombatController lowers hp in place during a fight.
 */
public class Monster extends Card {
    private String name;
    /**
     * May go below zero: CardSwipeTest expects -5 after a skill attack finishes monster 201.
     */
    private int hp;
    /**
     * Damage the player takes when the monster survives a hit; in ControllerRulesTest a monster
     * with attack 30 takes the player from 100 to 70.
     */
    private int atk;
    private int dropChance;
    private int level;
    private String pictureLink;
    private String stageArea;
    /**
     * Item this monster can drop; for monster 201 DataLayerTest expects item 4 here.
     */
    private Item itemDrop;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getAtk() {
        return atk;
    }

    public void setAtk(int atk) {
        this.atk = atk;
    }

    public int getDropChance() {
        return dropChance;
    }

    public void setDropChance(int dropChance) {
        this.dropChance = dropChance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public Item getItemDrop() {
        return itemDrop;
    }

    public void setItemDrop(Item itemDrop) {
        this.itemDrop = itemDrop;
    }
}
