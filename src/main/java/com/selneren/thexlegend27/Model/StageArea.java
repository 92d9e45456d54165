/*
 * Area of the game with an area code, a stage code, a name, a required level, two picture links,
 * an unlock flag and its cards. GameController.updateMapsUnlockedStatus sets the flag true when
 * levelLimit is at most the player's level and false otherwise. A flag set elsewhere is
 * overwritten the next time that method runs.
 */
package com.selneren.thexlegend27.Model;

import java.util.ArrayList;

public class StageArea{
    private String areaCode;
    private String stageCode;
    private String areaName;
    private int levelLimit;
    private String pictureLink;
    private String bgPictureLink;
    private boolean isUnlocked;
    /**
     * Typed as Card, so one area can list items, quests and encounters together; it stays null
     * until setCards assigns it.
     */
    private ArrayList<Card> cards;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getStageCode() {
        return stageCode;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getLevelLimit() {
        return levelLimit;
    }

    public void setLevelLimit(int levelLimit) {
        this.levelLimit = levelLimit;
    }


    public String getPictureLink() {
        return pictureLink;
    }

    public void setPictureLink(String pictureLink) {
        this.pictureLink = pictureLink;
    }

    public String getBgPictureLink() {
        return bgPictureLink;
    }

    public void setBgPictureLink(String bgPictureLink) {
        this.bgPictureLink = bgPictureLink;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setUnlocked(boolean unlocked) {
        isUnlocked = unlocked;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    public void setCards(ArrayList<Card> cards) {
        this.cards = cards;
    }
}
