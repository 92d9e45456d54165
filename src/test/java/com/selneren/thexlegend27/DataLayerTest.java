/*
 * Integration tests against the seeded database under Robolectric. Each test builds a new
 * SQLManager on the test application, and MyGame first loads the tables into its static state.
 * Helpers find an area by code and turn a card list into its ids in order. Assertions on seeded
 * counts and ids tie these tests to the seed data, so changing the seed means changing them.
 */
package com.selneren.thexlegend27;

import com.selneren.thexlegend27.Controller.CardController;
import com.selneren.thexlegend27.Game.MyGame;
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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * SQLManager's queries on the seeded database, CardController's rules on the cards loaded from
 * it, and AndroidManager's preferences and memes.
 */
public class DataLayerTest extends GameHarness {
    private SQLManager sql;
    private final CardController cards = new CardController();

    @Before
    public void loadTheGame() {
        sql = new SQLManager(RuntimeEnvironment.getApplication());
        // Loads the seeded data into MyGame's static state, which CardController reads;
        // androidManager is the harness's instance.
        new MyGame(androidManager).fetchDataFromSQL();
    }

    private StageArea area(String code) {
        for (StageArea area : sql.retrieveStageAreaData()) if (area.getAreaCode().equals(code)) return area;
        // An unknown code fails the test with the code as its message.
        throw new AssertionError(code);
    }

