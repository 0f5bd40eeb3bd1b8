/*
 * Robolectric tests of the screens around the games. They cover mode buttons storing their mode,
 * Gate_Way continuing only from a stored level, store links, LevelUp's panel and Facebook share,
 * GameOver's replay and next, Help's pages, the level-zero help image, the home confirm and
 * RateApp's counter. image reads the resource an ImageView's drawable came from.
 */
package com.MiroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.br.dorvilin.ClearallPlay;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends GameTest {

	static int image(Activity screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String browsed(Activity from) {
		// Takes only the next started intent, so it must follow the click that opens the link.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void homeModeButtonsStoreTheirModeAndHelpOpensHelp() {
		Home home = launch();
		click(home, R.id.classic_button);
		assertEquals(1, PreferenceManager.getGameMode());
		// next drains the Gate_Way intent, so the following click starts from an empty list.
		next(home, Gate_Way.class);
		click(home, R.id.button_timed);
		assertEquals(4, PreferenceManager.getGameMode());
		next(home, Gate_Way.class);
		click(home, R.id.button_help);
		next(home, Help.class);
	}

	@Test
	public void gateWayContinuesAtTheStoredLevelOnly() {
		Home home = launch();
		click(home, R.id.button_clearall);
		Gate_Way gate = next(home, Gate_Way.class);
		// With nothing stored, Continue is disabled.
		assertFalse(gate.findViewById(R.id.Continue_Button).isEnabled());
		// 500 points at stored level 3, shown 1-based as Level: 4.
		PreferenceManager.putScore(500, 3);
		click(home, R.id.button_clearall);
		gate = next(home, Gate_Way.class);
		click(gate, R.id.Continue_Button);
		ClearallActivity game = next(gate, ClearallActivity.class);
		// Continue finishes Gate_Way as it opens the game.
		assertTrue(gate.isFinishing());
		assertEquals("Level: 4", ((TextView) game.findViewById(R.id.clearall_level)).getText().toString());
		assertEquals(500, PreferenceManager.getScore());
	}

	@Test
	public void gateWayPromotionsOpenTheStoreAndBackCloses() {
		Home home = launch();
		click(home, R.id.button_filled);
		Gate_Way gate = next(home, Gate_Way.class);
		click(gate, R.id.bubble_crush);
		assertTrue(browsed(gate).endsWith("id=com.example.bubblecrushdeluxe"));
		click(gate, R.id.popmonster_layout);
		assertTrue(browsed(gate).endsWith("id=com.example.popmonsterdeluxe"));
		click(gate, R.id.Back_Button);
		assertTrue(gate.isFinishing());
	}

	static LevelUp levelUp(ClearallActivity game) {
		set(game.playScreen.manager, "TargetDiamonds", 0);
		frames(90);
		return next(game, LevelUp.class);
	}

	@Test
	public void levelUpPromotionClosesOrOpensTheStore() {
		LevelUp levelUp = levelUp(play(R.id.button_clearall, ClearallActivity.class));
		View panel = levelUp.findViewById(R.id.shootingdAds);
		// Forced visible so each of the two paths can be seen to hide it.
		panel.setVisibility(View.VISIBLE);
		click(levelUp, R.id.close);
		assertEquals(View.GONE, panel.getVisibility());
		panel.setVisibility(View.VISIBLE);
		panel.performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertTrue(browsed(levelUp).endsWith("id=com.example.arcadegame"));
	}

	@Test
	public void levelUpSharesTheMessageWithTheIconOnFacebook() {
		LevelUp levelUp = levelUp(play(R.id.button_clearall, ClearallActivity.class));
		click(levelUp, R.id.btnFbpost);
		// The request is read back from the log under the Facebook tag; its picture part gives the
		// byte length of LevelUp's image.
		String post = ShadowLog.getLogsForTag("Facebook").get(0).msg;
		assertTrue(post, post.startsWith("POST me/photos message=Enjoying world's one of the greatest game"));
		assertTrue(post, post.endsWith(" picture=" + LevelUp.getImageAsData().length + " bytes"));
		assertEquals("Shared on Facebook", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameOverReplayReloadsAndNextFinishes() {
		ClearallActivity game = play(R.id.button_clearall, ClearallActivity.class);
		ClearallTest.deadBoard(game.playScreen.manager);
		frames(40);
		GameOver gameOver = next(game, GameOver.class);
		// Nothing was cleared, so the score is 0.
		assertEquals("Your Score is : 0", ((TextView) gameOver.findViewById(R.id.score_text)).getText().toString());
		click(gameOver, R.id.replay);
		returnResult(game, gameOver);
		// Replay unlocks touch and keeps the game open, unlike next_level_btn below, which
		// finishes it.
		assertFalse(ClearallPlay.touch_lock);
		assertFalse(game.isFinishing());
		ClearallTest.deadBoard(game.playScreen.manager);
		frames(40);
		gameOver = next(game, GameOver.class);
		click(gameOver, R.id.next_level_btn);
		returnResult(game, gameOver);
		assertTrue(game.isFinishing());
	}

	@Test
	public void helpWalksItsFourPages() {
		Home home = launch();
		click(home, R.id.button_help);
		Help help = next(home, Help.class);
		assertEquals(View.GONE, help.findViewById(R.id.prev_Button).getVisibility());
		// Three clicks from page one reach page four, where next is hidden.
		for (int i = 0; i < 3; i++)
			click(help, R.id.next_Button);
		assertEquals(R.drawable.help4, image(help, R.id.help_frame));
		assertEquals(View.GONE, help.findViewById(R.id.next_Button).getVisibility());
		click(help, R.id.prev_Button);
		assertEquals(R.drawable.help3, image(help, R.id.help_frame));
		assertEquals(View.VISIBLE, help.findViewById(R.id.next_Button).getVisibility());
		assertEquals(View.VISIBLE, help.findViewById(R.id.prev_Button).getVisibility());
		click(help, R.id.help_closeButton);
		assertTrue(help.isFinishing());
	}

	@Test
	public void theLevelZeroHelpShowsTheModesImage() {
		// Starting at level 0 also opens classicHelp from the game screen.
		classicHelp help = next(play(R.id.button_filled, filledActivity.class), classicHelp.class);
		assertEquals(R.drawable.filledhelp, image(help, R.id.imageView1));
		help = next(play(R.id.button_clearall, ClearallActivity.class), classicHelp.class);
		assertEquals(R.drawable.clearallhelp, image(help, R.id.imageView1));
		click(help, R.id.help_closeButton);
		assertTrue(help.isFinishing());
	}

	@Test
	public void homeConfirmNoStaysAndYesLeaves() {
		ClearallActivity game = play(R.id.button_clearall, ClearallActivity.class);
		click(game, R.id.clearall_home);
		Home_Confirm confirm = next(game, Home_Confirm.class);
		click(confirm, R.id.no_button);
		returnResult(game, confirm);
		assertFalse(game.isFinishing());
		click(game, R.id.clearall_home);
		confirm = next(game, Home_Confirm.class);
		click(confirm, R.id.yes_button);
		returnResult(game, confirm);
		assertTrue(game.isFinishing());
	}

	@Test
	public void rateAppStoresTheCounterAndCloses() {
		Context app = RuntimeEnvironment.getApplication();
		// RateApp is started directly from an explicit component intent.
		Intent rate = new Intent().setComponent(new ComponentName(app, RateApp.class));
		RateApp screen = (RateApp) start(rate);
		click(screen, R.id.NeverRate_Button);
		// The -1 default shows the key was written: Never stores 30, and rate below stores 0.
		assertEquals(30, app.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", -1));
		assertTrue(screen.isFinishing());
		screen = (RateApp) start(rate);
		click(screen, R.id.rate_Button);
		assertEquals("market://details?id=com.MiroNo", browsed(screen));
		assertEquals(0, app.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", -1));
		assertTrue(screen.isFinishing());
	}
}
