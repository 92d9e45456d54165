/*
 * Item subtype with no members of its own; it carries Item's stats unchanged.
 */
package com.selneren.thexlegend27.Model;

public class ConsumableItem extends Item{
}
