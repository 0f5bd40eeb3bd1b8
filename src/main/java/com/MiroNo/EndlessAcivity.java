/*
 * Hosts the endless board. onCreate inflates the clearall layout, places a bottom-centred banner
 * ad, seeds the shared endless score from the stored one, then builds the libgdx EndlessPlay view
 * and appends it to the playing container. A static Handler lets other code post message 3, so the
 * score label is rewritten on the main thread from EndlessArrayManager.totalScore. The home icon
 * opens Home_Confirm with request 3, and an OK result for that request finishes the screen. Music
 * follows onResume and onPause, and analytics follows onStart and onStop.
 */
package com.MiroNo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.br.dorvilin.EndlessArrayManager;
import com.br.dorvilin.EndlessPlay;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Embeds the libgdx EndlessPlay board in the ClearAll layout. Message 3 refreshes the score.
 * Endless mode never levels up or ends; request 3 is the home confirm.
 */
public class EndlessAcivity extends AndroidApplication implements View.OnClickListener {

	/**
	 * The libgdx game whose view is embedded; tests reach the board through its manager field.
	 */
	EndlessPlay playScreen;
	View gameView;
	/**
	 * Static so code without a reference to this activity can post to it; each onCreate replaces
	 * it, so it always points at the newest instance's score label.
	 */
	public static Handler handler;

	ImageView home;
	TextView level, score;
	FrameLayout play_board_container, parentContainer;

	String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clearall);

		parentContainer = (FrameLayout) findViewById(R.id.LevelUpContainer);
		// The banner goes into the LevelUpContainer frame, not the playing container that holds
		// the board.
		initAdMob(parentContainer);

		// The stored score is seeded before the board is built.
		EndlessArrayManager.totalScore = PreferenceManager.getScore();

		home = (ImageView) findViewById(R.id.clearall_home);
		home.setOnClickListener(this);
		level = (TextView) findViewById(R.id.clearall_level);
		score = (TextView) findViewById(R.id.clearall_score);

		playScreen = new EndlessPlay();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// False asks libgdx for its OpenGL ES 1.x path rather than 2.0.
		cfg.useGL20 = false;
		gameView = initializeForView(playScreen, cfg);
		play_board_container = (FrameLayout) findViewById(R.id.playing);
		// Passing getChildCount() as the index appends the view after any existing children, so it
		// draws above them.
		play_board_container.addView(gameView, play_board_container.getChildCount());

		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Only what 3 is handled; returning false hands every message on to the Handler's
				// own handleMessage, which is empty here.
				if (msg.what == 3) {
					score.setText("Score:" + EndlessArrayManager.totalScore);
				}
				return false;
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		// The stored level is shown 1-based: stored 0 displays "Level: 1".
		level.setText("Level: " + (PreferenceManager.getLevel() + 1));
		super.onResume();
		Music_Manager.startMediaPlayer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 3 is the Home_Confirm launch in onClick; any result other than OK keeps the
		// board running.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// The home icon is the only view given this listener.
		if (v.getId() == home.getId()) {
			Music_Manager.play_button();
			Intent i = new Intent(EndlessAcivity.this, Home_Confirm.class);
			startActivityForResult(i, 3);
		}
	}

	private void initAdMob(FrameLayout container) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		// SMART_BANNER sizes the ad to the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new ToastAdListener(this));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		container.addView(adView, params);
		// Loading starts only after the view is attached to the container.
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so the fade replaces the default exit transition.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
}
