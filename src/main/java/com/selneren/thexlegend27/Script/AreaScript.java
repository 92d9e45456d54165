/*
 * Handles taps on the map area button for the area code given at construction. clicked looks the
 * code up in the shared MyGame.stageAreas list and ignores the tap if that area is locked.
 * Otherwise it makes that area the player's current area, shows it fully opaque and shrinks it to
 * 0.8 scale, while each other unlocked area under the MAPCI group is reset to full scale.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.StageArea;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.scripts.IScript;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.ArrayList;

public class AreaScript  implements IScript, ButtonComponent.ButtonListener
{

    Entity entity;
    private CustomSceneLoader sl;
    ItemWrapper root;
    private String selectedAreaCode;

    public AreaScript(CustomSceneLoader sl,String selectedAreaCode){
        this.sl = sl;
        this.selectedAreaCode = selectedAreaCode;
        // root is wrapped at construction, so the scene that holds MAPCI must already be loaded
        // when the script is created.
        root = new ItemWrapper(sl.getRoot());
    }

    @Override
    public void init(Entity entity)
    {
        this.entity = entity;
    }

    @Override
    public void act(float delta)
    {
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void touchUp()
    {
        System.out.println("toggle button touchup");
    }

    @Override
    public void touchDown()
    {
        System.out.println("toggle button touchdown");

    }

    @Override
    public void clicked()
    {
        System.out.println("You just clicked on a map area");

        ArrayList<StageArea> stageAreaList = MyGame.stageAreas;

        //check if area is locked
        for(int i = 0;i<stageAreaList.size();i++){
            if(stageAreaList.get(i).getAreaCode().equals(selectedAreaCode)){//find the selected area
                if(!stageAreaList.get(i).isUnlocked()){//map locked
                    return;
                }
            }
        }



        for(int i =0;i< stageAreaList.size();i++){

            // A selected code that is absent from the list matches nothing here, so only the other
            // unlocked areas are reset and the player's current area stays as it was.
            if(stageAreaList.get(i).isUnlocked()&& stageAreaList.get(i).getAreaCode().equals(selectedAreaCode)){
                MyGame.player.setCurrentAreaCode(selectedAreaCode);
                // alpha(1, 0) makes the area fully opaque at once, while scaleTo shrinks it over
                // 0.2 seconds; locked areas are never touched.
                Actions.addAction(entity, Actions.alpha(1, 0));
                Actions.addAction(entity, Actions.scaleTo(0.8f, 0.8f, 0.2f));
                System.out.println("map selected:"+selectedAreaCode);
            }else if (stageAreaList.get(i).isUnlocked()){
                //Reset the scale of the other unlocked areas
                Actions.addAction(root.getChild("MAPCI").getChild(stageAreaList.get(i).getAreaCode()).getEntity(), Actions.scaleTo(1f, 1f, 0f));
            }
            
        }

    }


}
