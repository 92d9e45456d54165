/*
 * Callback with three methods, each given the Quest whose count, completion or data changed.
 */
package com.selneren.thexlegend27.Interface;

import com.selneren.thexlegend27.Model.Quest;

public interface QuestCallback {
    void updateQuestCount(Quest quest);
    void updateQuestComplete(Quest quest);
    void updateQuest(Quest quest);
}
