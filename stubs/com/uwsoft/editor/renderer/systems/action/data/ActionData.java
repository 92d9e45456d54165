package com.uwsoft.editor.renderer.systems.action.data;

import com.badlogic.ashley.core.Entity;

import java.util.function.Consumer;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an action, kept as the end state it gives an item. */
public class ActionData {
    private final Consumer<Entity> endState;

    public ActionData(Consumer<Entity> endState) {
        this.endState = endState;
    }

    public void apply(Entity entity) {
        endState.accept(entity);
    }
}
