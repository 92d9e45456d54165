/*
 * Handles taps on one row of the sword list. Each instance is bound at construction to a row's
 * item wrapper and to the Sword that row shows. On click it reads the row's name, attack and
 * skill-attack labels. If the sword is unlocked, it makes that sword the player's current one,
 * copies its name and attack into the scene-level sword label and attack number, then asks
 * SwordSystem to refresh the list. The script lifecycle hooks and touch callbacks do nothing.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Sword;
import com.selneren.thexlegend27.System.SwordSystem;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.scripts.IScript;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class SwordRowScript implements IScript, ButtonComponent.ButtonListener {
    private CustomSceneLoader sl;
    private ItemWrapper root;
    private CompositeActor compositeActorLabel;
    private ItemWrapper itemWrapper;
    private Sword sword;

    /**
     * The root wrapper is built once from the loader's current root, so the scene must already be
     * loaded when a row script is created.
     */
    public SwordRowScript(CustomSceneLoader sl, ItemWrapper itemWrapper,Sword sword) {
        this.sl = sl;
        this.root = new ItemWrapper(sl.getRoot());
        this.itemWrapper=itemWrapper;
        this.sword = sword;
    }

    @Override
    public void init(Entity entity) {
    }

    @Override
    public void act(float delta) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void touchUp() {
    }

    @Override
    public void touchDown() {

    }

    @Override
    public void clicked() {
        // Each row field is a composite holding a label of the same name, which is why getChild is
        // called twice with one name.
        LabelComponent swordName = ComponentRetriever.get(itemWrapper.getChild("swordName").getChild("swordName").getEntity(),LabelComponent.class);
        LabelComponent swordAtk = ComponentRetriever.get(itemWrapper.getChild("swordAtk").getChild("swordAtk").getEntity(),LabelComponent.class);
        LabelComponent swordSkillAtk = ComponentRetriever.get(itemWrapper.getChild("swordSkillAtk").getChild("swordSkillAtk").getEntity(),LabelComponent.class);
        TextureRegionComponent unlockedImg = itemWrapper.getChild("swordStatus").getChild("img").getEntity().getComponent(TextureRegionComponent.class);

        // Clicking a locked sword changes nothing in the player or the scene; only the debug
        // prints below run.
        if (sword.isUnlocked()){
            MyGame.player.setCurrentSword(sword);
            root.getChild("SwordLabel").getChild("labelSword").getEntity().getComponent(LabelComponent.class).setText(sword.getName());
            // The attack value is turned into text by concatenating it onto an empty string before
            // it is set on labelAtNo.
            root.getChild("labelAtNo").getEntity().getComponent(LabelComponent.class).setText(""+sword.getAtk());
            // The list is refreshed only after the player's current sword has changed, so
            // SwordSystem reads the new selection.
            sl.getEngine().getSystem(SwordSystem.class).updateSwordList();
        }
        System.out.println("Sword name is "+swordName.getText());
        System.out.println("Sword atk is "+swordAtk.getText());
        System.out.println("Sword skill atk is "+swordSkillAtk.getText());

    }

}
