/*
 * Robolectric tests of the More Power screen. Unshadowed, the billing call does not answer OK, so
 * nothing is stored, a toast shows and the screen stays open. With PaidBilling shadowing
 * InAppBilling, the purchase is recorded in both places, the screen finishes, and a newly launched
 * Home hides its More Power button.
 */
package com.MiroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.vending.billing.InAppBilling;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

public class FinalPurchaseTest extends GameTest {

	/** Google Play answering that the item was bought: set from the tests alone. */
	@Implements(InAppBilling.class)
	public static class PaidBilling {
		@Implementation
		protected static int purchase(Activity activity, String sku) {
			return InAppBilling.BILLING_RESPONSE_RESULT_OK;
		}
	}

	static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);
	}

	@Test
	public void buyingWithoutPaymentUnlocksNothing() {
		Home home = launch();
		click(home, R.id.morepower_Button);
		FinalPurchase purchase = next(home, FinalPurchase.class);
		click(purchase, R.id.buy_Button);
		assertFalse(PreferenceManager.getPurchaseFlag());
		assertFalse(preferences().getBoolean("Full", false));
		assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
		assertFalse(purchase.isFinishing());
	}

	@Test
	@Config(shadows = PaidBilling.class, instrumentedPackages = "com.android.vending.billing")
	public void aPaidPurchaseUnlocksThePowerAndHidesTheButton() {
		Home home = launch();
		click(home, R.id.morepower_Button);
		FinalPurchase purchase = next(home, FinalPurchase.class);
		click(purchase, R.id.buy_Button);
		assertTrue(PreferenceManager.getPurchaseFlag());
		assertTrue(preferences().getBoolean("Full", false));
		assertTrue(purchase.isFinishing());
		// A new Home is launched so the button's visibility reflects the stored flag.
		assertEquals(View.GONE, launch().findViewById(R.id.morepower_Button).getVisibility());
	}
}
