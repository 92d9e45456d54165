/*
 * Card component that adds a Sword model to the decision, run and animate state it inherits.
 */
package com.selneren.thexlegend27.Component;

import com.selneren.thexlegend27.Model.Sword;

public class SwordComponent extends CardComponent {
    private Sword sword;

    public Sword getSword() {
        return sword;
    }

    public void setSword(Sword sword) {
        this.sword = sword;
    }
}
