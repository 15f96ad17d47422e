package com.valrira.commonlib.entity;

/**
 * The player's game data that the channel's report call takes.
 */
public class GameData {
}
