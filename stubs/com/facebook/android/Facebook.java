/* Stand-in for the Facebook Android SDK's Facebook class (an outside sign-in service): sign-in completes at once, and a
 * request is accepted and logged with what it carries. */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public class Facebook {
	private boolean sessionValid;
	private int requests;

	public interface DialogListener {
		void onComplete(Bundle values);
	}

	public Facebook(String appId) {
	}

	public boolean isSessionValid() {
		return sessionValid;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		sessionValid = true;
		listener.onComplete(new Bundle());
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		byte[] picture = parameters.getByteArray("picture");
		Log.i("Facebook", httpMethod + " " + graphPath + " message=" + parameters.getString("message") + " picture="
				+ (picture == null ? 0 : picture.length) + " bytes");
		return "{\"id\":\"" + ++requests + "\"}";
	}
}
