/*
 * Builds, saves, restores and resolves the deck of cards drawn from the global MyGame.cards
 * catalogue for the shared MyGame.player. generateCards rolls a type for each slot, filters the
 * catalogue to one stage area and draws random matches. saveCards flattens a list into the
 * player's cardsLeft string, and checkSavedState and loadSavedCards turn that string back into
 * Card objects by looking up their IDs. rightOption and leftOption apply a card's effects to the
 * player through AttributeController and QuestController and report the outcome in the value they
 * return.
 */
package com.selneren.thexlegend27.Controller;

import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Card;
import com.selneren.thexlegend27.Model.Encounter;
import com.selneren.thexlegend27.Model.Item;
import com.selneren.thexlegend27.Model.Monster;
import com.selneren.thexlegend27.Model.Quest;
import com.selneren.thexlegend27.Model.Sword;

import java.util.ArrayList;
import java.util.Random;

public class CardController extends GameController {
    /**
     * An empty cardsLeft string means no deck was saved, which is exactly what saveCards writes
     * for an empty list.
     */
    public boolean checkSavedState(){
        if (MyGame.player.getCardsLeft().equals("")){
            return false;
        }

        return true;
    }
    public ArrayList<Card> loadSavedCards(){
        // Entries are separated by "|", each a type letter followed by the card ID
        String rawCards = MyGame.player.getCardsLeft();
        // The pipe is escaped because split takes a regex. Trailing empty strings are dropped, so
        // "e5|m7|" gives ["e5","m7"]. An empty string gives [""], which matches no letter and is
        // skipped.
        String[]arrayCards = rawCards.split("\\|");
        ArrayList<Card> cards = new ArrayList<>();
        for (int i = 0;i<arrayCards.length;i++){
            // Letters are found by substring test in the order e, m, q, i. The matching branch
            // removes the first lowercase and the first uppercase occurrence and parses the rest,
            // so "m12" becomes 12. If anything else is left over, Integer.parseInt throws
            // NumberFormatException.
            if (arrayCards[i].contains("e")||arrayCards[i].contains("E")){
                String id = arrayCards[i];
                id = id.replaceFirst("e","");
                id = id.replaceFirst("E","");
                // Scans the whole catalogue and adds every card with that ID, so an unknown ID
                // adds nothing and a shared ID adds each matching card.
                for (Card c:MyGame.cards){
                    if (c.getCardID() == Integer.parseInt(id)){
                        cards.add(c);
                    }
                }
            }else if (arrayCards[i].contains("m")||arrayCards[i].contains("M")){
                String id = arrayCards[i];
                id = id.replaceFirst("m","");
                id = id.replaceFirst("M","");
                for (Card c:MyGame.cards){
                    if (c.getCardID() == Integer.parseInt(id)){
                        cards.add(c);
                    }
                }
            }else if (arrayCards[i].contains("q")||arrayCards[i].contains("Q")){
                String id = arrayCards[i];
                id = id.replaceFirst("q","");
                id = id.replaceFirst("Q","");
                for (Card c:MyGame.cards){
                    if (c.getCardID() == Integer.parseInt(id)){
                        cards.add(c);
                    }
                }
            } else if (arrayCards[i].contains("i")||arrayCards[i].contains("I")){
                String id = arrayCards[i];
                id = id.replaceFirst("i","");
                id = id.replaceFirst("I","");
                for (Card c:MyGame.cards){
                    if (c.getCardID() == Integer.parseInt(id)){
                        cards.add(c);
                    }
                }
            }


        }


        return cards;
    }
    /**
     * Returns every Encounter whose stage area is exactly "S2A3", in catalogue order.
     */
    public ArrayList<Card> generateEncounterTestCards(){
        ArrayList<Card> playableCards = new ArrayList<Card>();
        for (Card c:MyGame.cards){
            if (c instanceof Encounter){
                if (((Encounter) c).getStageArea().equals("S2A3"))
                {
                    playableCards.add(c);
                }

            }
        }
        return playableCards;

    }
    /**
     * Keeps monsters whose area string contains neither "S3" nor "S4" anywhere, so "S1A2" passes
     * and "S3A1" does not.
     */
    public ArrayList<Card> generateMonsterTestCards(){
        ArrayList<Card> playableCards = new ArrayList<Card>();
        for (Card c:MyGame.cards){
            if (c instanceof Monster){
                if (!((Monster) c).getStageArea().contains("S3")&&!((Monster) c).getStageArea().contains("S4"))
                {
                    playableCards.add(c);
                }

            }
        }
        return playableCards;

    }
    /**
     * Returns every Item whose stage area is exactly "S2A2".
     */
    public ArrayList<Card> generateItemTestCards(){
        ArrayList<Card> playableCards = new ArrayList<Card>();
        for (Card c:MyGame.cards){
            if (c instanceof Item){
                if (((Item) c).getStageArea().equals("S2A2"))
                {
                    playableCards.add(c);
                }

            }
        }
        return playableCards;

    }
    /**
     * Every Quest in the catalogue, with no area filter.
     */
    public ArrayList<Card> generateQuestTestCards(){
        ArrayList<Card> playableCards = new ArrayList<Card>();
        for (Card c:MyGame.cards){
            if (c instanceof Quest){

                playableCards.add(c);


            }
        }
        return playableCards;

    }
    /**
     * Every Sword in the catalogue, with no area filter.
     */
    public ArrayList<Card> generateSwordTestCards(){
        ArrayList<Card> playableCards = new ArrayList<Card>();
        for (Card c:MyGame.cards){
            if (c instanceof Sword){

                playableCards.add(c);


            }
        }
        return playableCards;

    }
    /**
     * Returns null, not an empty list, when the player's stamina is below the requested amount, so
     * callers must check for null. For example, sta 3 with 5 cards gives null, while sta 5 with 5
     * cards proceeds. Stamina is not reduced here.
     */
    public ArrayList<Card> generateCards(int amountOfCards,String stageArea){
        ArrayList<Card> cards = new ArrayList<>();
        if (MyGame.player.getSta()<amountOfCards){
            cards = null;
        }else {


            // After the loop these counters always sum to amountOfCards; zero or a negative amount
            // skips the loop and yields an empty list.
            int encounterCount = 0, monsterCount = 0, itemCount = 0,questCount = 0,swordCount=0;
            Random rand = new Random();
            for (int i = 0; i < amountOfCards; i++) {
                // roll is 1..100. 31-32 is a sword (2%), 33-36 a quest (4%), 90-100 a monster
                // (11%), 80-89 an item (10%), and the remaining 73 values are an encounter.
                int roll = rand.nextInt(100) + 1;

                // Traced: roll 31 adds a sword, 34 a quest, 95 a monster, 85 an item and 50 an
                // encounter.
                if (roll==31||roll==32){
                    swordCount++;
                }
                else if (roll==33||roll==34||roll==35||roll==36){
                    questCount++;
                }
                else if (roll>=90) {
                    monsterCount++;
                } else if (roll>=80) {
                    itemCount++;
                }else {
                    encounterCount++;
                }
            }
            // The pool keeps only cards whose area equals stageArea exactly.
            ArrayList<Card> playableCards = new ArrayList<Card>();
            //Grasp Valid Cards
            for (Card c:MyGame.cards){
                // Encounter, Monster and Item are matched on getStageArea, while Quest and Sword
                // below use getAreaCode.
                if (c instanceof Encounter){
                    if (((Encounter) c).getStageArea().equals(stageArea))
                    {
                        playableCards.add(c);
                    }

                }
                if (c instanceof Monster){
                    if (((Monster) c).getStageArea().equals(stageArea))
                    {
                        playableCards.add(c);
                    }
                }
                if (c instanceof Item){
                    if (((Item) c).getStageArea().equals(stageArea))
                    {
                        playableCards.add(c);
                    }
                }
                if (c instanceof Quest){
                    if (((Quest) c).getAreaCode().equals(stageArea))
                    {
                        playableCards.add(c);
                    }
                }
                if (c instanceof Sword){
                    if (((Sword) c).getAreaCode().equals(stageArea)) {
                        playableCards.add(c);
                        // Writes each matching sword's name to standard output as it joins the
                        // pool.
                        System.out.println("SWORD FOUND :" + ((Sword) c).getName());
                    }
                }
            }


            // Results come out grouped by type, in the order encounter, monster, item, quest,
            // sword, not in roll order.
            Random random = new Random();
            int luckyPick;

            // Each loop redraws random indices until it hits its own type. A type that the pool
            // lacks is not drawn, so the result then holds fewer cards than asked for. Picks
            // repeat freely, so the same card can appear more than once.
            while (encounterCount!=0 && poolHas(playableCards, Encounter.class)){
                luckyPick = random.nextInt(playableCards.size());
                if (playableCards.get(luckyPick) instanceof Encounter){
                    cards.add(playableCards.get(luckyPick));
                    encounterCount--;
                }
            }
            while (monsterCount!=0 && poolHas(playableCards, Monster.class)){
                luckyPick = random.nextInt(playableCards.size());
                if (playableCards.get(luckyPick) instanceof Monster){
                    cards.add(playableCards.get(luckyPick));
                    monsterCount--;
                }
            }
            while (itemCount!=0 && poolHas(playableCards, Item.class)){
                luckyPick = random.nextInt(playableCards.size());
                if (playableCards.get(luckyPick) instanceof Item){
                    cards.add(playableCards.get(luckyPick));
                    itemCount--;
                }
            }
            while (questCount!=0 && poolHas(playableCards, Quest.class)){
                luckyPick = random.nextInt(playableCards.size());
                if (playableCards.get(luckyPick) instanceof Quest){
                    cards.add(playableCards.get(luckyPick));
                    questCount--;
                }
            }
            while (swordCount!=0 && poolHas(playableCards, Sword.class)){
                luckyPick = random.nextInt(playableCards.size());
                if (playableCards.get(luckyPick) instanceof Sword){
                    cards.add(playableCards.get(luckyPick));
                    swordCount--;

                }
            }

        }
        return cards;
    }

