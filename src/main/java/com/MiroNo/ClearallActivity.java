/*
 * Runs the clear-all mode: it embeds the libGDX ClearallPlay view, keeps the level, score and
 * colour-coin count labels current, and reacts to game events posted to its static handler.
 * Message 1 updates the coin count and message 3 refreshes the score. Messages 4 and 5 open
 * level-up or game-over with request codes 1 and 2, and message 9 opens help. Unlike the classic
 * screen, it does not pause the game clock on pause or on the home button.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.Context;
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
import com.br.dorvilin.ClearallArrayManager;
import com.br.dorvilin.ClearallPlay;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Method;

public class ClearallActivity extends AndroidApplication implements View.OnClickListener {

	Context context;
	ClearallPlay playScreen;
	ClearallArrayManager cManager;
	View gameView;
	/**
	 * Reassigned in each onCreate, so game code posting to it reaches the latest instance.
	 */
	public static Handler handler;

	FrameLayout splash;
	
	ImageView colorcoin,home;
	TextView level, score,colorcoin_text;
	FrameLayout play_board_container, parentContainer;

	String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clearall);
		C.isVisible = true;

		parentContainer = (FrameLayout) findViewById(R.id.LevelUpContainer);
		initAdMob(parentContainer);

		cManager = new ClearallArrayManager();
		// Starts from the stored score so totals carry over between levels.
		cManager.totalScore = PreferenceManager.getScore();

		colorcoin = (ImageView) findViewById(R.id.coincount);
		home = (ImageView)findViewById(R.id.clearall_home);
		home.setOnClickListener(this);
		
		level = (TextView) findViewById(R.id.clearall_level);
		score = (TextView) findViewById(R.id.clearall_score);

		colorcoin_text = (TextView)findViewById(R.id.counttext);
		// initScreen creates the game view and finds the container, so it has to run before the
		// view is added; the child-count index puts it on top.
		initScreen();
		play_board_container.addView(getGameScreen(),play_board_container.getChildCount());
		initHandler();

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

		// The stored level is zero-based and is shown plus one.
		level.setText("Level: " + (PreferenceManager.getLevel() + 1));
		super.onResume();
		Music_Manager.startMediaPlayer();

	}

	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();

	}

	private void initScreen() {
		this.context = this;
		initGameComponent();
		initGame();
		this.play_board_container = (FrameLayout) findViewById(R.id.playing);

	}

	private void initGame() {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Disables OpenGL ES 2.0 for the view, which needs playScreen already created.
		cfg.useGL20 = false;
		this.gameView = initializeForView(playScreen, cfg);
	}

	private void initGameComponent() {
		playScreen = new ClearallPlay();

	}

	private View getGameScreen() {
		return gameView;
	}

	/**
	 * Casts each element to Integer; a mismatched element throws ClassCastException.
	 */
	public Integer[] convert(Object[] intersectionArray) {
		Integer[] convertedIntArray = new Integer[intersectionArray.length];
		for (int i = 0; i < intersectionArray.length; i++) {
			convertedIntArray[i] = (Integer) intersectionArray[i];
		}

		return convertedIntArray;
	}

	public void initHandler()

	{
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg)

			{

				/********** Messages from other Threads ***********/
				if(msg.what==1)
				{
					System.out.println("hi hello");
					// The coin count comes in arg1, not in obj.
					colorcoin_text.setText(""+msg.arg1);
				}

				if (msg.what == 3) {

					// Only the first three counters are clamped to zero. None of them is shown;
					// only the score label changes.
					for (int i = 0; i < 3; i++) {
						if (cManager.diamondCounter[i] < 0) {
							cManager.diamondCounter[i] = 0;
						}
					}
					score.setText("Score:" + cManager.totalScore);

				} else if (msg.what == 4) {
					/****************** LEVEL_UP ********************/

					PreferenceManager.putScore(Long.parseLong(msg.obj
							.toString()), PreferenceManager.getLevel() + 1);
					Intent i = new Intent(ClearallActivity.this, LevelUp.class);
					startActivityForResult(i, 1);
					setActivityAnimation(ClearallActivity.this, R.anim.fadein,
							R.anim.fadeout);

				} else if (msg.what == 5) {
					/************* Game Over **************/

					C.score = cManager.totalScore;
					Intent i = new Intent(ClearallActivity.this, GameOver.class);
					startActivityForResult(i, 2);
					setActivityAnimation(ClearallActivity.this, R.anim.fadein,
							R.anim.fadeout);

				}
				// Checked separately from the else-if chain; opens help without a transition
				// animation.
				if(msg.what==9){
					C.isVisible=false;
				
				Intent Myintent = new Intent(ClearallActivity.this, classicHelp.class);
				startActivity(Myintent);
				}

				return false;
			}
		});

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		System.out.println("inside result");
		// For request codes 1 and 2, RESULT_OK reloads the board and any other result finishes
		// this activity.
		if (requestCode == 1) {

			if (resultCode == RESULT_OK) {

				System.out.println("Resullt ok");
				playScreen.reload();

			} else {

				finish();
			}
		}

		if (requestCode == 2) {

			if (resultCode == RESULT_OK) {

				System.out.println("Resullt ok");
				playScreen.reload();

			} else {

				finish();
			}
		}

		// A confirmed home request finishes this activity. Otherwise nothing happens, since the
		// game was never paused.
		if (requestCode == 3) {
			if (resultCode == RESULT_OK) {
				System.out.println("Resullt ok");

				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId()==home.getId()){
		Music_Manager.play_button();
		
		Intent i = new Intent(ClearallActivity.this,Home_Confirm.class);
		 startActivityForResult(i, 3);		
		}
	}
	
	private void initAdMob(FrameLayout container) {

		AdView adView = new AdView(this);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);

		adView.setAdListener(new ToastAdListener(this));

		// Initiate a generic request to load it with an ad
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		container.addView(adView, params);

		adView.loadAd(new AdRequest.Builder().build());
		System.out.println("admob is called");

	}

	/**
	 * Applies the transition through reflection; any exception is ignored and the default
	 * animation is used.
	 */
	public static void setActivityAnimation(Activity mActivity, int in, int out) {
		try {
			Method mMethod = Activity.class.getMethod(
					"overridePendingTransition", int.class, int.class);
			mMethod.invoke(mActivity, in, out);
		} catch (Exception e) {

		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

}
