package com.game.tjsg;

import com.game.jnia.MainActivity;

/**
 * The launcher activity; DataBase, Player and MyRenderer reach the running game as GameMain.ins.
 */
public class GameMain extends MainActivity {
}
