/*
 * Runs the classic mode: it hosts the libGDX PlayScreen inside an Android layout and keeps the
 * target counters, coins, score, time and level labels in step with the game. The game talks back
 * only through the static handler, whose message codes trigger label updates, coin reveals,
 * level-up, game-over, target panel switches or the help screen. Child screens are opened with
 * request codes 1 (level up), 2 (game over) and 3 (home confirm), and onActivityResult either
 * reloads the board, finishes, or resumes the timer. Pausing and resuming the activity pause and
 * restart the game clock through the isPause flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.br.dorvilin.ClassicArrayManager;
import com.br.dorvilin.PlayScreen;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Method;

public class ClassicActivity extends AndroidApplication implements View.OnClickListener{
	
	Context context;
	PlayScreen playScreen;
	ClassicArrayManager cManager;
	View gameView;

	//Handler for Other uses
	public static Handler handler;
	FrameLayout splash;

	/**
	 * Counter labels for the three-, four- and five-colour target panels; element i shows
	 * diamondCounter[i].
	 */
	TextView[] color,color_four,color_five;
	
	public static TimeManager tManager;
	ImageView coin1,coin2,coin3,home;
	TextView time,level,score;
	FrameLayout play_board_container,parentContainer;
	
	/**
	 * Set by onPause so that onResume restarts the game clock only after a real pause.
	 */
	boolean isPause=false;
	
	LinearLayout three,four,five;
	String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainframe);	
		C.isVisible=true;
		
		parentContainer = (FrameLayout)findViewById(R.id.LevelUpContainer);	
	        
	    initAdMob(parentContainer);
	    
	    color = new TextView[3];
	    color_four=new TextView[4];
	    color_five=new TextView[5];
	    
	    tManager=new TimeManager();
	    cManager=new ClassicArrayManager();
		// Starts from the stored total so the score carries over across levels.
		cManager.totalScore=PreferenceManager.getScore();
	    
		// Target color counters
    	color[0] = (TextView)findViewById(R.id.blueball);
    	color[1] = (TextView)findViewById(R.id.creamball);
    	color[2] = (TextView)findViewById(R.id.pinkball);
    	
    	color_four[0] = (TextView)findViewById(R.id.four_blueball);
    	color_four[1] = (TextView)findViewById(R.id.four_creamball);
    	color_four[2] = (TextView)findViewById(R.id.four_pinkball);
    	color_four[3] = (TextView)findViewById(R.id.four_greenball);
    	
    	color_five[0] = (TextView)findViewById(R.id.five_blueball);
    	color_five[1] = (TextView)findViewById(R.id.five_creamball);
    	color_five[2] = (TextView)findViewById(R.id.five_pinkball);
    	color_five[3] = (TextView)findViewById(R.id.five_greenball);
    	color_five[4] = (TextView)findViewById(R.id.five_redball);
    	
		coin1 = (ImageView)findViewById(R.id.coinone);
		coin2 = (ImageView)findViewById(R.id.cointwo);
		coin3 = (ImageView)findViewById(R.id.cointhree);
		time = (TextView)findViewById(R.id.time);
		level = (TextView)findViewById(R.id.level);
		score = (TextView)findViewById(R.id.score);
		home=(ImageView)findViewById(R.id.classic_home);
		home.setOnClickListener(this);
		three =(LinearLayout)findViewById(R.id.threeballs);
		four =(LinearLayout)findViewById(R.id.fourballs);
		five =(LinearLayout)findViewById(R.id.fiveballs);
		
		// All three target panels start hidden; messages 6, 7 and 8 later show exactly one of
		// them.
		three.setVisibility(View.INVISIBLE);
		four.setVisibility(View.INVISIBLE);
		five.setVisibility(View.INVISIBLE);

		// initScreen must run before the container is used, because it both builds gameView and
		// looks up play_board_container. Passing the child count as the index places the game view
		// last, above the existing children.
		initScreen();
	    play_board_container.addView(getGameScreen(), play_board_container.getChildCount()); 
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
		// Stored levels are zero-based, so a stored 0 shows as "Level: 1".
		level.setText("Level: "+(PreferenceManager.getLevel() + 1));
		// The coins are hidden again on every resume, and messages 0 to 2 reveal them one at a
		// time.
		coin1.setVisibility(View.INVISIBLE);
		coin2.setVisibility(View.INVISIBLE);
		coin3.setVisibility(View.INVISIBLE);
		if(isPause)
		{
			isPause=false;
			playScreen.resume_time();
		}
		
		// The game clock is restarted before super.onResume, and only when onPause has run first.
		super.onResume();
		Music_Manager.startMediaPlayer();
	}

	private void initScreen() {
		this.context = this;
		initGameComponent();
		initGame();		
		this.play_board_container = (FrameLayout)findViewById(R.id.playing);
	}
	
	private void initGame() {
		 AndroidApplicationConfiguration  cfg = new AndroidApplicationConfiguration ();	        
	     // Turns off OpenGL ES 2.0 for the libGDX view; playScreen must already exist because it
	     // is handed to initializeForView.
	     cfg.useGL20 = false;
	     this.gameView = initializeForView(playScreen, cfg);
	}

	private void initGameComponent() {
		playScreen = new PlayScreen();
	}
	
	private View getGameScreen() {
		return gameView;
	}


	/**
	 * Casts each element to Integer. Any element of another type throws ClassCastException, and an
	 * empty input gives an empty array.
	 */
	public Integer[] convert(Object[] intersectionArray){
	      	Integer[] convertedIntArray = new 
	      			Integer[intersectionArray.length];
	      	for(int i=0;i<intersectionArray.length;i++){
	      		convertedIntArray[i]=(Integer)intersectionArray[i];
	      	}

			return convertedIntArray;
	}
	
	public void initHandler()
	{
		handler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {

				/**********Messages from other Threads***********/
				
				if (msg.what == 0)
				{
					coin1.setVisibility(View.VISIBLE);
				}
				else if(msg.what == 1)
				{
					coin2.setVisibility(View.VISIBLE);
				}else if(msg.what == 2)
				{
					coin3.setVisibility(View.VISIBLE);
				}else if(msg.what ==3)
				{
					System.out.println("Messag received ");
					// The stored level picks the panel: 25 or below uses three colours, 26 to 50
					// four, and above 50 five. For example, level 30 updates color_four[0..3].
					if(PreferenceManager.getLevel()<=25){// three color balls
						
					for(int i=0;i<3;i++)
					{
						// Negative counters are written back as 0 in cManager itself, not just
						// shown as 0, so the game state is changed here too.
						if(cManager.diamondCounter[i]<0)
						{
							cManager.diamondCounter[i]=0;
						}
					color[i].setText(""+cManager.diamondCounter[i]);
			    	}
						
					}else if(PreferenceManager.getLevel()<=50){// four color balls
										    	
						for(int i=0;i<4;i++){
							System.out.println("diomand counter "+i+":" +cManager.diamondCounter[i]);
					    	if(cManager.diamondCounter[i]<0){
					    		cManager.diamondCounter[i]=0;
					    	}
					    	color_four[i].setText(""+cManager.diamondCounter[i]);
					    	}
						
					}
					else{// for five balls
						    	
						    	for(int i=0;i<5;i++){
						    	if(cManager.diamondCounter[i]<0){
						    		cManager.diamondCounter[i]=0;
						    	}
						    	color_five[i].setText(""+cManager.diamondCounter[i]);
						    	}
					}
					
					score.setText("Score:"+cManager.totalScore);
					// msg.obj must be non-null here because its text becomes the time label.
					time.setText("Time:" + msg.obj.toString());
				
				}					
				else if(msg.what == 4)
				{
					/******************LEVEL_UP********************/
					
					PreferenceManager.putScore(Long.parseLong(msg.obj.toString()), PreferenceManager.getLevel()+1);
					 Intent i = new Intent(ClassicActivity.this,LevelUp.class);
					 startActivityForResult(i, 1);	
					 setActivityAnimation(ClassicActivity.this, R.anim.fadein, R.anim.fadeout);
					
				} else if(msg.what== 5)
				{
				 	/*************Game Over*************/
					C.score = cManager.totalScore;
					Intent i = new Intent(ClassicActivity.this,GameOver.class);
					 startActivityForResult(i, 2);	
					 setActivityAnimation(ClassicActivity.this, R.anim.fadein, R.anim.fadeout);
					
				} else if(msg.what== 6)
				{ 
					/*************Game Targets*************/
					three.setVisibility(View.INVISIBLE);
					four.setVisibility(View.VISIBLE);
					five.setVisibility(View.INVISIBLE);
					
				} else if(msg.what== 7)
				{ 
					/*************Game Target*************/
					three.setVisibility(View.INVISIBLE);
					four.setVisibility(View.INVISIBLE);
					five.setVisibility(View.VISIBLE);
					
				} else if(msg.what== 8)
				{ 
					/*************Game Target*************/
					three.setVisibility(View.VISIBLE);
					four.setVisibility(View.INVISIBLE);
					five.setVisibility(View.INVISIBLE);
					
				}
				
		// Handled outside the else-if chain, so code 9 is checked after the chain whatever matched
		// in it.
		if(msg.what==9){
			C.isVisible=false;
					
					Intent Myintent = new Intent(ClassicActivity.this,classicHelp.class);
					startActivity(Myintent);
					setActivityAnimation(ClassicActivity.this, R.anim.fadein, R.anim.fadeout);
				}
			
				// Returning false also lets the Handler run its own handleMessage after this
				// callback.
				return false;
			}
		});
	
	}
	
	
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 	  
 	  System.out.println("inside result");
 	  // For level up (1) and game over (2), RESULT_OK reloads the board. Any other result,
 	  // including a back press, closes this activity.
 	  if(requestCode == 1){
 		  
 		  if(resultCode == RESULT_OK){
 			  
 			  System.out.println("Resullt ok");
 			  playScreen.reload();
 			  
 		  }else{
 			  
 			  finish();
 		  }
 	  }
 	  
 	if(requestCode == 2){
		  
		  if(resultCode == RESULT_OK){
			  
			  System.out.println("Resullt ok");
			  playScreen.reload();
			  
		  }else{
			  
			  finish();
		  }
	  }
 	  
 	  // Home confirm (3): OK leaves the game; anything else restarts the clock that onClick
 	  // paused.
 	  if(requestCode == 3)
 	  {
 		  if(resultCode==RESULT_OK)
 		  {
 			  System.out.println("Resullt ok");
			  finish();

 		  }
 		  else
 		  {
 			  playScreen.resume_time();
 		  }
 	  }
 	  super.onActivityResult(requestCode, resultCode, data);
 	  
   }

	private void initAdMob(FrameLayout container){
		
		AdView adView = new AdView(this);
	    adView.setAdUnitId(MY_AD_UNIT_ID);
	    // The banner is added at the bottom centre of the outer container, on top of the game
	    // layout.
	    adView.setAdSize(AdSize.SMART_BANNER);
	    
	    adView.setAdListener(new ToastAdListener(this));
	    
	    // Initiate a generic request to load it with an ad
	    FrameLayout.LayoutParams params 
	    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,
	      	                                     Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL);
	    container.addView(adView,params);
	    
	    adView.loadAd(new AdRequest.Builder().build());
	    System.out.println("admob is called");
	    
	}
	
	
	/**
	 * Calls overridePendingTransition through reflection. If the lookup or call throws, the
	 * exception is dropped and the default transition plays.
	 */
	public static void setActivityAnimation(Activity mActivity, int in, int out) {
        try {
            Method mMethod = Activity.class.getMethod("overridePendingTransition", int.class, int.class);
            mMethod.invoke(mActivity, in, out);
        } catch (Exception e) {


        }
    }

	@Override
	public void onClick(View v) {
		if(v.getId()==home.getId()){
			
			Music_Manager.play_button();
			// The clock is paused before the confirm dialog opens; a non-OK result with request
			// code 3 resumes it.
			C.isHome=true;
			playScreen.pause_time();
			
			Intent i = new Intent(ClassicActivity.this,Home_Confirm.class);
			 startActivityForResult(i, 3);	
		
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume: isPause tells it to call resume_time.
		playScreen.pause_time();
		isPause=true;
		Music_Manager.stopMediaPlayer();
		
	}
	
	@Override
    public void onBackPressed() {
      
      super.onBackPressed();
      overridePendingTransition(R.anim.fadein, R.anim.fadeout);
   }

}
