/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.Gdx: the engine's globals, set by AndroidApplication for the screen in front. */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL20 gl = new GL20();
}
