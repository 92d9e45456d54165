/*
 * Data holder for a sword's stats and skill, its unlocked flag and the area code of its card, with
 * equality and hashing by card id alone.
 */
package com.selneren.thexlegend27.Model;

/**
 * A sword, both a card to find and a weapon to equip. Two swords are equal when their card ids
 * are, so the player's sword, loaded on its own, matches its entry in the sword list.
 */
public class Sword extends Card {
    private String name;
    private int hp;
    private int mp;
    private int sta;
    /**
     * Normal attack damage: attack 10 takes a monster of hp 50 to 40 in ControllerRulesTest.
     */
    private int atk;
    private String skillName;
    /**
     * Skill attack damage: 25 takes a monster of hp 25 to exactly 0.
     */
    private int skillAtk;
    private int skillMp;
    private boolean isUnlocked;
    private String areaCode;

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

    public int getAtk() {
        return atk;
    }

    public void setAtk(int atk) {
        this.atk = atk;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public int getSkillAtk() {
        return skillAtk;
    }

    public void setSkillAtk(int skillAtk) {
        this.skillAtk = skillAtk;
    }

    public int getSkillMp() {
        return skillMp;
    }

    public void setSkillMp(int skillMp) {
        this.skillMp = skillMp;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setUnlocked(boolean unlocked) {
        isUnlocked = unlocked;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; name, stats and unlocked
        // flag play no part.
        return o instanceof Sword && ((Sword) o).getCardID() == getCardID();
    }

    @Override
    public int hashCode() {
        // Returns the card id itself, which keeps equal swords in the same hash bucket, as the
        // equals contract requires.
        return getCardID();
    }
}
