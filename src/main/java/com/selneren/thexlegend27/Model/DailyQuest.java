/*
 * Quest subtype with no members of its own, identical to Quest in data.
 */
package com.selneren.thexlegend27.Model;

public class DailyQuest extends Quest{
}
