package com.uwsoft.editor.renderer.systems;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.utils.Array;
import com.uwsoft.editor.renderer.components.ScriptComponent;
import com.uwsoft.editor.renderer.scripts.IScript;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): runs act of every script on every update. */
public class ScriptSystem extends IteratingSystem {

    public ScriptSystem() {
        super(Family.all(ScriptComponent.class).get());
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        Array<IScript> scripts = entity.getComponent(ScriptComponent.class).scripts;
        for (int i = 0; i < scripts.size; i++) {
            scripts.get(i).act(deltaTime);
        }
    }
}
