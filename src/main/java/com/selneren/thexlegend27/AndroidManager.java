/*
 * Connects the game to Android storage by implementing AndroidInterface. Each preference call
 * builds a new PreferenceHelper. Every retrieve and update method first calls initSQLite, so
 * callers need no setup step and all database work goes through one lazily created SQLManager. The
 * update methods take no arguments: they write the static player, swords, quest progress and stage
 * areas held in MyGame. loadMemes reads its strings through MemeHelper.
 */
package com.selneren.thexlegend27;

import android.content.Context;

import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Interface.AndroidInterface;
import com.selneren.thexlegend27.Model.Card;
import com.selneren.thexlegend27.Model.Inventory;
import com.selneren.thexlegend27.Model.Player;
import com.selneren.thexlegend27.Model.QuestProgress;
import com.selneren.thexlegend27.Model.StageArea;
import com.selneren.thexlegend27.Model.Sword;
import com.selneren.thexlegend27.utils.MemeHelper;
import com.selneren.thexlegend27.utils.PreferenceHelper;
import com.selneren.thexlegend27.utils.SQLiteHelper;

import java.io.IOException;
import java.util.ArrayList;

public class AndroidManager extends SQLiteHelper implements AndroidInterface {


    /**
     * Stays null until initSQLite() runs; every data method calls it first.
     */
    private SQLManager mSQLManager;
    /**
     * Context used to build the SQL manager, the preference helpers and the meme reader.
     */
    private Context mContext;
    /**
     * Preference key read by isFirstLaunch, whose stored text is parsed with Boolean.valueOf.
     */
    private static String IS_FIRST_LOADED = "IS_FIRST_LOADED";


    public AndroidManager(Context context) {
        super(context);
        this.mContext = context;

    }

    /**
     * Boolean.valueOf returns true only for "true" in any letter case, so any other stored text,
     * such as "false" or "yes", reports that this is not the first launch.
     */
    @Override
    public boolean isFirstLaunch() {
        // An unset preference reads back as "", which means no launch has been recorded yet.
        return retrievePreference(IS_FIRST_LOADED).equals("") ? true :
                Boolean.valueOf(retrievePreference(IS_FIRST_LOADED));
    }

    @Override
    public void initSQLite() {
        // The null check makes repeated calls reuse the same SQLManager instead of opening a new
        // one each time.
        if (mSQLManager == null)
            mSQLManager = new SQLManager(mContext);
    }

    @Override
    public void savePreference(String key, String value) {
        // No helper is kept between calls; each save and each read makes its own.
        PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
        preferenceHelper.savePreference(key, value);
    }

    @Override
    public String retrievePreference(String key) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
        return preferenceHelper.retrievePreference(key);
    }

    @Override
    public Player retrievePlayerData() {
        initSQLite();
        return mSQLManager.retrievePlayerData();
    }

    @Override
    public ArrayList<Sword> retrieveSwordData() {
        initSQLite();
        return mSQLManager.retrieveSwordData();
    }


    @Override
    public ArrayList<QuestProgress> retrieveQuestProgressData() {
        initSQLite();
        return mSQLManager.retrieveQuestProgressData();
    }


    @Override
    public ArrayList<Inventory> retrieveInventoryData() {
        initSQLite();
        return mSQLManager.retrieveInventoryData();
    }

    @Override
    public ArrayList<Card> retrieveCardData() {
        initSQLite();
        return mSQLManager.retrieveCardData();
    }


    @Override
    public ArrayList<StageArea> retrieveStageAreaData() {
        initSQLite();
        return mSQLManager.retrieveStageAreaData();
    }


    /**
     * Saves whatever MyGame.player holds at call time, so callers must change that static field
     * before calling.
     */
    @Override
    public void updatePlayer() {
        initSQLite();
        mSQLManager.updatePlayer(MyGame.player);
    }


    @Override
    public void updateSwords() {
        initSQLite();
        mSQLManager.updateSwords(MyGame.swords);
    }


    @Override
    public void updateQuestProgress() {
        initSQLite();
        mSQLManager.updateQuestProgress(MyGame.questProgresses);
    }


    @Override
    public void updateStageAreas() {
        initSQLite();
        mSQLManager.updateStageAreas(MyGame.stageAreas);
    }

    @Override
    public ArrayList<String> loadMemes() {
        ArrayList<String> memes = new ArrayList<>();

        // On IOException the stack trace is printed and the empty list created above is returned.
        try {
            memes = new MemeHelper().readInitData(mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return memes;
    }

}
