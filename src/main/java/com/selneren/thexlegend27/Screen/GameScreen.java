/*
 * Builds and runs the main game screen: it loads the "MainScene" layout through the shared scene
 * loader, registers the game's ECS systems with the Ashley engine, and then wires scene entities
 * by name to components, scripts and button listeners for the gauges, cards, drawers, map, quests,
 * swords, card generators, inventory and settings. The constructor fixes the setup order. Systems
 * come first because later steps call into them, and empty script holders are pruned last. Each
 * frame, render clears the screen and advances the engine. dispose, which hide also calls,
 * collects the cards still held by GameSystem and saves them together with the game data.
 */
package com.selneren.thexlegend27.Screen;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.selneren.thexlegend27.Component.AttributeComponent;
import com.selneren.thexlegend27.Component.AttributeType;
import com.selneren.thexlegend27.Component.DialogComponent;
import com.selneren.thexlegend27.Component.DrawerComponent;
import com.selneren.thexlegend27.Component.DrawerType;
import com.selneren.thexlegend27.Component.EncounterComponent;
import com.selneren.thexlegend27.Component.GenerateCardComponent;
import com.selneren.thexlegend27.Component.ItemComponent;
import com.selneren.thexlegend27.Component.MonsterComponent;
import com.selneren.thexlegend27.Component.PlayerDecision;
import com.selneren.thexlegend27.Component.QuestComponent;
import com.selneren.thexlegend27.Component.SwordComponent;
import com.selneren.thexlegend27.Controller.CardController;
import com.selneren.thexlegend27.Controller.CombatController;
import com.selneren.thexlegend27.Controller.InventoryController;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Card;
import com.selneren.thexlegend27.Model.Encounter;
import com.selneren.thexlegend27.Model.Item;
import com.selneren.thexlegend27.Model.Monster;
import com.selneren.thexlegend27.Model.Quest;
import com.selneren.thexlegend27.Model.QuestProgress;
import com.selneren.thexlegend27.Model.StageArea;
import com.selneren.thexlegend27.Model.Sword;
import com.selneren.thexlegend27.Script.AreaScript;
import com.selneren.thexlegend27.Script.CardScript;
import com.selneren.thexlegend27.Script.DialogScript;
import com.selneren.thexlegend27.Script.DrawerScript;
import com.selneren.thexlegend27.Script.GenerateCardScript;
import com.selneren.thexlegend27.Script.InventoryScript;
import com.selneren.thexlegend27.Script.QuestScript;
import com.selneren.thexlegend27.Script.SwordCIScript;
import com.selneren.thexlegend27.Script.SwordRowScript;
import com.selneren.thexlegend27.Script.SwordScript;
import com.selneren.thexlegend27.System.AttributeSystem;
import com.selneren.thexlegend27.System.DialogSystem;
import com.selneren.thexlegend27.System.DrawerSystem;
import com.selneren.thexlegend27.System.GameSystem;
import com.selneren.thexlegend27.System.InventorySystem;
import com.selneren.thexlegend27.System.MapSystem;
import com.selneren.thexlegend27.System.MonsterSystem;
import com.selneren.thexlegend27.System.QuestSystem;
import com.selneren.thexlegend27.System.SettingSystem;
import com.selneren.thexlegend27.System.SwordSystem;
import com.uwsoft.editor.renderer.components.CompositeTransformComponent;
import com.uwsoft.editor.renderer.components.DimensionsComponent;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.components.MainItemComponent;
import com.uwsoft.editor.renderer.components.NinePatchComponent;
import com.uwsoft.editor.renderer.components.NodeComponent;
import com.uwsoft.editor.renderer.components.ParentNodeComponent;
import com.uwsoft.editor.renderer.components.ScriptComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.TintComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.components.ZIndexComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.data.CompositeItemVO;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.utils.ComponentRetriever;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.ArrayList;

/**
 * A libGDX Screen that shares its scene loader and root wrapper with the static createCardEntity,
 * so scripts can add cards without holding a screen instance.
 */
public class GameScreen implements Screen {
    private MyGame myGame;
    /**
     * Static wrapper over the scene root, used for name lookups such as root.getChild("MAPCI").
     * createCardEntity rebuilds it after adding cards, so later lookups go through a fresh
     * wrapper.
     */
    private static ItemWrapper root;
    /**
     * Copied from MyGame.customSceneLoader when this class is initialised, so that field must
     * already be set before GameScreen is first used.
     */
    private static CustomSceneLoader sl = MyGame.customSceneLoader;
    FPSLogger fpsLogger;
    /**
     * Setup runs in a fixed order: load the scene, start the systems, build the gauges, labels and
     * dialog, place the cards, wire the buttons, then strip unused script holders.
     */
    public GameScreen(MyGame game) {
        this.myGame = game;
        // FitViewport keeps a 1440 by 2560 world at its aspect ratio and scales it to fit the
        // window.
        sl.loadScene("MainScene", new FitViewport(1440, 2560));
        // The root must be wrapped after loadScene, because sl.getRoot() refers to the scene that
        // was just loaded.
        root = new ItemWrapper(sl.getRoot());
        CardController cardController = new CardController();
        ArrayList<Card> cards = new ArrayList<Card>();

        System.out.println("LEVEL  SS "+MyGame.player.getLevel());

        // Must come before initAttributes, which looks up AttributeSystem in the engine to set up
        // the HP and MP gauges.
        startEngineSystem();

        //Initialising attributes
        initAttributes();
        initStatusLabel();
        initDialog();
        // Cards come after the systems, gauges and dialog that their scripts read. With a saved
        // state, the saved cards are created inside loadSavedProgress, so `cards` stays empty and
        // the createCardEntity call below adds nothing. Otherwise five fresh cards are drawn for
        // the player's current area.
        if(cardController.checkSavedState())
            loadSavedProgress();
        else {
            cards = cardController.generateCards(5, MyGame.player.getCurrentAreaCode());
            new CombatController().updateMapsUnlockedStatus();
        }
        // Called on both paths. With a saved state the list is still the empty one made above, and
        // the loop inside adds nothing.
        createCardEntity(cards);
        initDrawerBtn();
        initMapBtn();
        initQuestBtn();
        initSwordLabelBtn();
        initGenerateCards();
        initInventory();


        initSettings();

        // Runs after every init method has attached its scripts, so only entities whose script
        // list is still empty lose their ScriptComponent.
        cleanEntity();
        // Debug output of the entity count once setup is done.
        System.out.println("Total entities: " + sl.getEngine().getEntities().size());
    }


