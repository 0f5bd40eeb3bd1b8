/*
 * Robolectric tests of Home. Every mode button and help show. The sound button starts muted and
 * toggles Music_Manager.Mute, playback and its icon. The wake lock held after start is released
 * once Home is destroyed. A sound change made on Gate_Way while Home is stopped shows when Home
 * resumes.
 */
package com.MiroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

public class HomeTest extends GameTest {

	@Test
	public void startsOnHomeAndTheSoundButtonToggles() {
		Home home = launch();
		for (int id : new int[] { R.id.classic_button, R.id.button_clearall, R.id.button_filled, R.id.button_timed,
				R.id.button_endless, R.id.button_help })
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		ImageButton sound = (ImageButton) home.findViewById(R.id.Mute_Button);
		// Mute starts true, so the first click unmutes and swaps rmute_selector for mute_selector.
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

	@Test
	public void leavingHomeReleasesItsWakeLock() {
		// setup runs create, start and resume, after which a wake lock must be held.
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void homeShowsTheSoundThatGateWaySetWhenItComesBack() {
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		Home home = controller.get();
		click(home, R.id.button_clearall);
		Gate_Way gate = next(home, Gate_Way.class);
		// Home is stopped as it would be behind Gate_Way, so the mute click lands while Home is
		// not resumed.
		controller.pause().stop();
		click(gate, R.id.M_Button);
		click(gate, R.id.Back_Button);
		// Replays the return to Home; the icon must now show the unmuted state set on Gate_Way.
		controller.restart().start().resume();
		ImageButton sound = (ImageButton) home.findViewById(R.id.Mute_Button);
		assertFalse(Music_Manager.Mute);
		assertEquals(R.drawable.mute_selector, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertTrue(Music_Manager.Mute);
		assertFalse(Music_Manager.Player.isPlaying());
		assertEquals(R.drawable.rmute_selector, shadowOf(sound.getDrawable()).getCreatedFromResId());
	}
}
