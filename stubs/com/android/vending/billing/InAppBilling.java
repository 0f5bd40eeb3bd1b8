/* Stand-in for Google Play's in-app billing (an outside app-store service): the one purchase call that FinalPurchase
 * makes. Nothing can be bought here, so it always answers that the item was not bought. */
package com.android.vending.billing;

import android.app.Activity;

public class InAppBilling {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

	public static int purchase(Activity activity, String sku) {
		return BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE;
	}
}
