package com.uwsoft.editor.renderer.components.label;

import com.badlogic.ashley.core.Component;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): a text item. */
public class LabelComponent implements Component {
    private String text = "";
    private boolean wrap;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }
}
