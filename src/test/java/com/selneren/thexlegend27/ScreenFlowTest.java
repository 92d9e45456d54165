/*
 * Walks the screens in the order a player meets them: first launch and splash, the menu, the game
 * screen, and a second start. Tests begin from the harness's fresh AndroidManager, so the first
 * one sees a first launch and the empty seeded data. Timing is checked through render's frame
 * lengths and screen changes through which processor holds input. The last test disposes the game
 * and starts a new one on the same AndroidManager, so whatever dispose stored is all that carries
 * over.
 */
package com.selneren.thexlegend27;

import com.selneren.thexlegend27.Component.EncounterComponent;
import com.selneren.thexlegend27.Component.ItemComponent;
import com.selneren.thexlegend27.Component.MonsterComponent;
import com.selneren.thexlegend27.Component.QuestComponent;
import com.selneren.thexlegend27.Component.SwordComponent;
import com.selneren.thexlegend27.Controller.CombatController;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Screen.MenuScreen;
import com.badlogic.ashley.core.Entity;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.TintComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The screens in the order a player meets them: splash, menu, game screen.
 */
public class ScreenFlowTest extends GameHarness {

    @Test
    public void firstStartSeedsTheDatabaseAndShowsTheMenuAfterFourSeconds() {
        // Create writes the seed data, so the first-launch flag is true only before it.
        assertTrue(androidManager.isFirstLaunch());
        game.create();
        assertFalse(androidManager.isFirstLaunch());
        assertEquals(1, MyGame.player.getLevel());
        assertEquals("S1A1", MyGame.player.getCurrentAreaCode());
        assertEquals("Rusty Blade", MyGame.player.getCurrentSword().getName());
        assertEquals(6, MyGame.swords.size());
        assertEquals(1, MyGame.inventories.size());
        assertEquals(2, MyGame.inventories.get(0).getQuantity());
        assertEquals("Red Herb", MyGame.inventories.get(0).getItem().getItemName());
        assertEquals(0, MyGame.questProgresses.size());
        assertEquals(6, MyGame.stageAreas.size());
        // The rows of the five card files and the blank monster row.
        assertEquals(37, MyGame.cards.size());

        // At 3.9 seconds no screen takes input; the menu takes it once the total passes four
        // seconds (3.9 + 0.2).
        render(3.9f);
        assertNull(input.processor);
        render(0.2f);
        assertTrue(input.processor instanceof MenuScreen);
    }

    @Test
    public void menuShowsAMemeAndRotatesItsStatsUntilATouchOpensTheGame() {
        game.create();
        render(4.1f);
        // The caption is one of AndroidManager's memes, and the word image is one of the eight
        // files l1 to l8.
        assertTrue(androidManager.loadMemes().contains(text("bill")));
        assertEquals("You have died 0 times so far. Well done.", text("stats"));
        assertTrue(image(child("wordL")).matches("appsword/l[1-8]\\.png"));

        Set<String> stats = new HashSet<String>();
        // Each round of 3.1 seconds (1.5 + 1.6) moves the stats line on and ends with it fully
        // faded in, so three rounds collect three different lines.
        for (int i = 0; i < 3; i++) {
            render(1.5f);
            render(1.6f);
            stats.add(text("stats"));
            assertEquals(1f, child("stats").getComponent(TintComponent.class).color.a, 0f);
        }
        assertEquals(3, stats.size());
        assertTrue(stats.contains("Congratulations, 0 quests completed."));
        assertTrue(stats.contains("Slained 0 monsters too date."));
        assertTrue(audio.music.playing);

        // The touch hands input away from the menu, stops and disposes its music, and loads
        // MainScene into the shared loader.
        input.processor.touchDown(700, 1200, 0, 0);
        assertNull(input.processor);
        assertFalse(audio.music.playing);
        assertTrue(audio.music.disposed);
        assertEquals("MainScene", sl.getRoot().getComponent(MainItemComponent.class).itemIdentifier);
    }

