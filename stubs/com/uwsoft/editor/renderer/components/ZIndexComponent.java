package com.uwsoft.editor.renderer.components;

import com.badlogic.ashley.core.Component;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): an empty component. */
public class ZIndexComponent implements Component {
}
