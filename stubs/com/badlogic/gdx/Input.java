/* Stand-in for libGDX 0.9.x's com.badlogic.gdx.Input: hands the game view's touches to the InputProcessor, with the touch's
 * position in view pixels, y down, readable through getX and getY. */
package com.badlogic.gdx;

import android.view.MotionEvent;

public class Input {
	private InputProcessor processor;
	private int x, y;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean onTouch(MotionEvent event) {
		if (processor == null)
			return false;
		x = (int) event.getX();
		y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			processor.touchDown(x, y, 0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			processor.touchDragged(x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
			processor.touchUp(x, y, 0, 0);
			break;
		}
		return true;
	}
}
