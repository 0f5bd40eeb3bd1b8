/*
 * Shows the screen between the mode menu and a game. It picks the game activity from the stored
 * game mode, then either starts that game fresh with the score reset, continues it, or goes back.
 * It also plays the shared music on resume, stops it on pause, and toggles mute. Clicks are
 * reported through a Home instance, two store pages open in another app, and an interstitial ad
 * may appear. In onCreate, findViewByIds must run before the level check because that check uses
 * ContinueButton, and setIntent must run before any click can use myIntent.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Method;
import java.util.Random;

public class Gate_Way extends Activity implements View.OnClickListener {

	ImageButton sound;
	ImageButton PlayButton;
	ImageButton ContinueButton;
	ImageButton BackButton;
	TextView t1, t2, t3, t4;
	Typeface tf;
	LinearLayout bubble_crush,Popmonster_layout;
	Home main;
	/**
	 * Ad unit id passed to the interstitial in initAdMob.
	 */
	String adId = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Game activity set once by setIntent in onCreate and reused by both Play and Continue; it
	 * stays null if the stored mode matches no case.
	 */
	Intent myIntent = null;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gateway);
		// Keeps the screen on only while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gateway);
		// Used only as a holder for Google_Analytics, so button clicks here are sent as events.
		main = new Home();
		findViewByIds();
		setIntent();
		// A saved level of 0 means there is nothing to continue, so Continue is disabled and
		// dimmed; any other level leaves it enabled.
		if (PreferenceManager.getLevel() == 0) {
			ContinueButton.setEnabled(false);
			ContinueButton.setAlpha(80);
		}
		// Continue gets its listener here, after the level check; while disabled the button
		// delivers no clicks.
		ContinueButton.setOnClickListener(Gate_Way.this);
		loadAdvertisement();
	}

	// Music starts whenever this screen comes to the front and is stopped again in onPause.
	@Override
	protected void onResume() {
		super.onResume();
		Music_Manager.startMediaPlayer();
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
	protected void onPause() {

		super.onPause();

		Music_Manager.stopMediaPlayer();
	}

	private void findViewByIds() {
		PlayButton = (ImageButton) findViewById(R.id.Play_Button);
		// A background alpha of 0 hides the button's default background so only its image shows;
		// the other buttons do the same.
		PlayButton.getBackground().setAlpha(0);
		ContinueButton = (ImageButton) findViewById(R.id.Continue_Button);
		ContinueButton.getBackground().setAlpha(0);
		BackButton = (ImageButton) findViewById(R.id.Back_Button);
		BackButton.getBackground().setAlpha(0);
		PlayButton.setOnClickListener(Gate_Way.this);
		BackButton.setOnClickListener(Gate_Way.this);
		sound = (ImageButton) findViewById(R.id.M_Button);
		t1 = (TextView) findViewById(R.id.textView1);
		t2 = (TextView) findViewById(R.id.textView2);
		t3 = (TextView) findViewById(R.id.TextView01);
		t4 = (TextView) findViewById(R.id.TextView02);
		// Loads the font from assets once and applies it to all four labels.
		tf = Typeface.createFromAsset(getAssets(), "text.ttf");
		t1.setTypeface(tf);
		t2.setTypeface(tf);
		t3.setTypeface(tf);
		t4.setTypeface(tf);
		bubble_crush = (LinearLayout) findViewById(R.id.bubble_crush);
		bubble_crush.setOnClickListener(Gate_Way.this);
		Popmonster_layout=(LinearLayout)findViewById(R.id.popmonster_layout);
		Popmonster_layout.setOnClickListener(Gate_Way.this);
		// The icon follows the shared Mute flag at creation: mute_selector while sound is on,
		// rmute_selector while muted.
		if (!Music_Manager.Mute) {

			sound.setImageResource(R.drawable.mute_selector);
		} else
			sound.setImageResource(R.drawable.rmute_selector);

		sound.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				main.Google_Analytics("Button", "Click", "GateWay Sound Click");
				// Flips the shared flag and starts or stops the player to match; Home.onResume
				// reads the same flag, so the choice carries back to the menu.
				if (!Music_Manager.Mute) {
					Music_Manager.Mute = true;
					Music_Manager.stopMediaPlayer();

					sound.setImageResource(R.drawable.rmute_selector);
				} else {
					Music_Manager.Mute = false;
					Music_Manager.startMediaPlayer();

					sound.setImageResource(R.drawable.mute_selector);
				}

			}
		});

	}

	/**
	 * Maps the game mode that Home passes to setGameMode to its activity.
	 */
	private void setIntent() {
		switch (PreferenceManager.getGameMode()) {
		case C.CLASSIC:
			myIntent = new Intent(Gate_Way.this, ClassicActivity.class);
			break;
		case C.CLEARALL:
			myIntent = new Intent(Gate_Way.this, ClearallActivity.class);
			break;
		case C.FILLED:
			myIntent = new Intent(Gate_Way.this, filledActivity.class);
			break;
		case C.TIMED:
			myIntent = new Intent(Gate_Way.this, TimedActivity.class);
			break;

		case C.ENDLESS:
			myIntent = new Intent(Gate_Way.this, EndlessAcivity.class);
			break;
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Play starts a new game: putScore(0, 0) clears the stored score before the game opens,
		// and finish removes this screen from the back stack.
		case R.id.Play_Button:
			main.Google_Analytics("Button", "Click", "GateWay Play Click");

			Music_Manager.play_button();
			System.out.println("play clicked");
			PreferenceManager.putScore(0, 0);
			startActivity(myIntent);
			setActivityAnimation(this, R.anim.fadein, R.anim.fadeout);
			finish();
			System.gc();

			break;
		// Continue opens the same activity without clearing the stored score and without the fade.
		case R.id.Continue_Button:
			main.Google_Analytics("Button", "Click", "GateWay Continue Click");
			Music_Manager.play_button();
			startActivity(myIntent);
			finish();
			System.gc();
			break;
		case R.id.Back_Button:
			main.Google_Analytics("Button", "Click", "GateWay Back Click");
			Music_Manager.play_button();
			finish();
			// The transition is set right after finish so the closing screen fades instead of
			// using the default animation.
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			System.gc();
			break;
		case R.id.bubble_crush:
			main.Google_Analytics("Button", "Click",
					"GateWay BubbleCrushDeluxe Click");
			// Store links leave this screen open; only Play, Continue and Back finish it.
			StartConnection("https://play.google.com/store/apps/details?id=com.example.bubblecrushdeluxe");
			break;
		case R.id.popmonster_layout:
			main.Google_Analytics("Button", "Click",
					"GateWay PopMonsterDeluxe Click");
			StartConnection("https://play.google.com/store/apps/details?id=com.example.popmonsterdeluxe");
			break;
		}

	}

	/**
	 * Hands the URL to whatever app handles ACTION_VIEW; startActivity throws
	 * ActivityNotFoundException when no app can handle it.
	 */
	private void StartConnection(String url) {
		Uri uriUrl = Uri.parse(url);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);
	}

	/**
	 * Calls overridePendingTransition through reflection; any exception, such as a missing method,
	 * is swallowed, and the default transition is used.
	 */
	public static void setActivityAnimation(Activity activity, int in, int out) {
		try {

			Method method = Activity.class.getMethod("overridePendingTransition",
					int.class, int.class);
			method.invoke(activity, in, out);

		} catch (Exception e) {
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

	}

	void loadAdvertisement() {

		Random random = new Random();
		// nextInt(4) gives 0 to 3 and only 2 skips the ad, so about three creations in four
		// request one; roll 1 loads, roll 2 does not.
		int roll = random.nextInt(4);
		if (roll != 2) {
			initAdMob();
		}
	}

	void initAdMob() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adId);
		interstitial.loadAd(new AdRequest.Builder().build());
		// The ad is shown as soon as it loads, so it can appear at any moment after onCreate;
		// isLoaded guards the show call.
		interstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				if (interstitial.isLoaded()) {
					interstitial.show();
				}

			}

			// Load failures only go to the superclass handler, and no retry is made.
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
	}

}
