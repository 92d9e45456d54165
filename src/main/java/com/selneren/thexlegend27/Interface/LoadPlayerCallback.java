/*
 * Callback with one method for each kind of saved data it hands back: the player, swords,
 * inventory stacks, quest progress and stage areas. Unlike AndroidInterface, it has no method for
 * cards.
 */
package com.selneren.thexlegend27.Interface;

import com.selneren.thexlegend27.Model.Inventory;
import com.selneren.thexlegend27.Model.Player;
import com.selneren.thexlegend27.Model.QuestProgress;
import com.selneren.thexlegend27.Model.StageArea;
import com.selneren.thexlegend27.Model.Sword;

import java.util.ArrayList;

public interface LoadPlayerCallback {
    void returnPlayerData(Player player);
    void returnSwordData(ArrayList<Sword> swords);
    void returnInventoryData(ArrayList<Inventory> inventories);
    void returnQuestProgressData(ArrayList<QuestProgress> questProgresses);
    void returnStageAreaData(ArrayList<StageArea> stageAreas);
}
