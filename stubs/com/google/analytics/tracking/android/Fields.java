/* Stand-in for Google Analytics v3's Fields (an outside analytics service). */
package com.google.analytics.tracking.android;

public class Fields {
	public static final String SCREEN_NAME = "&cd";
}
