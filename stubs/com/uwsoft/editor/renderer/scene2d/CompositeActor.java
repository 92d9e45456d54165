package com.uwsoft.editor.renderer.scene2d;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): a scene2d actor of an item; the game only declares fields of this type. */
public class CompositeActor {
}
