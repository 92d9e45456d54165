/*
 * The four drawer kinds a DrawerComponent can be tagged with: MAP, INVENTORY, QUEST and SETTING.
 */
package com.selneren.thexlegend27.Component;

public enum DrawerType {
    MAP,INVENTORY,QUEST,SETTING
}
