/*
 * Creates and seeds the game's SQLite database the first time it is opened, and runs raw queries
 * against it afterwards. SQLiteOpenHelper calls onCreate only when the database file does not yet
 * exist. onCreate builds every table from the schema strings, then fills the tables from fixed
 * inserts and from TSV assets that CSVHelper turns into value tuples. Because those inserts give
 * no column list, each asset's field order must match the column order of its CREATE statement.
 * retrieveQuery reads through getWritableDatabase, which triggers creation on first use.
 */
package com.selneren.thexlegend27.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * A new name means a new database file, and so a fresh onCreate with newly seeded data; the
     * file under the old name stays on the device.
     */
    private static final String DATABASE_NAME = "thexlegend27db40";
    /**
     * Raising this calls onUpgrade, which changes nothing, so existing databases keep their tables
     * and rows.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The player table has no primary key; initPlayerData inserts its single row with values in
     * this twelve-column order.
     */
    private static final String CREATE_PLAYER_TABLE = "create table player(\n" +
            "name text,\n" +
            "level integer,\n" +
            "hp integer,\n" +
            "mp integer,\n" +
            "sta integer,\n" +
            "money integer,\n" +
            "death_count integer,\n" +
            "quests_completed integer,\n" +
            "current_area_code text,\n" +
            "sword_id integer,\n" +
            "cards_left text, \n" +
            "monster_kill_count integer);";

    /**
     * sword_id is an INTEGER PRIMARY KEY, the rowid alias, so each sword row needs a distinct
     * whole-number id in the TSV's first field.
     */
    private static final String CREATE_SWORD_TABLE = "create table sword(\n" +
            "sword_id integer PRIMARY KEY,\n" +
            "name text,\n" +
            "hp integer,\n" +
            "mp integer,\n" +
            "sta integer,\n" +
            "atk integer,\n" +
            "skill_name text,\n" +
            "skill_attack integer,\n" +
            "skill_mp integer,\n" +
            "is_unlocked integer,\n" +
            "area_code text);";

    /**
     * slot_id is the key, so a second row for the same slot is rejected.
     */
    private static final String CREATE_INVENTORY_TABLE = "create table inventory(\n" +
            "slot_id int PRIMARY KEY,\n" +
            "quantity int,\n" +
            "item_id int);";

    private static final String CREATE_QUEST_TABLE = "create table quest(\n" +
            "quest_id int PRIMARY KEY,\n" +
            "description text,\n" +
            "is_repetitive boolean,\n" +
            "item_to_collect_id int,\n" +
            "monster_to_kill_id int,\n" +
            "quest_count int,\n" +
            "level_limit int,\n" +
            "item_id int,"+
            "area_code text);";

    private static final String CREATE_QUEST_PROGRESS_TABLE = "create table quest_progress(\n" +
            "quest_progress_id int PRIMARY KEY,\n" +
            "is_completed boolean,\n" +
            "monsterCount int"+
            ",quest_id int);";

    private static final String CREATE_MONSTER_TABLE = "create table monster(\n" +
            "monster_id int PRIMARY KEY,\n" +
            "name text,\n" +
            "hp int, \n" +
            "atk int, \n" +
            "drop_chance int, \n" +
            "level int, \n" +
            "picture_link text, \n" +
            "area_code text, \n" +
            "item_id int);";

    /**
     * Columns run left response values, then right response values, then ritem_id before litem_id,
     * so encounter rows must list the right item id first.
     */
    private static final String CREATE_ENCOUNTER_TABLE = "create table encounter(\n" +
            "encounter_id int PRIMARY KEY,\n" +
            "description text,\n" +
            "picture_link text, \n" +
            "left_response_desc text, \n" +
            "right_response_desc text, \n" +
            "l_hp int, \n" +
            "l_mp int, \n" +
            "l_sta int, \n" +
            "l_money int, \n" +
            "l_effect_desc text, \n" +
            "r_hp int, \n" +
            "r_mp int, \n" +
            "r_sta int, \n" +
            "r_money int, \n" +
            "r_effect_desc text, \n" +
            "area_code text, \n" +
            "ritem_id int,"+
            "litem_id int);";

    /**
     * There is no primary key, so duplicate area rows from the asset are all kept.
     */
    private static final String CREATE_STAGE_AREA_TABLE = "create table stage_area(\n" +
            "area_code text,\n" +
            "stage_code text,\n" +
            "level_limit int, \n" +
            "area_name text, \n" +
            "picture_link text, \n" +
            "bg_picture_link text, \n" +
            "is_unlocked boolean);";

    private static final String CREATE_ITEM_TABLE = "create table item(\n"+
            "item_id int PRIMARY KEY,\n" +
            "name text,\n" +
            "hp int, \n" +
            "mp int, \n" +
            "sta int, \n" +
            "money int, \n" +
            "sell_value int, \n" +
            "is_quest_item boolean, \n" +
            "picture_link text, \n" +
            "area_code text);";


    /**
     * Passed to retrieveQuery, this returns every player row.
     */
    public static final String RETRIEVE_ALL_FROM_PLAYER = "Select * from player";

    private SQLiteDatabase mDb;
    /**
     * Needed during onCreate so CSVHelper can open the seed assets.
     */
    Context context ;

    public SQLiteHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    /**
     * SQLiteOpenHelper runs this inside a transaction and records the version only on success, so
     * an insert that throws rolls back every table and onCreate runs again on the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("CREATING TABLE FOR THE FIRST TIME");
        initDB(db);
        System.out.println("CREATING DATA FOR THE FIRST TIME");
        initData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        System.out.println("OPENING DATABASE");
        super.onOpen(db);
        // onOpen runs on every open, including right after onCreate, so mDb holds the handle
        // currently in use.
        mDb = db;
    }

    /**
     * Creates all nine tables; none declares foreign keys, so neither this order nor the seeding
     * order is checked against references.
     */
    public void initDB(SQLiteDatabase db){
        db.execSQL(CREATE_PLAYER_TABLE);
        db.execSQL(CREATE_SWORD_TABLE);
        db.execSQL(CREATE_QUEST_TABLE);
        db.execSQL(CREATE_QUEST_PROGRESS_TABLE);
        db.execSQL(CREATE_ENCOUNTER_TABLE);
        db.execSQL(CREATE_MONSTER_TABLE);
        db.execSQL(CREATE_ITEM_TABLE);
        db.execSQL(CREATE_INVENTORY_TABLE);
        db.execSQL(CREATE_STAGE_AREA_TABLE);
    }

    /**
     * The player and inventory rows are fixed literals, monsters get a placeholder row before
     * their asset rows, and the other tables come only from TSV assets.
     */
    public void initData(SQLiteDatabase db){
        initPlayerData(db);
        initSwordData(db);
        initQuestData(db);
        initItemData(db);

        initStageAreaData(db);
        initMonsterData(db);
        initEncounterData(db);
        initInventoryData(db);
    }

    private void initInventoryData(SQLiteDatabase db) {
        // Values follow slot_id, quantity, item_id; the quoted '1' goes into an int column, where
        // SQLite's type affinity stores it as the integer 1.
        String insertInventoryTable = "insert into inventory VALUES ('1',2,4);";
        db.execSQL(insertInventoryTable);
    }

    public void initPlayerData(SQLiteDatabase db){
        System.out.println("CREATING PLAYER DATA FOR THE FIRST TIME");
        // Twelve values in column order: the player starts in area S1A1 holding sword 1, with an
        // empty cards_left.
        String insertPlayerTable = "insert into PLAYER VALUES ('xLegend27',1,100,100,100,100,0,0,'S1A1',1,'',0);";
        db.execSQL(insertPlayerTable);

    }

    public void initSwordData(SQLiteDatabase db){
        System.out.println("CREATING SWORD DATA FOR THE FIRST TIME");
        CSVHelper csvHelper = new CSVHelper();
        ArrayList<String> swordData = null;
        try {
            // readInitData prints its own I/O errors and returns the rows read so far, so a
            // missing asset seeds no swords.
            swordData = csvHelper.readInitData(CSVHelper.SWORDDATA,context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.print("swordDAte" + swordData.size());

        // Each tuple becomes a separate insert, so a tuple whose field count differs from the
        // eleven sword columns makes execSQL throw and fails the whole onCreate.
        for (int i = 0; i < swordData.size(); i++) {
            String insertSwordTable = "insert into sword VALUES " + swordData.get(i) + ";";
            db.execSQL(insertSwordTable);
        }

    }

    public void initQuestData(SQLiteDatabase db){
        System.out.println("CREATING QUEST DATA FOR THE FIRST TIME");
        CSVHelper csvHelper = new CSVHelper();
        ArrayList<String> questData = null;
        try {
            questData = csvHelper.readInitData(CSVHelper.QUESTDATA,context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < questData.size(); i++) {
            String insertQuestTable = "insert into quest VALUES " + questData.get(i) + ";";
            db.execSQL(insertQuestTable);
        }

    }

    public void initStageAreaData(SQLiteDatabase db){
        System.out.println("CREATING STAGE AREA DATA FOR THE FIRST TIME");
        CSVHelper csvHelper = new CSVHelper();
        ArrayList<String> stageData = null;
        try {
            stageData = csvHelper.readInitData(CSVHelper.STAGEAREADATA,context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < stageData.size(); i++) {
            String insertStageAreaTable = "insert into stage_area VALUES " + stageData.get(i) + ";";
            db.execSQL(insertStageAreaTable);
        }

    }

    public void initItemData(SQLiteDatabase db){
        System.out.println("CREATING ITEM DATA FOR THE FIRST TIME");
        CSVHelper csvHelper = new CSVHelper();
        ArrayList<String> itemData = null;
        try {
            itemData = csvHelper.readInitData(CSVHelper.ITEMDATA,context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.print("ITEMS COUNT"+itemData.size());

        for (int i = 0; i < itemData.size(); i++) {
            String insertItemTable = "insert into item VALUES " + itemData.get(i) + ";";
            db.execSQL(insertItemTable);
        }



    }

    public void initMonsterData(SQLiteDatabase db){
        System.out.println("CREATING MONSTER DATA FOR THE FIRST TIME");
        // A row of nine empty strings goes in before the asset rows. monster_id is declared int,
        // not INTEGER, so it is not the rowid alias, and the empty string stays a text key that no
        // numeric id can duplicate.
        String insertMonsterTable = "insert into monster VALUES('','','','','','','','','')";
        db.execSQL(insertMonsterTable);


        CSVHelper csvHelper = new CSVHelper();
        ArrayList<String> monsterData = null;
        try {
            monsterData = csvHelper.readInitData(CSVHelper.MONSTERDATA,context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < monsterData.size(); i++) {
            insertMonsterTable = "insert into monster VALUES " + monsterData.get(i) + ";";
            db.execSQL(insertMonsterTable);
        }





    }

    public void initEncounterData(SQLiteDatabase db){
        System.out.println("CREATING ENCOUNTER DATA FOR THE FIRST TIME");
        CSVHelper csvHelper = new CSVHelper();
        ArrayList<String> encounterData = null;
        try {
            encounterData = csvHelper.readInitData(CSVHelper.ENCOUNTERDATA,context);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < encounterData.size(); i++) {
            String insertEncounterTable = "insert into encounter VALUES " + encounterData.get(i) + ";";
            db.execSQL(insertEncounterTable);
        }

    }

    /**
     * Runs any SQL text with no bound arguments; the caller owns the returned Cursor and must
     * close it.
     */
    public Cursor retrieveQuery(String query){

        return getWritableDatabase().rawQuery(query,null);

    }

}
