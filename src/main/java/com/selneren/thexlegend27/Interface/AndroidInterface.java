/*
 * Platform bridge the game calls for storage. It offers string preferences by key, a first-launch
 * flag, a list of strings from loadMemes, SQLite setup, and load methods for the player, swords,
 * inventories, quest progress, stage areas and cards. The update methods take no arguments and
 * exist for four of those kinds.
 */
package com.selneren.thexlegend27.Interface;

import com.selneren.thexlegend27.Model.Card;
import com.selneren.thexlegend27.Model.Inventory;
import com.selneren.thexlegend27.Model.Player;
import com.selneren.thexlegend27.Model.QuestProgress;
import com.selneren.thexlegend27.Model.StageArea;
import com.selneren.thexlegend27.Model.Sword;

import java.util.ArrayList;

public interface AndroidInterface {
    void savePreference(String key, String data);
    String retrievePreference(String key);
    ArrayList<String> loadMemes();
    boolean isFirstLaunch();

    void initSQLite();
    void updatePlayer();
    void updateSwords();
    void updateQuestProgress();
    void updateStageAreas();

    Player retrievePlayerData();
    ArrayList<Sword> retrieveSwordData();
    ArrayList<Inventory> retrieveInventoryData();
    ArrayList<QuestProgress> retrieveQuestProgressData();
    ArrayList<StageArea> retrieveStageAreaData();
    ArrayList<Card> retrieveCardData();

}
