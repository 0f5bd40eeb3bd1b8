/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.graphics.g2d.SpriteBatch: the renderer, which draws nothing here. */
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void dispose() {
	}
}
