/*
 * Robolectric tests of clear-all mode. They seed the board and manager fields through reflection,
 * then advance the main looper in 16 ms frames. A cleared pair reaches LevelUp and the next
 * target. LevelUp and GameOver each wait before opening. A dead board ends the game, and a last
 * pair falling into a new move keeps it going. A vertical pair of the fourth colour counts as a
 * move once four colours are in play.
 */
package com.MiroNo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.br.dorvilin.ClearallArrayManager;

import org.junit.Test;

public class ClearallTest extends GameTest {

	@Test
	public void playsFromGateWayThroughAClearedGroupToLevelUp() {
		ClearallActivity game = play(R.id.button_clearall, ClearallActivity.class);
		ClearallArrayManager manager = game.playScreen.manager;
		int[][] pos = board(manager);
		pos[0][0] = pos[0][1] = C.COLOR1;
		pos[0][2] = pos[1][0] = pos[1][1] = C.COLOR2;
		set(manager, "TargetDiamonds", 2);
		tap(game, manager, 0, 0);
		// A pair scores 50.
		assertEquals(50, ClearallArrayManager.totalScore);
		assertEquals(-1, pos[0][1]);
		frames(20);
		assertEquals("0", game.colorcoin_text.getText().toString());
		frames(70);
		LevelUp levelUp = next(game, LevelUp.class);
		assertEquals("Your Score is : 50", ((TextView) levelUp.findViewById(R.id.score_text)).getText().toString());
		assertEquals(1, PreferenceManager.getLevel());
		click(levelUp, R.id.next_level_btn);
		returnResult(game, levelUp);
		assertEquals(165, (int) field(game.playScreen.manager, "TargetDiamonds"));
	}

	@Test
	public void theNextLevelAlsoWaitsBeforeLevelUp() {
		ClearallActivity game = play(R.id.button_clearall, ClearallActivity.class);
		set(game.playScreen.manager, "TargetDiamonds", 0);
		frames(90);
		LevelUp levelUp = next(game, LevelUp.class);
		click(levelUp, R.id.next_level_btn);
		returnResult(game, levelUp);
		set(game.playScreen.manager, "TargetDiamonds", 0);
		// The second level's target is zeroed too. 10 frames (160 ms) are too early for LevelUp,
		// and 90 in total (1.44 s) are enough, so the wait restarts with each level.
		frames(10);
		assertEquals(0, count(game, LevelUp.class));
		frames(80);
		assertEquals(1, count(game, LevelUp.class));
	}

	@Test
	public void connectorsCountEachCellOnce() {
		ClearallActivity game = play(R.id.button_clearall, ClearallActivity.class);
		connectorsCountEachCellOnce(game, game.playScreen.manager);
	}

	@Test
	public void aColumnUnderABlastingTopCellFallsWithoutCopies() {
		GameTest.aColumnUnderABlastingTopCellFallsWithoutCopies(play(R.id.button_clearall, ClearallActivity.class).playScreen.manager);
	}

	/** A board where no two touching cells share a colour. */
	static void deadBoard(Object manager) {
		int[][] pos = board(manager);
		for (int i = 0; i < C.NO_RAW; i++)
			for (int j = 0; j < C.NO_COL; j++)
				pos[i][j] = (i + j) % 3;
	}

	@Test
	public void aDeadBoardWithEmptyCellsEndsTheGame() {
		ClearallActivity game = play(R.id.button_clearall, ClearallActivity.class);
		deadBoard(game.playScreen.manager);
		int[][] pos = board(game.playScreen.manager);
		// Emptying the top two cells of column 0 still leaves no move, so the game must end.
		pos[C.NO_RAW - 1][0] = pos[C.NO_RAW - 2][0] = C.EMPTY;
		frames(40);
		next(game, GameOver.class);
	}

	@Test
	public void aDeadBoardOpensOneGameOverAndAfterReplayWaitsAgain() {
		ClearallActivity game = play(R.id.button_clearall, ClearallActivity.class);
		deadBoard(game.playScreen.manager);
		frames(100);
		GameOver over = next(game, GameOver.class);
		// next already consumed the GameOver intent, so 0 here shows it was started once and not
		// again on each frame.
		assertEquals(0, count(game, GameOver.class));
		click(over, R.id.replay);
		returnResult(game, over);
		deadBoard(game.playScreen.manager);
		// After replay, the dead board needs more than 20 frames (320 ms) and at most 40 (640 ms)
		// before GameOver opens again.
		frames(20);
		assertEquals(0, count(game, GameOver.class));
		frames(20);
		assertEquals(1, count(game, GameOver.class));
	}

	@Test
	public void theLastPairFallsIntoANewMoveAndPlayGoesOn() {
		ClearallActivity game = play(R.id.button_clearall, ClearallActivity.class);
		ClearallArrayManager manager = game.playScreen.manager;
		deadBoard(manager);
		int[][] pos = board(manager);
		// Tapping 0,0 clears a pair in column 0, and COLOR2 falls to the bottom. The second tap
		// scoring 50 more shows it lands in a new pair.
		pos[1][0] = C.COLOR1;
		pos[2][0] = C.COLOR2;
		tap(game, manager, 0, 0);
		assertEquals(50, ClearallArrayManager.totalScore);
		frames(100);
		assertEquals(0, count(game, GameOver.class));
		assertEquals(C.COLOR2, pos[0][0]);
		tap(game, manager, 0, 0);
		assertEquals(100, ClearallArrayManager.totalScore);
	}

	@Test
	public void aVerticalPairOfTheFourthColourIsAMove() {
		Home home = launch();
		click(home, R.id.button_clearall);
		// putScore takes score then level, so level 30 is stored before Continue. The test relies
		// on that level to bring C.TOTAL_BALLS to 4.
		PreferenceManager.putScore(0, 30);
		Gate_Way gate = next(home, Gate_Way.class);
		click(gate, R.id.Continue_Button);
		ClearallActivity game = next(gate, ClearallActivity.class);
		frames(2);
		assertEquals(4, C.TOTAL_BALLS);
		deadBoard(game.playScreen.manager);
		int[][] pos = board(game.playScreen.manager);
		pos[0][0] = pos[1][0] = C.COLOR4;
		frames(100);
		assertEquals(0, count(game, GameOver.class));
	}
}
