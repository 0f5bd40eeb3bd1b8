package com.MiroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/** Starts the app as the launcher does and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	@Before
	public void registerMedia() {
		// The device's decoder: every raw sound is a short clip.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		C.isVisible = true;
	}

	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static Home launch() {
		return (Home) start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.MiroNo"));
	}

	/** Starts the newest screen of the given type that {@code from} opened, passing over newer ones. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> type) {
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null;)
			if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()))
				return (T) start(i);
		throw new AssertionError("no " + type.getSimpleName() + " was started");
	}

	/** How many screens of the given type {@code from} has opened since last asked. */
	static int count(Activity from, Class<?> type) {
		int count = 0;
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null;)
			if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()))
				count++;
		return count;
	}

	/** Hands the result that {@code child} finished with to {@code parent}. */
	static void returnResult(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static void frames(int count) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	/** Mode button on Home, then Play on Gate_Way: the game screen that Play opens. */
	static <T extends Activity> T play(int modeButton, Class<T> screen) {
		Home home = launch();
		click(home, modeButton);
		Gate_Way gate = next(home, Gate_Way.class);
		click(gate, R.id.Play_Button);
		T game = next(gate, screen);
		frames(2);
		return game;
	}

	static View gameView(Activity game) {
		return ((ViewGroup) game.findViewById(R.id.playing)).getChildAt(0);
	}

	/** A tap on the centre of a board cell, through the game view as the player makes it. */
	static void tap(Activity game, Object manager, int row, int column) {
		View view = gameView(game);
		float x = ((int[]) field(manager, "x"))[column] + C.BallSize / 2;
		float y = view.getHeight() - 1 - (((int[]) field(manager, "y"))[row] + C.BallSize / 2);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static int[][] board(Object manager) {
		return field(manager, "pos");
	}

	/** Makes cells 0 to 2 of the bottom row a group of three of colour 0, with no more of it around. */
	static int[][] groupOfThree(Object manager) {
		int[][] pos = board(manager);
		for (int j = 0; j < 3; j++) {
			pos[0][j] = C.COLOR1;
			pos[1][j] = C.COLOR2;
		}
		pos[0][3] = C.COLOR2;
		return pos;
	}

	/** A connector between a group of three and a lone cell, then one above another group: each cell counts once. */
	static void connectorsCountEachCellOnce(Activity game, Object manager) {
		int[][] pos = board(manager);
		for (int[] row : pos)
			Arrays.fill(row, C.EMPTY);
		for (int j = 0; j < 3; j++) {
			pos[0][j] = C.COLOR1;
			pos[2][j] = C.COLOR2;
		}
		pos[0][3] = C.HCONNECTOR;
		pos[0][4] = C.COLOR3;
		pos[3][1] = C.VCONNECTOR;
		long score = field(manager, "totalScore");
		set(manager, "TargetDiamonds", 10);
		tap(game, manager, 0, 3);
		tap(game, manager, 3, 1);
		assertEquals(score + 175, (long) field(manager, "totalScore"));
		assertEquals(3, (int) field(manager, "TargetDiamonds"));
	}

	/** Column 0 falls over its finished bottom blast while its top cell still blasts: no cell is copied. */
	static void aColumnUnderABlastingTopCellFallsWithoutCopies(Object manager) {
		int[][] pos = board(manager);
		int[][] blast = field(manager, "Animation_Counter");
		for (int i = 1; i < C.NO_RAW - 2; i++)
			pos[i][0] = C.EMPTY;
		pos[C.NO_RAW - 2][0] = 42; // a code that only moves
		pos[0][0] = pos[C.NO_RAW - 1][0] = C.NIL;
		blast[0][0] = 10;
		blast[C.NO_RAW - 1][0] = 0;
		frames(5);
		int copies = 0;
		for (int i = 0; i < C.NO_RAW; i++)
			if (pos[i][0] == 42)
				copies++;
		assertEquals(1, copies);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object target, String name) {
		try {
			return (T) find(target, name).get(target);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object target, String name, Object value) {
		try {
			find(target, name).set(target, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field find(Object target, String name) {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f;
				}
		throw new AssertionError("no field " + name);
	}
}
