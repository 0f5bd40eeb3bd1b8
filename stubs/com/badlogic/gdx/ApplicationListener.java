/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.ApplicationListener: the game's life cycle, called by AndroidApplication. */
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
