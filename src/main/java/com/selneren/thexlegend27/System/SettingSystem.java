/*
 * Saves the sound and effect settings when a settings entity raises its run flag. The flag is
 * cleared so one change saves once. Each switch is then stored through MyGame's androidInterface
 * under the SOUND or EFFECT key, as the text 1 when on and 0 when off.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.selneren.thexlegend27.Component.SettingComponent;
import com.selneren.thexlegend27.Game.MyGame;

public class SettingSystem extends IteratingSystem {
    private ComponentMapper<SettingComponent> settingComponentComponentMapper;

    public SettingSystem() {
        super(Family.all(SettingComponent.class).get());

        settingComponentComponentMapper = ComponentMapper.getFor(SettingComponent.class);

    }


    @Override
    protected void processEntity(Entity entity, float deltaTime) {

        SettingComponent settingComponent = settingComponentComponentMapper.get(entity);

        if( settingComponent.isRun()) {

            settingComponent.setRun(false);

            MyGame.androidInterface.savePreference("SOUND",settingComponent.isSoundOn() ? "1":"0");
            MyGame.androidInterface.savePreference("EFFECT",settingComponent.isEffectOn() ? "1":"0");

        }
    }


}
