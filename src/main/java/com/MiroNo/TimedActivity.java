/*
 * Hosts the timed game mode. It inflates the shared layout, adds a bottom banner ad, embeds the
 * libGDX view built from a TimedPlay listener, and seeds the score from PreferenceManager. The
 * game reaches the activity through the static handler, whose message codes refresh the labels,
 * record progress, and open the level-up, game-over or help screens. Results from those screens
 * decide whether the board reloads or the activity finishes. Pausing the activity or tapping home
 * pauses the game timer, and isPause makes onResume restart it only after a real pause.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.br.dorvilin.TimedArrayManager;
import com.br.dorvilin.TimedPlay;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Method;

public class TimedActivity extends AndroidApplication implements
OnClickListener{
	FrameLayout play_board_container;
	View gameView;
	TimeManager tManager;
	TimedArrayManager cManager;
	TimedPlay playScreen;
	TextView time,level,score,target_counter;
	ImageView home;	
	FrameLayout splash;
	/**
	 * Static, so other classes can post to it without a reference to this activity; it is replaced
	 * each time onCreate runs.
	 */
	public static Handler handler;
	Context context;
	/**
	 * Set in onPause and cleared in onResume, so resume_time is called only when a pause came
	 * first; on the first start onResume skips it.
	 */
	boolean isPause=false;
	/*AdHolder Layout*/
	FrameLayout parentContainer;
	// AdMob ID of the app
	String MY_AD_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filled);
		C.isVisible=true;
		parentContainer = (FrameLayout) findViewById
				  (R.id.LevelUpContainer);
		initAdMob(parentContainer);
		tManager=new TimeManager();
		cManager=new TimedArrayManager();
		// Carries the saved total into this run, so the score label and the game-over screen
		// continue from it.
		cManager.totalScore=PreferenceManager.getScore();
		time=(TextView)findViewById(R.id.filled_time);
		level=(TextView)findViewById(R.id.filled_level);
		score=(TextView)findViewById(R.id.filled_score);
		target_counter=(TextView)findViewById(R.id.filled_count_text);
	    home=(ImageView)findViewById(R.id.fill_home);
		home.setOnClickListener(this);
		// Must run before the next line: it creates gameView and looks up play_board_container,
		// and both are null until it returns.
		initScreen();
		// Adding at index getChildCount() appends the game view after the layout's existing
		// children, so in the FrameLayout it draws above them.
		play_board_container.addView(getGameScreen(), play_board_container.getChildCount());
		// Built on the main thread here, so the handler runs every message on the UI thread, where
		// the labels may be changed.
		initHandler();
	}
			
	@Override
	protected void onStart()
	{
	         super.onStart();
	         EasyTracker.getInstance(this).activityStart(this);
	  }

	  @Override
	  protected void onStop()
	  {
	         super.onStop();
	         EasyTracker.getInstance(this).activityStop(this);
	  }
	  
	  @Override
		protected void onResume() {
		  // Shows the stored level one-based: a stored 0 reads "Level: 1".
		  level.setText("Level: " + (PreferenceManager.getLevel()+1));
		  if(isPause==true){
			  isPause=false;
			  playScreen.resume_time();
		  }
		  super.onResume();
		}
	  private void initScreen() {
			context = this;
			initGameComponent();
			initGame();
			play_board_container = (FrameLayout) findViewById(R.id.playing);
		}
	  /*******************************************************************
		 * Generates Game View
		 * 
		 *******************************************************************/
		private void initGame() {
			AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
			// False selects the OpenGL ES 1.x path of this libGDX backend.
			cfg.useGL20 = false;
			// Wraps playScreen as a libGDX application and returns the view that renders it.
			gameView = initializeForView(playScreen, cfg);
		}
	 /*******************************************************************
		 * Initializes Game Components
		 * 
		 *******************************************************************/
		private void initGameComponent() {
			playScreen = new TimedPlay();
		}
		/*******************************************************************
		 * generates view of game screen
		 * @return game screen
		 *******************************************************************/
		private View getGameScreen() {
			return gameView;
		}
		/*******************************************************************
		 * initate handler
		 *******************************************************************/ 
		public void initHandler() {
			handler = new Handler(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// Code 3 refreshes the labels from cManager.totalScore, arg1 (target count)
					// and obj (time text), while codes 4 and 5 open result screens.
					if (msg.what != 1) {
						if(msg.what==3){
							score.setText("Score:"+cManager.totalScore);
							target_counter.setText(""+msg.arg1);
							time.setText("Time:"+msg.obj.toString());
						}else if(msg.what==4){
							// obj must hold a decimal long or parseLong throws; the stored level
							// plus one is passed, so a stored 2 sends 3.
							PreferenceManager.putScore(Long.parseLong(msg.obj.toString()),PreferenceManager.getLevel()+1);
							Intent i = new Intent(TimedActivity.this,
									LevelUp.class);
							startActivityForResult(i, 1);
							setActivityAnimation(TimedActivity.this,
									R.anim.fadein, R.anim.fadeout);
						}else if(msg.what==5){
							System.out.println("inside case 5");
							// Copies the running total into C.score before the game-over screen
							// starts.
							C.score=cManager.totalScore;
							Intent i = new Intent(TimedActivity.this,GameOver.class);
							startActivityForResult(i, 2);
							setActivityAnimation(TimedActivity.this, R.anim.fadein,
									R.anim.fadeout);
						}
						
					}					
					// Checked apart from the chain above, so code 9 opens help whatever branch
					// ran; it expects no result, and C.isVisible is cleared first.
					if (msg.what == 9) {

						C.isVisible=false;
						Intent Myintent = new Intent(TimedActivity.this, classicHelp.class);
						startActivity(Myintent);
						
					}
					// Returning false lets the Handler's own handleMessage run after this
					// callback.
					return false;
				}
			});
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			System.out.println("inside result");
			// Request 1 is the level-up screen: OK reloads the board for the next level, and any
			// other result closes the game.
			if (requestCode == 1) {
				// Make sure the request was successful
				if (resultCode == RESULT_OK) {
					System.out.println("Resullt ok");
					playScreen.reload();
				} else {
					finish();
				}
			}
			if (requestCode == 2) {
				// Make sure the request was successful
				if (resultCode == RESULT_OK) {
					System.out.println("Resullt ok");
					playScreen.reload();
				} else {
					finish();
				}
			}
			// Request 3 is the home confirmation: OK leaves the game, and any other result, such
			// as backing out, restarts the timer paused in onClick.
			if (requestCode == 3) {
				// Make sure the request was successful
				if (resultCode == RESULT_OK) {
					System.out.println("Resullt ok");
					finish();
				} else {
					playScreen.resume_time();
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

		@Override
		public void onClick(View v) {
			if(v.getId()==home.getId()){
				Music_Manager.play_button();				
				// The timer stops before the confirmation opens, so no time is lost while the
				// player decides.
				playScreen.pause_time();
				Intent i = new Intent(TimedActivity.this, Home_Confirm.class);
				startActivityForResult(i, 3);
			}
		}
		
		/*******************************************************************
		 * AdMob
		 */
		// Creates an ad view and adds it to the given container.
		private void initAdMob(FrameLayout container) {
		   // Create the ad view.
		   AdView adView = new AdView(this);
		   adView.setAdUnitId(MY_AD_UNIT_ID);
		   // SMART_BANNER lets the ad size follow the screen width.
		   adView.setAdSize(AdSize.SMART_BANNER);
		   adView.setAdListener(new ToastAdListener(this));
		   // Add the AdMob view
		   FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
		   (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
		   Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		   container.addView(adView, params);

		   // Initiate a generic request.
		   AdRequest adRequest = new AdRequest.Builder().build();

		   // Load the adview with the ad request.
		   adView.loadAd(adRequest);
		   System.out.println("admob is called");
		}
		public static void setActivityAnimation(Activity act, int animIn, int animOut) {
		    try {
		        // Found by reflection, and any exception, such as a missing method, is swallowed,
		        // so the transition is skipped and the caller goes on.
		        Method method = Activity.class.getMethod("overridePendingTransition", int.class, int.class);
		        method.invoke(act, animIn, animOut);
		    }
		    catch (Exception ex) {
		    }
		}
		@Override
		protected void onPause() {
			super.onPause();
			// Stops the clock while hidden; isPause tells onResume to restart it.
			playScreen.pause_time();
			isPause=true;
		}
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			// Called after super.onBackPressed() so the closing activity fades instead of using
			// the default transition.
			overridePendingTransition(R.anim.fadein,
					R.anim.fadeout);
		}
}
