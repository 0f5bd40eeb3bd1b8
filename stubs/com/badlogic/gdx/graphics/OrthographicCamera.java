/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.graphics.OrthographicCamera: an unzoomed orthographic camera whose
 * unproject maps the game view's pixels (y down) to the world. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

/**
 * Maps game-view pixels to world points straight from its viewport and position fields, without
 * the zoom and projection matrix that libGDX's camera uses.
 */
public class OrthographicCamera {
	private float viewportWidth, viewportHeight, positionX, positionY, up = 1;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
		up = yDown ? -1 : 1;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		positionX = viewportWidth / 2;
		positionY = viewportHeight / 2;
	}

	public Vector3 unproject(Vector3 screenCoords) {
		float width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
		float ndcX = 2 * screenCoords.x / width - 1;
		float ndcY = 2 * (height - screenCoords.y - 1) / height - 1;
		screenCoords.x = positionX + ndcX * viewportWidth / 2;
		screenCoords.y = positionY + up * ndcY * viewportHeight / 2;
		return screenCoords;
	}
}
