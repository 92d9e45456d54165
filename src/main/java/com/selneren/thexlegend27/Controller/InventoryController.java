package com.selneren.thexlegend27.Controller;

import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Inventory;
import com.selneren.thexlegend27.Model.Item;

import java.util.ArrayList;

/**
 * Entries are stacked by card ID, so the list holds one entry per distinct card.
 */
public class InventoryController extends GameController {

    public ArrayList<Inventory> getInventoryArrayList() {
        return MyGame.inventories;
    }

    public void setInventoryArrayList(ArrayList<Inventory> inventoryArrayList) {
        MyGame.inventories = inventoryArrayList;
    }
    /**
     * The limit counts distinct stacks, not quantities: 16 stacks of any size is full.
     */
    public boolean isInventoryFull(){
        return MyGame.inventories.size() == 16;
    }
    public int getInventoryCurrentSize(){
        return MyGame.inventories.size();
    }

    /**
     * Returns false whenever 16 stacks exist, even if the item would only add to an existing
     * stack. A matching card ID raises that stack by one; otherwise a stack of one is appended.
     */
    public boolean addNewItem(Item item){
        if (!isInventoryFull()){
            Inventory result = null;
            for (int i=0; i<MyGame.inventories.size(); i++){
                if (MyGame.inventories.get(i).getItem().getCardID()==item.getCardID()){
                    result = MyGame.inventories.get(i);
                    result.setQuantity(result.getQuantity()+1);
                    break;
                }
            }
            if (result == null){
                result = new Inventory();
                result.setItem(item);
                result.setQuantity(1);
                MyGame.inventories.add(result);
            }
        }
        else {
            return false;
        }
        return true;
    }
    /**
     * Only the first stack with the same card ID is used. Its quantity drops by one, the item's
     * hp, money, sta and mp are added to the player's, and the stack is removed at 0.
     */
    public void useItem(Item item){
        Inventory result = null;
        for (int i=0; i<MyGame.inventories.size(); i++){
            if (MyGame.inventories.get(i).getItem().getCardID() == item.getCardID()){
                result = MyGame.inventories.get(i);
                result.setQuantity(result.getQuantity()-1);
                AttributeController attributeController = new AttributeController();
                attributeController.updateHP(MyGame.player.getHp()+item.getHp());
                attributeController.updateMoney(MyGame.player.getMoney()+item.getMoney());
                attributeController.updateSTA(MyGame.player.getSta()+item.getSta());
                attributeController.updateMP(MyGame.player.getMp()+item.getMp());
                if (result.getQuantity() == 0){
                    MyGame.inventories.remove(result);
                }
                break;
            }
        }
    }


}
