/*
 * Runs the same scenarios against filled and timed modes, which share the filled_* ids and a
 * manager reached by reflection through playScreen. A group meeting a target of three leads to
 * LevelUp and then a target of 65. Connectors count each cell once, and columns fall without
 * copies. Timed GameOver shows that game's score.
 */
package com.MiroNo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

public class FilledTimedTest extends GameTest {

	/** Clears a group of three of colour 0 in the bottom row, which meets a target of three. */
	static void clearTheLastGroup(Activity game, Object manager) {
		int[][] pos = groupOfThree(manager);
		set(manager, "TargetDiamonds", 3);
		tap(game, manager, 0, 1);
		assertEquals(-1, pos[0][1]);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static Object manager(Activity game) {
		// Reflection lets one helper serve both activity classes, which share no declared type
		// here.
		return field(field(game, "playScreen"), "manager");
	}

	/** Gate_Way's Play, a cleared group that meets the target, then LevelUp's Next. */
	static void playsThroughAClearedGroupToLevelUp(int modeButton, Class<? extends Activity> screen) {
		Activity game = play(modeButton, screen);
		clearTheLastGroup(game, manager(game));
		frames(30);
		// After 30 frames (480 ms), the COLOR2 that sat above the group's middle has fallen into
		// row 0.
		assertEquals(C.COLOR2, board(manager(game))[0][1]);
		assertEquals("Score:75", text(game, R.id.filled_score));
		assertEquals("0", text(game, R.id.filled_count_text));
		frames(40);
		LevelUp levelUp = next(game, LevelUp.class);
		assertEquals("Your Score is : 75", text(levelUp, R.id.score_text));
		assertEquals(1, PreferenceManager.getLevel());
		click(levelUp, R.id.next_level_btn);
		returnResult(game, levelUp);
		assertEquals(65, (int) field(manager(game), "TargetDiamonds"));
	}

	@Test
	public void filledPlaysFromGateWayThroughAClearedGroupToLevelUp() {
		playsThroughAClearedGroupToLevelUp(R.id.button_filled, filledActivity.class);
	}

	@Test
	public void timedPlaysFromGateWayThroughAClearedGroupToLevelUp() {
		playsThroughAClearedGroupToLevelUp(R.id.button_timed, TimedActivity.class);
	}

	@Test
	public void filledConnectorsCountEachCellOnce() {
		Activity game = play(R.id.button_filled, filledActivity.class);
		connectorsCountEachCellOnce(game, manager(game));
	}

	@Test
	public void timedConnectorsCountEachCellOnce() {
		Activity game = play(R.id.button_timed, TimedActivity.class);
		connectorsCountEachCellOnce(game, manager(game));
	}

	@Test
	public void filledAndTimedColumnsFallWithoutCopies() {
		aColumnUnderABlastingTopCellFallsWithoutCopies(manager(play(R.id.button_filled, filledActivity.class)));
		aColumnUnderABlastingTopCellFallsWithoutCopies(manager(play(R.id.button_timed, TimedActivity.class)));
	}

	@Test
	public void timedGameOverShowsThatGamesScore() {
		TimedActivity game = play(R.id.button_timed, TimedActivity.class);
		// Zeroing C.score means the GameOver text can show only this game's 75 points.
		C.score = 0;
		groupOfThree(game.playScreen.manager);
		tap(game, game.playScreen.manager, 0, 1);
		frames(2000); // the 30 s countdown runs out
		GameOver gameOver = next(game, GameOver.class);
		assertEquals("Your Score is : 75", text(gameOver, R.id.score_text));
	}
}
