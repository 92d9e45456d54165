/*
 * Selects every entity that has an AreaComponent, yet processEntity is empty, so it does no work
 * on them; the scene loader given to the constructor is not kept.
 */
package com.selneren.thexlegend27.System;

import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.selneren.thexlegend27.Component.AreaComponent;
import com.selneren.thexlegend27.CustomClass.CustomSceneLoader;

public class MapSystem extends IteratingSystem {

    private ComponentMapper<AreaComponent> areaComponentComponentMapper;

    public MapSystem(CustomSceneLoader customSceneLoader){
        super(Family.all(AreaComponent.class).get());

    }


    @Override
    protected void processEntity(Entity entity, float deltaTime) {
    }
}
