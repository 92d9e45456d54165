package com.selneren.thexlegend27;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/**
 * Stands in for the phone here: Robolectric plays Android (storage, assets) and libGDX's
 * HeadlessApplication plays the screen, running the game as AndroidLauncher does for
 * -Dseconds (default 10), then exiting. Run it with `mvn -q test -Dtest=HeadlessLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlessLauncher {

    /**
     * A GL20 that draws nothing: every call returns its type's zero value, but glGenTexture
     * hands out a handle, so that a texture can be released.
     */
    public static GL20 nothingGL() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return method.getName().equals("glGenTexture") ? 1 : 0;
                    if (type == float.class) return 0f;
                    return null;
                });
    }

    @Test
    public void run() throws InterruptedException {
        Gdx.gl = Gdx.gl20 = nothingGL();
        AndroidManager androidManager = new AndroidManager(RuntimeEnvironment.getApplication());
        var application = new HeadlessApplication(new MyGdxGame(androidManager)) {
            void await() throws InterruptedException {
                mainLoopThread.join();
            }
        };
        Thread.sleep(Long.getLong("seconds", 10) * 1000);
        application.exit();
        application.await();
    }
}