    /**
     * Loads the two credit images straight from internal files and turns the whole SETTINGCI panel
     * into a button.
     */
    private void initSettings(){
        // Credit images and a button that opens the social page
        TextureRegionComponent trc = root.getChild("SETTINGCI").getChild("credit").getEntity().getComponent(TextureRegionComponent.class);
        // Each call builds a new Texture from the file rather than taking it from the scene's
        // atlas.
        trc.region = new TextureRegion(new Texture(Gdx.files.internal("credit.png")));

        trc = root.getChild("SETTINGCI").getChild("creditL").getEntity().getComponent(TextureRegionComponent.class);
        trc.region = new TextureRegion(new Texture(Gdx.files.internal("appsword/l1.png")));

        // The button is added first and then fetched back by class. Ashley keeps one component per
        // class on an entity, so the fetched one is the one just added.
        ButtonComponent btn = new ButtonComponent();
        root.getChild("SETTINGCI").getEntity().add(btn);
        root.getChild("SETTINGCI").getEntity().getComponent(ButtonComponent.class).addListener(new ButtonComponent.ButtonListener() {
            @Override
            public void touchDown() {

            }

            @Override
            public void touchUp() {
                // The link opens on touch release; touchDown and clicked do nothing.
                Gdx.net.openURI("https://www.facebook.com/ExamplePage/");
            }

            @Override
            public void clicked() {

            }
        });
    }

    /**
     * Debug helper: prints the player's stats, overwrites them with fixed values (level 15),
     * reruns the map unlock check for the new level and prints the stats again.
     */
    public void testPlayer() {
        System.out.println("DB - HP:" + MyGame.player.getHp() + " ,MP:" + MyGame.player.getMp() + " ,STA:" + MyGame.player.getSta() + " ,M:" + MyGame.player.getMoney());

        MyGame.player.setHp(70);
        MyGame.player.setMp(60);
        MyGame.player.setSta(40);
        MyGame.player.setMoney(40);
        MyGame.player.setLevel(15);
        // Rerun after setLevel so the map unlock flags follow the new level.
        new CombatController().updateMapsUnlockedStatus();
        System.out.println("Test - HP:" + MyGame.player.getHp() + " ,MP:" + MyGame.player.getMp() + " ,STA:" + MyGame.player.getSta() + " ,M:" + MyGame.player.getMoney());
        System.out.println("Total entities: " + sl.getEngine().getEntities().size());
    }

    /**
     * Walks every engine entity and removes its ScriptComponent when the script list holds no
     * scripts.
     */
    public void cleanEntity() {
        for(Entity e : sl.getEngine().getEntities()) {
            if(e.getComponent(ScriptComponent.class).scripts.size==0)
                e.remove(ScriptComponent.class);
        }
    }

    /**
     * Debug census: tallies engine components by runtime type and prints each count. Any component
     * of a type not listed is printed on its own line.
     */
    public void testEntity() {
        int count_main=0;
        int count_transform=0;
        int count_dimension=0;
        int count_tint=0;
        int count_layer=0;
        int count_script=0;
        int count_parentNode=0;
        int count_zIndex=0;
        int count_9patch=0;
        int count_label=0;
        int count_compositeTransform=0;
        int count_texture=0;
        int count_node=0;
        int count_button=0;
        int count_etc=0;
        for (Entity e : sl.getEngine().getEntities()) {
            for (Component c : e.getComponents()) {
                // An else-if chain, so each component is counted once, in the first bucket whose
                // instanceof test it passes.
                if (c instanceof MainItemComponent)
                    count_main++;
                else if (c instanceof TransformComponent)
                    count_transform++;
                else if (c instanceof DimensionsComponent)
                    count_dimension++;
                else if (c instanceof TintComponent)
                    count_tint++;
                else if (c instanceof LayerMapComponent)
                    count_layer++;
                else if (c instanceof ScriptComponent)
                    count_script++;
                else if (c instanceof ParentNodeComponent)
                    count_parentNode++;
                else if (c instanceof ZIndexComponent)
                    count_zIndex++;
                else if (c instanceof NinePatchComponent)
                    count_9patch++;
                else if (c instanceof LabelComponent)
                    count_label++;
                else if (c instanceof CompositeTransformComponent)
                    count_compositeTransform++;
                else if (c instanceof TextureRegionComponent)
                    count_texture++;
                else if (c instanceof NodeComponent)
                    count_node++;
                else if (c instanceof ButtonComponent)
                    count_button++;
                else {
                    // Covers the game's own components, such as AttributeComponent or the card
                    // components, which match none of the tests above.
                    count_etc++;
                    System.out.println(c.toString());
                }
            }
        }
        System.out.println("count_main:"+count_main);
        System.out.println("count_transform:"+count_transform);
        System.out.println("count_dimension:"+count_dimension);
        System.out.println("count_tint:"+count_tint);
        System.out.println("count_layer:"+count_layer);
        System.out.println("count_script:"+count_script);
        System.out.println("count_parentNode:"+count_parentNode);
        System.out.println("count_zIndex:"+count_zIndex);
        System.out.println("count_9patch:"+count_9patch);
        System.out.println("count_label:"+count_label);
        System.out.println("count_compositeTransform:"+count_compositeTransform);
        System.out.println("count_texture:"+count_texture);
        System.out.println("count_node:"+count_node);
        System.out.println("count_button:"+count_button);
        System.out.println("count_etc:"+count_etc);
    }

