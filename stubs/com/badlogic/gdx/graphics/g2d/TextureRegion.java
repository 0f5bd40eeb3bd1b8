/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.graphics.g2d.TextureRegion: a rectangle of a texture. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	Texture texture;
	int width, height;

	public TextureRegion() {
	}

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.width = width;
		this.height = height;
	}
}
