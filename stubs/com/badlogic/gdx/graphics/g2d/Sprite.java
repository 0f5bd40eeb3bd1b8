/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.graphics.g2d.Sprite: keeps its position and size, and draws nothing. */
package com.badlogic.gdx.graphics.g2d;

public class Sprite {
	private float x, y, width, height;

	public Sprite(TextureRegion region) {
		setSize(region.width, region.height);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void draw(SpriteBatch batch) {
	}
}
