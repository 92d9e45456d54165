/*
 * libGDX Game entry that keeps the whole game state in static fields, which the controllers read
 * and change directly. The platform bridge passed to the constructor fills these fields in
 * fetchDataFromSQL and writes them back through saveDataToSQL. fetchDataFromSQL must run before
 * any controller touches the state.
 */
package com.selneren.thexlegend27.Game;

import com.badlogic.gdx.Game;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Interface.AndroidInterface;
import com.selneren.thexlegend27.Model.Card;
import com.selneren.thexlegend27.Model.Inventory;
import com.selneren.thexlegend27.Model.Player;
import com.selneren.thexlegend27.Model.QuestProgress;
import com.selneren.thexlegend27.Model.StageArea;
import com.selneren.thexlegend27.Model.Sword;

import java.util.ArrayList;

public class MyGame extends Game {
    public static Player player;
    public static ArrayList<Sword> swords;
    public static ArrayList<Inventory> inventories;
    public static ArrayList<QuestProgress> questProgresses;
    public static ArrayList<StageArea> stageAreas;
    public static ArrayList<Card> cards;
    public static AndroidInterface androidInterface;
    public static CustomSceneLoader customSceneLoader;
    public static boolean isCardListener = true;

    /**
     * Each static field is replaced with whatever the bridge returns. The player line prints
     * "null" when no player comes back.
     */
    public void fetchDataFromSQL(){
        player = androidInterface.retrievePlayerData();
        swords = androidInterface.retrieveSwordData();
        inventories = androidInterface.retrieveInventoryData();
        questProgresses = androidInterface.retrieveQuestProgressData();
        stageAreas = androidInterface.retrieveStageAreaData();
        cards = androidInterface.retrieveCardData();
        System.out.println("card size:" + cards.size());
        System.out.println("Player level:" + (player == null ? "null" : String.valueOf(player.getLevel())));
    }
    /**
     * Covers the player, quest progress, swords and stage areas; no inventory update is sent from
     * here.
     */
    public void saveDataToSQL(){
        androidInterface.updatePlayer();
        androidInterface.updateQuestProgress();
        androidInterface.updateSwords();
        androidInterface.updateStageAreas();
    }

    /**
     * The bridge goes into a static field, so the most recently constructed MyGame sets it for
     * all.
     */
    public MyGame(AndroidInterface androidInterface) {
        super();
        MyGame.androidInterface = androidInterface;

    }

    @Override
    public void create() {

    }

    @Override
    public void render() {

    }

}
