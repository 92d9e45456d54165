/*
 * Lists the swords held in MyGame, sets the player's current sword, and unlocks swords by card ID.
 * Unlocking marks every entry that shares that ID, not just the first match.
 */
package com.selneren.thexlegend27.Controller;

import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Sword;

import java.util.ArrayList;

public class SwordController extends GameController{

    public ArrayList<Sword> displaySwordList(){
        return MyGame.swords;
    }
    public void switchSelectedSword(Sword sword){
        MyGame.player.setCurrentSword(sword);
    }
    public void updateSwordUnlockedStatus(Sword sword){
        for (Sword eachSword : MyGame.swords){
            if (eachSword.getCardID() == sword.getCardID()){
                eachSword.setUnlocked(true);
            }
        }
    }
}
