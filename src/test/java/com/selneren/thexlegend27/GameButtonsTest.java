/*
 * Drives the game screen's buttons through the harness, as a player's taps would reach them. Each
 * test reaches the game screen with startGame, taps entities found by their path in the scene, and
 * moves time on with render. It then checks MyGame's static player, quest, sword and inventory
 * state against the labels, gauges, layers and transforms that show it. Gauges and drawer
 * positions change only on a frame after the tap, so most taps are followed by a short render.
 */
package com.selneren.thexlegend27;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.Component.EncounterComponent;
import com.selneren.thexlegend27.Component.GenerateCardComponent;
import com.selneren.thexlegend27.Component.SettingComponent;
import com.selneren.thexlegend27.Controller.QuestController;
import com.selneren.thexlegend27.Controller.SettingController;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Monster;
import com.uwsoft.editor.renderer.components.TintComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The game screen's buttons: generate, drawers, map, quest claims, swords, inventory, settings.
 */
public class GameButtonsTest extends GameHarness {

    @Test
    public void generateDealsCardsForStaminaAndOffersANewAmountEveryFiveSeconds() {
        // The game screen opens with five cards and full gauges, so after one tap the stack holds
        // ten cards and stamina has gone from 100 to 95.
        startGame();
        tap(child("Generate", "gen1"));
        assertEquals(10, stack().size());
        assertEquals(95, MyGame.player.getSta());
        assertEquals(-2880f, child("Generate").getComponent(TransformComponent.class).x, 0f);
        // The stamina gauge lags the player by one frame: it still shows the old value until this
        // render.
        render(0.01f);
        assertEquals(95, gauge("iconSTA"));

        // Time runs on from the tap: at 4.9 seconds the button shows no amount yet, and at 5.1
        // seconds it shows the amount its GenerateCardComponent now holds.
        render(4.9f);
        assertEquals("", text("Generate", "gen1", "ci", "text"));
        render(0.2f);
        int offered = child("Generate", "gen1").getComponent(GenerateCardComponent.class).getCardAmount();
        assertEquals(String.valueOf(offered), text("Generate", "gen1", "ci", "text"));
        assertTrue(offered >= 1 && offered <= 30);
    }

    @Test
    public void drawerButtonsOpenTheirDrawerAloneAndCloseOnASecondTap() {
        // A drawer counts as open when its y is 300 and as shut when its y is 0, and its button's
        // "selected" layer marks it.
        startGame();
        tap(child("ButtonMap"));
        render(0.01f);
        assertEquals(300f, child("MAPCI").getComponent(TransformComponent.class).y, 0f);
        assertTrue(layerShown(child("ButtonMap"), "selected"));
        // While any drawer is open, the question label's Default layer is hidden; it shows again
        // only once every drawer is shut.
        assertFalse(layerShown(child("labelQuestionCI"), "Default"));

        // Opening the quest drawer also shuts the map drawer, so at most one drawer is open.
        tap(child("ButtonQuest"));
        render(0.01f);
        assertEquals(300f, child("QUESTCI").getComponent(TransformComponent.class).y, 0f);
        assertEquals(0f, child("MAPCI").getComponent(TransformComponent.class).y, 0f);
        assertFalse(layerShown(child("ButtonMap"), "selected"));

        tap(child("ButtonQuest"));
        render(0.01f);
        assertEquals(0f, child("QUESTCI").getComponent(TransformComponent.class).y, 0f);
        assertFalse(layerShown(child("ButtonQuest"), "selected"));
        assertTrue(layerShown(child("labelQuestionCI"), "Default"));
    }

    @Test
    public void mapTapOnAnUnlockedAreaMakesItTheAreaOfTheNextCards() {
        startGame();
        // At level 1, S1A2 is still locked, so the tap leaves the current area at S1A1.
        tap(child("MAPCI", "S1A2"));
        assertEquals("S1A1", MyGame.player.getCurrentAreaCode());

        // Raising the level alone does not unlock anything; updateMapsUnlockedStatus has to run
        // before the tap can select S1A2.
        MyGame.player.setLevel(3);
        new SettingController().updateMapsUnlockedStatus();
        tap(child("MAPCI", "S1A2"));
        assertEquals("S1A2", MyGame.player.getCurrentAreaCode());
        // The selected area is fully opaque and scaled to 0.8, while the area it replaces goes
        // back to a scale of 1.
        assertEquals(1f, child("MAPCI", "S1A2").getComponent(TintComponent.class).color.a, 0f);
        assertEquals(0.8f, child("MAPCI", "S1A2").getComponent(TransformComponent.class).scaleX, 0f);
        assertEquals(1f, child("MAPCI", "S1A1").getComponent(TransformComponent.class).scaleX, 0f);

        // Emptying the table first means that every card on the stack after the tap was generated
        // in S1A2.
        deal();
        tap(child("Generate", "gen1"));
        for (Entity card : stack()) {
            EncounterComponent encounter = card.getComponent(EncounterComponent.class);
            if (encounter != null) assertEquals("S1A2", encounter.getEncounter().getStageArea());
        }
    }

