/* Stand-in for Google Mobile Ads' AdRequest (an outside ad service): a request for an ad, which is never filled here. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;

	/** Tells the listener, from the main looper, that there is no ad to give. */
	static void noFill(final Object ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AdListener listener = ad instanceof AdView ? ((AdView) ad).listener : ((InterstitialAd) ad).listener;
				if (listener != null)
					listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
