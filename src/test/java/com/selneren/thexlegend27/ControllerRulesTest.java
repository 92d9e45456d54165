/*
 * Unit tests of the controllers with no scene, driving the static state in MyGame directly. The
 * @Before method rebuilds the player, quest progress, inventory and three stage areas before each
 * test, so state written by one test cannot carry into the next. Helpers build bare models holding
 * only the fields a rule reads. The expected numbers follow from the sword set up in newPlayer.
 */
package com.selneren.thexlegend27;

import com.selneren.thexlegend27.Controller.AttributeController;
import com.selneren.thexlegend27.Controller.CardController;
import com.selneren.thexlegend27.Controller.CombatController;
import com.selneren.thexlegend27.Controller.InventoryController;
import com.selneren.thexlegend27.Controller.QuestController;
import com.selneren.thexlegend27.Controller.SwordController;
import com.selneren.thexlegend27.Game.MyGame;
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

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the controllers, on a player of level 5 with full stats and a sword of attack 10,
 * skill attack 25 and skill MP 10.
 */
public class ControllerRulesTest {
    private final AttributeController attributes = new AttributeController();
    private final CombatController combat = new CombatController();
    private final QuestController quests = new QuestController();
    private final InventoryController inventory = new InventoryController();

    @Before
    public void newPlayer() {
        // Attack 10 and skill attack 25 drive the combat numbers below. Mp and skill mp are both
        // 10, so the skill test's 10 mp is exactly enough.
        Sword sword = sword(1);
        sword.setAtk(10);
        sword.setSkillAtk(25);
        sword.setMp(10);
        sword.setSkillMp(10);
        MyGame.player = new Player();
        MyGame.player.setLevel(5);
        setStats(100);
        MyGame.player.setCurrentSword(sword);
        MyGame.questProgresses = new ArrayList<QuestProgress>();
        MyGame.inventories = new ArrayList<Inventory>();
        MyGame.stageAreas = new ArrayList<StageArea>();
        // Level limits 1, 5 and 6: at the starting level 5 the third area stays locked, and it
        // unlocks at level 6.
        for (int limit : new int[]{1, 5, 6}) {
            StageArea area = new StageArea();
            area.setLevelLimit(limit);
            MyGame.stageAreas.add(area);
        }
    }

    private static void setStats(int value) {
        MyGame.player.setHp(value);
        MyGame.player.setMp(value);
        MyGame.player.setSta(value);
        MyGame.player.setMoney(value);
    }

    private static Sword sword(int id) {
        Sword sword = new Sword();
        sword.setCardID(id);
        return sword;
    }

    private static Monster monster(int id, int hp, int atk) {
        Monster monster = new Monster();
        monster.setCardID(id);
        monster.setHp(hp);
        monster.setAtk(atk);
        return monster;
    }

    private static Item item(int id) {
        Item item = new Item();
        item.setCardID(id);
        return item;
    }

    private static Quest killQuest(int monsterId, int count) {
        Quest quest = new Quest();
        quest.setMonsterToKillID(monsterId);
        quest.setQuestCount(count);
        return quest;
    }

    @Test
    public void deathCostsALevelDownToOneAndResetsTheStats() {
        // A death costs one level and resets all four stats to 30, whatever they were; at level 1
        // only the death count rises.
        MyGame.player.setHp(0);
        attributes.playerDied();
        assertEquals(4, MyGame.player.getLevel());
        assertEquals(1, MyGame.player.getDeathCount());
        assertEquals(30, MyGame.player.getHp());
        assertEquals(30, MyGame.player.getMp());
        assertEquals(30, MyGame.player.getSta());
        assertEquals(30, MyGame.player.getMoney());

        MyGame.player.setLevel(1);
        attributes.playerDied();
        assertEquals(1, MyGame.player.getLevel());
        assertEquals(2, MyGame.player.getDeathCount());
    }

    @Test
    public void levelUpStopsAtOneHundredAndRecomputesTheMap() {
        attributes.playerLevelUp();
        assertEquals(6, MyGame.player.getLevel());
        assertTrue(MyGame.stageAreas.get(2).isUnlocked());

        MyGame.player.setLevel(100);
        attributes.playerLevelUp();
        assertEquals(100, MyGame.player.getLevel());

        // Level 4 then unlocks the limit-1 area but not the limit-5 one, so an area needs the
        // level to reach its limit.
        MyGame.player.setLevel(4);
        attributes.updateMapsUnlockedStatus();
        assertTrue(MyGame.stageAreas.get(0).isUnlocked());
        assertFalse(MyGame.stageAreas.get(1).isUnlocked());
    }

    @Test
    public void aLevelUpIsDueOnEveryFourthKill() {
        MyGame.player.setTotalMonsterKilled(8);
        assertTrue(attributes.isPlayerAbleToLevelUp());
        MyGame.player.setTotalMonsterKilled(9);
        assertFalse(attributes.isPlayerAbleToLevelUp());
    }

