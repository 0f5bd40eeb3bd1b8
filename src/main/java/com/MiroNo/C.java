/*
 * Holds the constants and global state shared across the game. It defines the codes for game
 * modes, special items and their animations, coin and colour codes, and the board and screen
 * sizes. It also keeps flags read and written by several activities. Fields without `final` can be
 * changed at run time, so every class that reads them sees the last value written.
 */
package com.MiroNo;

public class C {

    public static int TOTAL_BALLS = 5;
    public static int INI_BALLS = 3;
    public static final int ANIMATION = 100;
    public static final int PRESSED = 10;
    /**
     * EMPTY is -2, which sets it apart from NIL (-1) and from the colour codes 0 to 4, and unlike
     * NIL it is not final.
     */
    public static int EMPTY = -2;
    public static final int CLEARALL_TARGET = 135;

    public static final int ENDLESS = 5;
    public static final int FILLED = 3;
    public static final int TIMED = 4;
    public static final int CLASSIC = 1;
    public static final int CLEARALL = 2;
    public static final int COLORBOMB = 5;

    public static final int BOMB_BLAST = 8;
    public static final int THUNDER = 9;
    public static final int HCONNECTOR = 6;
    public static final int VCONNECTOR = 7;
    public static final int BOMBBLAST_ANIMATION = 108;
    public static final int DISCHARGE_COLUMN_ANIMATION = 109;
    public static final int DISCHARGE_RAW_ANIMATION = 110;

    public static final int DANGERBOMB = 50;
    public static final int LESS5BOMB = 51;
    public static final int PLUS5BOMB = 52;
    public static final int DANGER_ANIMATION = 111;
    public static final int LESS_5_ANIMATION = 112;
    public static final int PLUS_5_ANIMATION = 113;
    public static final int COIN1 = 15;
    public static final int COIN2 = 16;
    public static final int COIN3 = 17;
    public static final int NIL =-1;
    public static final int COLOR1 = 0;
    public static final int COLOR2 = 1;
    public static final int COLOR3 = 2;
    public static final int COLOR4 = 3;
    public static final int COLOR5 = 4;

    public static int POWERRATIO = 100;

    public static int NO_RAW = 8;
    /**
     * NO_COL has no initializer, so it reads 0 until some code assigns it.
     */
    public static int NO_COL;

    /**
     * Screen and ball sizes start at 0f and stay there until assigned, so reading them before
     * setup yields zero sizes.
     */
    public static float WIDTH = 0f;
    public static float HEIGHT = 0f;
    public static float BallSize = 0f;
    /**
     * isVisible is set true when a play activity is created and false just before it opens the
     * help screen. isHome is set true when the classic home button is pressed. score is copied
     * from the current total right before GameOver reads it.
     */
    public static boolean isVisible = true;
    public static boolean isHome = false;
    public static long score = 0;

}
