package com.selneren.thexlegend27.Component;

import com.selneren.thexlegend27.Model.Quest;

/**
 * Card component carrying the Quest model for a quest card.
 */
public class QuestComponent extends CardComponent {
    private Quest quest;

    public Quest getQuest() {
        return quest;
    }

    public void setQuest(Quest quest) {
        this.quest = quest;
    }
}
