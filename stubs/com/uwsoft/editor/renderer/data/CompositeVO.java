package com.uwsoft.editor.renderer.data;

import java.util.ArrayList;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): the items inside a composite. */
public class CompositeVO {
    public ArrayList<CompositeItemVO> sComposites = new ArrayList<CompositeItemVO>();
}
