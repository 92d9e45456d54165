/*
 * Resolves one combat exchange between the shared MyGame.player, armed with the current sword, and
 * a Monster whose hp is lowered in place. doSkillAtk spends MP on the sword's skill attack, and
 * doNormalAtk trades a sword hit and a monster hit in the order that playerStartFirst picks. Both
 * return the Monster while the player lives and a String message when the player dies. A kill
 * raises the player's kill count and is passed to QuestController; the static playerHpDifference
 * exposes the hp change from the latest normal attack.
 */
package com.selneren.thexlegend27.Controller;

import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Monster;
import com.selneren.thexlegend27.Model.Sword;

public class CombatController extends GameController {
    /**
     * After a normal attack this is 0 when the monster dies first, otherwise the negative of the
     * monster's atk (atk 3 gives -3). doSkillAtk leaves it unchanged.
     */
    public static int playerHpDifference=0;
    /**
     * Equal values count as enough, so mp 5 against a cost of 5 passes.
     */
    public boolean isEnoughMPForSkill(Sword sword){
        return MyGame.player.getMp()>=sword.getMp();
    }
    /**
     * A skill attack only damages the monster; the monster does not strike back here.
     */
    public Object doSkillAtk(Monster monster){
        Object o = monster;
        QuestController questController = new QuestController();
        if (isEnoughMPForSkill(MyGame.player.getCurrentSword())){
            // The skill costs the current sword's skill MP.
            new AttributeController().updateMP(MyGame.player.getMp()-MyGame.player.getCurrentSword().getSkillMp());
            monster.setHp(monster.getHp()-MyGame.player.getCurrentSword().getSkillAtk());
            if (isMonsterDead(monster)){
                MyGame.player.setTotalMonsterKilled(MyGame.player.getTotalMonsterKilled()+1);
                //Check Monster killed for Quest
                questController.incrementQuestMonsterKilled(monster);
                // Level-up is checked only after a kill.
                if (isPlayerAbleToLevelUp()){
                    playerLevelUp();
                }
            }

        }else {
            // When MP falls short, no damage is dealt and the player dies.
            playerDied();
            o="You fainted and died due to overusing of MP";
        }
        return o;
    }
    public Object doNormalAtk(Monster monster){

        Object o = monster;
        AttributeController attributeController = new AttributeController();

        //Check who ATK first
        if (playerStartFirst(monster)){
            //Player ATK first

                //-----ATK
            System.out.print("Monster hp : "+monster.getHp()+" - "+MyGame.player.getCurrentSword().getAtk());
                monster.setHp(monster.getHp()-MyGame.player.getCurrentSword().getAtk());
            // Reset before the monster's reply, so a kill leaves it at 0.
            playerHpDifference =0;
            if (isMonsterDead(monster)) {
                System.out.print("MONSTER KILLED");
                //Player Wins Monster
                MyGame.player.setTotalMonsterKilled(MyGame.player.getTotalMonsterKilled() + 1);
                System.out.println("MONSTER KILL "+MyGame.player.getTotalMonsterKilled());
                //Check Monster killed for Quest
                new QuestController().incrementQuestMonsterKilled(monster);
                if (isPlayerAbleToLevelUp()) {
                    playerLevelUp();
                }

            }else {
                System.out.print("MONSTER ATTACK "+monster.getAtk());
                // Worked example: monster hp 10 and sword atk 4 leave 6, so the monster survives
                // and hits with atk 3. That takes player hp from 20 to 17 and sets
                // playerHpDifference to -3.
                attributeController.updateHP(MyGame.player.getHp()-monster.getAtk());
                playerHpDifference=-monster.getAtk();
                if (attributeController.isPlayerDead()){
                    playerDied();
                    o = "You died";

                }
            }

        }else {
            //Monster ATK first
            System.out.print("MONSTER ATTACK "+monster.getAtk());
            attributeController.updateHP(MyGame.player.getHp()-monster.getAtk());
            playerHpDifference=-monster.getAtk();
            if (attributeController.isPlayerDead()){
                playerDied();
                o = "You died";
            }else {
                monster.setHp(monster.getHp()-MyGame.player.getCurrentSword().getAtk());
                if (isMonsterDead(monster)) {
                    System.out.print("MONSTER KILLED");
                    //Player Wins Monster
                    MyGame.player.setTotalMonsterKilled(MyGame.player.getTotalMonsterKilled() + 1);
                    System.out.println("MONSTER KILL "+MyGame.player.getTotalMonsterKilled());
                    new QuestController().incrementQuestMonsterKilled(monster);

                }
            }
        }

        return o;
    }
    public boolean playerStartFirst(Monster monster){
        // The player always attacks first
        return true;
    }
    /**
     * Zero hp counts as dead, so a hit landing exactly on 0 is a kill.
     */
    public boolean isMonsterDead(Monster monster){
        return monster.getHp()<=0;
    }
}
