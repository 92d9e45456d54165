/*
 * Lets the player drag the SWORDCI panel vertically. The constructor caches the panel's
 * TransformComponent, and touchDown starts tracking and remembers the touch position. On the very
 * first touch, touchDown also stores the panel's y as a lower limit. While touched, act moves the
 * panel by the finger's vertical movement since the last frame, keeping y above that limit and no
 * higher than 0, and touchUp stops tracking.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Model.Sword;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.scene2d.CompositeActor;
import com.uwsoft.editor.renderer.scripts.IScript;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class SwordCIScript implements IScript, ButtonComponent.ButtonListener
{

    private boolean isTouched;
    private Vector2 lastTouch = new Vector2(0,0);
    private Vector2 newTouch;

    private CustomSceneLoader sl;
    private ItemWrapper root;
    private TransformComponent transformComponent;
    private ItemWrapper itemWrapper;

    private float oldValue;
    private boolean firstRun;

    private CompositeActor compositeActorLabel;

    private Sword sword;

    public SwordCIScript(CustomSceneLoader sl){
        this.sl = sl;
        root = new ItemWrapper(sl.getRoot());
        // The transform comes from the scene root, not from the entity passed to init, so SWORDCI
        // must exist in the loaded scene when the script is constructed.
        transformComponent = ComponentRetriever.get(root.getChild("SWORDCI").getEntity(), TransformComponent.class);
         firstRun = false;
    }

    @Override
    public void init(Entity entity)
    {

    }

    @Override
    public void act(float delta)
    {
        if(isTouched){
            newTouch  = new Vector2(Gdx.input.getX(),Gdx.input.getY());

            // Screen y grows downward, so moving the finger up gives a negative diffY and raises
            // the panel; the difference is in raw screen pixels.
            float diffY = newTouch.y -lastTouch.y;
            lastTouch = newTouch;
            float newValue = transformComponent.y - diffY;//this is the new transform

            // With oldValue -500 and y at -300, a 50-pixel upward move gives -250 and is applied,
            // while a 300-pixel downward move gives -600 and is ignored; a result above 0 is
            // clamped to 0.
            if(newValue> oldValue) {
                transformComponent.y = newValue;
            }

            if(newValue>0){//the offset is 0
                transformComponent.y = 0;
            }

        }
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void touchUp()
    {
        isTouched = false;
    }

    @Override
    public void touchDown()
    {
        isTouched = true;
        lastTouch  = new Vector2(Gdx.input.getX(),Gdx.input.getY());

        System.out.println("lastTouch y is "+lastTouch.y);
        System.out.println("Sword CI x is "+transformComponent.x);
        System.out.println("Sword CI y is "+transformComponent.y);



        if(!firstRun){//this will only run once when the touched is the first time done
            firstRun = true;
            oldValue = transformComponent.y;// this will always be the oldest value

        }
    }

    @Override
    public void clicked()
    {

    }
}