    /**
     * Debug helper that prints each system registered in the engine.
     */
    public void testSystem() {
        for (EntitySystem s : sl.getEngine().getSystems()) {
            System.out.println("Available Systems - " + sl.getEngine().getSystem(s.getClass()).toString());
        }
    }

    /**
     * Creates the ten game systems, adds each to the engine and turns its processing on.
     */
    public void startEngineSystem() {
        AttributeSystem attributeSystem = new AttributeSystem(sl);
        GameSystem gameSystem = new GameSystem(sl);
        MapSystem mapSystem = new MapSystem(sl);
        QuestSystem questSystem = new QuestSystem(sl);
        SettingSystem settingSystem = new SettingSystem();
        // Only DialogSystem gets the game object as well as the loader, and SettingSystem gets
        // neither.
        DialogSystem dialogSystem = new DialogSystem(sl, myGame);
        DrawerSystem drawerSystem = new DrawerSystem(sl);
        SwordSystem swordSystem = new SwordSystem(sl);
        MonsterSystem monsterSystem = new MonsterSystem(sl);
        InventorySystem inventorySystem = new InventorySystem(sl);

        // Each system is enabled right after it is added. pause and resume later toggle seven of
        // them by class.
        sl.getEngine().addSystem(dialogSystem);
        dialogSystem.setProcessing(true);
        sl.getEngine().addSystem(settingSystem);
        settingSystem.setProcessing(true);
        sl.getEngine().addSystem(questSystem);
        questSystem.setProcessing(true);
        sl.getEngine().addSystem(mapSystem);
        mapSystem.setProcessing(true);
        sl.getEngine().addSystem(gameSystem);
        gameSystem.setProcessing(true);
        sl.getEngine().addSystem(attributeSystem);
        attributeSystem.setProcessing(true);
        sl.getEngine().addSystem(drawerSystem);
        drawerSystem.setProcessing(true);
        sl.getEngine().addSystem(swordSystem);
        swordSystem.setProcessing(true);
        sl.getEngine().addSystem(monsterSystem);
        monsterSystem.setProcessing(true);
        sl.getEngine().addSystem(inventorySystem);
        inventorySystem.setProcessing(true);

    }

    /**
     * Sets up the monster icon and the four player gauges from the current player values.
     */
    public void initAttributes() {
        // A local wrapper that shadows the static root field for the rest of this method.
        ItemWrapper root = new ItemWrapper(sl.getRoot());

        //Monster Icon
        LayerMapComponent layerMapComponent = ComponentRetriever.get(root.getChild("iconMONSTER").getEntity(), LayerMapComponent.class);
        // Hiding both layers leaves only the icon's other layers visible.
        layerMapComponent.getLayer("Default").isVisible = false;
        layerMapComponent.getLayer("Holder").isVisible = false;
        // A duration of 0 applies the 1.5 scale at once instead of animating it.
        Actions.addAction(root.getChild("iconMONSTER").getEntity(), Actions.scaleTo( 1.5f, 1.5f, 0));

        //Player HP Icon
        AttributeComponent attributeHPComponent = new AttributeComponent();
        attributeHPComponent.setAttributeValue(MyGame.player.getHp());
        attributeHPComponent.setAttributeType(AttributeType.HP);
        root.getChild("iconHP").getEntity().add(attributeHPComponent);
        attributeHPComponent.setInit(true);
        attributeHPComponent.setRun(true);
        // Reads the component back from the entity, which is the same object added just above.
        // Only the HP and MP gauges get this scissor setup from AttributeSystem.
        sl.getEngine().getSystem(AttributeSystem.class).initAttributesScissors(root.getChild("iconHP").getEntity(),
            root.getChild("iconHP").getEntity().getComponent(AttributeComponent.class));

        //Player MP Icon
        AttributeComponent attributeMPComponent = new AttributeComponent();
        attributeMPComponent.setAttributeValue(MyGame.player.getMp());
        attributeMPComponent.setAttributeType(AttributeType.MP);
        root.getChild("iconMP").getEntity().add(attributeMPComponent);
        attributeMPComponent.setInit(true);
        attributeMPComponent.setRun(true);
        sl.getEngine().getSystem(AttributeSystem.class).initAttributesScissors(root.getChild("iconMP").getEntity(),
                root.getChild("iconMP").getEntity().getComponent(AttributeComponent.class));

        //Player STA Icon
        AttributeComponent attributeSTAComponent = new AttributeComponent();
        // STA and MONEY are given a value, a type and the init and run flags, but no scissor
        // setup.
        attributeSTAComponent.setAttributeValue(MyGame.player.getSta());
        attributeSTAComponent.setAttributeType(AttributeType.STA);
        root.getChild("iconSTA").getEntity().add(attributeSTAComponent);
        attributeSTAComponent.setInit(true);
        attributeSTAComponent.setRun(true);

        //Player money Icon
        AttributeComponent attributeMONEYComponent = new AttributeComponent();
        attributeMONEYComponent.setAttributeValue(MyGame.player.getMoney());
        attributeMONEYComponent.setAttributeType(AttributeType.MONEY);
        root.getChild("iconMONEY").getEntity().add(attributeMONEYComponent);
        attributeMONEYComponent.setInit(true);
        attributeMONEYComponent.setRun(true);
    }

