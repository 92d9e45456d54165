package com.selneren.thexlegend27.Model;

public class QuestItem extends Item {
}
