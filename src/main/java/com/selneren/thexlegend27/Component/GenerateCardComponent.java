/*
 * Ashley component that stores one integer, the number of cards to generate, starting at 0.
 */
package com.selneren.thexlegend27.Component;

import com.badlogic.ashley.core.Component;

public class GenerateCardComponent implements Component {
    private int cardAmount = 0;

    public int getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(int cardAmount) {
        this.cardAmount = cardAmount;
    }
}
