/*
 * Posts a message to the user's Facebook photos, with LevelUp's image bytes as the picture. FBPost
 * posts at once when the session is valid. Otherwise it first authorizes with
 * LevelUp.FB_PERMISSIONS and posts from the completion callback. post reports success, or an
 * IOException, with a toast on the stored context.
 */
package facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.MiroNo.LevelUp;
import com.facebook.android.Facebook;

import java.io.IOException;

/**
 * Shares a message with the app icon to the player's Facebook photos, signing in first when no
 * session is valid.
 */
public class FacebookManager {
	Facebook facebook;
	Context context;
	Activity activity;

	public FacebookManager(String appId, Context context, Activity activity) {
		facebook = new Facebook(appId);
		this.context = context;
		this.activity = activity;
	}

	public void FBPost(final String message) {
		if (facebook.isSessionValid()) {
			post(message);
			return;
		}
		// Only onComplete posts, so nothing is shared unless sign-in completes.
		facebook.authorize(activity, LevelUp.FB_PERMISSIONS, new Facebook.DialogListener() {
			public void onComplete(Bundle values) {
				post(message);
			}
		});
	}

	private void post(String message) {
		Bundle params = new Bundle();
		params.putString("message", message);
		params.putByteArray("picture", LevelUp.getImageAsData());
		try {
			// Any response that does not throw counts as shared.
			facebook.request("me/photos", params, "POST");
			Toast.makeText(context, "Shared on Facebook", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(context, "Facebook sharing failed", Toast.LENGTH_SHORT).show();
		}
	}
}
