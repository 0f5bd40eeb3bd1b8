/*
 * Robolectric tests of endless mode. The game view's width equals C.WIDTH. A tapped group of three
 * shows Score:75 once the handler's message has run. The shared column-fall check also runs.
 */
package com.MiroNo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class EndlessTest extends GameTest {

	@Test
	public void playOpensEndlessAndAClearedGroupRaisesTheScore() {
		EndlessAcivity game = play(R.id.button_endless, EndlessAcivity.class);
		assertEquals(gameView(game).getWidth(), (int) C.WIDTH);
		groupOfThree(game.playScreen.manager);
		tap(game, game.playScreen.manager, 0, 1);
		// 20 frames (320 ms) let the score message reach the label.
		frames(20);
		assertEquals("Score:75", ((TextView) game.findViewById(R.id.clearall_score)).getText().toString());
	}

	@Test
	public void aColumnUnderABlastingTopCellFallsWithoutCopies() {
		GameTest.aColumnUnderABlastingTopCellFallsWithoutCopies(play(R.id.button_endless, EndlessAcivity.class).playScreen.manager);
	}
}
