/*
 * Ashley component for a drawer entity: which DrawerType it is, a starting layout position, and
 * run and shown flags. Values are stored and returned exactly as given; nothing here moves or
 * validates the drawer.
 */
package com.selneren.thexlegend27.Component;

import com.badlogic.ashley.core.Component;

public class DrawerComponent implements Component {
    /**
     * Null until setDrawerType is called.
     */
    private DrawerType drawerType;
    /**
     * Both layout coordinates default to 0 until their setters are called.
     */
    private float initLayoutX;
    private float initLayoutY;
    private boolean isRun = false;
    /**
     * Both flags start false.
     */
    private boolean isShown = false;
    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public DrawerType getDrawerType() {
        return drawerType;
    }

    public void setDrawerType(DrawerType drawerType) {
        this.drawerType = drawerType;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    public float getInitLayoutX() {
        return initLayoutX;
    }

    public void setInitLayoutX(float initLayoutX) {
        this.initLayoutX = initLayoutX;
    }

    public float getInitLayoutY() {
        return initLayoutY;
    }

    public void setInitLayoutY(float initLayoutY) {
        this.initLayoutY = initLayoutY;
    }
}
