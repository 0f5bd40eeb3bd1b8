/*
 * Sells the item "full" through InAppBilling. Only an OK response records the purchase, both
 * through PreferenceManager and as the "Full" flag in myGamePreferences, before closing. Any other
 * response shows a toast and leaves the screen open. Close just finishes with a fade.
 */
package com.MiroNo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.vending.billing.InAppBilling;

/**
 * More Power: buys the colour-bomb and bomb powers through in-app billing. Only a bought answer
 * sets the purchase flag and "Full".
 */
public class FinalPurchase extends Activity implements View.OnClickListener {

	Button buyButton, closeButton;
	SharedPreferences preferences;
	SharedPreferences.Editor prefEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finalpurchase);
		// The tests read this same file name back.
		preferences = getSharedPreferences("myGamePreferences", MODE_PRIVATE);
		prefEditor = preferences.edit();
		buyButton = (Button) findViewById(R.id.buy_Button);
		closeButton = (Button) findViewById(R.id.purchase_closeButton);
		buyButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy_Button:
			if (InAppBilling.purchase(this, "full") == InAppBilling.BILLING_RESPONSE_RESULT_OK) {
				PreferenceManager.putPurchaseFlag(true);
				// commit writes synchronously, so the flag is stored before finish runs.
				prefEditor.putBoolean("Full", true).commit();
				finish();
			} else {
				Toast.makeText(this, "Purchase not completed", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.purchase_closeButton:
			finish();
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			break;
		}
	}
}
