/*
 * Asks a yes or no question and finishes with RESULT_OK for yes or RESULT_CANCELED for no, sent to
 * the activity that started it for a result. Either answer clears C.isHome first. The shared music
 * starts in onCreate and stops on pause.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class Home_Confirm extends Activity implements View.OnClickListener {

	ImageButton yesButton, noButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homedialog);
		yesButton = (ImageButton) findViewById(R.id.yes_button);
		noButton = (ImageButton) findViewById(R.id.no_button);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		// Music starts only in onCreate, not in onResume, so it does not restart if this dialog
		// resumes after a pause.
		Music_Manager.startMediaPlayer();
	}
	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yes_button:
			Intent returnIntent = new Intent();
			// Clears the flag before setting the result, so the caller sees it cleared whichever
			// answer comes back.
			C.isHome = false;
			setResult(RESULT_OK, returnIntent);
			finish();
			break;
		case R.id.no_button:
			Intent returnIntent1 = new Intent();
			C.isHome = false;
			setResult(RESULT_CANCELED, returnIntent1);
			finish();
			break;

		default:
			break;
		}

	}
}
