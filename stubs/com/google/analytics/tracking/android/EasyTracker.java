/* Stand-in for Google Analytics v3's EasyTracker (an outside analytics service): one tracker, which only logs its hits. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EasyTracker {
	private static final EasyTracker tracker = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return tracker;
	}

	public void activityStart(Activity activity) {
		System.out.println("analytics: start " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		System.out.println("analytics: stop " + activity.getClass().getSimpleName());
	}

	public void set(String key, String value) {
		System.out.println("analytics: set " + key + "=" + value);
	}

	public void send(Map<String, String> hit) {
		System.out.println("analytics: send " + hit);
	}
}