    private static List<Integer> ids(List<? extends Card> cards) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Card card : cards) ids.add(card.getCardID());
        return ids;
    }

    @Test
    public void randomPicksTakeUpToTheNumberFromTheArea() {
        StageArea meadow = area("S1A1");
        // The meadow holds two encounters, 101 and 102, so asking for 1 gives one of them and
        // asking for 5 gives both and no more. The ids are sorted so the check does not depend on
        // pick order.
        List<Encounter> one = sql.getRandomEncounters(1, meadow);
        assertEquals(1, one.size());
        assertTrue(Arrays.asList(101, 102).contains(one.get(0).getCardID()));
        List<Encounter> all = sql.getRandomEncounters(5, meadow);
        List<Integer> allIds = ids(all);
        Collections.sort(allIds);
        assertEquals(Arrays.asList(101, 102), allIds);
        assertEquals("S1A1", all.get(0).getStageArea());
        assertEquals(0, sql.getRandomEncounters(0, meadow).size());

        List<Monster> monsters = sql.getRandomMonsters(3, meadow);
        assertEquals(Arrays.asList(201), ids(monsters));
        // Monsters come back with their drop filled in as an Item, here item 4.
        assertEquals(4, monsters.get(0).getItemDrop().getCardID());
        assertEquals(Arrays.asList(4), ids(sql.getRandomItems(3, meadow)));
        assertEquals(201, sql.getRandomQuest(3, meadow).get(0).getMonsterToKillID());
        assertEquals("Rusty Blade", sql.getRandomSword(3, meadow).get(0).getName());
        assertEquals(Arrays.asList(202), ids(sql.getRandomMonsters(3, area("S1A2"))));
    }

    @Test
    public void wholeTableLoadsReadEveryRow() {
        // The full card load of 37 spans all five card tables, more than the 25 in these three
        // counts.
        assertEquals(12, sql.retrieveEncounterCard().size());
        assertEquals(7, sql.retrieveMonsterCard().size());
        assertEquals(6, sql.retrieveItemCard().size());
        assertEquals(37, sql.retrieveCardData().size());
        Quest quest = sql.retrieveQuestCard().get(0);
        assertEquals("Red Herb", quest.getItemReward().getItemName());
        assertEquals(0, quest.getItemToCollectID());
        assertEquals(2, quest.getQuestCount());

        StageArea meadow = sql.retrieveStageAreaData().get(0);
        assertTrue(meadow.isUnlocked());
        // The meadow's cards in the order the load returns them: its two encounters, item 4, then
        // monster 201.
        assertEquals(Arrays.asList(101, 102, 4, 201), ids(meadow.getCards()));
        assertFalse(sql.retrieveStageAreaData().get(1).isUnlocked());

        Player player = sql.retrievePlayerData();
        assertEquals("xLegend27", player.getName());
        // A fresh save holds no cards, so cardsLeft is the empty string rather than null.
        assertEquals("", player.getCardsLeft());
        assertEquals(10, player.getCurrentSword().getAtk());
        assertTrue(sql.retrieveSwordData().get(0).isUnlocked());
        assertEquals("S1A2", sql.retrieveSwordData().get(1).getAreaCode());
    }

    @Test
    public void updatesAndRemovalsAreReadBack() {
        StageArea woods = area("S1A2");
        woods.setUnlocked(true);
        // Only the unlocked flag was changed, and the name read back shows the update keeps the
        // other columns.
        sql.updateStageArea(woods);
        assertTrue(area("S1A2").isUnlocked());
        assertEquals("Whispering Woods", area("S1A2").getAreaName());

        QuestProgress first = new QuestProgress();
        first.setQuest((Quest) card(301));
        first.setMonsterCount(1);
        QuestProgress second = new QuestProgress();
        second.setQuest((Quest) card(302));
        second.setCompleted(true);
        // Progress rows are saved as a list and read back in the same order.
        sql.updateQuestProgress(new ArrayList<QuestProgress>(Arrays.asList(first, second)));
        ArrayList<QuestProgress> saved = sql.retrieveQuestProgressData();
        assertEquals(1, saved.get(0).getMonsterCount());
        assertTrue(saved.get(1).isCompleted());

        // Removing the first row leaves only quest 302's.
        sql.removeQuestProgress(saved.get(0));
        saved = sql.retrieveQuestProgressData();
        assertEquals(1, saved.size());
        assertEquals(302, saved.get(0).getQuest().getCardID());
    }

    @Test
    public void savedPlayerDataReachesTheCallbackInOrder() {
        List<Object> handed = new ArrayList<Object>();
        // The callbacks record what they receive, and the check right after the call expects all
        // five to have run already, in this order: level 1, 6 swords, a first stack of 2, no quest
        // progress and 6 areas.
        sql.loadSavedPlayerData(new LoadPlayerCallback() {
            public void returnPlayerData(Player player) { handed.add(player.getLevel()); }
            public void returnSwordData(ArrayList<Sword> swords) { handed.add(swords.size()); }
            public void returnInventoryData(ArrayList<Inventory> inventories) { handed.add(inventories.get(0).getQuantity()); }
            public void returnQuestProgressData(ArrayList<QuestProgress> questProgresses) { handed.add(questProgresses.size()); }
            public void returnStageAreaData(ArrayList<StageArea> stageAreas) { handed.add(stageAreas.size()); }
        });
        assertEquals(Arrays.<Object>asList(1, 6, 2, 0, 6), handed);
    }

    @Test
    public void rightOptionAcceptsQuestsReturnsMonstersAndAppliesItemsAndEncounters() {
        // rightOption returns a message, the monster itself for combat, or null when there is
        // nothing to report.
        assertEquals("you have accepted a new quest!", cards.rightOption(card(301)));
        assertEquals(1, MyGame.questProgresses.size());
        assertSame(card(201), cards.rightOption(card(201)));

        MyGame.player.setHp(50);
        // Item 44 adds 15 hp and 5 mp; mp ends at 105, so it is not capped at 100.
        assertNull(cards.rightOption(card(44)));
        assertEquals(65, MyGame.player.getHp());
        assertEquals(105, MyGame.player.getMp());

        assertNull(cards.rightOption(card(101)));
        assertEquals(95, MyGame.player.getMoney());
        // At money 5 the encounter's cost of 5 reaches 0, and the death returns the encounter's
        // own text.
        MyGame.player.setMoney(5);
        assertEquals("You choked on the stew", cards.rightOption(card(101)));

        MyGame.player.setMoney(5);
        Item cursed = new Item();
        cursed.setItemName("Cursed Coin");
        cursed.setMoney(-5);
        // The item's name is built into the death message, and the death resets money to 30.
        assertEquals("You have used Cursed Coin and died in the progress", cards.rightOption(cursed));
        assertEquals(1, MyGame.player.getDeathCount());
        assertEquals(30, MyGame.player.getMoney());
    }

    @Test
    public void leftOptionAppliesOnlyAnEncountersLeftSide() {
        // A left swipe on encounter 102 costs 5 hp; the monster and the item have no left effect.
        assertNull(cards.leftOption(card(102)));
        assertEquals(95, MyGame.player.getHp());
        assertNull(cards.leftOption(card(201)));
        assertNull(cards.leftOption(card(4)));
        assertEquals(95, MyGame.player.getHp());
        MyGame.player.setHp(5);
        // At hp 5 that cost of 5 kills, returning the encounter's left death text.
        assertEquals("The dog bit hard", cards.leftOption(card(102)));
    }

    @Test
    public void testCardFiltersPickTheirAreasAndKinds() {
        // Each filter returns a fixed set from the seed, such as encounters 111 and 112 and item
        // 44.
        assertEquals(Arrays.asList(111, 112), ids(cards.generateEncounterTestCards()));
        assertEquals(Arrays.asList(44), ids(cards.generateItemTestCards()));
        assertEquals(7, cards.generateMonsterTestCards().size());
        assertEquals(6, cards.generateQuestTestCards().size());
        assertEquals(6, cards.generateSwordTestCards().size());
    }

    @Test
    public void generateCardsRefusesMoreCardsThanStamina() {
        MyGame.player.setSta(4);
        // Five cards need at least 5 stamina, so 4 refuses with null; the cards dealt all come
        // from area S2A2's six.
        assertNull(cards.generateCards(5, "S2A2"));
        MyGame.player.setSta(5);
        ArrayList<Card> dealt = cards.generateCards(5, "S2A2");
        assertEquals(5, dealt.size());
        for (Card card : dealt) assertTrue(Arrays.asList(109, 110, 44, 205, 305, 34).contains(card.getCardID()));
    }

    @Test
    public void savedCardsLoadBackInOrder() {
        // Nothing counts as saved while cardsLeft is empty; after saving, the four cards load back
        // in the same order.
        assertFalse(cards.checkSavedState());
        cards.saveCards(new ArrayList<Card>(Arrays.asList(card(102), card(201), card(4), card(301))));
        assertTrue(cards.checkSavedState());
        assertEquals(Arrays.asList(102, 201, 4, 301), ids(cards.loadSavedCards()));

        // An entry whose id matches no loaded card is dropped, so only 101 loads.
        MyGame.player.setCardsLeft("m999|e101|");
        assertEquals(Arrays.asList(101), ids(cards.loadSavedCards()));
    }

    @Test
    public void preferencesAndMemesComeFromTheApp() {
        // An unset preference reads as an empty string, and a value saved by one AndroidManager is
        // read by a new one on the same application.
        assertEquals("", androidManager.retrievePreference("SOUND"));
        androidManager.savePreference("SOUND", "0");
        assertEquals("0", new AndroidManager(RuntimeEnvironment.getApplication()).retrievePreference("SOUND"));

        // Four memes load, and the first keeps its line breaks.
        ArrayList<String> memes = androidManager.loadMemes();
        assertEquals(4, memes.size());
        assertEquals("Swipe right for glory.\nSwipe left for lunch.\n", memes.get(0));
    }
}
