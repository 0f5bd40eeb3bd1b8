/*
 * Shows the game-over screen with the score from C.score, plays the game-over sound, and offers
 * two buttons. The replay button returns RESULT_OK, which the calling play activity treats as
 * "reload the board". The next button returns RESULT_CANCELED, which makes the caller finish. Both
 * clicks are logged through Google_Analytics before closing. On about three of four visits it also
 * loads an interstitial ad and shows it once it has loaded.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public 	class GameOver extends Activity
{
	Intent myIntent;
	/**
	 * Used only to send Google_Analytics events for the two button clicks.
	 */
	Home main;
	private InterstitialAd interstitial;
	
	FrameLayout parentContainer;
	String adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);

        main = new Home();
		Music_Manager.play_gameover();
		
		ImageButton next_btn = (ImageButton) findViewById(R.id.next_level_btn);
		ImageButton replay = (ImageButton) findViewById(R.id.replay);
		
		// Alpha 0 makes the button backgrounds fully transparent.
		replay.getBackground().setAlpha(0);
		next_btn.getBackground().setAlpha(0);
		this.parentContainer = (FrameLayout) findViewById(R.id.mainGameOverContainer);
		TextView score_text = (TextView) findViewById(R.id.score_text);
		score_text.setText("Your Score is : "+C.score);
		
		next_btn.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				main.Google_Analytics("Button", "Click", "GameOver Next Click");
				// The caller treats RESULT_CANCELED as leaving the game and finishes itself.
				setResult(RESULT_CANCELED, new Intent());
				finish();
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
		});
		
		replay.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				System.out.println("next clicked");
				// RESULT_OK makes the caller reload the board for another try.
				setResult(RESULT_OK, new Intent());
				main.Google_Analytics("Button", "Click", "GameOver Replay Click");
				finish();
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
				System.gc();
				
			}
		});
		
		loadAdvertisement();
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
	
	protected void onPause()
	{
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}
	
	protected void onResume() {
		super.onResume();
	}
	
	// Shows the interstitial on roughly three out of four game overs
	void loadAdvertisement()
	{
		Random random = new Random();
		int i = random.nextInt(4);
		// nextInt(4) returns 0 to 3, so the ad is skipped only when it returns 2.
		if(i!=2)
		{
			initAdMob();
		}
		
	}
	
	void initAdMob()
	{
		interstitial  = new InterstitialAd(this);
		interstitial.setAdUnitId(adId);
	    interstitial.loadAd(new AdRequest.Builder().build());
	    interstitial.setAdListener(new ToastAdListener(this)
	    {
	      @Override
	      public void onAdLoaded() 
	      {
	        super.onAdLoaded();
	         // Called from the load callback, so the ad is shown as soon as it arrives, even if
	         // the user is still reading the screen.
	         if (interstitial.isLoaded())
	         {
	        	 interstitial.show();
	         }
	      }
	      
	      @Override
	      public void onAdFailedToLoad(int i) 
	      {
	        super.onAdFailedToLoad(i);
	      }
	 
	    });

		
	}
}