    /**
     * Linear scan that returns true at the first card that is an instance of type, subclasses
     * included; an empty pool gives false.
     */
    private static boolean poolHas(ArrayList<Card> pool, Class<? extends Card> type){
        for (Card c:pool){
            if (type.isInstance(c)) return true;
        }
        return false;
    }
    /**
     * Each card is written as a letter, its ID and a trailing "|". Cards matching none of the five
     * instanceof checks are not written.
     */
    public void saveCards(ArrayList<Card> cardsToSave){
        // An empty list leaves this as the empty string, which checkSavedState reads as no saved
        // deck.
        String cardStr="";

        for (int i = 0;i<cardsToSave.size();i++){
            // Quest is tested first and written with "e", while Monster, Item, Encounter and Sword
            // are all written with "m". For example, a Quest with ID 4 followed by an Item with ID
            // 9 gives "e4|m9|".
            if (cardsToSave.get(i) instanceof Quest){
                cardStr+=("e"+cardsToSave.get(i).getCardID()+"|");
            }else if (cardsToSave.get(i) instanceof Monster){
                cardStr+=("m"+cardsToSave.get(i).getCardID()+"|");
            } else if (cardsToSave.get(i) instanceof Item) {
                cardStr+=("m"+cardsToSave.get(i).getCardID()+"|");
            }else if (cardsToSave.get(i) instanceof Encounter) {
                cardStr+=("m"+cardsToSave.get(i).getCardID()+"|");
            }else if (cardsToSave.get(i) instanceof Sword) {
                cardStr+=("m"+cardsToSave.get(i).getCardID()+"|");
            }
        }
        // Replaces any previously saved string instead of appending to it.
        MyGame.player.setCardsLeft(cardStr);
    }
    /**
     * Returns a Monster card itself so the caller can start combat; otherwise it returns a message
     * String or null. A quest is accepted with a fixed message. An item or encounter adds its four
     * deltas to the player, and null comes back when the player survives them.
     */
    public Object rightOption(Card card){
        AttributeController attributeController = new AttributeController();
        QuestController questController = new QuestController();
        String responseString=null;
        if (card instanceof Quest){
            questController.acceptNewQuest((Quest) card);
            responseString="you have accepted a new quest!";
        }else if (card instanceof Monster){
            return card;
        } else if (card instanceof Item) {
            Item item = (Item)card;
            attributeController.updateHP(MyGame.player.getHp()+item.getHp());
            attributeController.updateMP(MyGame.player.getMp()+item.getMp());
            attributeController.updateSTA(MyGame.player.getSta()+item.getSta());
            attributeController.updateMoney(MyGame.player.getMoney()+item.getMoney());
            // Death is checked once, after all four values are written, so one check covers any
            // attribute that has dropped too low. Example: hp 10 with item hp -12 gives -2, so the
            // player is dead.
            if (attributeController.isPlayerDead()){
                responseString="You have used "+item.getItemName() +" and died in the progress";
                playerDied();
            }

        }else {
            // Every card not matched above is treated as an Encounter through this cast.
            Encounter encounter = (Encounter) card;
            attributeController.updateHP(MyGame.player.getHp()+encounter.getRightHp());
            attributeController.updateMP(MyGame.player.getMp()+encounter.getRightMP());
            attributeController.updateSTA(MyGame.player.getSta()+encounter.getRightSta());
            attributeController.updateMoney(MyGame.player.getMoney()+encounter.getRightMoney());


            // On death the response is the encounter's right-side effect text.
            if (attributeController.isPlayerDead()){
               responseString = encounter.getRightEffect();
            }else {
                // An item granted by the encounter counts toward quests only when the player
                // survives and QuestController reports it as a quest object.
                if (encounter.getRightItem()!=null){
                    if (questController.isItemQuestObject(encounter.getRightItem())){
                        questController.incrementQuestItemCollected(encounter.getRightItem());
                    }
                }
            }

        }

        return responseString;
    }
    /**
     * Mirrors the encounter half of rightOption using the left-side values; a card that is not an
     * Encounter returns null and changes nothing.
     */
    public String leftOption(Card card){
        AttributeController attributeController = new AttributeController();
        QuestController questController = new QuestController();
        String responseString=null;
        if (card instanceof Encounter){
            Encounter encounter = (Encounter) card;
            attributeController.updateHP(MyGame.player.getHp()+encounter.getLeftHp());
            attributeController.updateMP(MyGame.player.getMp()+encounter.getLeftMP());
            attributeController.updateSTA(MyGame.player.getSta()+encounter.getLeftSta());
            attributeController.updateMoney(MyGame.player.getMoney()+encounter.getLeftMoney());


            if (attributeController.isPlayerDead()){
                responseString = encounter.getLeftEffect();
            }else {
                if (encounter.getLeftItem()!=null){
                    if (questController.isItemQuestObject(encounter.getLeftItem())){
                        questController.incrementQuestItemCollected(encounter.getLeftItem());
                    }
                }
            }

        }

        return responseString;
    }
}
