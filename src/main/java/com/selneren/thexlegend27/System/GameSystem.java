/*
 * Holds the stack of card entities on the board and the card flip sound; its per-entity step does
 * nothing, so all work happens when other code calls its methods. Cards are pushed with addCards
 * and taken off the top. After each single removal, the new top card is made clickable, the map
 * area markers are restyled to the player's progress and the flip sound plays. Clearing every card
 * at once instead hides the monster icon's layers.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Script.CardScript;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.Stack;

public class GameSystem extends IteratingSystem {

    Sound soundFlip;
    private CustomSceneLoader customSceneLoader;
    /**
     * The last pushed card is the top one, the one removeTopCard takes off.
     */
    private Stack<Entity> cards = new Stack<Entity>();

    @SuppressWarnings("unchecked")
    public GameSystem(CustomSceneLoader customSceneLoader) {


        super(Family.all(MainItemComponent.class).get());

        this.customSceneLoader = customSceneLoader;

        // Loaded once here from the internal assets; removeTopCard replays it on each removal.
        soundFlip = Gdx.audio.newSound(Gdx.files.internal("music/card-flip.wav"));
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {
    }

    public Stack<Entity> getCards() {
        return cards;
    }

    /**
     * Replaces the stack object itself, so later pushes and pops act on the caller's stack.
     */
    public void setCards(Stack<Entity> cards) {
        this.cards = cards;
    }

    public void addCards(Entity entity) {
        cards.push(entity);
    }

    /**
     * On an empty stack nothing happens, not even the sound.
     */
    public void removeTopCard() {
        if (!cards.isEmpty()) {
            customSceneLoader.getEngine().removeEntity(cards.pop());

            if (!cards.isEmpty()) {
                // A fresh CardScript is attached to the new top card and also registered as the
                // listener of a new ButtonComponent on its CardButton child, so presses on that
                // child reach the script.
                CardScript cardScript = new CardScript(customSceneLoader);
                ItemWrapper cardWrapper = new ItemWrapper(cards.peek());
                cardWrapper.addScript(cardScript);
                ButtonComponent buttonCardComponent = new ButtonComponent();
                buttonCardComponent.addListener(cardScript);
                cardWrapper.getChild("CardButton").getEntity().add(buttonCardComponent);
            } else {
                // With no cards left, the Generate item is moved to x 120.
                new ItemWrapper(customSceneLoader.getRoot()).getChild("Generate").getEntity().getComponent(TransformComponent.class).x = 120;
            }


            // Restyles the markers of the first six stage areas in the map panel, so
            // MyGame.stageAreas needs at least six entries and each area code must name a child of
            // MAPCI. The player's current area turns fully opaque at once and shrinks to 0.8 scale
            // over 0.2 seconds. Other unlocked areas snap to scale 1, and locked areas drop to 0.2
            // alpha at once and snap to scale 1.
            for (int i = 0; i < 6; i++) {
                String areaCode = MyGame.stageAreas.get(i).getAreaCode();
                ItemWrapper root = new ItemWrapper(customSceneLoader.getRoot());

                if (MyGame.stageAreas.get(i).getAreaCode().equals(MyGame.player.getCurrentAreaCode())) {
                    Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(), Actions.alpha(1f, 0f));
                    Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(), Actions.scaleTo(0.8f, 0.8f, 0.2f));
                } else if (MyGame.stageAreas.get(i).isUnlocked()) {
                    Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(), Actions.scaleTo(1f, 1f, 0));
                } else {
                    Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(), Actions.alpha(0.2f, 0f));
                    Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(), Actions.scaleTo(1f, 1f, 0));
                }

            }

            soundFlip.play(1.0f);

        }


    }


    /**
     * Removes every card from the engine, top first, then hides the Default and Holder layers of
     * the monster icon. Unlike removeTopCard, it does not move Generate, restyle the map or play
     * the sound.
     */
    public void removeAllCards() {
        while (!cards.isEmpty()) {
            customSceneLoader.getEngine().removeEntity(cards.pop());
        }

        ItemWrapper root = new ItemWrapper(customSceneLoader.getRoot());
        LayerMapComponent layerMapComponent = ComponentRetriever.get(root.getChild("iconMONSTER").getEntity(), LayerMapComponent.class);
        layerMapComponent.getLayer("Default").isVisible = false;
        layerMapComponent.getLayer("Holder").isVisible = false;

    }


}
