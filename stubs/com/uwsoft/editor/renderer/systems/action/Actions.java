/*
 * Each factory returns an ActionData whose consumer writes only the final transform or tint
 * values, and addAction runs it at once. Interpolation is ignored, delay writes nothing, and
 * parallel applies its actions in order exactly as sequence does, so in sequence(delay(1f),
 * run(r)) the runnable runs immediately.
 */
package com.uwsoft.editor.renderer.systems.action;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.uwsoft.editor.renderer.components.TintComponent;
import com.uwsoft.editor.renderer.components.TransformComponent;
import com.uwsoft.editor.renderer.systems.action.data.ActionData;

/**
 * Stand-in for the Overlap2D libGDX runtime (no registry serves it): with nothing drawn, an added
 * action takes its end state at once, whatever its duration.
 */
public class Actions {

    public static void addAction(Entity entity, ActionData data) {
        data.apply(entity);
    }

    public static ActionData moveTo(float x, float y, float duration) {
        return new ActionData(entity -> {
            TransformComponent transform = entity.getComponent(TransformComponent.class);
            transform.x = x;
            transform.y = y;
        });
    }

    public static ActionData moveBy(float x, float y, float duration) {
        return new ActionData(entity -> {
            TransformComponent transform = entity.getComponent(TransformComponent.class);
            transform.x += x;
            transform.y += y;
        });
    }

    public static ActionData moveBy(float x, float y, float duration, Interpolation interpolation) {
        return moveBy(x, y, duration);
    }

    public static ActionData scaleTo(float x, float y, float duration) {
        return new ActionData(entity -> {
            TransformComponent transform = entity.getComponent(TransformComponent.class);
            transform.scaleX = x;
            transform.scaleY = y;
        });
    }

    public static ActionData rotateTo(float degrees, float duration) {
        return new ActionData(entity -> entity.getComponent(TransformComponent.class).rotation = degrees);
    }

    public static ActionData rotateBy(float degrees, float duration, Interpolation interpolation) {
        return new ActionData(entity -> entity.getComponent(TransformComponent.class).rotation += degrees);
    }

    public static ActionData alpha(float alpha, float duration) {
        return new ActionData(entity -> entity.getComponent(TintComponent.class).color.a = alpha);
    }

    public static ActionData fadeIn(float duration) {
        return alpha(1f, duration);
    }

    public static ActionData fadeOut(float duration) {
        return alpha(0f, duration);
    }

    public static ActionData color(Color color, float duration) {
        return new ActionData(entity -> entity.getComponent(TintComponent.class).color.set(color));
    }

    public static ActionData delay(float duration) {
        return new ActionData(entity -> {
        });
    }

    public static ActionData run(Runnable runnable) {
        return new ActionData(entity -> runnable.run());
    }

    public static ActionData sequence(ActionData... actions) {
        return new ActionData(entity -> {
            for (ActionData action : actions) {
                action.apply(entity);
            }
        });
    }

    public static ActionData parallel(ActionData... actions) {
        return sequence(actions);
    }
}
