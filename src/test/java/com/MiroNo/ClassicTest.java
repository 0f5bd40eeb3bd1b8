/*
 * Robolectric tests that drive classic mode from Home. A cleared group that meets the targets
 * reaches LevelUp and the next level. A long stay at the home confirm does not run the clock. A
 * timeout opens exactly one GameOver. The shared column-fall check also runs.
 */
package com.MiroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.br.dorvilin.ClassicArrayManager;
import com.br.dorvilin.PlayScreen;

import org.junit.Test;

public class ClassicTest extends GameTest {

	@Test
	public void playsFromGateWayThroughAClearedGroupToLevelUpsNext() {
		ClassicActivity game = play(R.id.classic_button, ClassicActivity.class);
		// board returns the live pos array by reflection, so these writes change what the game
		// sees.
		int[][] pos = board(game.playScreen.manager);
		// The targets are met: the three coins stand on a group of three of colour 0.
		for (int j = 0; j < 3; j++) {
			pos[0][j] = C.COLOR1;
			pos[1][j] = C.COIN1 + j;
		}
		pos[0][3] = C.COLOR2;
		// Column 1 of row 0 is the middle of the colour-0 group, and pos[0][3] holds another
		// colour, so the group stays at three cells.
		tap(game, game.playScreen.manager, 0, 1);
		assertEquals(75, ClassicArrayManager.totalScore);
		assertEquals(47, ClassicArrayManager.diamondCounter[0]);
		assertEquals(-1, pos[0][1]);
		// 100 frames idle the main looper for 1600 ms, enough for the blast to finish and LevelUp
		// to start.
		frames(100);
		LevelUp levelUp = next(game, LevelUp.class);
		assertEquals("Your Score is : 75", ((android.widget.TextView) levelUp.findViewById(R.id.score_text)).getText());
		assertEquals(1, PreferenceManager.getLevel());
		click(levelUp, R.id.next_level_btn);
		returnResult(game, levelUp);
		assertFalse(PlayScreen.touch_lock);
		assertEquals(65, ClassicArrayManager.diamondCounter[0]);
	}

	@Test
	public void aLongPauseAtHomeConfirmDoesNotEndTheGame() {
		ClassicActivity game = play(R.id.classic_button, ClassicActivity.class);
		click(game, R.id.classic_home);
		Home_Confirm confirm = next(game, Home_Confirm.class);
		frames(4000); // over a minute, longer than the level's 30 s
		click(confirm, R.id.no_button);
		returnResult(game, confirm);
		frames(40);
		// 29 s left means the clock ran only during the 40 frames (640 ms) after the return, not
		// the 64 s the confirm was open.
		assertEquals("Time:00:29", game.time.getText().toString());
		assertEquals(0, count(game, GameOver.class));
	}

	@Test
	public void runningOutOfTimeOpensOneGameOver() {
		ClassicActivity game = play(R.id.classic_button, ClassicActivity.class);
		frames(1700); // 27 s of the level's 30
		board(game.playScreen.manager)[2][2] = C.LESS5BOMB;
		tap(game, game.playScreen.manager, 2, 2);
		frames(30);
		// count drains every started intent, so a second GameOver start would show as 2.
		assertEquals(1, count(game, GameOver.class));
	}

	@Test
	public void aColumnUnderABlastingTopCellFallsWithoutCopies() {
		GameTest.aColumnUnderABlastingTopCellFallsWithoutCopies(play(R.id.classic_button, ClassicActivity.class).playScreen.manager);
	}
}
