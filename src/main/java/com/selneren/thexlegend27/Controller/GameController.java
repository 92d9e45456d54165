/*
 * Base for the controllers, holding shared rules that read and change the player and stage areas
 * kept in MyGame's static fields. Every controller instance therefore works on the same state, and
 * MyGame.player and MyGame.stageAreas must be loaded before any method here runs.
 */
package com.selneren.thexlegend27.Controller;

import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Player;

public abstract class GameController {
    public Player getPlayer() {
        return MyGame.player;
    }

    /**
     * Death costs one level unless the player is at level 1 or lower, and the death count rises
     * either way; e.g. level 5 becomes 4, while level 1 stays 1. Stats and money are then reset to
     * 30.
     */
    public void playerDied(){
        int currentPlayerLevel = MyGame.player.getLevel();
        if (currentPlayerLevel - 1 < 1){
            MyGame.player.setDeathCount(MyGame.player.getDeathCount()+1);
        }
        else {
            MyGame.player.setLevel(MyGame.player.getLevel() - 1);
            MyGame.player.setDeathCount(MyGame.player.getDeathCount() + 1);
        }
        MyGame.player.setHp(30);
        MyGame.player.setMp(30);
        MyGame.player.setSta(30);
        MyGame.player.setMoney(30);
    }
    /**
     * Capped at 100. The unlock flags are recomputed after the raise, so stageAreas must be
     * loaded.
     */
    public void playerLevelUp(){
        int currentPlayerLevel = MyGame.player.getLevel();
        if (currentPlayerLevel < 100) {
            MyGame.player.setLevel(MyGame.player.getLevel() + 1);
            updateMapsUnlockedStatus();
        }
    }

    public boolean isPlayerAbleToLevelUp() {
        boolean result = false;
        // a level up is available on every fourth monster kill
        int monsterkill = MyGame.player.getTotalMonsterKilled() % 4;
        // A total of 0 also gives remainder 0, so this returns true before any kill; 8 gives true
        // and 9 gives false.
        if(monsterkill == 0){
            result = true;
        }
        return result;
    }

    /**
     * Every flag is recomputed, so an area above the current level is relocked, and one whose
     * levelLimit equals the level unlocks.
     */
    public void updateMapsUnlockedStatus(){
        for (int i=0; i<MyGame.stageAreas.size(); i++){

            if (MyGame.stageAreas.get(i).getLevelLimit() <= MyGame.player.getLevel()){
                MyGame.stageAreas.get(i).setUnlocked(true);
            }
            else {
                MyGame.stageAreas.get(i).setUnlocked(false);
            }
        }
    }

}
