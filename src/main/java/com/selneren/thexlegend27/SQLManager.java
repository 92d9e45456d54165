/*
 * Maps the game's SQLite tables to model objects and writes changed models back. Readers run
 * SELECT * through the helper and read columns by position, so every getter index depends on the
 * table's column order. Rows that refer to another table by id, such as an inventory item, a
 * quest, an encounter reward, a monster drop or the equipped sword, trigger one extra query per
 * row. Writers either replace a whole table, by deleting every row and then inserting one row per
 * list element, or update a single row by key. The mCursor field is shared by several readers and
 * overwritten on each query, so those readers must run one after another and never nested.
 * loadSavedPlayerData and retrieveCardData are aggregate entry points that call the per-table
 * readers in a fixed order.
 */
package com.selneren.thexlegend27;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.selneren.thexlegend27.Interface.LoadPlayerCallback;
import com.selneren.thexlegend27.Model.Card;
import com.selneren.thexlegend27.Model.Encounter;
import com.selneren.thexlegend27.Model.Inventory;
import com.selneren.thexlegend27.Model.Item;
import com.selneren.thexlegend27.Model.Monster;
import com.selneren.thexlegend27.Model.Player;
import com.selneren.thexlegend27.Model.Quest;
import com.selneren.thexlegend27.Model.QuestProgress;
import com.selneren.thexlegend27.Model.StageArea;
import com.selneren.thexlegend27.Model.Sword;
import com.selneren.thexlegend27.utils.SQLiteHelper;

import java.util.ArrayList;

public class SQLManager {
    /**
     * The single helper through which every query and write in this class runs; it is created
     * once, in the constructor.
     */
    private SQLiteHelper mSQLiteHelper;
    /**
     * Outer cursor for retrievePlayerData, retrieveSwordData, retrieveInventoryData,
     * retrieveQuestProgressData, retrieveStageAreaData, getRandomQuest, getRandomSword and
     * retrieveQuestCard. Each of these calls replaces it, so one must finish before another
     * starts. Nested lookups inside them use local cursors so the outer row stays readable.
     */
    private Cursor mCursor;

    public SQLManager(Context context){
        mSQLiteHelper = new SQLiteHelper(context);
    }

    /**
     * Fills the callback synchronously in a fixed order: player, all swords, inventory, quest
     * progress, then stage areas. Each step runs its own queries, and the player value is null
     * when the player table has no row.
     */
    public void loadSavedPlayerData(LoadPlayerCallback loadPlayerCallback){
        loadPlayerCallback.returnPlayerData(retrievePlayerData());
        loadPlayerCallback.returnSwordData(retrieveSwordData());
        loadPlayerCallback.returnInventoryData(retrieveInventoryData());
        loadPlayerCallback.returnQuestProgressData(retrieveQuestProgressData());
        loadPlayerCallback.returnStageAreaData(retrieveStageAreaData());
    }

    /**
     * Builds the saved player from the first player row, then loads the sword whose id is stored
     * in column 9 of that row and attaches it as the current sword.
     */
    public Player retrievePlayerData(){
        mSQLiteHelper.getReadableDatabase();
        mCursor = mSQLiteHelper.retrieveQuery(SQLiteHelper.RETRIEVE_ALL_FROM_PLAYER);
        Player player = new Player();
        // Stays 0 when no player row exists, so the sword query below still runs, against id 0.
        int swordID = 0;
        // Only the first row is read; any further player rows are ignored.
        if(mCursor.moveToFirst()){
            player.setName(mCursor.getString(0));
            player.setLevel(mCursor.getInt(1));
            System.out.println("LEVELE IN sql "+ player.getLevel());
            player.setHp(mCursor.getInt(2));
            player.setMp(mCursor.getInt(3));
            player.setSta(mCursor.getInt(4));
            player.setMoney(mCursor.getInt(5));
            player.setDeathCount(mCursor.getInt(6));
            player.setQuestCompletedCount(mCursor.getInt(7));
            player.setCurrentAreaCode(mCursor.getString(8));
            // Kept in a local rather than set on the player, because the sword object is built
            // from a second query below.
            swordID = mCursor.getInt(9);
            player.setCardsLeft(mCursor.getString(10));
            player.setTotalMonsterKilled(mCursor.getInt(11));
            System.out.println("MONSTER KILL "+player.getTotalMonsterKilled());
        }else player = null;
        // Closed on both paths before the field is reused for the sword query.
        mCursor.close();

        // This lookup reads ten columns; unlike retrieveSwordData, it does not set the area code
        // from column 10.
        mCursor = mSQLiteHelper.retrieveQuery("SELECT * from sword where sword_id = " + swordID);
        Sword sword = new Sword();
        if(mCursor.moveToFirst()){
            sword.setCardID(mCursor.getInt(0));
            sword.setName(mCursor.getString(1));
            sword.setHp(mCursor.getInt(2));
            sword.setMp(mCursor.getInt(3));
            sword.setSta(mCursor.getInt(4));
            sword.setAtk(mCursor.getInt(5));
            sword.setSkillName(mCursor.getString(6));
            sword.setSkillAtk(mCursor.getInt(7));
            sword.setSkillMp(mCursor.getInt(8));
            // Stored as an integer; any non-zero value counts as unlocked.
            sword.setUnlocked((mCursor.getInt(9)!=0));
            mCursor.close();
        }else sword = null;
        mCursor.close();
        // No saved player yet: return null without touching the sword
        if(player != null) player.setCurrentSword(sword);

        return player;
    }

