/*
 * Plays the game through the harness. Each test starts a game, deals cards by id, swipes the top
 * card left or right, and then checks both the static state in MyGame and what the scene shows:
 * gauges, labels, layers and positions. The last id passed to deal is the top card, so it is the
 * first one swiped. Combat damage can be read back through card(id).
 */
package com.selneren.thexlegend27;

import com.selneren.thexlegend27.Component.DialogComponent;
import com.selneren.thexlegend27.Component.DialogType;
import com.selneren.thexlegend27.Component.MonsterComponent;
import com.selneren.thexlegend27.Controller.QuestController;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Monster;
import com.selneren.thexlegend27.Model.Quest;
import com.selneren.thexlegend27.Script.CardScript;
import com.badlogic.gdx.graphics.Texture;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A swipe on the top card, for each kind of card, and the death it can bring.
 */
public class CardSwipeTest extends GameHarness {

    @Test
    public void encounterAppliesTheSideSwipedToAndMakesTheNextCardLive() {
        startGame();
        // 101 is on top: a left swipe on it costs 5 stamina, and a right swipe on the next 101
        // costs 5 money, leaving 102.
        deal(102, 101, 101);
        swipe(false);
        assertEquals(95, MyGame.player.getSta());
        assertEquals(95, gauge("iconSTA"));
        assertEquals(2, stack().size());
        assertTrue(topCardButton().listeners.get(0) instanceof CardScript);
        // Calling initCard again on the live card must not load any new managed texture.
        int textures = Texture.getNumManagedTextures();
        ((CardScript) topCardButton().listeners.get(0)).initCard();
        assertEquals(textures, Texture.getNumManagedTextures());

        swipe(true);
        assertEquals(95, MyGame.player.getMoney());
        assertEquals(95, gauge("iconMONEY"));
        assertEquals(100, MyGame.player.getHp());
        assertEquals("A stray dog follows you", text("labelQuestionCI", "labelQuestion"));
    }

    @Test
    public void aSwipeThatStopsShortOfTheEdgeBouncesTheCardBack() {
        startGame();
        deal(101);
        // While a 100-unit drag is held, the card moves from its rest x of 207 to 407. A release
        // that stops short of the edge returns it to 207 without spending it or applying its right
        // side.
        input.x = 1000;
        ButtonComponent button = topCardButton();
        button.listeners.get(0).touchDown();
        input.x = 1100;
        render(0.01f);
        assertEquals(407f, stack().peek().getComponent(TransformComponent.class).x, 0f);
        button.listeners.get(0).touchUp();
        assertEquals(1, stack().size());
        assertEquals(100, MyGame.player.getMoney());
        assertEquals(207f, stack().peek().getComponent(TransformComponent.class).x, 0f);
    }

    @Test
    public void itemSwipedLeftIsIgnoredAndRightAppliesItsValuesUnlessItIsAQuestItem() {
        startGame();
        MyGame.player.setHp(50);
        deal(4, 4, 4, 4);
        // A left swipe on an item changes nothing; a right swipe adds its 10 hp.
        swipe(false);
        assertEquals(50, MyGame.player.getHp());
        swipe(true);
        assertEquals(60, MyGame.player.getHp());
        assertEquals(60, gauge("iconHP"));

        // Quest 301's reward is Red Herb, which it does not collect.
        new QuestController().acceptNewQuest((Quest) card(301));
        swipe(true);
        assertEquals(70, MyGame.player.getHp());

        // While a quest that collects item 4 is held, a right swipe on item 4 leaves hp at 70. The
        // card is still spent, which empties the four-card stack.
        Quest herbs = new Quest();
        herbs.setItemToCollectID(4);
        new QuestController().acceptNewQuest(herbs);
        swipe(true);
        assertEquals(70, MyGame.player.getHp());
        assertEquals(0, stack().size());
    }

    @Test
    public void questSwipedRightJoinsTheQuestRowsUntilFourAreHeld() {
        startGame();
        deal(301, 301);
        swipe(true);
        assertEquals(1, MyGame.questProgresses.size());
        // Shows 0 of the 2 kills that quest 301 counts, with its claim button disabled.
        assertEquals("Clear the slimes from the meadow   (0/2)", text("QUESTCI", "questRow1", "questDesc"));
        assertTrue(layerShown(child("QUESTCI", "questRow1", "claimBtn"), "Disabled"));

        // Three more quests make four held, so the swiped fifth is refused with a notice that
        // appears at y 1250 after a render.
        for (int i = 0; i < 3; i++) new QuestController().acceptNewQuest((Quest) card(302));
        swipe(true);
        render(0.01f);
        assertEquals(4, MyGame.questProgresses.size());
        assertEquals("Unable to accept Quest", text("Dialog", "noticeLabel1"));
        assertEquals("Maximum 4", text("Dialog", "noticeLabel2"));
        assertEquals(1250f, child("Dialog").getComponent(TransformComponent.class).y, 0f);
    }

