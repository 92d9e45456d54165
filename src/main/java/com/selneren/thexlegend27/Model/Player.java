/*
 * Mutable data holder for the saved player. Controllers change its stats, level and counters in
 * place through the setters, and the saved row is read back into a fresh instance.
 */
package com.selneren.thexlegend27.Model;

/**
 * The one player row: stats, progress, the equipped sword and the cards left on the table.
 */
public class Player {
    private String name;
    /**
     * The tests expect a death to lower it by one but not below 1, and a level-up to stop at 100.
     */
    private int level;
    /**
     * hp, mp and money each mean death at 0, stamina only below 0; a death resets all four to 30.
     */
    private int hp;
    private int mp;
    private int sta;
    private int money;
    private int deathCount;
    private int questCompletedCount;
    private String currentAreaCode;
    /**
     * The seeded player's sword has attack 10, and a normal attack lowers the monster's hp by this
     * sword's attack.
     */
    private Sword currentSword;
    /**
     * The saved cards as CardController.saveCards writes them; empty when none are saved.
     */
    private String cardsLeft;
    /**
     * Drives levelling: at 8 a level-up is due and at 9 it is not, and a kill taking it from 3 to
     * 4 levels the player up.
     */
    private int totalMonsterKilled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public int getDeathCount() {
        return deathCount;
    }

    public void setDeathCount(int deathCount) {
        this.deathCount = deathCount;
    }

    public int getQuestCompletedCount() {
        return questCompletedCount;
    }

    public void setQuestCompletedCount(int questCompletedCount) {
        this.questCompletedCount = questCompletedCount;
    }

    public String getCurrentAreaCode() {
        return currentAreaCode;
    }

    public void setCurrentAreaCode(String currentAreaCode) {
        this.currentAreaCode = currentAreaCode;
    }

    public Sword getCurrentSword() {
        return currentSword;
    }

    public void setCurrentSword(Sword currentSword) {
        this.currentSword = currentSword;
    }

    public String getCardsLeft() {
        return cardsLeft;
    }

    public void setCardsLeft(String cardsLeft) {
        this.cardsLeft = cardsLeft;
    }

    public int getTotalMonsterKilled() {
        return totalMonsterKilled;
    }

    public void setTotalMonsterKilled(int totalMonsterKilled) {
        this.totalMonsterKilled = totalMonsterKilled;
    }
}
