/*
 * Opens and closes the sword drawer from buttons. The same script type is attached to different
 * buttons, and clicked tells them apart by comparing the wrapped entity with the scene's
 * SwordLabel and SWORDCI/closeBtn entities. Opening slides the SWORDCI drawer up by a fixed amount
 * and clears MyGame.isCardListener. Closing moves the drawer to a position that depends on how
 * many swords are listed and sets the flag again. Touch-up and touch-down only print debug text.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Sword;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.scripts.IScript;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.ArrayList;

public class SwordScript implements IScript, ButtonComponent.ButtonListener {
    private CustomSceneLoader sl;
    private ItemWrapper root;
    private CompositeActor compositeActor;
    private ItemWrapper itemWrapper;
    private ArrayList<Sword> swordList;

    public SwordScript(CustomSceneLoader sl, ItemWrapper itemWrapper,ArrayList<Sword> swordList) {
        this.sl = sl;
        this.root = new ItemWrapper(sl.getRoot());
        this.itemWrapper=itemWrapper;
        this.swordList = swordList;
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
        System.out.println("toggle button touchup");
    }

    @Override
    public void touchDown() {
        System.out.println("toggle button touchdown");
    }

    @Override
    public void clicked() {
        Entity swordDrawer = root.getChild("SWORDCI").getEntity();
        Entity bgTop = root.getChild("BGtop").getEntity();
        TransformComponent swordDrawerTC = swordDrawer.getComponent(TransformComponent.class);


        // The entity is compared with equals against fresh lookups from the root, so a click on
        // any button other than these two does nothing.
        if (itemWrapper.getEntity().equals(root.getChild("SwordLabel").getEntity())) {
            System.out.println("sword label clicked");
            // moveBy is relative to where the drawer currently is, while closing uses an absolute
            // moveTo.
            Actions.addAction(swordDrawer,Actions.moveBy(0,2580f,0.2f));
            MyGame.isCardListener=false;
        }
        if (itemWrapper.getEntity().equals(root.getChild("SWORDCI").getChild("closeBtn").getEntity())) {
            System.out.println("close button clicked");
            // The closed y moves further down as the list grows: 3 swords give -350 - 3*220 =
            // -1010, reached over 0.2 seconds.
            Actions.addAction(swordDrawer,Actions.moveTo(0,-350-swordList.size()*220,0.2f));
            MyGame.isCardListener=true;
        }

    }


}
