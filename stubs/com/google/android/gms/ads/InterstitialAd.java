/* Stand-in for Google Mobile Ads' InterstitialAd (an outside ad service): it never loads, so it never shows. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.noFill(this);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
