/*
 * Writes absolute values onto the shared static MyGame.player and decides whether that player
 * counts as dead.
 */
package com.selneren.thexlegend27.Controller;

import com.selneren.thexlegend27.Game.MyGame;

public class AttributeController extends GameController {
    /**
     * Each update stores the value as given, so callers pass the new total (current value plus
     * delta); nothing is clamped here.
     */
    public void updateHP(int hp){
        MyGame.player.setHp(hp);
    }
    public void updateMP(int mp){
        MyGame.player.setMp(mp);
    }
    public void updateMoney(int money){
        MyGame.player.setMoney(money);
    }
    public void updateSTA(int sta){
        MyGame.player.setSta(sta);
    }
    /**
     * Dead when hp, mp or money is zero or below, but stamina only when it is negative, so STA of
     * exactly 0 still counts as alive.
     */
    public boolean isPlayerDead(){
        return (MyGame.player.getHp() <=0||MyGame.player.getMp() <=0||MyGame.player.getMoney() <=0 ||MyGame.player.getSta() < 0);
    }
}