    @Test
    public void monsterFightsOnRightSwipesUntilItDiesAndCountsTheKill() {
        startGame();
        new QuestController().acceptNewQuest((Quest) card(301));
        MyGame.player.setTotalMonsterKilled(3);
        // Quest 301 counts kills of monster 201, and three earlier kills make this kill the
        // fourth.
        deal(201);
        // The first right swipe only starts combat; each later right swipe is a normal attack.
        swipe(true);
        MonsterComponent fight = stack().peek().getComponent(MonsterComponent.class);
        assertTrue(fight.isCombat());
        assertTrue(layerShown(child("iconMONSTER"), "Default"));

        // The seeded sword's attack of 10 takes monster 201 from 20 to 10. It survives and hits
        // back for 5, so the card stays.
        swipe(true);
        assertEquals(10, ((Monster) card(201)).getHp());
        assertEquals(95, MyGame.player.getHp());
        assertEquals(95, gauge("iconHP"));
        assertEquals(1, stack().size());

        // The second hit kills it: the card goes, kills reach 4, and the player rises from level 1
        // to 2.
        swipe(true);
        assertEquals(0, stack().size());
        assertEquals(4, MyGame.player.getTotalMonsterKilled());
        assertEquals(2, MyGame.player.getLevel());
        assertEquals(1, MyGame.questProgresses.get(0).getMonsterCount());
        assertFalse(layerShown(child("iconMONSTER"), "Default"));
    }

    @Test
    public void monsterSwipedLeftFirstIsFledAndLeftInAFightIsTheSkillAttackThatCostsMpAndCountsForQuests() {
        startGame();
        deal(201);
        // A left swipe before combat flees: the card is removed with no kill and no damage.
        swipe(false);
        assertEquals(0, stack().size());
        assertEquals(0, MyGame.player.getTotalMonsterKilled());
        assertEquals(100, MyGame.player.getHp());

        MyGame.player.setMp(50);
        new QuestController().acceptNewQuest((Quest) card(301));
        MyGame.questProgresses.get(0).setMonsterCount(1);
        deal(201);
        swipe(true);
        // A left swipe during combat is the skill attack. It costs 10 mp and takes monster 201
        // from 20 to -5, and the kill completes the quest at 2 of 2.
        swipe(false);
        assertEquals(-5, ((Monster) card(201)).getHp());
        assertEquals(1, MyGame.player.getTotalMonsterKilled());
        assertEquals(0, stack().size());
        assertEquals(40, MyGame.player.getMp());
        assertEquals(40, gauge("iconMP"));
        assertTrue(MyGame.questProgresses.get(0).isCompleted());
    }

    @Test
    public void skillAttackWithoutEnoughMpKills() {
        startGame();
        MyGame.player.setMp(5);
        MyGame.player.setLevel(3);
        // 201 is on top. A skill attack at 5 mp kills the player, who drops from level 3 to 2, and
        // the death also clears the 101 beneath.
        deal(101, 201);
        swipe(true);
        swipe(false);
        render(0.01f);
        assertEquals(0, stack().size());
        assertEquals(2, MyGame.player.getLevel());
        assertEquals(1, MyGame.player.getDeathCount());
        assertEquals("You fainted and died due to overusing of MP", text("Dialog", "noticeLabel2"));
        assertFalse(layerShown(child("iconMONSTER"), "Default"));
    }

    @Test
    public void swordCardSwipedRightUnlocksThatSword() {
        startGame();
        deal(31);
        swipe(true);
        assertTrue(MyGame.swords.get(1).isUnlocked());
        assertEquals("cards/sword/unlock.png", image(child("SWORDCI", "swordRow1", "swordStatus", "img")));
        assertEquals("cards/sword/lock.png", image(child("SWORDCI", "swordRow2", "swordStatus", "img")));
    }

    @Test
    public void aStatAtItsEndShowsTheDeathDialogUntilItIsTapped() {
        startGame();
        MyGame.player.setLevel(3);
        // A left swipe on 101 costs 5 stamina, taking 3 to -2, which is below the zero that
        // stamina may reach.
        MyGame.player.setSta(3);
        deal(101, 101);
        swipe(false);
        render(0.01f);
        DialogComponent dialog = child("Dialog").getComponent(DialogComponent.class);
        assertEquals(DialogType.DEATH, dialog.getDialogType());
        assertEquals("Died from Hunger", text("Dialog", "noticeLabel1"));
        assertEquals(1250f, child("Dialog").getComponent(TransformComponent.class).y, 0f);
        assertEquals(0, stack().size());
        assertEquals(2, MyGame.player.getLevel());
        assertEquals(1, MyGame.player.getDeathCount());
        assertEquals(30, MyGame.player.getHp());
        assertEquals(30, MyGame.player.getSta());

        // Moving Generate to -2880 first lets the test check that dismissing the dialog returns it
        // to 120.
        child("Generate").getComponent(TransformComponent.class).x = -2880;
        tap(child("Dialog"));
        render(0.01f);
        // After the tap and two renders, the dialog sits at y -2600, and the labels and gauges
        // show the reset level and stats.
        render(0.01f);
        assertEquals(-2600f, child("Dialog").getComponent(TransformComponent.class).y, 0f);
        assertEquals(120f, child("Generate").getComponent(TransformComponent.class).x, 0f);
        assertEquals("2", text("labelLevelNo"));
        assertEquals(30, gauge("iconHP"));
        assertEquals(30, gauge("iconSTA"));
        assertEquals(30, gauge("iconMONEY"));
    }
}
