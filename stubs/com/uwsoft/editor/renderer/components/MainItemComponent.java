package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): the name an item is looked up by. */
public class MainItemComponent implements Component {
    public String itemIdentifier = "";
}
