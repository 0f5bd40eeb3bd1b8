package com.MiroNo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

public class FilledTimedTest extends GameTest {

	/** Clears a group of three of colour 0 in the bottom row, which meets a target of three. */
	static void clearTheLastGroup(Activity game, Object manager) {
		int[][] pos = board(manager);
		for (int j = 0; j < 3; j++) {
			pos[0][j] = C.COLOR1;
			pos[1][j] = C.COLOR2;
		}
		pos[0][3] = C.COLOR2;
		set(manager, "TargetDiamonds", 3);
		tap(game, manager, 0, 1);
		assertEquals(-1, pos[0][1]);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void filledPlaysFromGateWayThroughAClearedGroupToLevelUp() {
		filledActivity game = play(R.id.button_filled, filledActivity.class);
		clearTheLastGroup(game, game.playingActivity.manager);
		frames(30);
		assertEquals("Score:75", text(game, R.id.filled_score));
		assertEquals("0", text(game, R.id.filled_count_text));
		frames(40);
		LevelUp levelUp = next(game, LevelUp.class);
		assertEquals("Your Score is : 75", text(levelUp, R.id.score_text));
		assertEquals(1, PreferenceManager.getLevel());
		click(levelUp, R.id.next_level_btn);
		returnResult(game, levelUp);
		assertEquals(65, (int) field(game.playingActivity.manager, "TargetDiamonds"));
	}

	@Test
	public void timedPlaysFromGateWayThroughAClearedGroupToLevelUp() {
		TimedActivity game = play(R.id.button_timed, TimedActivity.class);
		clearTheLastGroup(game, game.playingActivity.manager);
		frames(30);
		assertEquals("Score:75", text(game, R.id.filled_score));
		assertEquals("0", text(game, R.id.filled_count_text));
		frames(40);
		LevelUp levelUp = next(game, LevelUp.class);
		assertEquals("Your Score is : 75", text(levelUp, R.id.score_text));
		assertEquals(1, PreferenceManager.getLevel());
		click(levelUp, R.id.next_level_btn);
		returnResult(game, levelUp);
		assertEquals(65, (int) field(game.playingActivity.manager, "TargetDiamonds"));
	}

	@Test
	public void timedGameOverShowsThatGamesScore() {
		TimedActivity game = play(R.id.button_timed, TimedActivity.class);
		C.score = 0;
		int[][] pos = board(game.playingActivity.manager);
		for (int j = 0; j < 3; j++)
			pos[0][j] = C.COLOR1;
		pos[0][3] = pos[1][0] = pos[1][1] = pos[1][2] = C.COLOR2;
		tap(game, game.playingActivity.manager, 0, 1);
		frames(2000); // the 30 s countdown runs out
		GameOver gameOver = next(game, GameOver.class);
		assertEquals("Your Score is : 75", text(gameOver, R.id.score_text));
	}
}
