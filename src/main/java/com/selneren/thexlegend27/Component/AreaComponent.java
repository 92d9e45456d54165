/*
 * Ashley component that attaches one StageArea to an entity through a public field.
 */
package com.selneren.thexlegend27.Component;

import com.badlogic.ashley.core.Component;
import com.selneren.thexlegend27.Model.StageArea;

public class AreaComponent implements Component {
    public StageArea area;
}
