package com.selneren.thexlegend27.CustomClass;

import com.uwsoft.editor.renderer.SceneLoader;

/**
 * The game's scene loader, shared by every screen through MyGame.customSceneLoader.
 */
public class CustomSceneLoader extends SceneLoader {
}