    @Test
    public void hpMpAndMoneyKillAtZeroButStaminaOnlyBelowIt() {
        // Stamina alone may sit at 0 with the player alive. Hp, mp and money at 0 each mean death,
        // and 1 in all of them is alive.
        MyGame.player.setSta(0);
        assertFalse(attributes.isPlayerDead());
        MyGame.player.setSta(-1);
        assertTrue(attributes.isPlayerDead());
        MyGame.player.setSta(100);
        MyGame.player.setHp(0);
        assertTrue(attributes.isPlayerDead());
        MyGame.player.setHp(1);
        MyGame.player.setMp(0);
        assertTrue(attributes.isPlayerDead());
        MyGame.player.setMp(1);
        MyGame.player.setMoney(0);
        assertTrue(attributes.isPlayerDead());
        MyGame.player.setMoney(1);
        assertFalse(attributes.isPlayerDead());
    }

    @Test
    public void normalAttackKillsOrTakesTheMonstersBlow() {
        // The quest counts two kills of monster 7, so the weak kill below advances it.
        quests.acceptNewQuest(killQuest(7, 2));
        // Hp 10 falls to 0 under attack 10, so the monster dies before striking back: there is no
        // hp change and the difference is 0.
        Monster weak = monster(7, 10, 30);
        assertSame(weak, combat.doNormalAtk(weak));
        assertEquals(0, weak.getHp());
        assertEquals(0, CombatController.playerHpDifference);
        assertEquals(100, MyGame.player.getHp());
        assertEquals(1, MyGame.player.getTotalMonsterKilled());
        assertEquals(1, MyGame.questProgresses.get(0).getMonsterCount());

        // Hp 50 falls to 40, and the monster survives and strikes back for 30, taking the player
        // from 100 to 70. The static playerHpDifference holds -30 from this attack.
        Monster strong = monster(8, 50, 30);
        assertSame(strong, combat.doNormalAtk(strong));
        assertEquals(40, strong.getHp());
        assertEquals(70, MyGame.player.getHp());
        assertEquals(-30, CombatController.playerHpDifference);

        // At 30 hp the same blow of 30 leaves 0, so the call returns the death message instead of
        // the monster, and the player is reset at level 4.
        MyGame.player.setHp(30);
        assertEquals("You died", combat.doNormalAtk(strong));
        assertEquals(4, MyGame.player.getLevel());
        assertEquals(30, MyGame.player.getHp());
        assertEquals(1, MyGame.player.getDeathCount());
    }

    @Test
    public void skillAttackNeedsTheSwordsMpOrKillsThePlayer() {
        MyGame.player.setMp(10);
        // The kill raises the count from 3 to 4, which also levels the player from 5 to 6.
        MyGame.player.setTotalMonsterKilled(3);
        Monster monster = monster(7, 25, 5);
        assertSame(monster, combat.doSkillAtk(monster));
        assertEquals(0, monster.getHp());
        assertEquals(0, MyGame.player.getMp());
        assertEquals(4, MyGame.player.getTotalMonsterKilled());
        assertEquals(6, MyGame.player.getLevel());

        // One mp short of the 10 needed, so the player dies, dropping from level 6 to 5.
        MyGame.player.setMp(9);
        assertEquals("You fainted and died due to overusing of MP", combat.doSkillAtk(monster(7, 25, 5)));
        assertEquals(5, MyGame.player.getLevel());
        assertEquals(1, MyGame.player.getDeathCount());
    }

    @Test
    public void questsAreHeldFourAtATimeAndCompleteOnTheirKillCount() {
        quests.acceptNewQuest(killQuest(7, 2));
        quests.acceptNewQuest(killQuest(7, 2));
        // This quest has count 0 and monster id -1; monster -1 is still not a quest object even
        // though the quest is held.
        quests.acceptNewQuest(killQuest(-1, 0));
        quests.acceptNewQuest(killQuest(8, 1));
        // The fifth quest is refused, so monster 9 has no row.
        quests.acceptNewQuest(killQuest(9, 1));
        assertEquals(4, MyGame.questProgresses.size());
        assertTrue(quests.isMonsterQuestObject(monster(8, 1, 1)));
        assertFalse(quests.isMonsterQuestObject(monster(-1, 1, 1)));

        // Both kills of monster 7 go to the first of its two quests, which completes at 2 while
        // the second stays at 0.
        quests.incrementQuestMonsterKilled(monster(7, 0, 0));
        assertFalse(MyGame.questProgresses.get(0).isCompleted());
        quests.incrementQuestMonsterKilled(monster(7, 0, 0));
        assertTrue(MyGame.questProgresses.get(0).isCompleted());
        assertEquals(0, MyGame.questProgresses.get(1).getMonsterCount());
        assertFalse(MyGame.questProgresses.get(2).isCompleted());
        assertEquals(1, MyGame.player.getQuestCompletedCount());

        // Quest count 1 completes on a single kill and adds the second completion.
        quests.incrementQuestMonsterKilled(monster(8, 0, 0));
        assertTrue(MyGame.questProgresses.get(3).isCompleted());
        assertEquals(2, MyGame.player.getQuestCompletedCount());
    }