    /**
     * Loads every sword row in table order, including the unlocked flag and area code. It reads
     * the same eleven columns, in the same order, that updateSwords writes.
     */
    public ArrayList<Sword> retrieveSwordData(){
        ArrayList<Sword> data = new ArrayList<>();
        mSQLiteHelper.getReadableDatabase();
        mCursor = mSQLiteHelper.retrieveQuery("SELECT * from sword;");
        System.out.println(mCursor.getCount());
        // On a fresh cursor, moveToNext moves to the first row, so an empty table yields an empty
        // list rather than null.
        while(mCursor.moveToNext()){
            Sword sword = new Sword();
            sword.setCardID(mCursor.getInt(0));
            sword.setName(mCursor.getString(1));
            sword.setHp(mCursor.getInt(2));
            sword.setMp(mCursor.getInt(3));
            sword.setSta(mCursor.getInt(4));
            sword.setAtk(mCursor.getInt(5));
            sword.setSkillName(mCursor.getString(6));
            sword.setSkillAtk(mCursor.getInt(7));
            sword.setSkillMp(mCursor.getInt(8));
            sword.setUnlocked((mCursor.getInt(9)!=0));
            sword.setAreaCode(mCursor.getString(10));
            data.add(sword);
        }

        mCursor.close();
        return data;
    }

    /**
     * Returns one Inventory per inventory row, each with its item looked up by the id in column 2.
     * With N inventory rows this runs N + 1 queries.
     */
    public ArrayList<Inventory> retrieveInventoryData(){
        ArrayList<Inventory> data = new ArrayList<>();
        mSQLiteHelper.getReadableDatabase();
        mCursor = mSQLiteHelper.retrieveQuery("SELECT * from inventory;");
        while(mCursor.moveToNext()){
            Inventory inventory = new Inventory();
            // This default Item is kept when the lookup below finds no row, so every inventory
            // entry carries a non-null item, though an unfilled one.
            Item item = new Item();
            inventory.setInventoryID(mCursor.getInt(0));
            inventory.setQuantity(mCursor.getInt(1));
            int itemID = mCursor.getInt(2);
            // A local cursor is used so the outer mCursor stays on the current inventory row.
            Cursor itemCursor = mSQLiteHelper.retrieveQuery("SELECT * from item where item_id = "+itemID+";");
            if(itemCursor.moveToFirst()){
                item = new Item();
                item.setCardID(itemID);
                item.setItemName(itemCursor.getString(1));
                item.setHp(itemCursor.getInt(2));
                item.setMp(itemCursor.getInt(3));
                item.setSta(itemCursor.getInt(4));
                item.setMoney(itemCursor.getInt(5));
                item.setSellValue(itemCursor.getInt(6));
                item.setQuestItem((itemCursor.getInt(7)!=0));
                item.setPictureLink(itemCursor.getString(8));
            }
            itemCursor.close();
            inventory.setItem(item);
            data.add(inventory);


        }
        mCursor.close();
        return data;
    }

    /**
     * Returns each quest_progress row joined to its quest through column 3. A progress row whose
     * quest id matches no quest is skipped entirely, so the list can be shorter than the table.
     */
    public ArrayList<QuestProgress> retrieveQuestProgressData(){
        ArrayList<QuestProgress> data = new ArrayList<>();
        mSQLiteHelper.getReadableDatabase();
        mCursor = mSQLiteHelper.retrieveQuery("SELECT * from quest_progress;");
        while(mCursor.moveToNext()){
            QuestProgress questProgress = new QuestProgress();
            questProgress.setQuestProgressID(mCursor.getInt(0));
            questProgress.setCompleted((mCursor.getInt(1)!=0));
            questProgress.setMonsterCount(mCursor.getInt(2));
            Cursor cursor = mSQLiteHelper.retrieveQuery("SELECT * from quest where quest_id = "+mCursor.getInt(3)+";");


            if(cursor.moveToNext()){
                Quest quest = new Quest();
                quest.setCardID(cursor.getInt(0));
                quest.setDescription(cursor.getString(1));
                quest.setRepetitive(cursor.getInt(2)!=0);
                quest.setItemToCollectID(cursor.getInt(3));

                quest.setMonsterToKillID(cursor.getInt(4));
                quest.setQuestCount(cursor.getInt(5));
                quest.setLevelLimit(cursor.getInt(6));
                // Column 8 holds the area code. Column 7 is not read here, so setItemReward is
                // never called, unlike in retrieveQuestCard.
                quest.setAreaCode(cursor.getString(8));
                questProgress.setQuest(quest);
                data.add(questProgress);
            }
            cursor.close();

        }
        mCursor.close();
        return data;
    }

