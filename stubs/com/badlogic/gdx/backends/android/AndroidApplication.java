/* Stand-in for libGDX 0.9.x's Android backend (com.badlogic.gdx.backends.android.AndroidApplication). It runs the
 * ApplicationListener on the main looper as the engine runs it on its GL thread: create() once the game view has its
 * size, then resize(), then render() about every 16 ms while the activity is resumed; pause() and resume() with the
 * activity, dispose() when it is destroyed. It draws nothing. */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;

public class AndroidApplication extends Activity {
	private ApplicationListener listener;
	private View view;
	private Graphics graphics;
	private Input input;
	private Files files;
	private boolean created, resumed;
	private final Handler looper = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!resumed)
				return;
			if (!created && view.getWidth() > 0 && view.getHeight() > 0) {
				created = true;
				listener.create();
				listener.resize(view.getWidth(), view.getHeight());
			} else if (created) {
				listener.render();
			}
			looper.postDelayed(this, 16);
		}
	};

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		view = new View(this);
		graphics = new Graphics(view);
		input = new Input();
		files = new Files(getAssets());
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return input.onTouch(event);
			}
		});
		setGlobals();
		return view;
	}

	private void setGlobals() {
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = files;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null)
			return;
		setGlobals();
		resumed = true;
		if (created)
			listener.resume();
		looper.post(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!resumed)
			return;
		resumed = false;
		looper.removeCallbacks(frame);
		if (created)
			listener.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (created)
			listener.dispose();
	}
}