    /**
     * Shows the equipped sword's name and attack; MyGame.player must already have a current sword.
     */
    public void initStatusLabel() {
        //Sword name
        root.getChild("SwordLabel").getChild("labelSword").getEntity().getComponent(LabelComponent.class).setText(MyGame.player.getCurrentSword().getName());

        //Attack
        root.getChild("labelAtNo").getEntity().getComponent(LabelComponent.class).setText(""+MyGame.player.getCurrentSword().getAtk());
    }

    /**
     * Fills the inventory slots in list order: entry i goes to slot "s" + (i + 1), so entry 0
     * fills "s1" and entry 2 fills "s3".
     */
    private void initInventory(){
        InventoryController inventoryController = new InventoryController();
        // The size is read from the controller on every pass; the slot count in the scene is not
        // checked here.
        for (int i = 0; i < inventoryController.getInventoryArrayList().size(); i++){

            // add ItemComponent and ButtonComponent

            ItemComponent itemComponent = new ItemComponent();
            itemComponent.setRun(false);
            itemComponent.setItem(inventoryController.getInventoryArrayList().get(i).getItem());
            // The item is stored with run set to false on the slot entity, for the inventory
            // script and systems to read.
            root.getChild("INVENTORYCI").getChild("s".concat(""+(i+1))).getEntity().add(itemComponent);

            // One InventoryScript serves as the slot's script and its click listener.
            InventoryScript inventoryScript = new InventoryScript();
            root.getChild("INVENTORYCI").getChild("s".concat(""+(i+1))).addScript(inventoryScript);
            ButtonComponent buttonComponent = new ButtonComponent();
            buttonComponent.addListener(inventoryScript);
            root.getChild("INVENTORYCI").getChild("s".concat(""+(i+1))).getEntity().add(buttonComponent);

            // Item's image
            TextureRegionComponent trc = root.getChild("INVENTORYCI").getChild("s".concat(""+(i+1))).getChild("image").getEntity().getComponent(TextureRegionComponent.class);
            // Image files are looked up under the "item/" folder by the item's picture link.
            String picturePath = "item/".concat(inventoryController.getInventoryArrayList().get(i).getItem().getPictureLink());
            trc.region = new TextureRegion(new Texture(Gdx.files.internal(picturePath)));

            // Item's quantity

            LabelComponent lbc = root.getChild("INVENTORYCI").getChild("s".concat(""+(i+1))).getChild("label").getEntity().getComponent(LabelComponent.class);
            lbc.setText(""+inventoryController.getInventoryArrayList().get(i).getQuantity());
        }
    }

    /**
     * Wires the map, quest and setting buttons the same way: a ButtonComponent, a DrawerComponent
     * tagged with its drawer type and run flag, and one DrawerScript that acts as both the entity
     * script and the click listener.
     */
    public void initDrawerBtn() {
        DrawerScript mapBtnSC = new DrawerScript(sl);
        DrawerComponent mapDrawerComponent = new DrawerComponent();
        mapDrawerComponent.setDrawerType(DrawerType.MAP);
        mapDrawerComponent.setRun(true);
        root.getChild("ButtonMap").getEntity().add(new ButtonComponent());
        root.getChild("ButtonMap").getEntity().add(mapDrawerComponent);
        root.getChild("ButtonMap").addScript(mapBtnSC);
        // Fetched back by class, which returns the ButtonComponent added two lines above.
        ButtonComponent mapToggleBtn = root.getChild("ButtonMap").getEntity().getComponent(ButtonComponent.class);
        mapToggleBtn.addListener(mapBtnSC);

        DrawerScript questBtnSC = new DrawerScript(sl);
        DrawerComponent questDrawerComponent = new DrawerComponent();
        questDrawerComponent.setDrawerType(DrawerType.QUEST);
        questDrawerComponent.setRun(true);
        root.getChild("ButtonQuest").getEntity().add(new ButtonComponent());
        root.getChild("ButtonQuest").getEntity().add(questDrawerComponent);
        root.getChild("ButtonQuest").addScript(questBtnSC);
        ButtonComponent questToggleBtn = root.getChild("ButtonQuest").getEntity().getComponent(ButtonComponent.class);
        questToggleBtn.addListener(questBtnSC);

        DrawerScript settingBtnSC = new DrawerScript(sl);
        DrawerComponent settingDrawerComponent = new DrawerComponent();
        settingDrawerComponent.setDrawerType(DrawerType.SETTING);
        settingDrawerComponent.setRun(true);
        root.getChild("ButtonSetting").getEntity().add(new ButtonComponent());
        root.getChild("ButtonSetting").getEntity().add(settingDrawerComponent);
        root.getChild("ButtonSetting").addScript(settingBtnSC);
        ButtonComponent settingToggleBtn = root.getChild("ButtonSetting").getEntity().getComponent(ButtonComponent.class);
        settingToggleBtn.addListener(settingBtnSC);
    }