    /**
     * Builds every stage area with its full card list: first the area's encounters, then its
     * items, then its monsters. Each encounter and each monster costs one extra item query. An
     * area with 2 encounters, 3 items and 4 monsters therefore costs 1 + 2 + 1 + 1 + 4 = 9
     * queries, plus the single query on the area table.
     */
    public ArrayList<StageArea> retrieveStageAreaData(){
        ArrayList<StageArea> data = new ArrayList<>();
        // Shared by all the loops below, but reassigned to a new Item before each use, so no two
        // cards share one Item object.
        Item item;
        mSQLiteHelper.getReadableDatabase();
        mCursor = mSQLiteHelper.retrieveQuery("SELECT * from stage_area;");
        while(mCursor.moveToNext()){
            StageArea stageArea = new StageArea();
            // A new list per area, so cards from one area never end up in the next.
            ArrayList<Card> cardList = new ArrayList<>();
            stageArea.setAreaCode(mCursor.getString(0));
            stageArea.setStageCode(mCursor.getString(1));
            stageArea.setLevelLimit(mCursor.getInt(2));
            stageArea.setAreaName(mCursor.getString(3));
            stageArea.setPictureLink(mCursor.getString(4));
            stageArea.setBgPictureLink(mCursor.getString(5));
            stageArea.setUnlocked((mCursor.getInt(6)!=0));
            Cursor cursor = mSQLiteHelper.retrieveQuery("SELECT * from encounter where area_code = '"+stageArea.getAreaCode()+"';");
            while(cursor.moveToNext()){
                Encounter encounterCard = new Encounter();
                encounterCard.setCardID(cursor.getInt(0));
                encounterCard.setDescription(cursor.getString(1));
                encounterCard.setPictureLink(cursor.getString(2));
                encounterCard.setLeftResponseDes(cursor.getString(3));
                encounterCard.setRightResponseDes(cursor.getString(4));
                encounterCard.setLeftHp(cursor.getInt(5));
                encounterCard.setLeftMP(cursor.getInt(6));
                encounterCard.setLeftSta(cursor.getInt(7));
                encounterCard.setLeftMoney(cursor.getInt(8));
                encounterCard.setLeftEffect(cursor.getString(9));

                encounterCard.setRightHp(cursor.getInt(10));
                encounterCard.setRightMP(cursor.getInt(11));
                encounterCard.setRightSta(cursor.getInt(12));
                encounterCard.setRightMoney(cursor.getInt(13));
                encounterCard.setRightEffect(cursor.getString(14));

                // The area code comes from the enclosing area row, not from column 15 of the
                // encounter.
                encounterCard.setStageArea(stageArea.getAreaCode());
                // Column 16 holds the reward item id. When it matches an item, that item becomes
                // the right-hand reward and the left one is set to null; otherwise neither is set.
                Cursor itemCursor = mSQLiteHelper.retrieveQuery("SELECT * from item where item_id = "+cursor.getInt(16)+";");

                if(itemCursor.moveToNext()){
                    item = new Item();
                    item.setCardID(itemCursor.getInt(0));
                    item.setItemName(itemCursor.getString(1));
                    item.setHp(itemCursor.getInt(2));
                    item.setMp(itemCursor.getInt(3));
                    item.setSta(itemCursor.getInt(4));
                    item.setMoney(itemCursor.getInt(5));
                    item.setSellValue(itemCursor.getInt(6));
                    item.setQuestItem((itemCursor.getInt(7)!=0));
                    item.setPictureLink(itemCursor.getString(8));
                    item.setStageArea(stageArea.getAreaCode());
                    encounterCard.setRightItem(item);
                    encounterCard.setLeftItem(null);

                }
                itemCursor.close();
                cardList.add(encounterCard);
            }

            cursor.close();
            // Reuses the variable of the encounter cursor, which was closed just above, for the
            // area's item query.
            cursor = mSQLiteHelper.retrieveQuery("SELECT * from item where area_code = '"+stageArea.getAreaCode()+"';");
            while (cursor.moveToNext()){
                item = new Item();
                item.setCardID(cursor.getInt(0));
                item.setItemName(cursor.getString(1));
                item.setHp(cursor.getInt(2));
                item.setMp(cursor.getInt(3));
                item.setSta(cursor.getInt(4));
                item.setMoney(cursor.getInt(5));
                item.setSellValue(cursor.getInt(6));
                item.setQuestItem((cursor.getInt(7)!=0));
                item.setPictureLink(cursor.getString(8));
                item.setStageArea(stageArea.getAreaCode());
                cardList.add(item);
            }
            cursor.close();

            // Monsters get their own cursor because the variable cursor is reassigned inside this
            // loop for each drop lookup.
            Cursor monsterCursor = mSQLiteHelper.retrieveQuery("SELECT * from monster where area_code = '"+stageArea.getAreaCode()+"';");
            while (monsterCursor.moveToNext()){
                Monster monster = new Monster();
                monster.setCardID(monsterCursor.getInt(0));
                monster.setName(monsterCursor.getString(1));
                monster.setHp(monsterCursor.getInt(2));
                monster.setAtk(monsterCursor.getInt(3));
                monster.setDropChance(monsterCursor.getInt(4));
                monster.setLevel(monsterCursor.getInt(5));
                monster.setPictureLink(monsterCursor.getString(6));
                monster.setStageArea(stageArea.getAreaCode());
                // Column 8 is the drop item id. Column 7 is skipped because the area is taken from
                // the enclosing row.
                int itemID = monsterCursor.getInt(8);
                cursor = mSQLiteHelper.retrieveQuery("SELECT * from item where item_id = "+itemID+";");
                if(cursor.moveToNext()){
                    item = new Item();
                    item.setCardID(cursor.getInt(0));
                    item.setItemName(cursor.getString(1));
                    item.setHp(cursor.getInt(2));
                    item.setMp(cursor.getInt(3));
                    item.setSta(cursor.getInt(4));
                    item.setMoney(cursor.getInt(5));
                    item.setSellValue(cursor.getInt(6));
                    item.setQuestItem((cursor.getInt(7)!=0));
                    item.setPictureLink(cursor.getString(8));
                    item.setStageArea(stageArea.getAreaCode());
                    monster.setItemDrop(item);
                }
                cursor.close();
                cardList.add(monster);
            }
            monsterCursor.close();


            stageArea.setCards(cardList);
            data.add(stageArea);
        }

        mCursor.close();
        return data;
    }

