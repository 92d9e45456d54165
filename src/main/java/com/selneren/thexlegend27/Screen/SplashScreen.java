/*
 * Shows the splash scene while the game data is prepared, then moves on to the menu. initScreen
 * loads the scene. On a first launch it initialises the SQLite database through the platform
 * interface and then fetches data; on other launches it fetches directly. Both paths set dbLoaded
 * without waiting. render steps the scene engine each frame and, once dbLoaded is set and more
 * than four seconds have passed, replaces itself with a new MenuScreen.
 */
package com.selneren.thexlegend27.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.StageListener.Callback;
import com.uwsoft.editor.renderer.utils.ItemWrapper;

public class SplashScreen implements Screen
{

    private MyGame myGame;
    private Callback callback;

    private static ItemWrapper root;
    private static CustomSceneLoader sl = MyGame.customSceneLoader;
    private float timeSeconds = 0f;

    /**
     * initScreen sets this synchronously from the constructor, so it is already true by the first
     * render.
     */
    private boolean dbLoaded;
    public SplashScreen(MyGame myGame, Callback callback){
        this.dbLoaded = false;
        this.myGame = myGame;
        this.callback = callback;
        initScreen();
    }
    public void initScreen() {

        sl.loadScene("SplashScene", new FitViewport(1440,2560));
        root = new ItemWrapper(sl.getRoot());

        // On a first launch the database is initialised and then read; on later launches only the
        // fetch runs.
        if(MyGame.androidInterface.isFirstLaunch()){
            dbLoaded = true;
            System.out.println("first time launch");
            //sql db intialisation
            MyGame.androidInterface.initSQLite();
            myGame.fetchDataFromSQL();

        }else{//false
            System.out.println("not first time launch");
            myGame.fetchDataFromSQL();
            dbLoaded = true;
        }
        // Recorded on every start, so that only the first one is a first launch.
        MyGame.androidInterface.savePreference("IS_FIRST_LOADED", "false");
    }

    @Override
    public void show()
    {
        System.out.println("SHOWING SPLASH SCREEN");

    }

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        sl.getEngine().update(delta);

        if(dbLoaded){//wait 4 second and switch to menu screen
            timeSeconds += 1f*delta;
            // The check is strictly more than four seconds, so at 60 frames per second the switch
            // comes on frame 241.
            if(timeSeconds > 4){
                myGame.setScreen(new MenuScreen(myGame));
            }
        }
    }

    @Override
    public void resize(int width, int height)
    {

    }

    @Override
    public void pause()
    {
        System.out.println("PAUSING SPLASH SCREEN");
    }

    @Override
    public void resume()
    {

    }

    @Override
    public void hide()
    {
        System.out.println("HIDING SPLASH SCREEN");
        dispose();
    }

    @Override
    public void dispose()
    {
        System.out.println("DISPOSING SPLASH SCREEN");
    }
}
