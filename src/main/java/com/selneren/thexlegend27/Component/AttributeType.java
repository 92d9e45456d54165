/*
 * Names the four player values HP, MP, STA and MONEY that an AttributeComponent can refer to.
 */
package com.selneren.thexlegend27.Component;

public enum AttributeType {
    HP,MP,STA,MONEY
}