    /**
     * Replaces the whole quest_progress table with the given list. Each row's id is its list
     * index, so ids are renumbered on every save: a list of three is stored as 0, 1 and 2,
     * whatever ids those entries had before. The objects themselves are not updated, so their
     * getQuestProgressID can differ from the stored id until the table is read back. Every
     * element's quest must be non-null, because its card id is written.
     */
    public void updateQuestProgress(ArrayList<QuestProgress> list){
        // Runs before the inserts, so an empty list leaves the table empty. The delete and each
        // insert are separate statements here, so a failing insert leaves only the rows written
        // before it.
        mSQLiteHelper.getWritableDatabase().execSQL("DELETE FROM quest_progress;");
        for (int i = 0; i < list.size(); i++){
            QuestProgress questProgress = list.get(i);
            mSQLiteHelper.getWritableDatabase().execSQL(
                    "insert into quest_progress VALUES ('"+
                            i +"',"+
                            (((questProgress.isCompleted())? 1:0))+","+
                            (questProgress.getMonsterCount())+","+
                            questProgress.getQuest().getCardID()+");\""
            );
        }
    }

    /**
     * Writes every player field to the row whose name equals the player's current name. No row is
     * inserted when none matches. Because name is both written and used as the key, a name changed
     * in memory finds no row to update. The current sword must be non-null, since its card id is
     * stored as sword_id.
     */
    public void updatePlayer(Player player){
        ContentValues cv = new ContentValues();
        cv.put("name",player.getName());
        cv.put("level",player.getLevel());
        cv.put("hp",player.getHp());
        cv.put("mp",player.getMp());
        cv.put("sta",player.getSta());
        cv.put("money",player.getMoney());
        cv.put("death_count",player.getDeathCount());
        cv.put("quests_completed",player.getQuestCompletedCount());
        cv.put("current_area_code",player.getCurrentAreaCode());
        cv.put("sword_id",player.getCurrentSword().getCardID());
        cv.put("cards_left",player.getCardsLeft());
        cv.put("monster_kill_count",player.getTotalMonsterKilled());
        System.out.print("MONSTER KILL "+player.getTotalMonsterKilled());

        // The name is bound as a ? argument, so it is passed as a value rather than built into the
        // where clause.
        mSQLiteHelper.getWritableDatabase().update(
                "player",
                cv,
                "name=?",new String[]{String.valueOf(player.getName())});
    }

