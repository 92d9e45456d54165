package com.selneren.thexlegend27.Model;

/**
 * One inventory stack: an item and how many of it the player holds.
 */
public class Inventory {
    private int inventoryID;
    private int quantity;
    private Item item;

    public int getInventoryID() {
        return inventoryID;
    }

    public void setInventoryID(int inventoryID) {
        this.inventoryID = inventoryID;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}
