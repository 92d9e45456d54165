/*
 * Builds and runs the menu scene. The constructor loads the scene through the shared scene loader
 * and fills the bill label with a random entry from the platform interface's meme list. It also
 * shows the player's death count, puts one of eight word images on wordL and starts looping music.
 * show makes this screen the input processor, and render steps the scene engine each frame;
 * through setView it calls setStat about every three seconds to rotate the stats text with a slide
 * animation. Any touch replaces the menu with a new game screen, and hide releases the music, the
 * texture and the input processor.
 */
package com.selneren.thexlegend27.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.uwsoft.editor.renderer.components.TextureRegionComponent;
import com.uwsoft.editor.renderer.components.label.LabelComponent;
import com.uwsoft.editor.renderer.systems.action.Actions;
import com.uwsoft.editor.renderer.systems.action.data.ActionData;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

import java.util.ArrayList;
import java.util.Random;

public class MenuScreen implements Screen, InputProcessor
{

    private static ItemWrapper root;
    /**
     * This is read once, when the class is first initialised, so a later change to
     * MyGame.customSceneLoader is not seen here; root is static too and holds the most recently
     * built menu's scene.
     */
    private static CustomSceneLoader sl = MyGame.customSceneLoader;
    private float timeSeconds;
    private FPSLogger fpsLogger;
    /**
     * Index of the stats message: 0 is quests, 1 is monsters and 2 is deaths; setStat advances it
     * before it picks a message.
     */
    private int count = 0;
    private Texture wordTexture;
    private Music music;

    private MyGame myGame;

    public MenuScreen(MyGame myGame)
    {
        this.myGame = myGame;

        ArrayList<String> memes = MyGame.androidInterface.loadMemes();
        Random random = new Random();
        // nextInt needs a positive bound, so an empty meme list throws here before the scene is
        // loaded.
        String meme = memes.get(random.nextInt(memes.size()));

        // The scene is loaded before root is wrapped, and the children bill, stats and wordL
        // looked up below by name must exist in it.
        sl.loadScene("MenuScene", new FitViewport(1440,2560));
        root = new ItemWrapper(sl.getRoot());

        LabelComponent billLabel = root.getChild("bill").getEntity().getComponent(LabelComponent.class);
        billLabel.setText(meme);
        billLabel.setWrap(true);

        LabelComponent statsLabel = root.getChild("stats").getEntity().getComponent(LabelComponent.class);
        statsLabel.setText("You have died "+ MyGame.player.getDeathCount()+" times so far. Well done.");

        TextureRegionComponent textureRegionComponent = root.getChild("wordL").getEntity().getComponent(TextureRegionComponent.class);
        // nextInt(8)+1 gives 1 to 8, so a draw of 0 loads appsword/l1.png.
        String path ="appsword/l"+(random.nextInt(8)+1)+".png";
        // The screen owns this texture and releases it in dispose.
        wordTexture = new Texture(Gdx.files.internal(path));
        textureRegionComponent.region = new TextureRegion(wordTexture);

        if (MyGame.androidInterface==null){
            System.out.println("android inter not work");
        }else{
            System.out.println("android inter work");
        }
        // The random start of 0 to 2 varies which message the first rotation shows, while the
        // constructor itself always shows the death count.
        count = random.nextInt(3);
        music = Gdx.audio.newMusic(Gdx.files.internal("music/Scythuz_Mead in Jorvik.ogg"));
        music.play();
        music.setLooping(true);
    }

    @Override
    public void show()
    {
        System.out.println("menu showing");
        Gdx.input.setInputProcessor(this);
        fpsLogger = new FPSLogger();
    }

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        sl.getEngine().update(delta);

        setView(delta);
        fpsLogger.log();
    }

    public void setView(float delta){
        // The timer is reset to 0 rather than reduced by 3, so any overshoot is dropped; at 60
        // frames per second the text changes on the first frame past 3 seconds.
        timeSeconds += 1f*delta;
        if(timeSeconds > 3){
            timeSeconds = 0;
            System.out.println("rendering menuscreen...");
            setStat();
        }
    }

    public void setStat(){
        LabelComponent statsLabel = root.getChild("stats").getEntity().getComponent(LabelComponent.class);

        // count wraps around: from 2 it becomes 3, is reset to 0, and the quest message is shown.
        count++;

        if(count>2){
            count = 0;
        }

        switch (count){
            case 0:
                statsLabel.setText("Congratulations, "+ MyGame.player.getQuestCompletedCount() +" quests completed.");
                break;
            case 1:
                statsLabel.setText("Slained "+ MyGame.player.getTotalMonsterKilled() +" monsters too date.");
                break;
            case 2:
                statsLabel.setText("You have died "+ MyGame.player.getDeathCount()+" times so far. Well done.");
                break;
        }

        //Animate the label
        ActionData slideOutAction = Actions.parallel(
                Actions.moveBy(0,-100,2),
                Actions.fadeOut(2)
        );

        // The text has already changed, so the new message is what slides down 100 and fades over
        // 2 seconds; then zero-length steps snap it back up and make it fully visible, which
        // finishes before the next 3-second change.
        ActionData slideInAction = Actions.parallel(
                Actions.moveBy(0,100,0),
                Actions.fadeIn(0)
        );

        ActionData sequenceAction =  Actions.sequence(slideOutAction,slideInAction);

        Actions.addAction(root.getChild("stats").getEntity(),sequenceAction);

    }

    @Override
    public void resize(int width, int height)
    {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void hide()
    {
        // Hiding disposes the screen, so a hidden menu cannot be shown again; a new MenuScreen has
        // to be built.
        dispose();
    }

    @Override
    public void dispose()
    {
        // The menu's music stops and, with its picture, is released once the menu is left.
        music.stop();
        music.dispose();
        wordTexture.dispose();
        // Clearing the processor stops touches from reaching this disposed screen.
        Gdx.input.setInputProcessor(null);
        System.out.println("DISPOSING MENU");
    }

    @Override
    public boolean keyDown(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyUp(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyTyped(char character)
    {
        return false;
    }

    @Override
    /**
     * Switch to game screen
     */
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        System.out.println("MENU TOUCH DOWN");
        // Each touch down builds a new GameScreen, and returning false leaves the event unmarked
        // as handled.
        myGame.setScreen(new GameScreen(myGame));
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY)
    {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY)
    {
        return false;
    }
}
