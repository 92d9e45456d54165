package com.selneren.thexlegend27.Component;

import com.selneren.thexlegend27.Model.Item;

/**
 * Card component carrying an Item, for an item card or an inventory slot. On a slot, its run flag
 * asks InventorySystem to use the item.
 */
public class ItemComponent extends CardComponent {
    private Item item;

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }
}
