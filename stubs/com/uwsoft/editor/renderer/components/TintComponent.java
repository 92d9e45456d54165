package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.graphics.Color;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an item's colour and alpha. */
public class TintComponent implements Component {
    public Color color = new Color(Color.WHITE);
}
