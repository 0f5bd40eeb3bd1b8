/*
 * Shows a rate prompt whose three buttons each log an analytics event through Home, write a
 * Counter value to myGamePreferences and close the screen. Rate opens the app's store page through
 * a market URI and resets Counter to 0, Not Now also resets it to 0, and Never sets it to 30. The
 * file name matches PreferenceManager's, so Counter shares storage with the game settings.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.analytics.tracking.android.EasyTracker;

public class RateApp extends Activity implements View.OnClickListener 
{
	
	ImageButton RateButton,NeverButton,NotNowButton;
	SharedPreferences preferences;
	SharedPreferences.Editor prefEditor;
	Home main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ratescreen);
		
		//Google Analytics
		  main = new Home();
		
		
		  RateButton = (ImageButton)findViewById(R.id.rate_Button);
		  RateButton.getBackground().setAlpha(0);
		  NotNowButton = (ImageButton)findViewById(R.id.notNowRate_Button);
		  NotNowButton.getBackground().setAlpha(0);
		  NeverButton = (ImageButton)findViewById(R.id.NeverRate_Button);
		  NeverButton.getBackground().setAlpha(0);
		
        preferences = getSharedPreferences("myGamePreferences",  MODE_PRIVATE);
        prefEditor = preferences.edit();		
        
        RateButton.setOnClickListener(this);
        NotNowButton.setOnClickListener(this);
        NeverButton.setOnClickListener(this);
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

	public void onClick(View v) {
		
		switch(v.getId())
		{
			case R.id.rate_Button:
			{
				main.Google_Analytics( "Button", "Click", "RateApp Rate Click");
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The market scheme targets the store app's page for the package com.MiroNo; the
				// page opens before Counter is reset and the prompt closes.
				intent.setData(Uri.parse("market://details?id=com.MiroNo"));
				startActivity(intent);
				
				// commit writes synchronously, so the value is stored before finish closes the
				// screen.
				prefEditor.putInt("Counter",0).commit();
				
				finish();
				System.gc();
			}
			break;
			
			case R.id.notNowRate_Button:
			{
				
				main.Google_Analytics( "Button", "Click", "RateApp NotNow Click");
				
				prefEditor.putInt("Counter", 0).commit();
								
				finish();
				System.gc();
			}
			break;
			
			case R.id.NeverRate_Button:
			{
				
				main.Google_Analytics( "Button", "Click", "RateApp Never Click");
				
				// Never differs from Not Now only in this value: 30 rather than 0.
				prefEditor.putInt("Counter", 30).commit();
				
				finish();
				System.gc();
			}
			break;
					
		}
		
	}
	

}
