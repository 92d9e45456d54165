/*
 * Card component for a monster card that adds the Monster model, a first-appearance flag that
 * starts true, a combat flag that starts false and an originalHP integer. The decision, run and
 * animate state come from CardComponent.
 */
package com.selneren.thexlegend27.Component;

import com.selneren.thexlegend27.Model.Monster;

public class MonsterComponent extends CardComponent {
    private Monster monster;
    private boolean isFirstAppearance = true;
    private boolean isCombat = false;
    /**
     * Starts at 0 and is stored apart from the Monster's own hp, which the combat code lowers
     * through setHp.
     */
    private int originalHP = 0;

    public int getOriginalHP() {
        return originalHP;
    }

    public void setOriginalHP(int originalHP) {
        this.originalHP = originalHP;
    }

    public boolean isFirstAppearance() {
        return isFirstAppearance;
    }

    public void setFirstAppearance(boolean firstAppearance) {
        isFirstAppearance = firstAppearance;
    }

    public Monster getMonster() {
        return monster;
    }

    public void setMonster(Monster monster) {
        this.monster = monster;
    }

    public boolean isCombat() {
        return isCombat;
    }

    public void setCombat(boolean combat) {
        isCombat = combat;
    }
}
