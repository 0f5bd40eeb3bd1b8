/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.Graphics: the size of the game view. */
package com.badlogic.gdx;

import android.view.View;

public class Graphics {
	private final View view;

	public Graphics(View view) {
		this.view = view;
	}

	public int getWidth() {
		return view.getWidth();
	}

	public int getHeight() {
		return view.getHeight();
	}
}