    @Test
    public void claimingAQuestCompletedDuringTheVisitGivesFiveLevelsAndTheRowsMoveUp() {
        startGame();
        // The last id goes on top, so quest 301 is swiped first and 302 second; both right swipes
        // take the quests.
        deal(302, 301);
        swipe(true);
        swipe(true);
        // Counts two kills of monster 201 straight through the controller, without a fight, which
        // completes the slime quest at 2/2.
        new QuestController().incrementQuestMonsterKilled((Monster) card(201));
        new QuestController().incrementQuestMonsterKilled((Monster) card(201));
        tap(child("ButtonQuest"));
        assertEquals("Clear the slimes from the meadow   (2/2)", text("QUESTCI", "questRow1", "questDesc"));
        assertTrue(layerShown(child("QUESTCI", "questRow1", "claimBtn"), "Default"));

        // Claiming raises the level from 1 to 6 and removes that quest, so the remaining quest
        // moves up to row 1 and row 2 is left blank with no button.
        tap(child("QUESTCI", "questRow1", "claimBtn"));
        assertEquals(6, MyGame.player.getLevel());
        assertEquals(1, MyGame.questProgresses.size());
        assertEquals("Hunt the grey wolves   (0/3)", text("QUESTCI", "questRow1", "questDesc"));
        assertEquals("", text("QUESTCI", "questRow2", "questDesc"));
        assertNull(child("QUESTCI", "questRow2", "claimBtn").getComponent(ButtonComponent.class));

        // Row 1 now holds the 0/3 quest, which is not complete, so a second claim changes neither
        // the level nor the quest count.
        tap(child("QUESTCI", "questRow1", "claimBtn"));
        assertEquals(6, MyGame.player.getLevel());
        assertEquals(1, MyGame.questProgresses.size());
    }

    @Test
    public void swordListEquipsUnlockedSwordsOnly() {
        startGame();
        // Unlocks the second sword in MyGame.swords; it sits in row 1 of the list.
        MyGame.swords.get(1).setUnlocked(true);
        float shut = child("SWORDCI").getComponent(TransformComponent.class).y;
        tap(child("SwordLabel"));
        assertFalse(MyGame.isCardListener);
        // Opening the list turns off card input and raises the drawer by 2580 from where it was
        // shut.
        assertEquals(shut + 2580f, child("SWORDCI").getComponent(TransformComponent.class).y, 0f);

        // Equipping sword 31 raises the attack label from 10 to 14 and moves the tick from row 0
        // to row 1; row 0 then shows the unlock image.
        tap(child("SWORDCI", "swordRow1", "rowBtn"));
        assertEquals(31, MyGame.player.getCurrentSword().getCardID());
        assertEquals("Oak Cleaver", text("SwordLabel", "labelSword"));
        assertEquals("14", text("labelAtNo"));
        assertEquals("cards/sword/tick.png", image(child("SWORDCI", "swordRow1", "swordStatus", "img")));
        assertEquals("cards/sword/unlock.png", image(child("SWORDCI", "swordRow0", "swordStatus", "img")));

        // Row 2 is still locked, so tapping it keeps sword 31 equipped.
        tap(child("SWORDCI", "swordRow2", "rowBtn"));
        assertEquals(31, MyGame.player.getCurrentSword().getCardID());
        assertEquals("Oak Cleaver", text("SwordLabel", "labelSword"));

        tap(child("SWORDCI", "closeBtn"));
        assertTrue(MyGame.isCardListener);
        // Closing turns card input back on and puts the drawer at -350 - 6 * 220 = -1670.
        assertEquals(-350 - 6 * 220, child("SWORDCI").getComponent(TransformComponent.class).y, 0f);
    }

    @Test
    public void inventorySlotShowsItsItemAndATapUsesIt() {
        startGame();
        assertEquals("item/herb.png", image(child("INVENTORYCI", "s1", "image")));
        // Setting HP to 50 leaves room below the 100 cap, so each herb's heal shows in full.
        MyGame.player.setHp(50);
        tap(child("INVENTORYCI", "s1"));
        render(0.01f);
        render(0.01f);
        // One herb adds 10 HP (50 to 60), leaves MP at 100 and takes the stack of two down to one.
        assertEquals(60, MyGame.player.getHp());
        assertEquals(100, MyGame.player.getMp());
        assertEquals(1, MyGame.inventories.get(0).getQuantity());
        assertEquals(60, gauge("iconHP"));

        // The second herb brings HP to 70 and uses up the last one, which removes the entry from
        // the inventory list.
        tap(child("INVENTORYCI", "s1"));
        render(0.01f);
        assertEquals(70, MyGame.player.getHp());
        assertEquals(0, MyGame.inventories.size());
    }

    @Test
    public void settingsAreStoredAndTheCreditPanelOpensItsPage() {
        startGame();
        // Adding a SettingComponent with run set has the settings applied on the next frame; the
        // preferences store them as "0" and "1".
        SettingComponent setting = new SettingComponent();
        setting.setSoundOn(false);
        setting.setRun(true);
        child("SETTINGCI").add(setting);
        render(0.01f);
        assertEquals("0", androidManager.retrievePreference("SOUND"));
        assertEquals("1", androidManager.retrievePreference("EFFECT"));

        // The tap reaches the harness's Net proxy, which records the page instead of opening it.
        tap(child("SETTINGCI"));
        assertEquals(1, openedPages.size());
        assertTrue(openedPages.get(0).startsWith("https://"));
        assertEquals("credit.png", image(child("SETTINGCI", "credit")));
    }
}
