/*
 * Runs the card generation button. Every five seconds act picks a new card amount from the
 * player's stamina and shows it on the button's ci/text label. While MyGame.isCardListener is set,
 * touchUp generates that many cards for the player's current area and adds them through
 * GameScreen.createCardEntity. It then moves the Generate panel out of view, subtracts the amount
 * from stamina and starts the STA icon's animation. The two methods share the amount through the
 * entity's GenerateCardComponent.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.selneren.thexlegend27.Component.AttributeComponent;
import com.selneren.thexlegend27.Component.GenerateCardComponent;
import com.selneren.thexlegend27.Controller.CardController;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Screen.GameScreen;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.scripts.IScript;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.Random;

public class GenerateCardScript implements IScript, ButtonComponent.ButtonListener
{

    private Entity entity;
    private GenerateCardComponent generateCardComponent;
    private float timeSeconds =0f;
    private CustomSceneLoader customSceneLoader;
    private Random random;

    public GenerateCardScript(CustomSceneLoader customSceneLoader){
        this.customSceneLoader = customSceneLoader;
        random = new Random();
    }

    @Override
    public void touchUp()
    {
        if(MyGame.isCardListener){

            //Generate the selected amount of cards and add them on the page
            ItemWrapper root = new ItemWrapper(customSceneLoader.getRoot());
            CardController cardController = new CardController();
            // The amount is whatever act last stored; it was drawn against the stamina of up to
            // five seconds earlier and is subtracted here unchanged.
            int amt = entity.getComponent(GenerateCardComponent.class).getCardAmount();
            GameScreen.createCardEntity(cardController.generateCards(amt, MyGame.player.getCurrentAreaCode()));

            //**hid generate panel
            root.getChild("Generate").getEntity().getComponent(TransformComponent.class).x= -2880;

            //**change sta
            MyGame.player.setSta(MyGame.player.getSta()-amt);

            //**Animate sta
            AttributeComponent attributeSTAComponent = root.getChild("iconSTA").getEntity().getComponent(AttributeComponent.class);
            attributeSTAComponent.setAnimate(true);
            attributeSTAComponent.setPositiveAnimation(false);
            // The icon's target value is the stamina after the subtraction.
            attributeSTAComponent.setAttributeValue(MyGame.player.getSta());
            attributeSTAComponent.setRun(true);
        }

    }

    @Override
    public void touchDown()
    {

    }

    @Override
    public void clicked()
    {

    }

    @Override
    public void init(Entity entity)
    {
        this.entity = entity;
        generateCardComponent = entity.getComponent(GenerateCardComponent.class);
    }

    @Override
    public void act(float delta)
    {
        //change the value every 5 second
        timeSeconds += 1f*delta;

        // The counter is reset to 0 rather than reduced by 5, so any overshoot is dropped.
        if(timeSeconds >= 5){
            timeSeconds = 0;
            int sta = MyGame.player.getSta();

            // nextInt needs a bound of at least 1, so stamina at or below zero is treated as 1 and
            // the amount is then 1.
            if(sta<=0){
                sta = 1;
            }

            int amt = random.nextInt(sta)+1;
            // Amounts are capped at 30: with stamina 50, nextInt gives 0 to 49, adding 1 gives 1
            // to 50, and anything above 30 becomes 30.
            if(amt>30){
                amt = 30;
            }
            generateCardComponent.setCardAmount(amt);
            ItemWrapper itemWrapper = new ItemWrapper(entity);
            itemWrapper.getChild("ci").getChild("text").getEntity().getComponent(LabelComponent.class).setText(""+amt);
        }
    }

    @Override
    public void dispose()
    {

    }
}
