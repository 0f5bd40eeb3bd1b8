/*
 * Help screen that shows the image for the stored game mode, plays music while open, and closes
 * with a fade when its button is tapped.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

public class classicHelp extends Activity implements OnClickListener {
    Button close;Intent myIntent=null;
    ImageView background;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classichelp);
		close=(Button)findViewById(R.id.help_closeButton);
		background=(ImageView)findViewById(R.id.imageView1);		
		// A mode that matches none of the four cases leaves the layout's own image in place.
		switch (PreferenceManager.getGameMode()) {

		case C.CLASSIC:
			background.setImageResource(R.drawable.classichelp);
			break;
		case C.CLEARALL:
			background.setImageResource(R.drawable.clearallhelp);
			break;
		case C.FILLED:
			background.setImageResource(R.drawable.filledhelp);
			break;
		case C.TIMED:
			background.setImageResource(R.drawable.timeehelp);
			break;
		}	
		close.setOnClickListener(this);
		// Started in onCreate but stopped in onPause, so music does not start again when the
		// screen resumes.
		Music_Manager.startMediaPlayer();
	}

	@Override
	protected void onPause() {
		super.onPause();		
		Music_Manager.stopMediaPlayer();

	}

	@Override
	public void onClick(View v) {
		if(v==close){
			finish();
			// Called after finish() so the fade replaces the default closing transition.
			overridePendingTransition(R.anim.fadein,R.anim.fadeout);
			System.gc();
		}
		
	}
	
}
