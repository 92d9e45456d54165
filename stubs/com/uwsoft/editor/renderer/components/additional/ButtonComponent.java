package com.uwsoft.editor.renderer.components.additional;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.utils.Array;

/**
 * Stand-in for the Overlap2D libGDX runtime (no registry serves it): a button's listeners. The
 * stand-in dispatches no touches; what plays the touch screen calls the listeners, as the runtime
 * would.
 */
public class ButtonComponent implements Component {
    public Array<ButtonListener> listeners = new Array<ButtonListener>();

    public void addListener(ButtonListener listener) {
        listeners.add(listener);
    }

    public interface ButtonListener {
        void touchUp();
        void touchDown();
        void clicked();
    }
}
