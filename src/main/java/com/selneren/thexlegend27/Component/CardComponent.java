/*
 * Ashley component for a card entity that records the PlayerDecision made on it, plus run and
 * animate flags that both start false. MonsterComponent and SwordComponent extend it, so code that
 * handles a CardComponent also reaches their decision and flags.
 */
package com.selneren.thexlegend27.Component;

import com.badlogic.ashley.core.Component;

public class CardComponent implements Component {
    /**
     * Null until set; PlayerDecision also offers NONE as an explicit value for no choice.
     */
    private PlayerDecision playerDecision;
    private boolean isRun = false;
    private boolean isAnimate = false;

    public PlayerDecision getPlayerDecision() {
        return playerDecision;
    }

    public void setPlayerDecision(PlayerDecision playerDecision) {
        this.playerDecision = playerDecision;
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    public void setAnimate(boolean animate) {
        isAnimate = animate;
    }
}
