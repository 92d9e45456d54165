/*
 * Ashley component carrying dialog state: two text lines, a DialogType, and run, visible and
 * acknowledge flags. It holds data only, and no setter checks another field. A new instance is an
 * INFO dialog with empty texts and every flag false.
 */
package com.selneren.thexlegend27.Component;

import com.badlogic.ashley.core.Component;

public class DialogComponent implements Component {
    private boolean isRun = false;
    private boolean isVisible = false;
    /**
     * Both texts start as empty strings rather than null, so readers can use them before any
     * setter runs.
     */
    private String flavourText1 = "";
    private String flavourText2 = "";
    private boolean isAcknowledge = false;
    /**
     * Defaults to INFO; DEATH is the only other value.
     */
    private DialogType dialogType = DialogType.INFO;

    public DialogType getDialogType() {
        return dialogType;
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getFlavourText1() {
        return flavourText1;
    }

    public void setFlavourText1(String flavourText1) {
        this.flavourText1 = flavourText1;
    }

    public String getFlavourText2() {
        return flavourText2;
    }

    public void setFlavourText2(String flavourText2) {
        this.flavourText2 = flavourText2;
    }

    public boolean isAcknowledge() {
        return isAcknowledge;
    }

    public void setAcknowledge(boolean acknowledge) {
        isAcknowledge = acknowledge;
    }
}
