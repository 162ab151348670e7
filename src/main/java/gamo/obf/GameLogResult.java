/*
 * Holds only the numeric return code of a game-log call.
 */
package gamo.obf;

/**
 * Game-log result: the return code.
 */
public class GameLogResult {
    public int code;
}