    /**
     * Replaces the whole sword table with the given list, writing eleven values per row by
     * position. Their order must match the table's columns, which is also the order
     * retrieveSwordData reads back. An empty list leaves the table empty.
     */
    public void updateSwords(ArrayList<Sword> swords){
        mSQLiteHelper.getWritableDatabase().execSQL("DELETE FROM sword;");

        for (int i = 0; i < swords.size(); i++){
            Sword sword= swords.get(i);
            mSQLiteHelper.getWritableDatabase().execSQL(
                    "insert into sword VALUES ("+
                            sword.getCardID() +",'"+
                            sword.getName()+"',"+
                            sword.getHp()+","+
                            sword.getMp()+","+
                            sword.getSta()+","+
                            sword.getAtk()+",'"+
                            sword.getSkillName()+"',"+
                            sword.getSkillAtk()+","+
                            sword.getSkillMp()+","+
                            ((sword.isUnlocked())? 1:0)+",'"+
                            sword.getAreaCode()+"');\""
            );
        }
    }

    /**
     * Replaces every stage_area row with the given areas' seven fields. Each area's card list is
     * not stored, and the encounter, item and monster tables are left as they are.
     */
    public void updateStageAreas(ArrayList<StageArea> areas){
        mSQLiteHelper.getWritableDatabase().execSQL("DELETE FROM stage_area;");
        for (int i = 0; i < areas.size(); i++){
            StageArea area = areas.get(i);
            mSQLiteHelper.getWritableDatabase().execSQL(
                    "insert into stage_area VALUES ('"+
                            area.getAreaCode() +"','"+
                            area.getStageCode()+"',"+
                            area.getLevelLimit()+",'"+
                            area.getAreaName()+"','"+
                            area.getPictureLink()+"','"+
                            area.getBgPictureLink()+"',"+
                            (((area.isUnlocked())? 1:0))+");\""
            );
        }
    }

    /**
     * Returns up to number encounters of the area, in random order, each with its reward item
     * resolved as in retrieveStageAreaData. The passed area supplies the stage area instead of
     * column 15.
     */
    public ArrayList<Encounter> getRandomEncounters(int number, StageArea area){
        mSQLiteHelper.getReadableDatabase();
        Cursor cursor;
        // ORDER BY RANDOM() with LIMIT returns distinct rows within one call. Asking for 5 from an
        // area with 3 encounters returns all 3 shuffled, 0 returns none, and SQLite treats a
        // negative limit as no limit. Separate calls may return the same rows again.
        cursor = mSQLiteHelper.retrieveQuery(
                "SELECT * FROM ENCOUNTER " +
                        "WHERE area_code = '"+area.getAreaCode()+"' " +
                        "ORDER BY RANDOM() " +
                        "LIMIT "+number);
        ArrayList<Encounter> list  = new ArrayList<>();
        Encounter encounterCard;
        while(cursor.moveToNext()){
            encounterCard = new Encounter();
            encounterCard.setCardID(cursor.getInt(0));
            encounterCard.setDescription(cursor.getString(1));
            encounterCard.setPictureLink(cursor.getString(2));
            encounterCard.setLeftResponseDes(cursor.getString(3));
            encounterCard.setRightResponseDes(cursor.getString(4));
            encounterCard.setLeftHp(cursor.getInt(5));
            encounterCard.setLeftMP(cursor.getInt(6));
            encounterCard.setLeftSta(cursor.getInt(7));
            encounterCard.setLeftMoney(cursor.getInt(8));
            encounterCard.setLeftEffect(cursor.getString(9));

            encounterCard.setRightHp(cursor.getInt(10));
            encounterCard.setRightMP(cursor.getInt(11));
            encounterCard.setRightSta(cursor.getInt(12));
            encounterCard.setRightMoney(cursor.getInt(13));
            encounterCard.setRightEffect(cursor.getString(14));

            encounterCard.setStageArea(area.getAreaCode());

            Cursor itemCursor = mSQLiteHelper.retrieveQuery("SELECT * from item where item_id = "+cursor.getInt(16)+";");
            if(itemCursor.moveToNext()){
                Item item = new Item();
                item.setCardID(itemCursor.getInt(0));
                item.setItemName(itemCursor.getString(1));
                item.setHp(itemCursor.getInt(2));
                item.setMp(itemCursor.getInt(3));
                item.setSta(itemCursor.getInt(4));
                item.setMoney(itemCursor.getInt(5));
                item.setSellValue(itemCursor.getInt(6));
                item.setQuestItem((itemCursor.getInt(7)!=0));
                item.setPictureLink(itemCursor.getString(8));
                item.setStageArea(area.getAreaCode());
                encounterCard.setRightItem(item);
                encounterCard.setLeftItem(null);
            }
            itemCursor.close();
            list.add(encounterCard);
        }
        cursor.close();
        return list;
    }
    /**
     * Uses the same random selection as getRandomEncounters, applied to monsters. Column 8 gives
     * the drop item id, and column 7 is skipped in favor of the passed area's code.
     */
    public ArrayList<Monster> getRandomMonsters(int number, StageArea area){
        mSQLiteHelper.getReadableDatabase();
        Cursor cursor;
        cursor = mSQLiteHelper.retrieveQuery(
                "SELECT * FROM MONSTER " +
                        "WHERE area_code = '"+area.getAreaCode()+"' " +
                        "ORDER BY RANDOM() " +
                        "LIMIT "+number);
        ArrayList<Monster> list  = new ArrayList<>();
        Monster monster;
        while(cursor.moveToNext()){
            monster = new Monster();
            monster.setCardID(cursor.getInt(0));
            monster.setName(cursor.getString(1));
            monster.setHp(cursor.getInt(2));
            monster.setAtk(cursor.getInt(3));
            monster.setDropChance(cursor.getInt(4));
            monster.setLevel(cursor.getInt(5));
            monster.setPictureLink(cursor.getString(6));
            monster.setStageArea(area.getAreaCode());
            int itemID = cursor.getInt(8);

            Cursor itemCursor = mSQLiteHelper.retrieveQuery("SELECT * from item where item_id = "+itemID+";");
            if(itemCursor.moveToNext()){
                Item item = new Item();
                item.setCardID(itemCursor.getInt(0));
                item.setItemName(itemCursor.getString(1));
                item.setHp(itemCursor.getInt(2));
                item.setMp(itemCursor.getInt(3));
                item.setSta(itemCursor.getInt(4));
                item.setMoney(itemCursor.getInt(5));
                item.setSellValue(itemCursor.getInt(6));
                item.setQuestItem((itemCursor.getInt(7)!=0));
                item.setPictureLink(itemCursor.getString(8));
                item.setStageArea(area.getAreaCode());
                monster.setItemDrop(item);
            }
            itemCursor.close();
            list.add(monster);
        }
        cursor.close();
        return list;
    }

