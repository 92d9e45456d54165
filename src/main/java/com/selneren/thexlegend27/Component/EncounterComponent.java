package com.selneren.thexlegend27.Component;

import com.selneren.thexlegend27.Model.Encounter;

/**
 * Card component carrying the Encounter model for an encounter card.
 */
public class EncounterComponent extends CardComponent {
    private Encounter encounter;

    public Encounter getEncounter() {
        return encounter;
    }

    public void setEncounter(Encounter encounter) {
        this.encounter = encounter;
    }
}
