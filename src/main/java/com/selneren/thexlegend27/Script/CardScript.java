/*
 * Drives one swipeable card in the scene. init reads which data component the entity carries
 * (encounter, quest, item, monster or sword), flips the card's picture in and splits its text over
 * two labels. While the card is held, act makes it follow the pointer sideways, and crossing the
 * screen's centre switches the pending left or right decision and previews that side's text and
 * icon pulses. On release, a drag into the outer sixth of the screen commits the choice through
 * selectedLeft or selectedRight, which change player stats, fight, accept quests or unlock swords,
 * and then the top card is removed unless combat goes on. Any other release springs the card back.
 * The four attribute icon components are shared by the previews and the commits.
 */
package com.selneren.thexlegend27.Script;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.selneren.thexlegend27.Component.AttributeComponent;
import com.selneren.thexlegend27.Component.CardComponent;
import com.selneren.thexlegend27.Component.DialogComponent;
import com.selneren.thexlegend27.Component.DialogType;
import com.selneren.thexlegend27.Component.EncounterComponent;
import com.selneren.thexlegend27.Component.ItemComponent;
import com.selneren.thexlegend27.Component.MonsterComponent;
import com.selneren.thexlegend27.Component.PlayerDecision;
import com.selneren.thexlegend27.Component.QuestComponent;
import com.selneren.thexlegend27.Component.SwordComponent;
import com.selneren.thexlegend27.Controller.AttributeController;
import com.selneren.thexlegend27.Controller.CombatController;
import com.selneren.thexlegend27.Controller.QuestController;
import com.selneren.thexlegend27.Controller.SwordController;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Card;
import com.selneren.thexlegend27.Model.Encounter;
import com.selneren.thexlegend27.Model.Item;
import com.selneren.thexlegend27.Model.Monster;
import com.selneren.thexlegend27.Model.Quest;
import com.selneren.thexlegend27.Model.Sword;
import com.selneren.thexlegend27.System.GameSystem;
import com.selneren.thexlegend27.System.QuestSystem;
import com.selneren.thexlegend27.System.SwordSystem;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.scripts.IScript;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.systems.action.data.ActionData;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class CardScript implements IScript, ButtonComponent.ButtonListener {

	/**
	 * Start position saved in init; bounceBack moves the card back to it.
	 */
	private float initCardX;
	private float initCardY;
	/**
	 * Screen pointer positions from Gdx.input; only x is ever read. touchDown sets lastTouch, act
	 * moves it forward each frame, and touchUp tests its x against the commit zones.
	 */
	private Vector2 newTouch;
	private Vector2 lastTouch  = new Vector2(0,0);
	/**
	 * Set by touchDown and cleared by touchUp, both only while MyGame.isCardListener is true; act
	 * moves the card only while this is set.
	 */
	private boolean isTouched  = false;
	private TransformComponent transformComponent;
	/**
	 * Icon components on scene children found in init. Previews set their size flags and commits
	 * change their values.
	 */
	AttributeComponent attributeHPComponent;
	AttributeComponent attributeMPComponent;
	AttributeComponent attributeSTAComponent;
	AttributeComponent attributeMONEYComponent;

	/**
	 * Holds whichever model initCard loaded; the typed fields below hold the same object under its
	 * own type and stay null for the other types.
	 */
	Card card;
	Encounter encounter;
	Item item;
	Quest quest;
	Monster monster;
	Sword sword;
	EncounterComponent encounterComponent;
	QuestComponent questComponent; 
	ItemComponent itemComponent;
	MonsterComponent monsterComponent;
	SwordComponent swordComponent;
	DialogComponent dialogComponent;
	/**
	 * Shared view of whichever typed component was found. The touch handlers read and write its
	 * decision and animate flags, so initCard must have set it before any touch.
	 */
	CardComponent cardComponent = null;
	ItemWrapper root;
	private CustomSceneLoader sceneLoader;
	Sound soundSwipe;
	Texture cardTexture;
	LabelComponent labelComponent;
	LabelComponent labelComponent2;
	Entity entity;

	/**
	 * Only keeps the loader, because the scene lookups need the entity given to init.
	 */
	public CardScript (CustomSceneLoader sceneLoader){
		this.sceneLoader=sceneLoader;

	}
	/**
	 * Saves the start transform, puts the rotation origin at 500,500, finds the icons, dialog and
	 * two question labels by child name from the scene root, and reads which card components this
	 * entity has. initCard runs last because it needs the labels and the typed components.
	 */
	@Override
	public void init(Entity entity) {
		this.entity = entity;
		transformComponent = ComponentRetriever.get(entity, TransformComponent.class);


		initCardX =transformComponent.x;
		initCardY=transformComponent.y;
		// The rotateTo actions in animatedCard and bounceBack turn the card around this point.
		transformComponent.originX=500f;
		transformComponent.originY=500f;
		root = new ItemWrapper(sceneLoader.getRoot());
		attributeHPComponent = root.getChild("iconHP").getEntity().getComponent(AttributeComponent.class);
		attributeMPComponent = root.getChild("iconMP").getEntity().getComponent(AttributeComponent.class);
		attributeSTAComponent = root.getChild("iconSTA").getEntity().getComponent(AttributeComponent.class);
		attributeMONEYComponent = root.getChild("iconMONEY").getEntity().getComponent(AttributeComponent.class);
		dialogComponent = root.getChild("Dialog").getEntity().getComponent(DialogComponent.class);
		labelComponent = root.getChild("labelQuestionCI").getChild("labelQuestion").getEntity().getComponent(LabelComponent.class);
		labelComponent2 = root.getChild("labelQuestionCI").getChild("labelQuestion2").getEntity().getComponent(LabelComponent.class);

		// initCard tests these in this order, so if several were present the first non-null one
		// would decide the card type.
		encounterComponent = entity.getComponent(EncounterComponent.class);
		questComponent = entity.getComponent(QuestComponent.class);
		itemComponent = entity.getComponent(ItemComponent.class);
		monsterComponent = entity.getComponent(MonsterComponent.class);
		swordComponent = entity.getComponent(SwordComponent.class);
		// Created once per card and released in dispose.
		soundSwipe = Gdx.audio.newSound(Gdx.files.internal("music/swipe.wav"));
		initCard();
	}

	//loads the card's data, image and label text; also used to refresh the card.
	public void initCard(){
		// The picture is on the "img" child of "CardButton"; its region component is captured so
		// the deferred runnable can swap it.
		TextureRegionComponent textureRegionComponent = new ItemWrapper(entity).getChild("CardButton").getChild("img").getEntity().getComponent(TextureRegionComponent.class);
		// Path grows per type; for example an encounter with stage area "a" and picture "b.png"
		// gives "cards/encounter/a/b.png".
		String path = "cards/";
		String message = "";
		//form encounter data object --------------------------
		if(encounterComponent != null){
			encounter = encounterComponent.getEncounter();
			card = encounter;
			System.out.println("card - encounter - L:"+encounter.getLeftHp()+","+encounter.getLeftMP()+","+encounter.getLeftSta()+","+encounter.getLeftMoney()+" effect: "+encounter.getLeftEffect());
			System.out.println("card - encounter - R:"+encounter.getRightHp()+","+encounter.getRightMP()+","+encounter.getRightSta()+","+encounter.getRightMoney()+" effect: "+encounter.getRightEffect());
			cardComponent = encounterComponent;
			path +=	"encounter/"+encounter.getStageArea()+"/"+encounter.getPictureLink();
			message = encounter.getDescription();
			//form quest data object --------------------------
		}else if(questComponent != null){
			quest = questComponent.getQuest();
			card = quest;
			System.out.println("card - quest - ID: "+quest.getCardID());
			cardComponent = questComponent;
			path += "quest/quest.png";	
			message = questComponent.getQuest().getDescription();

		//form item data object --------------------------
		}else if(itemComponent != null){
			item = itemComponent.getItem();
			card = item;
			System.out.println("card - item - ID: "+item.getCardID());
			cardComponent = itemComponent;
			path +=	"item/"+item.getStageArea()+"/"+item.getPictureLink();
			message = item.getItemName();

		//form monster data object --------------------------
		}else if(monsterComponent != null){
			monster = monsterComponent.getMonster();
			card = monster;
			System.out.println("card - monster - ID: "+monster.getCardID());
			cardComponent = monsterComponent;
			// Assigned whole rather than appended, but it builds the same "cards/" prefix as the
			// other branches.
			path =	"cards/monster/"+monster.getStageArea()+"/"+monster.getPictureLink();
			message = monster.getName();
		}else if(swordComponent != null){
			sword = swordComponent.getSword();
			card = sword;
			System.out.println("card - sword - ID: "+sword.getCardID());
			cardComponent = swordComponent;
			path +=	"sword/sword.png";	
			message = "Found an Sword ! ";
		}else{
			// With no matching component, path stays "cards/", message stays empty and
			// cardComponent keeps its earlier value, null on the first call.
			System.out.println("Wrong path: " + path);
		}
		// The runnable below needs an effectively final copy of the path.
		final String pathStr = path;
		// First half of the flip squeezes the card's x scale to 0 over 0.3 s.
		ActionData ad1 = Actions.parallel(Actions.scaleTo(0, 1, 0.3f));
		// The texture is loaded inside the sequence, so the picture changes only while the card is
		// edge-on, halfway through the flip. Each call creates a new Texture and releases the one
		// of the call before.
		ActionData ad2 = Actions.run(new Runnable() {
			@Override
			public void run() {
				if(cardTexture != null) cardTexture.dispose();
				cardTexture = new Texture(Gdx.files.internal(pathStr));
				textureRegionComponent.region = new TextureRegion(cardTexture);
				System.out.println("Card init image.");
			}
		});
		// Second half widens the card back to full scale over 0.3 s, now showing the new picture.
		ActionData ad3 = Actions.parallel(Actions.scaleTo(1, 1, 0.3f));   

		ActionData adFlip = Actions.sequence(ad1, ad2, ad3);
		Actions.addAction(entity, adFlip);

		// The text is set at once, not at the flip's midpoint, so it changes before the new
		// picture appears.
		labelText(message);

	}

	//splitText so that lable still can contain the essential message.
	public void labelText(String message){
		// Messages over 32 characters are split at the first space at or after index 32. A
		// 40-character message with a space at index 35 gives the first label characters 0 to 34
		// and the second label the rest, starting with that space. With no later space, indexOf
		// gives -1 and the split falls at 31. Short messages clear the second label.
		String message2 = "";
		if(message.length() > 32){
			int index = message.substring(32, message.length()).indexOf(" ") + 32;
			message2 = message.substring(index, message.length());
			message = message.substring(0, index);
		}
		labelComponent.setText(message);
		labelComponent2.setText(message2);
		
		
	}

	@Override
	public void act(float delta) { 
		// Runs every frame, but only does work while the card is held.
		if(isTouched){	
			newTouch = new Vector2(Gdx.input.getX(),Gdx.input.getY());	
			// The delta is taken before checkHalf and animatedCard, which compare lastTouch with
			// newTouch; lastTouch moves forward afterwards so the next frame measures from here.
			float diffX = newTouch.x - lastTouch.x;
			checkHalf();
			animatedCard(); 
			lastTouch = newTouch;
			// Only x follows the pointer, by its horizontal delta in screen pixels, on top of any
			// moveBy action started by animatedCard.
			transformComponent.x += diffX;
		}

	}
	
	public void checkHalf(){
		// Detects the pointer crossing the screen's vertical centre between two frames. With width
		// 1080 the centre is 540: lastTouch 600 and newTouch 530 while the decision is RIGHT
		// switch it to LEFT and set animate. The decision test stops repeats when the side already
		// matches.
		if(lastTouch.x > Gdx.graphics.getWidth()/2 && newTouch.x <= Gdx.graphics.getWidth()/2 && cardComponent.getPlayerDecision() == PlayerDecision.RIGHT){
			cardComponent.setPlayerDecision(PlayerDecision.LEFT);
			cardComponent.setAnimate(true);
		}else if(lastTouch.x < Gdx.graphics.getWidth()/2 && newTouch.x >= Gdx.graphics.getWidth()/2 && cardComponent.getPlayerDecision() == PlayerDecision.LEFT){
			cardComponent.setPlayerDecision(PlayerDecision.RIGHT);
			cardComponent.setAnimate(true);
		}
	}
	//animated where the card should go and the decision of left or right
	public void animatedCard(){
		// Acts only while animate is set and clears it at once, so each crossing nudges the card
		// once by 100 px with a 12 degree tilt over 0.1 s. It also previews that side and plays
		// the swipe. The left preview uses the encounter's left values; every other type previews
		// zeros.
		if(cardComponent.getPlayerDecision() == PlayerDecision.LEFT){
			if(cardComponent.isAnimate()){
				cardComponent.setAnimate(false);
				ActionData ad = Actions.parallel(Actions.moveBy(-100, 0, 0.1f), 
						Actions.rotateTo(12f, 0.1f ));
				Actions.addAction(entity, ad);
				if(encounter != null){
					selectingLeft(encounter.getLeftHp(), encounter.getLeftMP(),encounter.getLeftSta(),encounter.getLeftMoney());
				}else{
					selectingLeft(0,0,0,0);
				}


				soundSwipe.play(1.0f);
			}
		}else if(cardComponent.getPlayerDecision() == PlayerDecision.RIGHT){
			if(cardComponent.isAnimate()){
				cardComponent.setAnimate(false);
				ActionData ad = Actions.parallel(Actions.moveBy(100, 0, 0.1f), 
						Actions.rotateTo(-12f, 0.1f ));
				Actions.addAction(entity, ad);

				// The right preview uses the encounter's right values or the item's values; quest,
				// monster and sword cards preview zeros.
				if(encounter != null){
					selectingRight(encounter.getRightHp(), encounter.getRightMP(), encounter.getRightSta(), encounter.getRightMoney());
										
				}else if(item != null){
					selectingRight(item.getHp(), item.getMp(), item.getSta(), item.getMoney());
				}else{
					selectingRight(0,0,0,0);
				}
				soundSwipe.play(1.0f);
				System.out.print("playing sound");
			}
		}
	}

	//bounce back to front and the decision set to none.
	public void bounceBack(){
		// Returns the card to its start position, unrotated, over 0.2 s. Clearing the decision to
		// NONE makes the next touchDown choose a side again, and the card's own text replaces the
		// preview text.
		ActionData ad = Actions.parallel(Actions.moveTo(initCardX, initCardY, 0.2f), Actions.rotateTo(0f, 0.2f ));
		Actions.addAction(entity, ad);
		cardComponent.setPlayerDecision(PlayerDecision.NONE);
		if(encounterComponent != null){
			labelText(encounter.getDescription());
		}else if(questComponent != null){
			labelText(quest.getDescription());
		}else if(itemComponent != null){
			labelText(item.getItemName());
		}else if(monsterComponent != null){
			labelText(monster.getName());
		}else if(swordComponent != null){
			labelText("Found an Sword ! ");
		}else{
			labelText("BUG OUT.");
		}
		soundSwipe.play();
		
	}

	@Override
	public void dispose() {
		// Releases the sound and the last texture created by the flip runnable.
		soundSwipe.dispose();
		if(cardTexture != null) cardTexture.dispose();
	}

	@Override
	public void touchUp() {
		// Input is ignored entirely while the global card listener flag is off.
		if(MyGame.isCardListener){
			isTouched = false;
			System.out.println("ID: " + card.getCardID());

			//updating user things using attributeController
			if(cardComponent.getPlayerDecision() == PlayerDecision.LEFT && lastTouch.x < Gdx.graphics.getWidth()/6){
				selectedLeft(card);
				// A monster still in combat stays on screen for the next attack. A first left
				// swipe clears combat, so the card is removed; a first right swipe sets it, so the
				// card stays.
				if(monsterComponent != null && monsterComponent.isCombat()){
					bounceBack();
				}else{
					ItemWrapper root;
					root = new ItemWrapper(sceneLoader.getRoot());
					// Hides the monster icon's Default and Holder layers before GameSystem removes
					// the top card.
					LayerMapComponent layerMapComponent = ComponentRetriever.get(root.getChild("iconMONSTER").getEntity(), LayerMapComponent.class);
					layerMapComponent.getLayer("Default").isVisible = false;
					layerMapComponent.getLayer("Holder").isVisible = false;
					sceneLoader.getEngine().getSystem(GameSystem.class).removeTopCard();
				}

			}else if(cardComponent.getPlayerDecision() == PlayerDecision.RIGHT && lastTouch.x > Gdx.graphics.getWidth() - Gdx.graphics.getWidth()/6){			
				selectedRight(card);
				if(monsterComponent != null && monsterComponent.isCombat()){
					bounceBack();
				}else{
					ItemWrapper root;
					root = new ItemWrapper(sceneLoader.getRoot());
					LayerMapComponent layerMapComponent = ComponentRetriever.get(root.getChild("iconMONSTER").getEntity(), LayerMapComponent.class);
					layerMapComponent.getLayer("Default").isVisible = false;
					layerMapComponent.getLayer("Holder").isVisible = false;

					sceneLoader.getEngine().getSystem(GameSystem.class).removeTopCard();
				}

			}else{
				// Releasing between the two zones cancels the choice.
				bounceBack();
			}

			System.out.println("cardci touchUp");

			// Runs after every handled release, so icons never keep a preview pulse.
			attributeScaleBackToNormal();
		}


	}

	@Override
	public void touchDown() {	
		if(MyGame.isCardListener){
			isTouched = true;
			// The side is chosen by where the finger lands compared with the centre. Setting
			// animate makes the first act frame preview that side straight away.
			lastTouch = new Vector2(Gdx.input.getX(),Gdx.input.getY());
			if(Gdx.input.getX() < Gdx.graphics.getWidth()/2){
				cardComponent.setPlayerDecision(PlayerDecision.LEFT);
			}else{
				cardComponent.setPlayerDecision(PlayerDecision.RIGHT);
			}

			cardComponent.setAnimate(true);		
		}
	}

	/**
	 * Left empty; dragging is handled through touchDown, act and touchUp.
	 */
	@Override
	public void clicked() {

	}

	//only for showing animation and text for left bubble, does not update player information.
	public void selectingLeft(int hp, int mp, int sta, int money){
		//label text---------------
		if(encounterComponent != null){
			// Sets the preview text for the left choice by card type.
			labelText(encounter.getLeftResponseDes());
		}else if(questComponent != null){
			labelText("Nah.");
		}else if(itemComponent != null){
			labelText("Ignore");
		}else if(monsterComponent != null){
			labelText("Ruuunnnn!");
			// During combat the text is replaced, matching selectedLeft's skill attack.
			if(monsterComponent.isCombat()){
				labelText("SKILL ATK !");
			}

		}else if(swordComponent != null){
			labelText("Might be a Trap.");
		}else{
			labelText("BUG OUT. LEFT");
		}
		//animate the attribute change ------------------
		animateSizeHP(hp);
		// Each icon pulses on its own; see animateSizeHP for the thresholds.
		animateSizeMP(mp);
		animateSizeSTA(sta);
		animateSizeMONEY(money);

	}
	
	//only for showing animation and text for rightbubble -----------------------
	public void selectingRight(int hp, int mp, int sta, int money){
		//label text ----------
		if(encounterComponent != null){
			// Sets the preview text for the right choice by card type.
			labelText(encounter.getRightResponseDes());
		}else if(questComponent != null){
			labelText("I Accept.");
		}else if(itemComponent != null){
			labelText("Consume");
		}else if(monsterComponent != null){
			labelText("FIGHT!");
			// During combat the text is replaced, matching selectedRight's normal attack.
			if(monsterComponent.isCombat()){
				labelText("NORMAL WHACK !");
			}
		}else if(swordComponent != null){
			labelText("Take IT");
		}else{
			labelText("BUG OUT. RIGHT");
		}
		//animate the attribute change --------
		animateSizeHP(hp);
		animateSizeMP(mp);
		animateSizeSTA(sta);
		animateSizeMONEY(money);
	}
	

   //Set normal attribute size when the card is released
	public void attributeScaleBackToNormal(){
		// Turns off the size pulse on all four icons and marks them released after the card is let
		// go.
		attributeHPComponent.setRun(true);
		attributeMPComponent.setRun(true);
		attributeSTAComponent.setRun(true);
		attributeMONEYComponent.setRun(true);
		attributeHPComponent.setAnimateSize(false);
		attributeMPComponent.setAnimateSize(false);
		attributeSTAComponent.setAnimateSize(false);
		attributeMONEYComponent.setAnimateSize(false);
		attributeHPComponent.setReleased(true);
		attributeMPComponent.setReleased(true);
		attributeSTAComponent.setReleased(true);
		attributeMONEYComponent.setReleased(true);

	}
	

	//how much attribute change
	public void animateSizeHP(int difference){
		// A zero change gives no pulse and released false. Changes of 10 or more give the big
		// pulse. Any other value, including every negative one, gives the small pulse, so -20
		// pulses small.
		attributeHPComponent.setRun(true);
		if(difference == 0){
			attributeHPComponent.setAnimateSize(false);
			attributeHPComponent.setReleased(false);
		}else if(difference >= 10){
			attributeHPComponent.setAnimateSize(true);
			attributeHPComponent.setBigAnimation(true);
		}else{
			attributeHPComponent.setAnimateSize(true);
			attributeHPComponent.setBigAnimation(false);
		}

	}
	public void animateSizeMP(int difference){
		// Same thresholds as HP.
		attributeMPComponent.setRun(true);		if(difference == 0){
			attributeMPComponent.setAnimateSize(false);
			attributeMPComponent.setReleased(false);
		}else if(difference >= 10){
			attributeMPComponent.setAnimateSize(true);
			attributeMPComponent.setBigAnimation(true);
		}else{
			attributeMPComponent.setAnimateSize(true);
			attributeMPComponent.setBigAnimation(false);
		}

	}
	public void animateSizeSTA(int difference){
		// Same thresholds as HP.
		attributeSTAComponent.setRun(true);
		if(difference == 0){
			attributeSTAComponent.setAnimateSize(false);
			attributeSTAComponent.setReleased(false);
		}else if(difference >= 10){
			attributeSTAComponent.setAnimateSize(true);
			attributeSTAComponent.setBigAnimation(true);
		}else{
			attributeSTAComponent.setAnimateSize(true);
			attributeSTAComponent.setBigAnimation(false);
		}

	}
	public void animateSizeMONEY(int difference){
		attributeMONEYComponent.setRun(true);
		if(difference == 0){
			attributeMONEYComponent.setAnimateSize(false);
			attributeMONEYComponent.setReleased(false);
		}else if(difference >= 15){
			attributeMONEYComponent.setAnimateSize(true);
			attributeMONEYComponent.setBigAnimation(true);
		}else{
			attributeMONEYComponent.setAnimateSize(true);
			attributeMONEYComponent.setBigAnimation(false);
		}
	}
	//select the left side and then run attribute update ocmponent (for the animation) and the attribute controller ( data)
	public void selectedLeft(Card card){
		// For an encounter, each stat becomes the current value plus the left delta and is passed
		// to the controller. For example HP 50 with a left HP of -10 calls updateHP(40), and the
		// icon value drops by 10.
		AttributeController attributeController = new AttributeController();

		if (card instanceof Encounter){
			attributeController.updateHP(MyGame.player.getHp() + encounter.getLeftHp());
			attributeController.updateMP(MyGame.player.getMp() + encounter.getLeftMP());
			attributeController.updateMoney(MyGame.player.getMoney() +encounter.getLeftMoney());
			attributeController.updateSTA(MyGame.player.getSta() + encounter.getLeftSta());
			animateUpdateHP(encounter.getLeftHp());
			animateUpdateMP(encounter.getLeftMP());
			animateUpdateSTA(encounter.getLeftSta());
			animateUpdateMONEY(encounter.getLeftMoney());
			
		}else if(card instanceof Item){
			// Ignoring an item leaves the player's stats as they are, as its preview of zeros shows.
		}else if(card instanceof Monster){
			// The first left swipe on a monster flees: combat is cleared, so touchUp removes the
			// card. Later left swipes in combat use the skill attack.
			if(monsterComponent.isFirstAppearance()){
				monsterComponent.setFirstAppearance(false);
				monsterComponent.setCombat(false);
			}else{
				monsterComponent.setRun(true);
				CombatController combatController = new CombatController();
				// A Monster response means the player survived and carries the monster's new
				// state. Any other response is shown as text in the death dialog. The player's HP
				// change is read from a static field after the call, and MP falls by the current
				// sword's skill cost.
				Object response = combatController.doSkillAtk(monster);
				animateUpdateHP(CombatController.playerHpDifference);
				animateUpdateMP(-MyGame.player.getCurrentSword().getSkillMp());
				if(response instanceof Monster){	
					monsterComponent.setMonster((Monster)response);
					// A monster at 0 HP or below ends combat, so touchUp removes the card.
					if(((Monster)response).getHp() <= 0){
						monsterComponent.setCombat(false);
					}
					System.out.print("MONSTER HP SKILL : "+ ((Monster)response).getHp());
				}else{
					dialogComponent.setVisible(true);
					dialogComponent.setDialogType(DialogType.DEATH);
					dialogComponent.setFlavourText1("You died");
					dialogComponent.setFlavourText2(response.toString());
					dialogComponent.setRun(true);
					// On death the dialog is shown and GameSystem clears every card.
					sceneLoader.getEngine().getSystem(GameSystem.class).removeAllCards();	
				}
			}

		}

	}
	
	//select the right side and then run attribute update ocmponent (for the animation) and the attribute controller ( data)
	public void selectedRight(Card card){
		AttributeController attributeController = new AttributeController();
		if (card instanceof Encounter){
			attributeController.updateHP(MyGame.player.getHp() + encounter.getRightHp());
			attributeController.updateMP(MyGame.player.getMp() + encounter.getRightMP());
			attributeController.updateMoney(MyGame.player.getMoney() +encounter.getRightMoney());
			attributeController.updateSTA(MyGame.player.getSta() + encounter.getRightSta());
			animateUpdateHP(encounter.getRightHp());
			animateUpdateMP(encounter.getRightMP());
			animateUpdateSTA(encounter.getRightSta());
			animateUpdateMONEY(encounter.getRightMoney());

		}else if(card instanceof Item){
			// A quest item adds to quest progress and leaves the stats unchanged.
			if(new QuestController().isItemQuestObject(item)){
				new QuestController().incrementQuestItemCollected(item);
			}else{
				attributeController.updateHP(MyGame.player.getHp() + item.getHp());
				attributeController.updateMP(MyGame.player.getMp() + item.getMp());
				attributeController.updateMoney(MyGame.player.getMoney() +item.getMoney());
				attributeController.updateSTA(MyGame.player.getSta() + item.getSta());
				animateUpdateHP(item.getHp());
				animateUpdateMP(item.getMp());
				animateUpdateSTA(item.getSta());
				animateUpdateMONEY(item.getMoney());
			}
		}else if(card instanceof Monster){
			// The first right swipe on a monster starts combat, so the card stays for further
			// attacks.
			if(monsterComponent.isFirstAppearance()){
				monsterComponent.setFirstAppearance(false);
				monsterComponent.setCombat(true);
				monsterComponent.setRun(true);
				System.out.println("set combat true");
			}else{
				System.out.println("combatting true");
				monsterComponent.setRun(true);
				CombatController combatController = new CombatController();
				Object response = combatController.doNormalAtk(monster);
				animateUpdateHP(CombatController.playerHpDifference);
				if(response instanceof Monster){	
					monsterComponent.setMonster((Monster)response);
					if(((Monster)response).getHp() <= 0){
						monsterComponent.setCombat(false);
					}
					System.out.print("MONSTER HP : "+ ((Monster)response).getHp());
				}else{
					dialogComponent.setVisible(true);
					dialogComponent.setDialogType(DialogType.DEATH);
					dialogComponent.setFlavourText1("You died");
					dialogComponent.setFlavourText2("At the mercy of the monster");
					dialogComponent.setRun(true);
					sceneLoader.getEngine().getSystem(GameSystem.class).removeAllCards();
				}	
			}
		}else if(card instanceof Quest){
			// With four or more quests already in progress, an info dialog refuses; otherwise the
			// quest is accepted and QuestSystem's list is refreshed.
			if(MyGame.questProgresses.size()>=4){
				dialogComponent.setVisible(true);
				dialogComponent.setDialogType(DialogType.INFO);
				dialogComponent.setFlavourText1("Unable to accept Quest");
				dialogComponent.setFlavourText2("Maximum 4");
				dialogComponent.setRun(true);
			}else{
				QuestController questController = new QuestController();
				questController.acceptNewQuest((Quest) card);
				sceneLoader.getEngine().getSystem(QuestSystem.class).updateQuestList();
				
			}
		}else if(card instanceof Sword){
			// Unlocks the sword, then refreshes SwordSystem's list.
			SwordController swordController = new SwordController();
			swordController.updateSwordUnlockedStatus((Sword) card );
			sceneLoader.getEngine().getSystem(SwordSystem.class).updateSwordList();
			
		}

	}
	
	//update the attribute components ( for the animation)
	public void animateUpdateHP(int difference){
		// The sign picks the animation direction, and zero sets no flags. The icon's value changes
		// by the delta rather than being read back from the player, so a value of 30 with -5
		// becomes 25 with a negative animation.
		if(difference > 0) {
			attributeHPComponent.setAnimate(true);
			attributeHPComponent.setRun(true);
			attributeHPComponent.setPositiveAnimation(true);
		}else if(difference < 0){
			attributeHPComponent.setAnimate(true);
			attributeHPComponent.setRun(true);
			attributeHPComponent.setPositiveAnimation(false);
		}
		int attrValue = attributeHPComponent.getAttributeValue();
		attrValue = attrValue +difference;
		attributeHPComponent.setAttributeValue(attrValue);
	}

	public void animateUpdateMP(int difference){
		// Same handling as HP, for the MP icon.
		if(difference > 0) {
			attributeMPComponent.setAnimate(true);
			attributeMPComponent.setRun(true);
			attributeMPComponent.setPositiveAnimation(true);
		}else if(difference < 0){
			attributeMPComponent.setAnimate(true);
			attributeMPComponent.setRun(true);
			attributeMPComponent.setPositiveAnimation(false);
		}
		int attrValue = attributeMPComponent.getAttributeValue();
		attrValue = attrValue +difference;
		attributeMPComponent.setAttributeValue(attrValue);
	}

	public void animateUpdateSTA(int difference){
		// Same handling as HP, for the stamina icon.
		if(difference > 0) {
			attributeSTAComponent.setAnimate(true);
			attributeSTAComponent.setRun(true);
			attributeSTAComponent.setPositiveAnimation(true);
		}else if(difference < 0){
			attributeSTAComponent.setAnimate(true);
			attributeSTAComponent.setRun(true);
			attributeSTAComponent.setPositiveAnimation(false);
		}
		int attrValue = attributeSTAComponent.getAttributeValue();
		attrValue = attrValue +difference;
		attributeSTAComponent.setAttributeValue(attrValue);
	}

	public void animateUpdateMONEY(int difference){
		// Same handling as HP, for the money icon.
		if(difference > 0) {
			attributeMONEYComponent.setAnimate(true);
			attributeMONEYComponent.setRun(true);
			attributeMONEYComponent.setPositiveAnimation(true);
		}else if(difference < 0){
			attributeMONEYComponent.setAnimate(true);
			attributeMONEYComponent.setRun(true);
			attributeMONEYComponent.setPositiveAnimation(false);
		}
		int attrValue = attributeMONEYComponent.getAttributeValue();
		attrValue = attrValue +difference;
		attributeMONEYComponent.setAttributeValue(attrValue);
	}




}
