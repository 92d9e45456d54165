package com.selneren.thexlegend27.Model;

/**
 * Base of every card that can be dealt: encounters, items, monsters, quests and swords. Card ids
 * are unique across the five card tables.
 */
public class Card {
    private int cardID;

    public int getCardID() {
        return cardID;
    }

    public void setCardID(int cardID) {
        this.cardID = cardID;
    }
}
