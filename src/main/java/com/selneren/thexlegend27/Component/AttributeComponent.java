/*
 * Ashley component holding the per-entity state for one player attribute: which AttributeType it
 * stands for, the Player it belongs to, an integer value and a set of boolean flags. It holds data
 * only. Each field is read and written through its own accessor, and no setter checks or changes
 * another field.
 */
package com.selneren.thexlegend27.Component;

import com.badlogic.ashley.core.Component;
import com.selneren.thexlegend27.Model.Player;

public class AttributeComponent implements Component {
    /**
     * Null until setAttributeType is called; no default type is chosen.
     */
    private AttributeType attributeType;
    /**
     * Null until setPlayer is called.
     */
    private Player player;
    private boolean isRun = false;
    private boolean isInit = false;
    /**
     * Starts true, while every other flag in this class starts false.
     */
    private boolean isReleased = true;
    private boolean animate = false;
    private boolean positiveAnimation = false;
    private boolean animateSize = false;
    private boolean bigAnimation = false;
    /**
     * Starts at 0 until a caller stores a value.
     */
    private int attributeValue = 0;

    public AttributeType getAttributeType() {
        return attributeType;
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public boolean isReleased() {
        return isReleased;
    }

    public void setReleased(boolean released) {
        isReleased = released;
    }

    public boolean isBigAnimation() {
        return bigAnimation;
    }

    public void setBigAnimation(boolean bigAnimation) {
        this.bigAnimation = bigAnimation;
    }

    public boolean isAnimateSize() {
        return animateSize;
    }

    public void setAnimateSize(boolean animateSize) {
        this.animateSize = animateSize;
    }

    public void setAttributeType(AttributeType attributeType) {
        this.attributeType = attributeType;
    }

    public boolean isAnimate() {
        return animate;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public boolean isPositiveAnimation() {
        return positiveAnimation;
    }

    public void setPositiveAnimation(boolean positiveAnimation) {
        this.positiveAnimation = positiveAnimation;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public int getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(int attributeValue) {
        this.attributeValue = attributeValue;
    }
}
