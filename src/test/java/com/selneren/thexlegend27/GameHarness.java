/*
 * Runs the real game under JUnit so that tests can play it frame by frame. Robolectric supplies
 * the Android context for AndroidManager, and a headless libGDX application holds Gdx.app. Mocks
 * for input, graphics and audio then stand in for the phone. The static mocks, openedPages and the
 * scene loader sl are shared by every test in the JVM, so startPhone resets what tests change
 * before each one. Tests reach the screen through startGame, move time only through render, and
 * reach scene entities by path through child.
 */
package com.selneren.thexlegend27;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.selneren.thexlegend27.Component.AttributeComponent;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Model.Card;
import com.selneren.thexlegend27.Screen.GameScreen;
import com.selneren.thexlegend27.Screen.MenuScreen;
import com.selneren.thexlegend27.System.GameSystem;
import com.uwsoft.editor.renderer.components.LayerMapComponent;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.additional.ButtonComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Runs the game as the phone does: Robolectric plays Android, libGDX's headless backend plays the
 * rest, a touch screen 1440 wide reports the x a test gives it, and a net records the pages
 * opened. Touches reach buttons through their listeners, as the Overlap2D runtime delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    /**
     * Shared by every test; startPhone clears its processor, so whichever screen takes input
     * during a test shows up here.
     */
    static final TouchInput input = new TouchInput();
    /**
     * Reports a 1440 by 2560 screen and the frame time that render sets.
     */
    static final PhoneGraphics graphics = new PhoneGraphics();
    static final PhoneAudio audio = new PhoneAudio();
    /**
     * Filled by the Net proxy with each URI passed to openURI, and emptied before each test.
     */
    static final List<String> openedPages = new ArrayList<String>();
    /** The loader the screens read when their classes loaded (see GUIDE.md's pitfalls). */
    static CustomSceneLoader sl;

    /**
     * Made fresh for each test from Robolectric's application, so each test starts with its own
     * Android storage.
     */
    AndroidManager androidManager;
    MyGdxGame game;

    static class TouchInput extends MockInput {
        /**
         * The x a swipe puts on the screen; getX reports it whatever touch is happening.
         */
        int x;
        /**
         * Held here so that tests can call the screen's touchDown directly and can see which
         * screen, if any, holds input.
         */
        InputProcessor processor;

        @Override
        public int getX() {
            return x;
        }

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }
    }

    static class PhoneGraphics extends MockGraphics {
        /**
         * Set by render just before each frame, so game code that reads getDeltaTime sees exactly
         * the seconds a test asks for.
         */
        float delta;

        @Override
        public int getWidth() {
            return 1440;
        }

        @Override
        public int getHeight() {
            return 2560;
        }

        @Override
        public float getDeltaTime() {
            return delta;
        }
    }

    /** Plays nothing, but keeps the last music made, which tells whether it plays. */
    static class PhoneAudio extends MockAudio {
        PhoneMusic music;

        @Override
        public Music newMusic(FileHandle file) {
            return music = new PhoneMusic();
        }
    }

    /**
     * Records only whether it was started, stopped or disposed.
     */
    static class PhoneMusic extends MockMusic {
        boolean playing;
        boolean disposed;

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void stop() {
            playing = false;
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }

    @Before
    public void startPhone() throws Exception {
        // The headless application is created once per JVM. Its adapter is empty, so the game
        // under test advances only through render.
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {
            }, config);
        }
        // These are assigned after the HeadlessApplication is built, so the phone mocks replace
        // the Gdx fields that the headless backend set.
        Gdx.gl = Gdx.gl20 = HeadlessLauncher.nothingGL();
        Gdx.input = input;
        Gdx.graphics = graphics;
        Gdx.audio = audio;
        // openURI records its page and answers true; any other call answers false.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[]{Net.class},
                (proxy, method, args) -> method.getName().equals("openURI") && openedPages.add((String) args[0]));
        // Clears the processor so that a test sees null until a screen takes input.
        input.processor = null;
        openedPages.clear();
        // Resets the static card-input flag, which the sword list turns off.
        MyGame.isCardListener = true;
        androidManager = new AndroidManager(RuntimeEnvironment.getApplication());
        game = new MyGdxGame(androidManager);
        // Only the first test in the JVM does this. It creates the game once so that
        // MyGame.customSceneLoader exists, and it initializes both screen classes so their reads
        // of the loader happen now. It keeps that loader in sl and swaps in a fresh game for the
        // test itself.
        if (sl == null) {
            game.create();
            Class.forName(MenuScreen.class.getName());
            Class.forName(GameScreen.class.getName());
            sl = MyGame.customSceneLoader;
            game = new MyGdxGame(androidManager);
        }
    }

    /** One frame that took the given seconds. */
    void render(float seconds) {
        graphics.delta = seconds;
        game.render();
    }

    /** First start to the menu, then the touch that opens the game screen. */
    void startGame() {
        // The 4.1-second frame passes the four-second splash and reaches the menu, whose touchDown
        // opens the game screen; the last frame lets that screen settle.
        game.create();
        render(4.1f);
        input.processor.touchDown(700, 1200, 0, 0);
        render(0.01f);
    }

    Entity child(String... path) {
        // Each id picks a child of the current item, starting from the scene root, so an empty
        // path returns the root itself.
        ItemWrapper item = new ItemWrapper(sl.getRoot());
        for (String id : path) item = item.getChild(id);
        return item.getEntity();
    }

    String text(String... path) {
        return child(path).getComponent(LabelComponent.class).getText();
    }

    String image(Entity entity) {
        TextureRegionComponent trc = entity.getComponent(TextureRegionComponent.class);
        // Assumes the texture was loaded from a file and returns that file's path.
        return ((FileTextureData) trc.region.getTexture().getTextureData()).getFileHandle().path();
    }

    boolean layerShown(Entity entity, String layer) {
        return entity.getComponent(LayerMapComponent.class).getLayer(layer).isVisible;
    }

    int gauge(String icon) {
        return child(icon).getComponent(AttributeComponent.class).getAttributeValue();
    }

    /** touchDown, touchUp and clicked on every listener of the item's button. */
    void tap(Entity entity) {
        // Each listener gets the full press in order before the next listener starts.
        for (ButtonComponent.ButtonListener listener : entity.getComponent(ButtonComponent.class).listeners) {
            listener.touchDown();
            listener.touchUp();
            listener.clicked();
        }
    }

    Stack<Entity> stack() {
        // The stack's top, as peek returns it, is the card on show.
        return sl.getEngine().getSystem(GameSystem.class).getCards();
    }

    /** Clears the table and deals these cards of MyGame.cards, the last one on top. */
    void deal(int... cardIds) {
        sl.getEngine().getSystem(GameSystem.class).removeAllCards();
        ArrayList<Card> cards = new ArrayList<Card>();
        for (int id : cardIds) cards.add(card(id));
        GameScreen.createCardEntity(cards);
    }

    static Card card(int id) {
        for (Card card : MyGame.cards) if (card.getCardID() == id) return card;
        // An unknown id fails the test with its id in the message.
        throw new AssertionError("no card " + id);
    }

    /** The button of the top card, which its CardScript listens to. */
    ButtonComponent topCardButton() {
        return new ItemWrapper(stack().peek()).getChild("CardButton").getEntity().getComponent(ButtonComponent.class);
    }

    /** A finger on the top card near one edge, lifted there. */
    void swipe(boolean right) {
        // 1400 and 40 lie near the right and left edges of the 1440-wide screen.
        input.x = right ? 1400 : 40;
        ButtonComponent button = topCardButton();
        // Only the first listener is pressed and released, and clicked is never called; the
        // following frame lets the card's move take effect.
        button.listeners.get(0).touchDown();
        button.listeners.get(0).touchUp();
        render(0.01f);
    }
}
