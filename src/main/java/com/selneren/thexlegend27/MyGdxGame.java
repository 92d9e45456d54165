/*
 * Runs the game as a libGDX application built around a MyGame that is created from the platform's
 * AndroidInterface. create stores a shared scene loader on MyGame and shows a splash screen.
 * render passes each frame's delta time to whatever screen MyGame holds. myGame is set only by the
 * constructor that takes an AndroidInterface, and create, render and dispose all use it.
 */
package com.selneren.thexlegend27;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;
import com.selneren.thexlegend27.Game.MyGame;
import com.selneren.thexlegend27.Interface.AndroidInterface;
import com.selneren.thexlegend27.Screen.SplashScreen;
import com.selneren.thexlegend27.StageListener.Callback;

public class MyGdxGame extends ApplicationAdapter {

    private SplashScreen splashScreen;
    private MyGame myGame;


    public MyGdxGame() {

    }

    public MyGdxGame(AndroidInterface androidInterface) {
        myGame = new MyGame(androidInterface);
    }

    @Override
    public void create() {
        // This is a static field, so MyGame keeps the loader and this class does not.
        MyGame.customSceneLoader = new CustomSceneLoader();
        initSplashScreen();
    }

    @Override
    public void render() {
        myGame.getScreen().render(Gdx.graphics.getDeltaTime());
    }

    public void initSplashScreen() {
        // Both callback methods are empty, so the splash screen's success or failure triggers
        // nothing here.
        splashScreen = new SplashScreen(myGame, new Callback() {
            @Override
            public void success(String msg) {

            }

            @Override
            public void failure(String error) {
            }
        });
        myGame.setScreen(splashScreen);
    }


    @Override
    public void dispose() {
        // Disposes the splash screen, then whatever screen MyGame holds now, which may be a later
        // one.
        splashScreen.dispose();
        myGame.getScreen().dispose();
    }


}
