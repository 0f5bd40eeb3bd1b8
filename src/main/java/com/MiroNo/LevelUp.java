/*
 * Runs the level-complete screen: on creation it plays the level-change sound, shows the current
 * mode's saved score from PreferenceManager, wires the buttons and ad views, and starts the menu
 * music through Music_Manager. The Next button returns RESULT_OK to the starting activity and
 * finishes, while the Next, Facebook, cross-promotion and close buttons each log an analytics
 * event through Home before acting. A bottom banner is requested on every visit, an interstitial
 * on three of four, and only the cross-promotion panel depends on the purchase flag. onCreate
 * stores the activity in the static context that getImageAsData reads, so that method works only
 * after this screen has been created.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import facebook.FacebookManager;

import java.io.ByteArrayOutputStream;
import java.util.Random;

public class LevelUp extends Activity {
	
	int gamemode,level;
	SharedPreferences preferences;
	PowerManager.WakeLock wl;
	Home main;
	SharedPreferences.Editor prefEditor;
	/**
	 * Static so getImageAsData can reach resources without an instance; it holds the most recently
	 * created LevelUp.
	 */
	static Context context;
    FrameLayout parentContainer;
    FrameLayout ShootingAds;
 	Button close;
    
    //facebook
 	public static final String[] FB_PERMISSIONS = {"email", "publish_stream", "read_friendlists"};
 	Facebook facebook;
 	FacebookManager fb_mngr;
 	String APP_ID = "YOUR_FACEBOOK_APP_ID";
 	ImageButton btnFbPost;
 	
 	Intent myIntent;
 	String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
 	
    Random rand = new Random();
    boolean Full;
    long score;
    String adId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private InterstitialAd interstitial;
 	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelup);
		
		//Google Analytics
		 main = new Home();
		
        //FB
		 fb_mngr = new FacebookManager(APP_ID, getBaseContext(), this);
		
		Music_Manager.play_level_change();
		context = this;
        btnFbPost = (ImageButton) findViewById(R.id.btnFbpost);
        ImageButton next_btn = (ImageButton)findViewById(R.id.next_level_btn);
        TextView score_text = (TextView)findViewById(R.id.score_text);
        // getScore picks its key by PreferenceManager's in-memory game mode, so this shows the
        // score last saved for whichever mode setGameMode last chose.
        score_text.setText("Your Score is : " + PreferenceManager.getScore());
        parentContainer = (FrameLayout)findViewById(R.id.LevelUpContainer);
        // Alpha 0 makes both button backgrounds fully transparent.
        next_btn.getBackground().setAlpha(0);
        btnFbPost.getBackground().setAlpha(0);
        //Cross-promotion ad
        ShootingAds = (FrameLayout)findViewById(R.id.shootingdAds);     
        ShootingAds.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				
				main.Google_Analytics( "Button", "Click", "LevelUp ShootingAd Click");
				
				// The panel is hidden before the store page opens, so it is gone when the user
				// comes back.
				ShootingAds.setVisibility(View.GONE);
				StartConnection("https://play.google.com/store/apps/details?id=com.example.arcadegame");
				
			}
        	
        });
        close = (Button)findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) 
			{
				
				
				main.Google_Analytics( "Button", "Click", "LevelUp Close Click");
				
				ShootingAds.setVisibility(View.GONE);
				
			}
        	
        });
        
        // For non-purchasers nextInt(2) returns 0 or 1 and only 1 shows the panel, so about half
        // of visits see it; purchasers and the other half keep the visibility the layout gives it.
        if(!PreferenceManager.getPurchaseFlag())
        {
        	System.out.println("NOT PURCHASE");
        	int mopub = rand.nextInt(2);
        	if(mopub == 1)
        	{
        		ShootingAds.setVisibility(View.VISIBLE);
        	}
         	
        }
        
        next_btn.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				
				
				main.Google_Analytics( "Button", "Click", "LevelUp Next Click");
				
				
				System.out.println("next clicked");
				// The result is set before finish so the caller receives RESULT_OK with an empty
				// Intent.
				setResult(RESULT_OK,new Intent());	
				finish();
				System.gc();
				
			}
        	
        });
        
        btnFbPost.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				
				main.Google_Analytics( "Button", "Click", "LevelUp Facebook Click");
				
				String message = "Enjoying world's one of the greatest game Bubble Rush with amazing multiple modes, outstanding powers and wonderful animations.";
				fb_mngr.FBPost(message);
			}
		});
        
        // AdMob initialization
        initAdMob(parentContainer);  
        
        // Separate from the banner: decides at random whether to also request a full-screen
        // interstitial.
        loadAdvertisement();
        
    	//Music Manager
        	Music_Manager.startMediaPlayer();
        
	}
    
   
    
    @Override
    protected void   onStart()
   {
           super.onStart();
     
           //Google Analytics
           
           EasyTracker.getInstance(this).activityStart(this);
           
   }
   
   
   
   @Override
   protected void onStop()
   {
           super.onStop();
    
           
           //Google Analytics
           
           EasyTracker.getInstance(this).activityStop(this);
   }
    private void StartConnection(String string) 
	{
		Uri uriUrl =Uri.parse(string);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		
		startActivity(launchBrowser);
		
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		
    	 // Pauses the menu track when the screen leaves the foreground; onResume does not restart
    	 // it, only onCreate calls startMediaPlayer.
    	 Music_Manager.stopMediaPlayer();
		
	}
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Adds a smart-banner AdView anchored bottom-centre in the given container and requests an ad
	 * straight away; ToastAdListener receives its events.
	 */
	private void initAdMob(FrameLayout container) {
		// Create an ad.
		AdView adView = new AdView(this);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new ToastAdListener(this));
		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		container.addView(adView, params);
		// Initiate a generic request to load it with an ad.
		adView.loadAd(new AdRequest.Builder().build());
		System.out.println("admob is called");
		
	}


    /**
     * Returns the app icon encoded as JPEG bytes.
     */
    public static byte[] getImageAsData() {
        // Relies on the static context set in onCreate; quality 100 is the highest JPEG setting,
        // giving the largest encoding.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byte_arr = stream.toByteArray();
       if(stream != null)
       {
    	   System.out.println("stream is not null");
      }
        return byte_arr;
    }
    
    
	void loadAdvertisement() {
		// Initialize Interstitial ad.
			int i = new Random().nextInt(4);
			// nextInt(4) yields 0 to 3 and only 2 skips the request, so three visits in four load
			// an interstitial.
			if(i != 2)
			{
				initAdMob();
			}
 }

	/**
	 * Overload of the banner method without a container: builds the interstitial, starts its load,
	 * then attaches a listener that shows it once loaded.
	 */
	void initAdMob() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adId);
		
		interstitial.loadAd(new AdRequest.Builder().build());  

		interstitial.setAdListener(new ToastAdListener(this) {
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();				
				// isLoaded is checked again so show is only called on a ready ad.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failure only reaches ToastAdListener; nothing retries and nothing is shown.
				super.onAdFailedToLoad(errorCode);
			}
		});
    }
}
