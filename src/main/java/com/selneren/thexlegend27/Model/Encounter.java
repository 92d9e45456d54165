/*
 * Card holding a two-choice event: a description and a picture, then, for each of the left and
 * right sides, a response text, hp, mp, sta and money amounts, an effect string and an item. The
 * stage area is a string code, not a StageArea reference. Only getters and setters live here, and
 * nothing in this class applies the values to the player.
 */
package com.selneren.thexlegend27.Model;

public class Encounter extends Card {
    private String description;
    private String pictureLink;
    private String leftResponseDes;
    private String rightResponseDes;
    /**
     * These numbers belong to the left choice. Nothing here bounds their sign or range, so
     * negative values are kept as given.
     */
    private int leftHp;
    private int leftMP;
    private int leftSta;
    private int leftMoney;
    /**
     * Free text that this class stores without interpreting.
     */
    private String leftEffect;
    /**
     * Mirrors the left block for the right choice field for field, including the capitalized MP.
     */
    private int rightHp;
    private int rightMP;
    private int rightSta;
    private int rightMoney;
    private String rightEffect;
    /**
     * Same string form as Item.stageArea; the class does not check it against any StageArea.
     */
    private String stageArea;
    /**
     * The item tied to each choice is separate from that side's stat amounts and stays null unless
     * a setter assigns one.
     */
    private Item leftItem;
    private Item rightItem;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPictureLink() {
        return pictureLink;
    }

    public void setPictureLink(String pictureLink) {
        this.pictureLink = pictureLink;
    }

    public String getLeftResponseDes() {
        return leftResponseDes;
    }

    public void setLeftResponseDes(String leftResponseDes) {
        this.leftResponseDes = leftResponseDes;
    }

    public String getRightResponseDes() {
        return rightResponseDes;
    }

    public void setRightResponseDes(String rightResponseDes) {
        this.rightResponseDes = rightResponseDes;
    }

    public int getLeftHp() {
        return leftHp;
    }

    public void setLeftHp(int leftHp) {
        this.leftHp = leftHp;
    }

    public int getLeftMP() {
        return leftMP;
    }

    public void setLeftMP(int leftMP) {
        this.leftMP = leftMP;
    }

    public int getLeftSta() {
        return leftSta;
    }

    public void setLeftSta(int leftSta) {
        this.leftSta = leftSta;
    }

    public int getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(int leftMoney) {
        this.leftMoney = leftMoney;
    }

    public String getLeftEffect() {
        return leftEffect;
    }

    public void setLeftEffect(String leftEffect) {
        this.leftEffect = leftEffect;
    }

    public int getRightHp() {
        return rightHp;
    }

    public void setRightHp(int rightHp) {
        this.rightHp = rightHp;
    }

    public int getRightMP() {
        return rightMP;
    }

    public void setRightMP(int rightMP) {
        this.rightMP = rightMP;
    }

    public int getRightSta() {
        return rightSta;
    }

    public void setRightSta(int rightSta) {
        this.rightSta = rightSta;
    }

    public int getRightMoney() {
        return rightMoney;
    }

    public void setRightMoney(int rightMoney) {
        this.rightMoney = rightMoney;
    }

    public String getRightEffect() {
        return rightEffect;
    }

    public void setRightEffect(String rightEffect) {
        this.rightEffect = rightEffect;
    }

    public String getStageArea() {
        return stageArea;
    }

    public void setStageArea(String stageArea) {
        this.stageArea = stageArea;
    }

    public Item getRightItem() {
        return rightItem;
    }

    public void setRightItem(Item rightItem) {
        this.rightItem = rightItem;
    }

    public Item getLeftItem() {
        return leftItem;
    }

    public void setLeftItem(Item leftItem) {
        this.leftItem = leftItem;
    }
}
