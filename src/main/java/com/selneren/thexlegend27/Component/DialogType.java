/*
 * The two kinds of dialog a DialogComponent can be set to, with INFO as its default.
 */
package com.selneren.thexlegend27.Component;

public enum DialogType {
    INFO,DEATH
}
