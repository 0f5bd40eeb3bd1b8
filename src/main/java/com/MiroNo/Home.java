/*
 * Main menu: each mode button saves its game mode through PreferenceManager and opens Gate_Way,
 * which reads the mode back to pick the game. Help and the extra-power button open their own
 * screens. onCreate sets up the shared Music_Manager in the muted state and takes a wake lock that
 * is held until onDestroy. It also counts launches in a stored ad counter and may show an
 * interstitial ad once that counter passes 5. Gate_Way and Help create Home with new only to call
 * Google_Analytics, which sends tracker events.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Random;

public class Home extends Activity implements View.OnClickListener {
	/**
	 * Private preferences file; only the Full flag is read and written here.
	 */
	SharedPreferences preferences;
	SharedPreferences.Editor prefEditor;
	Music_Manager MUSIC;
	Boolean Mute;
	Boolean Full;
	ImageButton Mute_Button, Extra_Power, classic;
	Intent myIntent;
	FrameLayout parentContainer;
	int i, j = 0;
	File myFile;
	FileInputStream fIn;
	PowerManager pm;
	PowerManager.WakeLock wl;
	BufferedReader myReader;
	public String[] name = new String[5];
	public String[] score = new String[5];
	public String[] level = new String[5];
	String temp;
	String aBuffer = "";
	String aDataRow = "";
	int counter = 0;
	String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	Boolean Initialised = false;
	private InterstitialAd interstitial;
	String adId = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Launch count, read from and written back through PreferenceManager.
	 */
	int adcount;

	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);

		// Builds the player with the application context; the other screens then use its static
		// methods.
		MUSIC = new Music_Manager(getApplicationContext());
		// Every onCreate sets the flag to true, so a newly created Home starts muted and onResume
		// shows the muted icon.
		Music_Manager.Mute = true;
		pm = (PowerManager) getSystemService(POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen and CPU on. Acquired without a timeout, it is held until
		// onDestroy releases it.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "good");
		wl.acquire();
		setContentView(R.layout.middle);
		preferences = getSharedPreferences("myGamePreferences", MODE_PRIVATE);
		prefEditor = preferences.edit();

		parentContainer = (FrameLayout) findViewById(R.id.mainContainer);
		classic = (ImageButton) findViewById(R.id.classic_button);
		classic.getBackground().setAlpha(0);
		Mute_Button = (ImageButton) findViewById(R.id.Mute_Button);
		Mute_Button.getBackground().setAlpha(0);
		// Counts this launch before loadAdvertisement reads it back, e.g. a stored 5 becomes 6 and
		// passes the adcount > 5 test.
		adcount = PreferenceManager.getad();
		adcount++;
		PreferenceManager.putad(adcount);
		Mute_Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Google_Analytics("Button", "Click", "Home Sound Click");
				if (!Music_Manager.Mute) {
					Music_Manager.Mute = true;
					Music_Manager.stopMediaPlayer();

					Mute_Button.setImageResource(R.drawable.rmute_selector);
				} else {
					Music_Manager.Mute = false;
					Music_Manager.startMediaPlayer();

					Mute_Button.setImageResource(R.drawable.mute_selector);
				}
			}
		});

		ImageButton clearall = (ImageButton) findViewById(R.id.button_clearall);
		clearall.getBackground().setAlpha(0);
		ImageButton filled = (ImageButton) findViewById(R.id.button_filled);
		filled.getBackground().setAlpha(0);
		ImageButton timed = (ImageButton) findViewById(R.id.button_timed);
		timed.getBackground().setAlpha(0);
		ImageButton endless = (ImageButton) findViewById(R.id.button_endless);
		endless.getBackground().setAlpha(0);
		ImageButton help = (ImageButton) findViewById(R.id.button_help);
		help.getBackground().setAlpha(0);
		Extra_Power = (ImageButton) findViewById(R.id.morepower_Button);
		Extra_Power.getBackground().setAlpha(0);
		// Writes Full as false when the key is missing or false; when Full is true, Extra_Power is
		// hidden.
		if (!preferences.getBoolean("Full", false)) {
			prefEditor.putBoolean("Full", false);
			prefEditor.commit();
		}

		if (preferences.getBoolean("Full", false) == true) {

			Extra_Power.setVisibility(View.GONE);

		}

		// Runs the intro animation on the view with id good.
		Animation translate = AnimationUtils.loadAnimation(this, R.anim.intro);
		findViewById(R.id.good).startAnimation(translate);
		translate.start();

		classic.setOnClickListener(this);
		clearall.setOnClickListener(this);
		filled.setOnClickListener(this);
		timed.setOnClickListener(this);
		endless.setOnClickListener(this);
		Extra_Power.setOnClickListener(this);
		help.setOnClickListener(this);
		loadAdvertisement();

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

	/**
	 * Sends an event with the given category, action and label, and no value. The screen name
	 * is always Home's class name, whichever screen calls it.
	 */
	public void Google_Analytics(String category, String action, String label) {
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.set(Fields.SCREEN_NAME, Home.class.getName());
		easyTracker.send(MapBuilder.createEvent(category, action, label, null).build());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the lock acquired in onCreate, giving one release for each acquire.
		wl.release();

	}

	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Refreshes the icon from the shared flag, since Gate_Way may have changed it while this
		// screen was hidden.
		if (!Music_Manager.Mute)
			Mute_Button.setImageResource(R.drawable.mute_selector);
		else
			Mute_Button.setImageResource(R.drawable.rmute_selector);
		Music_Manager.startMediaPlayer();

	}

	public static void setActivityAnimation(Activity activity, int in, int out) {
		try {

			Method method = Activity.class.getMethod("overridePendingTransition",
					int.class, int.class);
			method.invoke(activity, in, out);

		} catch (Exception e) {
		}
	}

	/**
	 * Mode buttons save the mode before opening Gate_Way, because Gate_Way reads it in onCreate to
	 * choose the game activity.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.classic_button:
			Google_Analytics("Button", "Click", "Home Classic Click");
			PreferenceManager.setGameMode(C.CLASSIC);
			myIntent = new Intent(Home.this, Gate_Way.class);
			Music_Manager.play_button();
			break;

		case R.id.button_clearall:
			Google_Analytics("Button", "Click", "Home ClearAll Click");
			PreferenceManager.setGameMode(C.CLEARALL);
			myIntent = new Intent(Home.this, Gate_Way.class);
			Music_Manager.play_button();
			break;
		case R.id.button_filled:
			Google_Analytics("Button", "Click", "Home Filled Click");
			PreferenceManager.setGameMode(C.FILLED);
			myIntent = new Intent(Home.this, Gate_Way.class);
			Music_Manager.play_button();
			break;
		case R.id.button_timed:
			Google_Analytics("Button", "Click", "Home Timed Click");
			PreferenceManager.setGameMode(C.TIMED);
			myIntent = new Intent(Home.this, Gate_Way.class);
			Music_Manager.play_button();
			break;
		case R.id.button_endless:
			Google_Analytics("Button", "Click", "Home EndLess Click");
			PreferenceManager.setGameMode(C.ENDLESS);
			myIntent = new Intent(Home.this, Gate_Way.class);
			Music_Manager.play_button();
			break;
		case R.id.button_help:
			Google_Analytics("Button", "Click", "Home Help Click");
			myIntent = new Intent(Home.this, Help.class);
			Music_Manager.play_button();
			break;
		case R.id.morepower_Button:
			Google_Analytics("Button", "Click", "Home MorePower Click");
			myIntent = new Intent(Home.this, FinalPurchase.class);
			Music_Manager.play_button();
			break;
		default:
			break;
		}
		// The field keeps the intent from the last matching click; it is null only until a button
		// has matched.
		if(myIntent!=null)
		{
			startActivity(myIntent);
		}
		// The fade is requested whether or not an activity was started.
		setActivityAnimation(this, R.anim.fadein, R.anim.fadeout);
	}


	void loadAdvertisement() {
		adcount = PreferenceManager.getad();
		System.out.println("adcount:" + adcount);
		Random random = new Random();
		int roll = random.nextInt(4);
		// Both tests must pass: adcount above 5 and a roll other than 2. For example, adcount 6
		// with roll 1 loads an ad, while adcount 5 never does.
		if (adcount > 5)
			if (roll != 2) {
				initAdMob();
			}
	}

	void initAdMob() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adId);
		interstitial.loadAd(new AdRequest.Builder().build());
		// Shows the ad as soon as it has loaded; failures only go to the superclass.
		interstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				if (interstitial.isLoaded()) {
					interstitial.show();

				}

			}

			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);

			}

		});

	}
}
