/*
 * Ashley component holding setting toggles: a run flag that starts false, and sound and effect
 * flags that both start true. It has no logic of its own.
 */
package com.selneren.thexlegend27.Component;

import com.badlogic.ashley.core.Component;

public class SettingComponent implements Component {
    private boolean isRun = false;
    private boolean isSoundOn = true;
    private boolean isEffectOn = true;

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public boolean isSoundOn() {
        return isSoundOn;
    }

    public void setSoundOn(boolean soundOn) {
        isSoundOn = soundOn;
    }

    public boolean isEffectOn() {
        return isEffectOn;
    }

    public void setEffectOn(boolean effectOn) {
        isEffectOn = effectOn;
    }
}
