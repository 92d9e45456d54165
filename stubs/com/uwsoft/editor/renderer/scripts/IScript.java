package com.uwsoft.editor.renderer.scripts;

import com.badlogic.ashley.core.Entity;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): a script attached to an item. */
public interface IScript {
    void init(Entity entity);
    void act(float delta);
    void dispose();
}