    /**
     * Random selection of the area's items with no nested lookup, so the whole call runs a single
     * query.
     */
    public ArrayList<Item> getRandomItems(int number, StageArea area){
        mSQLiteHelper.getReadableDatabase();
        Cursor cursor;
        cursor = mSQLiteHelper.retrieveQuery(
                "SELECT * FROM ITEM " +
                        "WHERE area_code = '"+area.getAreaCode()+"' " +
                        "ORDER BY RANDOM() " +
                        "LIMIT "+number);
        ArrayList<Item> list  = new ArrayList<>();
        Item item;
        while(cursor.moveToNext()){
            item = new Item();
            item.setCardID(cursor.getInt(0));
            item.setItemName(cursor.getString(1));
            item.setHp(cursor.getInt(2));
            item.setMp(cursor.getInt(3));
            item.setSta(cursor.getInt(4));
            item.setMoney(cursor.getInt(5));
            item.setSellValue(cursor.getInt(6));
            item.setQuestItem((cursor.getInt(7)!=0));
            item.setPictureLink(cursor.getString(8));
            item.setStageArea(area.getAreaCode());
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * Random selection of the area's quests. Column 7 is not read, so unlike retrieveQuestCard,
     * setItemReward is never called on these quests.
     */
    public ArrayList<Quest> getRandomQuest(int number, StageArea area){
        mSQLiteHelper.getReadableDatabase();
        mCursor = mSQLiteHelper.retrieveQuery(
                "SELECT * FROM QUEST " +
                        "WHERE area_code = '"+area.getAreaCode()+"' " +
                        "ORDER BY RANDOM() " +
                        "LIMIT "+number);
        ArrayList<Quest> list  = new ArrayList<>();
        Quest quest;
        while(mCursor.moveToNext()){
            quest = new Quest();
            quest.setCardID(mCursor.getInt(0));
            quest.setDescription(mCursor.getString(1));
            quest.setRepetitive(mCursor.getInt(2)!=0);
            quest.setItemToCollectID(mCursor.getInt(3));

            quest.setMonsterToKillID(mCursor.getInt(4));
            quest.setQuestCount(mCursor.getInt(5));
            quest.setLevelLimit(mCursor.getInt(6));
            quest.setAreaCode(mCursor.getString(8));
            list.add(quest);

        }
        mCursor.close();
        return list;
    }


    /**
     * Random selection of the area's swords, reading columns 0 to 8 only; the unlocked flag and
     * area code are not set on these objects.
     */
    public ArrayList<Sword> getRandomSword(int number, StageArea area){
        mSQLiteHelper.getReadableDatabase();
        mCursor = mSQLiteHelper.retrieveQuery(
                "SELECT * FROM sword " +
                        "WHERE area_code = '"+area.getAreaCode()+"' " +
                        "ORDER BY RANDOM() " +
                        "LIMIT "+number);
        ArrayList<Sword> list  = new ArrayList<>();
        Sword sword;
        while(mCursor.moveToNext()){
            sword = new Sword();
            sword.setCardID(mCursor.getInt(0));
            sword.setName(mCursor.getString(1));
            sword.setHp(mCursor.getInt(2));
            sword.setMp(mCursor.getInt(3));
            sword.setSta(mCursor.getInt(4));
            sword.setAtk(mCursor.getInt(5));
            sword.setSkillName(mCursor.getString(6));
            sword.setSkillAtk(mCursor.getInt(7));
            sword.setSkillMp(mCursor.getInt(8));
            list.add(sword);

        }
        mCursor.close();
        return list;
    }

    /**
     * Writes only is_unlocked for the row with this area code. All other columns keep their stored
     * values, and an area code with no row changes nothing.
     */
    public void updateStageArea(StageArea stageArea){
        ContentValues cv = new ContentValues();
        cv.put("is_unlocked",((stageArea.isUnlocked())? 1:0));
        mSQLiteHelper.getWritableDatabase().update("stage_area",cv,
                "area_code = '"+stageArea.getAreaCode()+"'",null);
    }

    /**
     * Loads every encounter across all areas. The stage area comes from column 15 of each row, and
     * the item whose id is in column 16 is attached as the right reward; that item's own stage
     * area is not set here.
     */
    public ArrayList<Encounter> retrieveEncounterCard(){
        mSQLiteHelper.getReadableDatabase();
        ArrayList<Encounter> list = new ArrayList<>();
        Cursor encounterCursor = mSQLiteHelper.retrieveQuery("SELECT * from encounter;");
        Encounter encounterCard;

        while(encounterCursor.moveToNext()){
            encounterCard = new Encounter();
            encounterCard.setCardID(encounterCursor.getInt(0));
            encounterCard.setDescription(encounterCursor.getString(1));
            encounterCard.setPictureLink(encounterCursor.getString(2));
            encounterCard.setLeftResponseDes(encounterCursor.getString(3));
            encounterCard.setRightResponseDes(encounterCursor.getString(4));
            encounterCard.setLeftHp(encounterCursor.getInt(5));
            encounterCard.setLeftMP(encounterCursor.getInt(6));
            encounterCard.setLeftSta(encounterCursor.getInt(7));
            encounterCard.setLeftMoney(encounterCursor.getInt(8));
            encounterCard.setLeftEffect(encounterCursor.getString(9));

            encounterCard.setRightHp(encounterCursor.getInt(10));
            encounterCard.setRightMP(encounterCursor.getInt(11));
            encounterCard.setRightSta(encounterCursor.getInt(12));
            encounterCard.setRightMoney(encounterCursor.getInt(13));
            encounterCard.setRightEffect(encounterCursor.getString(14));

            encounterCard.setStageArea(encounterCursor.getString(15));

            Cursor itemCursor = mSQLiteHelper.retrieveQuery("SELECT * from item where item_id = "+encounterCursor.getInt(16)+";");

            if(itemCursor.moveToNext()){
                Item item = new Item();
                item.setCardID(itemCursor.getInt(0));
                item.setItemName(itemCursor.getString(1));
                item.setHp(itemCursor.getInt(2));
                item.setMp(itemCursor.getInt(3));
                item.setSta(itemCursor.getInt(4));
                item.setMoney(itemCursor.getInt(5));
                item.setSellValue(itemCursor.getInt(6));
                item.setQuestItem((itemCursor.getInt(7)!=0));
                item.setPictureLink(itemCursor.getString(8));
                encounterCard.setRightItem(item);
                encounterCard.setLeftItem(null);
            }
            itemCursor.close();

            list.add(encounterCard);
        }
        encounterCursor.close();
        return list;
    }

    /**
     * Loads every monster with its drop item from column 8. The monster's area comes from column
     * 7, while the drop item's area is left unset.
     */
    public ArrayList<Monster> retrieveMonsterCard(){
        mSQLiteHelper.getReadableDatabase();
        ArrayList<Monster> list  = new ArrayList<>();
        Monster monster;
        Cursor monsterCursor = mSQLiteHelper.retrieveQuery("SELECT * from monster;");
        while(monsterCursor.moveToNext()){
            monster = new Monster();
            monster.setCardID(monsterCursor.getInt(0));
            monster.setName(monsterCursor.getString(1));
            monster.setHp(monsterCursor.getInt(2));
            monster.setAtk(monsterCursor.getInt(3));
            monster.setDropChance(monsterCursor.getInt(4));
            monster.setLevel(monsterCursor.getInt(5));
            monster.setPictureLink(monsterCursor.getString(6));
            monster.setStageArea(monsterCursor.getString(7));
            int itemID = monsterCursor.getInt(8);
            Cursor itemCursor = mSQLiteHelper.retrieveQuery("SELECT * from item where item_id = "+itemID+";");
            if(itemCursor.moveToNext()){
                Item item = new Item();
                item.setCardID(itemCursor.getInt(0));
                item.setItemName(itemCursor.getString(1));
                item.setHp(itemCursor.getInt(2));
                item.setMp(itemCursor.getInt(3));
                item.setSta(itemCursor.getInt(4));
                item.setMoney(itemCursor.getInt(5));
                item.setSellValue(itemCursor.getInt(6));
                item.setQuestItem((itemCursor.getInt(7)!=0));
                item.setPictureLink(itemCursor.getString(8));
                monster.setItemDrop(item);
            }
            itemCursor.close();

            list.add(monster);
        }
        monsterCursor.close();
        return list;
    }

    /**
     * Loads every quest. Column 3 is the item-to-collect id, and column 7 is the item reward's id,
     * looked up in the item table.
     */
    public ArrayList<Quest> retrieveQuestCard(){
        mSQLiteHelper.getReadableDatabase();
        mCursor = mSQLiteHelper.retrieveQuery("SELECT * FROM QUEST;");
        ArrayList<Quest> list  = new ArrayList<>();
        Quest quest;
        while(mCursor.moveToNext()){
            quest = new Quest();
            quest.setCardID(mCursor.getInt(0));
            quest.setDescription(mCursor.getString(1));
            quest.setRepetitive(mCursor.getInt(2)!=0);
            quest.setItemToCollectID(mCursor.getInt(3));

            quest.setMonsterToKillID(mCursor.getInt(4));
            quest.setQuestCount(mCursor.getInt(5));
            quest.setLevelLimit(mCursor.getInt(6));
            // The area code sits in column 8, just after the reward id that is read below.
            quest.setAreaCode(mCursor.getString(8));

            Cursor cursor = mSQLiteHelper.retrieveQuery("SELECT * from item where item_id = "+mCursor.getInt(7)+";");

            // When no item matches the reward id, the quest is still added, just without a reward.
            if(cursor.moveToNext()){
                Item item = new Item();
                item.setCardID(cursor.getInt(0));
                item.setItemName(cursor.getString(1));
                item.setHp(cursor.getInt(2));
                item.setMp(cursor.getInt(3));
                item.setSta(cursor.getInt(4));
                item.setMoney(cursor.getInt(5));
                item.setSellValue(cursor.getInt(6));
                item.setQuestItem((cursor.getInt(7)!=0));
                item.setPictureLink(cursor.getString(8));
                quest.setItemReward(item);
            }
            cursor.close();
            list.add(quest);
        }
        mCursor.close();
        return list;
    }

    /**
     * Loads every item with its area code from column 9. Readers that find an item through another
     * card either skip this column or replace it with the area they already hold.
     */
    public ArrayList<Item> retrieveItemCard(){
        mSQLiteHelper.getReadableDatabase();
        Cursor cursor;
        cursor = mSQLiteHelper.retrieveQuery("SELECT * from item;");
        ArrayList<Item> list  = new ArrayList<>();
        Item item;
        while(cursor.moveToNext()){
            item = new Item();
            item.setCardID(cursor.getInt(0));
            item.setItemName(cursor.getString(1));
            item.setHp(cursor.getInt(2));
            item.setMp(cursor.getInt(3));
            item.setSta(cursor.getInt(4));
            item.setMoney(cursor.getInt(5));
            item.setSellValue(cursor.getInt(6));
            item.setQuestItem((cursor.getInt(7)!=0));
            item.setPictureLink(cursor.getString(8));
            item.setStageArea(cursor.getString(9));

            list.add(item);
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes by the stored quest_progress_id only; the quest and counts are not compared, and
     * nothing is removed when no row has that id.
     */
    public void removeQuestProgress(QuestProgress questProgress){

        mSQLiteHelper.getWritableDatabase().delete(
                "quest_progress",
                "quest_progress_id="+ questProgress.getQuestProgressID(),
                null
        );
    }

    /**
     * Combines every card type into one list in a fixed order: items, encounters, monsters,
     * swords, then quests. For example, 10 items, 5 encounters, 4 monsters, 3 swords and 2 quests
     * give 24 cards, with items at indices 0 to 9 and quests at 22 and 23. Items nested inside
     * encounters, monsters or quests are separate objects from those in the item section.
     */
    public ArrayList<Card> retrieveCardData(){
        mSQLiteHelper.getReadableDatabase();
        ArrayList<Card> list  = new ArrayList<>();
        System.out.println("CARD COUNT " + list.size());
        list.addAll(retrieveItemCard());
        System.out.println("CARD COUNT " + list.size());
        list.addAll(retrieveEncounterCard());
        list.addAll(retrieveMonsterCard());
        // retrieveSwordData and retrieveQuestCard both use the shared mCursor, and this works only
        // because each call finishes before the next starts.
        list.addAll(retrieveSwordData());
        list.addAll(retrieveQuestCard());


        return list;
    }


}
