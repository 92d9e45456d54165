/*
 * The choice recorded on a card: LEFT, RIGHT, or NONE when neither side is chosen.
 */
package com.selneren.thexlegend27.Component;

public enum PlayerDecision {
    LEFT, RIGHT, NONE
}