    /**
     * Rebuilds the cards from the saved state by passing the controller's loaded list to
     * createCardEntity.
     */
    public void loadSavedProgress( ){
        CardController myCardController = new CardController();

        ArrayList<Card> cardArrayList = myCardController.loadSavedCards();

        createCardEntity(cardArrayList);

    }

    /**
     * Creates one "Card" library entity per card, stacked at the same spot, and attaches the
     * component that matches the card's runtime type. Each card is registered with GameSystem in
     * list order, and a null list only refreshes root.
     */
    public static void createCardEntity(ArrayList<Card> cards) {
        // A null list skips the loop, but root is still rebuilt at the end.
        if(cards!=null) {
            for (int i = 0; i < cards.size(); i++) {
                // Each card is a fresh copy of the library item, placed on the "characters" layer
                // at x 207, y 500, so all cards sit on top of one another.
                CompositeItemVO data = sl.loadVoFromLibrary("Card");
                data.layerName = "characters";
                data.y = 500;
                data.x = 207;

                // The children must be initialised from data.composite, or the "CardButton" lookup
                // below would have nothing to find.
                Entity entity = sl.entityFactory.createEntity(sl.getRoot(), data);
                sl.entityFactory.initAllChildren(sl.getEngine(), entity, data.composite);

                // Every card entity gets the same identifier, "C1".
                entity.getComponent(MainItemComponent.class).itemIdentifier = "C1";

                // The checks go in a fixed order, and a card that matches none of the five types
                // is still added, but with no card component.
                if ( cards.get(i) instanceof Encounter ) {
                    EncounterComponent encounterComponent = new EncounterComponent();
                    encounterComponent.setEncounter(( Encounter ) cards.get(i));
                    encounterComponent.setPlayerDecision(PlayerDecision.NONE);
                    entity.add(encounterComponent);
                } else if (cards.get(i) instanceof Item) {
                    ItemComponent itemComponent = new ItemComponent();
                    itemComponent.setPlayerDecision(PlayerDecision.NONE);
                    itemComponent.setItem((Item) cards.get(i));
                    entity.add(itemComponent);
                } else if (cards.get(i) instanceof Monster) {
                    MonsterComponent monsterComponent = new MonsterComponent();
                    monsterComponent.setPlayerDecision(PlayerDecision.NONE);
                    monsterComponent.setMonster((Monster) cards.get(i));
                    // Takes the hp the Monster object holds at this point as its starting value,
                    // before any combat changes it.
                    monsterComponent.setOriginalHP(((Monster) cards.get(i)).getHp());
                    entity.add(monsterComponent);
                } else if (cards.get(i) instanceof Quest) {
                    QuestComponent questComponent = new QuestComponent();
                    questComponent.setPlayerDecision(PlayerDecision.NONE);
                    questComponent.setQuest((Quest) cards.get(i));
                    entity.add(questComponent);
                } else if (cards.get(i) instanceof Sword) {
                    SwordComponent swordComponent = new SwordComponent();
                    swordComponent.setPlayerDecision(PlayerDecision.NONE);
                    swordComponent.setSword((Sword) cards.get(i));
                    entity.add(swordComponent);
                }

                // The entity is added to the engine before the last card's script is attached, and
                // before it is linked under the root.
                sl.getEngine().addEntity(entity);

                ItemWrapper cardWrapper = new ItemWrapper(entity);

                // Only the last card gets the card script and button
                if (i == cards.size() - 1) {
                    CardScript cardScript = new CardScript(sl);
                    cardWrapper.addScript(cardScript);

                    ButtonComponent btn = new ButtonComponent();

                    btn.addListener(cardScript);

                    cardWrapper.getChild("CardButton").getEntity().add(btn);
                }
                // Links the card entity under the scene root through the wrapper.
                root.addChild(cardWrapper.getEntity());
                // GameSystem keeps the cards in this insertion order, which is the order dispose
                // reads back and saves.
                sl.getEngine().getSystem(GameSystem.class).addCards(entity);
            }
        }

        // Rewrapped because the scene root has gained new children, so the static root used by the
        // later init methods sees them.
        root = new ItemWrapper(sl.getRoot());
    }