    @Test
    public void gameScreenDealsFiveCardsOfTheAreaAndShowsThePlayer() {
        startGame();
        // Every card is tested in the order encounter, item, monster, quest; a card with none of
        // these is read as a sword.
        assertEquals(5, stack().size());
        for (Entity card : stack()) {
            String area = card.getComponent(EncounterComponent.class) != null ? card.getComponent(EncounterComponent.class).getEncounter().getStageArea()
                    : card.getComponent(ItemComponent.class) != null ? card.getComponent(ItemComponent.class).getItem().getStageArea()
                    : card.getComponent(MonsterComponent.class) != null ? card.getComponent(MonsterComponent.class).getMonster().getStageArea()
                    : card.getComponent(QuestComponent.class) != null ? card.getComponent(QuestComponent.class).getQuest().getAreaCode()
                    : card.getComponent(SwordComponent.class).getSword().getAreaCode();
            assertEquals("S1A1", area);
        }
        // The question text is split across two labels, and joined they match the top card's text.
        assertEquals(topCardText(), text("labelQuestionCI", "labelQuestion") + text("labelQuestionCI", "labelQuestion2"));
        assertNotNull(image(new ItemWrapper(stack().peek()).getChild("CardButton").getChild("img").getEntity()));

        // A new player starts at level 1, with 100 in each gauge, the Rusty Blade and an attack of
        // 10.
        assertEquals(100, gauge("iconHP"));
        assertEquals(100, gauge("iconMP"));
        assertEquals(100, gauge("iconSTA"));
        assertEquals(100, gauge("iconMONEY"));
        assertEquals("1", text("labelLevelNo"));
        assertEquals("Rusty Blade", text("SwordLabel", "labelSword"));
        assertEquals("10", text("labelAtNo"));

        assertEquals("cards/sword/tick.png", image(child("SWORDCI", "swordRow0", "swordStatus", "img")));
        assertEquals("cards/sword/lock.png", image(child("SWORDCI", "swordRow1", "swordStatus", "img")));
        assertEquals("Oak Cleaver", text("SWORDCI", "swordRow1", "swordName", "swordName"));

        // Only the current area S1A1 is opaque and scaled to 0.8, while locked areas show at an
        // alpha of 0.2.
        assertEquals(1f, child("MAPCI", "S1A1").getComponent(TintComponent.class).color.a, 0f);
        assertEquals(0.8f, child("MAPCI", "S1A1").getComponent(TransformComponent.class).scaleX, 0f);
        assertEquals(0.2f, child("MAPCI", "S1A2").getComponent(TintComponent.class).color.a, 0.001f);
        assertEquals(0.2f, child("MAPCI", "S2A3").getComponent(TintComponent.class).color.a, 0.001f);
    }

    @Test
    public void leavingTheGameScreenSavesWhatTheNextStartRestores() {
        startGame();
        // Quest 301 is on top: it is swiped right, card 102 left and sword 31 right, leaving 201
        // on top of 101.
        deal(101, 201, 31, 102, 301);
        swipe(true);
        swipe(false);
        swipe(true);
        MyGame.player.setLevel(3);
        new CombatController().updateMapsUnlockedStatus();
        // Dispose saves the game; the new MyGdxGame shares the same AndroidManager and reads back
        // what was saved.
        game.dispose();

        game = new MyGdxGame(androidManager);
        startGame();
        assertEquals(95, MyGame.player.getHp());
        assertEquals(1, MyGame.questProgresses.size());
        assertEquals(301, MyGame.questProgresses.get(0).getQuest().getCardID());
        // The restored quest is not complete, so its claim button shows Disabled. Row 2 has no
        // quest, so neither layer shows.
        assertTrue(layerShown(child("QUESTCI", "questRow1", "claimBtn"), "Disabled"));
        assertFalse(layerShown(child("QUESTCI", "questRow1", "claimBtn"), "Default"));
        assertFalse(layerShown(child("QUESTCI", "questRow2", "claimBtn"), "Disabled"));
        assertTrue(MyGame.swords.get(1).isUnlocked());
        assertEquals(3, MyGame.player.getLevel());
        assertTrue(MyGame.stageAreas.get(1).isUnlocked());
        assertEquals(2, stack().size());
        // Index 0 is the bottom of the stack; the restored top card, monster 201, is the one the
        // question label names.
        assertEquals(101, stack().get(0).getComponent(EncounterComponent.class).getEncounter().getCardID());
        assertEquals(201, stack().get(1).getComponent(MonsterComponent.class).getMonster().getCardID());
        assertEquals("Slime", text("labelQuestionCI", "labelQuestion"));
    }

    /**
     * Gives the question text that each card type shows, in the same order of checks as the area
     * test above; a card with none of the four components is given the sword line.
     */
    private String topCardText() {
        Entity top = stack().peek();
        if (top.getComponent(EncounterComponent.class) != null) return top.getComponent(EncounterComponent.class).getEncounter().getDescription();
        if (top.getComponent(ItemComponent.class) != null) return top.getComponent(ItemComponent.class).getItem().getItemName();
        if (top.getComponent(MonsterComponent.class) != null) return top.getComponent(MonsterComponent.class).getMonster().getName();
        if (top.getComponent(QuestComponent.class) != null) return top.getComponent(QuestComponent.class).getQuest().getDescription();
        return "Found an Sword ! ";
    }
}
