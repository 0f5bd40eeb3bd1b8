/*
 * Pages through four help images with Next and Previous buttons, keeping the current page in the
 * id field, and closes with a fade. Like the other screens, it starts the shared music on resume
 * and stops it on pause. It also reports clicks through a Home instance and may request an
 * interstitial ad in onCreate.
 */
package com.MiroNo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Help extends Activity {
	Home main;

	ImageView helpView;
	ImageButton next_Button, prev_Button, close_Button;
	/**
	 * Current page, kept from 1 to 4; starting at 1 matches Previous being hidden in onCreate.
	 */
	int id = 1;
	String adId = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_screen);
		main = new Home();
		next_Button = (ImageButton) findViewById(R.id.next_Button);
		prev_Button = (ImageButton) findViewById(R.id.prev_Button);
		close_Button = (ImageButton) findViewById(R.id.help_closeButton);
		helpView = (ImageView) findViewById(R.id.help_frame);
		prev_Button.setVisibility(View.GONE);

		next_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				main.Google_Analytics("Button", "Click", "Help Next Click");
				// id is incremented before the call, so loadHelpScreen sees the new page.
				loadHelpScreen(++id);
				System.out.println();
			}
		});
		prev_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				main.Google_Analytics("Button", "Click", "Help Previous Click");
				loadHelpScreen(--id);
			}
		});
		close_Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				main.Google_Analytics("Button", "Click", "Help Close Click");
				finish();
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
		});

		loadAdvertisement();
	}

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

	/**
	 * Reads the page from the id field, which each handler has already changed, so the argument is
	 * not used. The range stays 1 to 4 because Previous is hidden on page 1 and Next on page 4.
	 * For example, going from 4 to 3 shows Next again, and going from 2 to 1 hides Previous. Any
	 * other id leaves the view unchanged.
	 */
	private void loadHelpScreen(int i) {
		if (id == 1) {
			helpView.setImageResource(R.drawable.help1);
			prev_Button.setVisibility(View.GONE);
		} else if (id == 2) {
			prev_Button.setVisibility(View.VISIBLE);
			helpView.setImageResource(R.drawable.help2);
		} else if (id == 3) {
			next_Button.setVisibility(View.VISIBLE);
			helpView.setImageResource(R.drawable.help3);
		} else if (id == 4) {
			helpView.setImageResource(R.drawable.help4);
			next_Button.setVisibility(View.GONE);
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

	}

	void loadAdvertisement() {
		Random random = new Random();
		// roll is 0 to 3 and only 2 skips, so about three times in four an ad is requested.
		int roll = random.nextInt(4);
		if (roll != 2) {
			initAdMob();
		}
	}

	void initAdMob() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adId);
		interstitial.loadAd(new AdRequest.Builder().build());
		interstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				// Shows the ad as soon as it has loaded; failures are only passed to the
				// superclass.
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
