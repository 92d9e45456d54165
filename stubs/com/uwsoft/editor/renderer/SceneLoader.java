package com.uwsoft.editor.renderer;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.factory.EntityFactory;
import com.uwsoft.editor.renderer.systems.ScriptSystem;

/**
 * Stand-in for the Overlap2D libGDX runtime (no registry serves it): an Ashley engine whose
 * scenes start as a bare root item. No scene files exist; the items the game looks up are made
 * on demand by ItemWrapper.getChild.
 */
public class SceneLoader {
    public EntityFactory entityFactory = new EntityFactory();
    private final Engine engine = new Engine();
    private Entity root;

    public SceneLoader() {
        engine.addSystem(new ScriptSystem());
    }

    /**
     * Removes the previous scene's items (the systems stay) and starts a new root named after
     * the scene.
     */
    public void loadScene(String sceneName, Viewport viewport) {
        engine.removeAllEntities();
        root = EntityFactory.createItem(null, sceneName);
        root.getComponent(NodeComponent.class).engine = engine;
        engine.addEntity(root);
    }

    /**
     * A library item holds no composite items here.
     */
    public CompositeItemVO loadVoFromLibrary(String libraryName) {
        return new CompositeItemVO();
    }

    public Entity getRoot() {
        return root;
    }

    public Engine getEngine() {
        return engine;
    }
}
