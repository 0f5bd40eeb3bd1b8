package com.MiroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;

public class HomeTest extends GameTest {

	@Test
	public void startsOnHomeAndTheSoundButtonToggles() {
		Home home = launch();
		for (int id : new int[] { R.id.classic_button, R.id.button_clearall, R.id.button_filled, R.id.button_timed,
				R.id.button_endless, R.id.button_help })
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		ImageButton sound = (ImageButton) home.findViewById(R.id.Mute_Button);
		assertTrue(Music_Manager.Mute);
		assertEquals(R.drawable.rmute_selector, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertFalse(Music_Manager.Mute);
		assertTrue(Music_Manager.Player.isPlaying());
		assertEquals(R.drawable.mute_selector, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertTrue(Music_Manager.Mute);
		assertEquals(R.drawable.rmute_selector, shadowOf(sound.getDrawable()).getCreatedFromResId());
	}
}
