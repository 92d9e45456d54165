/*
 * Controller with no members of its own; it only inherits the shared player rules.
 */
package com.selneren.thexlegend27.Controller;

public class SettingController extends GameController{
}
