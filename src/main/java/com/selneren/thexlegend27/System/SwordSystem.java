/*
 * Refreshes the status icon of each row in the scene's sword list so it shows whether that sword
 * is equipped, unlocked or locked. The constructor wraps the scene loader's root once.
 * updateSwordList walks MyGame.swords by index, finds the matching row's image entity under that
 * root, and swaps its texture for one freshly loaded from the assets. The per-frame processEntity
 * pass leaves entities untouched, so icons change only when updateSwordList is called.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Sword;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.ArrayList;

public class SwordSystem extends IteratingSystem {
    private CustomSceneLoader sl;

    private ItemWrapper root;

    public SwordSystem(CustomSceneLoader sceneLoader) {
        super(Family.all(TransformComponent.class).get());
        sl = sceneLoader;
        // Every child lookup in updateSwordList starts from this wrapper of the loader's root
        // entity.
        root = new ItemWrapper(sl.getRoot());
    }

    @Override
    public void processEntity(Entity entity, float deltaTime) {

    }

    public void updateSwordList(){
    	ArrayList<Sword> swordList = MyGame.swords;

    	for(int i =0;i<swordList.size();i++){
    		// Index i of the list maps to the item named swordRow plus i, so the scene needs one
    		// row, numbered from 0, for each sword in MyGame.swords.
    		TextureRegionComponent textureRegionComponent = root.getChild("SWORDCI").getChild("swordRow"+i).getChild(
                    "swordStatus").getChild("img").getEntity().getComponent(TextureRegionComponent.class);

    		String equipPath = "cards/sword/tick.png";
    		String lockPath = "cards/sword/lock.png";
    		String unlockPath = "cards/sword/unlock.png";

    		Sword sword = swordList.get(i);
            System.out.println("sword name is "+sword.getName());
            System.out.println("sword unlocked is "+sword.isUnlocked());

    		// The row's picture from the list's build or last update is released before the new
    		// one is loaded.
    		textureRegionComponent.region.getTexture().dispose();
    		// The equipped test runs first, so the current sword shows the tick even when it is
    		// also unlocked; every other sword gets the unlock or lock icon according to
    		// isUnlocked.
    		if(sword.equals(MyGame.player.getCurrentSword()))
                textureRegionComponent.region = new TextureRegion(new Texture(Gdx.files.internal(equipPath)));
    		else
    			if(sword.isUnlocked())
    				textureRegionComponent.region = new TextureRegion(new Texture(Gdx.files.internal(unlockPath)));
    			else
    				textureRegionComponent.region = new TextureRegion(new Texture(Gdx.files.internal(lockPath)));
    	}

    }

}