    @Test
    public void claimingARewardNeedsRoomInTheInventory() {
        Quest quest = killQuest(7, 1);
        quest.setItemReward(item(4));
        quests.acceptNewQuest(quest);
        // Sixteen distinct ids make sixteen stacks and fill the inventory, so the reward cannot be
        // claimed and the quest is kept.
        for (int id = 0; id < 16; id++) assertTrue(inventory.addNewItem(item(id)));
        assertFalse(quests.claimReward(MyGame.questProgresses.get(0)));
        assertEquals(1, MyGame.questProgresses.size());

        // Removing the stack of item 0 frees a slot and shifts item 4's stack from index 4 to
        // index 3.
        MyGame.inventories.remove(0);
        assertTrue(quests.claimReward(MyGame.questProgresses.get(0)));
        assertEquals(0, MyGame.questProgresses.size());
        // The reward, item 4, joins the stack of item 4.
        assertEquals(2, MyGame.inventories.get(3).getQuantity());
    }

    /**
     * The timeout fails the test if dealing does not return. The large stamina stops the stamina
     * check from refusing 1000 cards.
     */
    @Test(timeout = 10000)
    public void cardsAreDealtOnlyOfTheKindsTheAreaHolds() {
        Encounter encounter = new Encounter();
        encounter.setStageArea("S1A1");
        MyGame.cards = new ArrayList<Card>();
        MyGame.cards.add(encounter);
        MyGame.player.setSta(1000);
        // With only one encounter in the pool, every card dealt for S1A1 must be that same object,
        // and fewer than 1000 come back.
        ArrayList<Card> dealt = new CardController().generateCards(1000, "S1A1");
        assertTrue(dealt.size() < 1000);
        for (Card card : dealt) assertSame(encounter, card);
    }

    @Test
    public void itemsStackByCardIdUpToSixteenStacks() {
        inventory.addNewItem(item(4));
        inventory.addNewItem(item(4));
        inventory.addNewItem(item(5));
        assertEquals(2, inventory.getInventoryCurrentSize());
        assertEquals(2, MyGame.inventories.get(0).getQuantity());
        assertEquals(1, MyGame.inventories.get(1).getQuantity());

        // Fourteen new ids bring the stacks to 16. A full inventory then refuses even item 4,
        // whose stack already exists, and its quantity stays 2.
        for (int id = 10; id < 24; id++) inventory.addNewItem(item(id));
        assertTrue(inventory.isInventoryFull());
        assertFalse(inventory.addNewItem(item(4)));
        assertEquals(2, MyGame.inventories.get(0).getQuantity());
    }

    @Test
    public void usingAnItemAddsItsValuesAndEmptiesItsStack() {
        setStats(50);
        Item herb = item(4);
        herb.setHp(10);
        herb.setSta(5);
        // A negative value subtracts, so money 50 becomes 47. The item's mp is left at 0, so mp
        // stays 50.
        herb.setMoney(-3);
        inventory.addNewItem(herb);
        inventory.addNewItem(herb);
        inventory.useItem(herb);
        assertEquals(60, MyGame.player.getHp());
        assertEquals(50, MyGame.player.getMp());
        assertEquals(55, MyGame.player.getSta());
        assertEquals(47, MyGame.player.getMoney());
        assertEquals(1, MyGame.inventories.get(0).getQuantity());

        // Using the last of a stack removes the stack, leaving no inventories.
        inventory.useItem(herb);
        assertEquals(70, MyGame.player.getHp());
        assertEquals(0, MyGame.inventories.size());
    }

    @Test
    public void swordsUnlockByCardIdAndAnyCanBeSelected() {
        MyGame.swords = new ArrayList<Sword>();
        MyGame.swords.add(sword(1));
        MyGame.swords.add(sword(2));
        SwordController swords = new SwordController();
        // A separate Sword with id 2 unlocks list entry 1, so the match is by card id rather than
        // by object.
        swords.updateSwordUnlockedStatus(sword(2));
        assertTrue(swords.displaySwordList().get(1).isUnlocked());
        assertFalse(swords.displaySwordList().get(0).isUnlocked());

        swords.switchSelectedSword(MyGame.swords.get(1));
        // Passes through Sword.equals, which compares card ids, so the fresh sword(2) equals the
        // selected entry.
        assertEquals(sword(2), MyGame.player.getCurrentSword());
    }
}