    /**
     * Sets a scale pivot on every area in MyGame.stageAreas, then wires buttons and sets the look
     * of the first six.
     */
    public void initMapBtn(){
        ArrayList<StageArea> stageAreaList = MyGame.stageAreas;

        // Setting scale origin for each map
        for (int i = 0; i < stageAreaList.size(); i++) {
            String areaName = stageAreaList.get(i).getAreaCode();
            TransformComponent transformComponent = root.getChild("MAPCI").getChild(areaName).getEntity().getComponent(TransformComponent.class);
            // Scaling happens around the point (175, 125) in each area's own space.
            transformComponent.originX = 175;
            transformComponent.originY = 125;
        }

        // The count of six is fixed, so stageAreas must hold at least six entries with matching
        // children under "MAPCI".
        for (int i = 0; i < 6; i++) {
            String areaCode = stageAreaList.get(i).getAreaCode();

            AreaScript areaScript = new AreaScript(sl, areaCode);
            root.getChild("MAPCI").getChild(areaCode).addScript(areaScript);
            ButtonComponent btn = new ButtonComponent();
            root.getChild("MAPCI").getChild(areaCode).getEntity().add(btn);
            ButtonComponent mapToggleBtn = root.getChild("MAPCI").getChild(areaCode).getEntity().getComponent(ButtonComponent.class);
            mapToggleBtn.addListener(areaScript);
           // The current area is tested first. It gets full alpha and shrinks to 0.8 over 0.2
           // seconds, even when it is also unlocked.
           if ( stageAreaList.get(i).getAreaCode().equals( MyGame.player.getCurrentAreaCode())) {
               Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(), Actions.alpha(1.0f, 0));
               Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(),Actions.scaleTo(0.8f,0.8f,0.2f));
           } else if (stageAreaList.get(i).isUnlocked()) {
               Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(),Actions.scaleTo(1f,1f,0));
           } else {
               // Locked areas fade to 0.2 alpha at once, so they look disabled.
               Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(), Actions.alpha(0.2f, 0));
               Actions.addAction(root.getChild("MAPCI").getChild(areaCode).getEntity(),Actions.scaleTo(1f,1f,0));
           }
        }

    }

    /**
     * Clears the four quest rows, then fills one row per entry of MyGame.questProgresses in list
     * order.
     */
    public void initQuestBtn(){
        int count = 1;
        ArrayList<QuestProgress> qpList = MyGame.questProgresses;

        // Rows are named "questRow1" to "questRow4". Both claim layers are hidden so that the loop
        // below can show just one of them.
        for (int i = 1; i <= 4; i++) {
            // Init Labels
            Entity entity = root.getChild("QUESTCI").getChild("questRow"+i).getChild("questDesc").getEntity();
            ComponentRetriever.get(entity, LabelComponent.class).setText("");
            // Init Buttons
            LayerMapComponent claimBtn = ComponentRetriever.get(root.getChild("QUESTCI").getChild("questRow"+i).getChild("claimBtn").getEntity(), LayerMapComponent.class);
            claimBtn.getLayer("Default").isVisible = false;
            claimBtn.getLayer("Disabled").isVisible = false;
        }

        // count runs one ahead of i, so progress 0 goes to "questRow1". Rows without a progress
        // stay blank with hidden buttons.
        for( int i=0; i < qpList.size(); i++) {
            QuestScript questClaimC = new QuestScript(sl, qpList.get(i));
            root.getChild("QUESTCI").getChild("questRow" + count).getChild("claimBtn").getEntity().add(new ButtonComponent());
            root.getChild("QUESTCI").getChild("questRow"+count).getChild("claimBtn").addScript(questClaimC);
            ButtonComponent claimButton = root.getChild("QUESTCI").getChild("questRow" + count).getChild("claimBtn").getEntity().getComponent(ButtonComponent.class);
            claimButton.addListener(questClaimC);

            Entity entity = root.getChild("QUESTCI").getChild("questRow" + count).getChild("questDesc").getEntity();
            LabelComponent labelComponent = ComponentRetriever.get(entity, LabelComponent.class);
            // Shows the description and then the progress, for example "Slay wolves   (3/10)" when
            // 3 of 10 monsters are done.
            labelComponent.setText(qpList.get(i).getQuest().getDescription() + "   (" + qpList.get(i).getMonsterCount()+ "/"+qpList.get(i).getQuest().getQuestCount() +")");
            LayerMapComponent claimBtn = ComponentRetriever.get(root.getChild("QUESTCI").getChild("questRow" + count).getChild("claimBtn").getEntity(), LayerMapComponent.class);
            // A completed quest shows the "Default" layer of its claim button; any other shows
            // "Disabled".
            if ( qpList.get(i).isCompleted() )
                claimBtn.getLayer("Default").isVisible = true;
            else
                claimBtn.getLayer("Disabled").isVisible = true;
            count++;
        }

    }

    /**
     * Wires the sword label and the panel's close button, builds one "swordRow" per sword inside
     * SWORDCI, then places the panel and makes it a button.
     */
    public void initSwordLabelBtn(){
        ArrayList<Sword> swordList = MyGame.swords;
        //Sword status pictures paths
        String equipPath = "cards/sword/tick.png";
        String lockPath = "cards/sword/lock.png";
        String unlockPath = "cards/sword/unlock.png";

        // Both SwordScripts share the same sword list but are given the wrapper of the entity they
        // sit on.
        SwordScript swordSC = new SwordScript(sl, root.getChild("SwordLabel"), swordList);
        root.getChild("SwordLabel").addScript(swordSC);
        ButtonComponent btn = new ButtonComponent();
        root.getChild("SwordLabel").getEntity().add(btn);
        ButtonComponent swordBtn = root.getChild("SwordLabel").getEntity().getComponent(ButtonComponent.class);
        swordBtn.addListener(swordSC);

        // swordSC and btn are reused here for the close button inside the SWORDCI panel.
        swordSC = new SwordScript(sl, root.getChild("SWORDCI").getChild("closeBtn"), swordList);
        root.getChild("SWORDCI").getChild("closeBtn").addScript(swordSC);
        btn = new ButtonComponent();
        root.getChild("SWORDCI").getChild("closeBtn").getEntity().add(btn);
        ButtonComponent closeBtn = root.getChild("SWORDCI").getChild("closeBtn").getEntity().getComponent(ButtonComponent.class);
        closeBtn.addListener(swordSC);

        // y position of each sword row

        int rowY = -200;
        TransformComponent swordCITransformComponent = null;
        DimensionsComponent swordCIDimension = null;
        DimensionsComponent swordRowDimension = null;

        // Each row is created as a child of SWORDCI, reading the panel's transform and size on
        // every pass for the placement below.
        for (int i=0; i<swordList.size(); i++) {
            CompositeItemVO newSwordRow = sl.loadVoFromLibrary("swordRow");
            Entity swordCI = root.getChild("SWORDCI").getEntity();

            swordCITransformComponent = swordCI.getComponent(TransformComponent.class);
            swordCIDimension = root.getChild("SWORDCI").getComponent(DimensionsComponent.class);

            Entity swordRowEntity = sl.entityFactory.createEntity(swordCI, newSwordRow);

            TransformComponent transformComponent = swordRowEntity.getComponent(TransformComponent.class);
            swordRowDimension = swordRowEntity.getComponent(DimensionsComponent.class);

            transformComponent.x = 0;
            // Rows step down by 220 from -200, so rows 0, 1 and 2 sit at y -200, -420 and -640.
            transformComponent.y = rowY;

            // The 220 step sets the row spacing; it is not taken from the row's measured height.
            rowY-=220;

            sl.entityFactory.initAllChildren(sl.getEngine(), swordRowEntity, newSwordRow.composite);
            MainItemComponent mi = swordRowEntity.getComponent(MainItemComponent.class);
            // Rows are named "swordRow0", "swordRow1", and so on, by list index.
            mi.itemIdentifier = "swordRow" + i;

            ItemWrapper rowWrapper = new ItemWrapper(swordRowEntity);

            LabelComponent labelSwordName = ComponentRetriever.get(rowWrapper.getChild("swordName").getChild("swordName").getEntity(), LabelComponent.class);
            LabelComponent labelSwordAtk = ComponentRetriever.get(rowWrapper.getChild("swordAtk").getChild("swordAtk").getEntity(), LabelComponent.class);
            LabelComponent labelSwordSkillAtk = ComponentRetriever.get(rowWrapper.getChild("swordSkillAtk").getChild("swordSkillAtk").getEntity(), LabelComponent.class);

            Sword sword = swordList.get(i);
            labelSwordName.setText(sword.getName());
            String swordAtk = String.valueOf(sword.getAtk());
            labelSwordAtk.setText(swordAtk);
            String swordSkillAtk = String.valueOf(sword.getSkillAtk());
            labelSwordSkillAtk.setText(swordSkillAtk);

            TextureRegionComponent textureRegionComponent = rowWrapper.getChild("swordStatus").getChild("img").getEntity().getComponent(TextureRegionComponent.class);
            // The equipped check comes first, so the current sword shows the tick even though it
            // is also unlocked. Other unlocked swords show the open lock, and the rest the closed
            // lock.
            if (sword.equals(MyGame.player.getCurrentSword()))
                textureRegionComponent.region = new TextureRegion(new Texture(Gdx.files.internal(equipPath)));
            else if (sword.isUnlocked())
                textureRegionComponent.region = new TextureRegion(new Texture(Gdx.files.internal(unlockPath)));
            else
                textureRegionComponent.region = new TextureRegion(new Texture(Gdx.files.internal(lockPath)));

            // One SwordRowScript per row serves as both the row's script and the listener on its
            // "rowBtn" child.
            SwordRowScript swordRowScript = new SwordRowScript(sl, rowWrapper, sword);
            rowWrapper.addScript(swordRowScript);
            ButtonComponent swordRowBtn = new ButtonComponent();
            swordRowBtn.addListener(swordRowScript);
            rowWrapper.getChild("rowBtn").getEntity().add(swordRowBtn);
        }

        // Moves the panel down by its own height plus one row height per sword. For example, a
        // panel 300 high with three rows 220 high gets y = -(300 + 660) = -960.
        swordCITransformComponent.y = -swordCIDimension.height-swordRowDimension.height*swordList.size();

        SwordCIScript swordCIScript = new SwordCIScript(sl);
        root.getChild("SWORDCI").addScript(swordCIScript);
        btn = new ButtonComponent();
        root.getChild("SWORDCI").getEntity().add(btn);
        ButtonComponent swordCIBtn = root.getChild("SWORDCI").getEntity().getComponent(ButtonComponent.class);
        swordCIBtn.addListener(swordCIScript);
    }

    /**
     * Gives the "Dialog" entity a DialogComponent and a button, with one DialogScript acting as
     * both its script and its click listener.
     */
    public void initDialog(){
        DialogScript dialogScript = new DialogScript();
        Entity dialogCI = root.getChild("Dialog").getEntity();
        dialogCI.add(new DialogComponent());
        dialogCI.add(new ButtonComponent());
        root.getChild("Dialog").addScript(dialogScript);
        ButtonComponent dialogCIBtn = dialogCI.getComponent(ButtonComponent.class);
        dialogCIBtn.addListener(dialogScript);
    }

    /**
     * Wires the six generate buttons "gen1" to "gen6" with card amounts 5, 10, 15, 20, 25 and 30;
     * each has its own component and GenerateCardScript, which is also its listener.
     */
    public void initGenerateCards(){

        GenerateCardComponent generateCardComponent = new GenerateCardComponent();
        GenerateCardScript generateCardScript = new GenerateCardScript(sl);
        Entity generateCI = root.getChild("Generate").getChild("gen1").getEntity();
        // The amount is set before the component is added; GenerateCardScript reads it when the
        // button is used.
        generateCardComponent.setCardAmount(5);
        generateCI.add(generateCardComponent);
        generateCI.add(new ButtonComponent());
        root.getChild("Generate").getChild("gen1").addScript(generateCardScript);
        ButtonComponent generateCIButton = generateCI.getComponent(ButtonComponent.class);
        generateCIButton.addListener(generateCardScript);

        generateCardComponent = new GenerateCardComponent();
        generateCardScript = new GenerateCardScript(sl);
        generateCI = root.getChild("Generate").getChild("gen2").getEntity();
        generateCardComponent.setCardAmount(10);
        generateCI.add(generateCardComponent);
        generateCI.add(new ButtonComponent());
        root.getChild("Generate").getChild("gen2").addScript(generateCardScript);
        generateCIButton = generateCI.getComponent(ButtonComponent.class);
        generateCIButton.addListener(generateCardScript);

        generateCardComponent = new GenerateCardComponent();
        generateCardScript = new GenerateCardScript(sl);
        generateCI = root.getChild("Generate").getChild("gen3").getEntity();
        generateCardComponent.setCardAmount(15);
        generateCI.add(generateCardComponent);
        generateCI.add(new ButtonComponent());
        root.getChild("Generate").getChild("gen3").addScript(generateCardScript);
        generateCIButton = generateCI.getComponent(ButtonComponent.class);
        generateCIButton.addListener(generateCardScript);

        generateCardComponent = new GenerateCardComponent();
        generateCardScript = new GenerateCardScript(sl);
        generateCI = root.getChild("Generate").getChild("gen4").getEntity();
        generateCardComponent.setCardAmount(20);
        generateCI.add(generateCardComponent);
        generateCI.add(new ButtonComponent());
        root.getChild("Generate").getChild("gen4").addScript(generateCardScript);
        generateCIButton = generateCI.getComponent(ButtonComponent.class);
        generateCIButton.addListener(generateCardScript);

        generateCardComponent = new GenerateCardComponent();
        generateCardScript = new GenerateCardScript(sl);
        generateCI = root.getChild("Generate").getChild("gen5").getEntity();
        generateCardComponent.setCardAmount(25);
        generateCI.add(generateCardComponent);
        generateCI.add(new ButtonComponent());
        root.getChild("Generate").getChild("gen5").addScript(generateCardScript);
        generateCIButton = generateCI.getComponent(ButtonComponent.class);
        generateCIButton.addListener(generateCardScript);

        generateCardComponent = new GenerateCardComponent();
        generateCardScript = new GenerateCardScript(sl);
        generateCI = root.getChild("Generate").getChild("gen6").getEntity();
        generateCardComponent.setCardAmount(30);
        generateCI.add(generateCardComponent);
        generateCI.add(new ButtonComponent());
        root.getChild("Generate").getChild("gen6").addScript(generateCardScript);
        generateCIButton = generateCI.getComponent(ButtonComponent.class);
        generateCIButton.addListener(generateCardScript);

        }

    @Override
    public void show() {
    // The logger is created here rather than in the constructor, so render depends on show having
    // run first.
    fpsLogger = new FPSLogger();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // One engine update runs every system whose processing is on. The elapsed time comes from
        // Gdx.graphics, not from the delta argument.
        sl.getEngine().update(Gdx.graphics.getDeltaTime());
        // FPSLogger writes the frame rate to the log at most once per second.
        fpsLogger.log();
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * Stops seven systems. DrawerSystem, SwordSystem and InventorySystem are left as they are.
     */
    @Override
    public void pause() {
        sl.getEngine().getSystem(AttributeSystem.class).setProcessing(false);
        sl.getEngine().getSystem(DialogSystem.class).setProcessing(false);
        sl.getEngine().getSystem(GameSystem.class).setProcessing(false);
        sl.getEngine().getSystem(MapSystem.class).setProcessing(false);
        sl.getEngine().getSystem(QuestSystem.class).setProcessing(false);
        sl.getEngine().getSystem(SettingSystem.class).setProcessing(false);
        sl.getEngine().getSystem(MonsterSystem.class).setProcessing(false);

    }

    @Override
    public void resume() {
        // Turns back on the same seven systems that pause turned off.
        sl.getEngine().getSystem(AttributeSystem.class).setProcessing(true);
        sl.getEngine().getSystem(DialogSystem.class).setProcessing(true);
        sl.getEngine().getSystem(GameSystem.class).setProcessing(true);
        sl.getEngine().getSystem(MapSystem.class).setProcessing(true);
        sl.getEngine().getSystem(QuestSystem.class).setProcessing(true);
        sl.getEngine().getSystem(SettingSystem.class).setProcessing(true);
        sl.getEngine().getSystem(MonsterSystem.class).setProcessing(true);
    }

    @Override
    public void hide() {
        // Hiding the screen saves the game state through dispose.
        dispose();
    }

    @Override
    public void dispose() {
        // Only saves game data, with the cards still on the table from bottom to top. No textures
        // or other resources are released here.
        ArrayList<Card> cardsLeft = new ArrayList<Card>();
        // Each entity is checked in the same type order that createCardEntity used, and only the
        // first matching component's card is kept. Entities with none of the five are left out.
        for (Entity entity : sl.getEngine().getSystem(GameSystem.class).getCards()) {
            if (entity.getComponent(EncounterComponent.class) != null)
                cardsLeft.add(entity.getComponent(EncounterComponent.class).getEncounter());
            else if (entity.getComponent(ItemComponent.class) != null)
                cardsLeft.add(entity.getComponent(ItemComponent.class).getItem());
            else if (entity.getComponent(MonsterComponent.class) != null)
                cardsLeft.add(entity.getComponent(MonsterComponent.class).getMonster());
            else if (entity.getComponent(QuestComponent.class) != null)
                cardsLeft.add(entity.getComponent(QuestComponent.class).getQuest());
            else if (entity.getComponent(SwordComponent.class) != null)
                cardsLeft.add(entity.getComponent(SwordComponent.class).getSword());
        }
        // The remaining cards are saved first, then the rest of the game data through MyGame.
        new CardController().saveCards(cardsLeft);
        myGame.saveDataToSQL();
    }
}
