/*
 * Keeps a grid of cell codes in pos, fills its first rows at random, and resolves taps on it.
 * Calculate sets up the layout and the starting rows; handleTouch then maps a screen point to a
 * cell and either clears a group of equal colour codes 0 to 4 through destroy or fires a power
 * cell through handle_power. The row, column, area and neighbour clearers pass non-colour cells
 * back to handle_power, so power cells can chain recursively. Each cleared colour cell adds 25 to
 * the static totalScore and lowers TargetDiamonds and the static diamondCounter slot for its
 * colour. add_newraw shifts rows down and sets gameOver when the last row is not all C.EMPTY
 * before the shift.
 */
package com.br.dorvilin;

import com.MiroNo.C;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;

import java.util.Random;

public class TimedArrayManager {
	int eggSize ;
	int screenWidth, screenHeight;
	Random rand;

	int cursor, colIndex;
	public int no_of_eggs = 3;
	/**
	 * Static, so the counts are shared by every instance; the slot is the colour code 0 to 4 of a
	 * cell.
	 */
	public static int[] diamondCounter = new int[5];
	public static long totalScore = 0;

	/**
	 * Per-cell code: 0 to 4 is a colour, higher values are power or animation codes, a colour plus
	 * 10 marks an unmatched tap, and destroy writes -1 into cleared cells.
	 */
	int[][] pos = new int[30][30];
	int[] x = new int[30];
	int[] y = new int[30];

	/**
	 * Lowered by one for each colour cell cleared by any of the clearing paths.
	 */
	int TargetDiamonds = 45;
	int blastCounter = 0;

	int[] coin_animationCounter = new int[5];

	int[][] Animation_Counter = new int[30][30];
	int[][] Animation_delay_Counter = new int[30][30];
	int[][] Ba_Counter = new int[30][30];
	int[][] Ba_Counter1 = new int[30][30];
	int[][] color_counter = new int[30][30];
	int[][] color_reminder = new int[30][30];
	int[][] Ele_Counter = new int[30][30];

	int[][] speed = new int[30][30];

	boolean minus_two_flag = false;
	int X_plus = 0;
	int Y_plus = 0;

	int no_of_rows = 0;

	public boolean gameOver = false;

	public TimedArrayManager() {
	}

	/**
	 * Must run before any other method, because it creates rand. intializeArrays runs first since
	 * it zeroes x and y, which setRaws then fills.
	 */
	public void Calculate(int width, int height) {
		gameOver = false;
		screenWidth = width;
		screenHeight = height;
		rand = new Random();
		intializeArrays();
		// nextInt(3) returns 0, 1 or 2, so no_of_rows is 2 to 4, and setPositions fills rows 0
		// through no_of_rows: 3 to 5 rows.
		no_of_rows = rand.nextInt(3) + 2;
		setRaws();
	}

	private void setRaws() {
		Music_Manager.play_addraw();
		for (int i = 0; i <= C.NO_COL; i++) {
			// Column edges: cell i spans x[i] to x[i+1]. Row edges below get the same spacing,
			// each shifted up by 8.
			x[i] = (int) (TextureManager.leftMargin + TextureManager.texWidth * i);
		}
		for (int i = 0; i <= C.NO_RAW; i++) {
			y[i] = (int) (TextureManager.bottomMargin + TextureManager.texHeight * i);
			y[i] += 8;
		}

		for (cursor = 0; cursor < C.NO_RAW; cursor++) {
			for (colIndex = 0; colIndex < C.NO_COL; colIndex++) {
				pos[cursor][colIndex] = C.EMPTY;
			}
		}
		setPositions();
	}

	private void setPositions() {
		int temp;
		for (int i = 0; i <= no_of_rows; i++) {// filling the first rows
			for (colIndex = 0; colIndex <= C.NO_COL; colIndex++) {
				// The cell first gets a colour from 0 to no_of_eggs - 1. A second draw from
				// C.POWERRATIO can replace it with power code 5 to 9, and codes 5 and 8 are only
				// written when the purchase flag is set.
				temp = rand.nextInt(no_of_eggs);
				pos[i][colIndex] = temp;
				switch (rand.nextInt(C.POWERRATIO)) {
				case 5:
					if(PreferenceManager.getPurchaseFlag()){
					pos[i][colIndex] = 5;}
					break;
				case 6:
					pos[i][colIndex] = 6;
					break;
				case 7:
					pos[i][colIndex] = 7;
					break;
				case 8:
					if(PreferenceManager.getPurchaseFlag()){
					pos[i][colIndex] = 8;}
					Music_Manager.play_addbomb();
					break;
				case 9:
					pos[i][colIndex] = 9;
					break;
				}
			}
		}
	}

	/**
	 * Zeroes the edge arrays and the per-cell counter grids across the full 30 by 30 size.
	 */
	private void intializeArrays() {
		for (int i = 0; i < 30; i++) {
			for (int j = 0; j < 30; j++) {
				x[i] = y[j] = 0;
				Animation_Counter[i][j] = 0;
				Animation_delay_Counter[i][j] = 0;
				Ele_Counter[i][j] = 0;
				Ba_Counter[i][j] = 0;
				speed[i][j] = 0;
				Ba_Counter1[i][j] = 0;
				color_counter[i][j] = 0;
			}
		}
	}

	/**
	 * Strict comparisons mean a touch exactly on an edge matches no row. With edges 108, 158, 208,
	 * touchY 130 gives row 0 and touchY 158 gives -1.
	 */
	int findTouchedRaw(float touchY) {
		int raw = -1;
		for (int i = 0; i < C.NO_RAW; i++) {
			if (touchY > y[i] && touchY < y[i + 1]) {
				raw = i;
				break;
			}
		}
		return raw;
	}

	int findTouchedColumn(float touchX) {
		int column = -1;
		for (int i = 0; i <= C.NO_COL; i++) {
			if (touchX > x[i] && touchX < x[i + 1]) {
				column = i;
				break;
			}
		}
		return column;
	}

	/**
	 * The outer bounds check keeps the edge searches inside the grid. The second check rejects the
	 * -1 that an exact edge hit returns.
	 */
	public void handleTouch(float touchX, float touchY) {
		int column_touch = -1, raw_touch = -1;

		if (touchX >= x[0] && touchX <= x[C.NO_COL] && touchY >= y[0]
				&& touchY <= y[C.NO_RAW]) {
			raw_touch = findTouchedRaw(touchY);
			column_touch = findTouchedColumn(touchX);
		}
		if (column_touch >= 0 && column_touch < C.NO_COL && raw_touch >= 0
				&& raw_touch < C.NO_RAW) {
			// Colour cells go to the group clear; every other code goes to handle_power, which
			// does nothing for codes outside its cases.
			if (pos[raw_touch][column_touch] >= 0
					&& pos[raw_touch][column_touch] <= 4) {
				destroy(raw_touch, column_touch);
			} else {
				handle_power(raw_touch, column_touch);
			}
		}

	}

	private void Discharge_COLUMN(int rt, int ct) {
		// Writing the animation code first means the column sweep below finds this code, not the
		// original power code, when it reaches this cell.
		pos[rt][ct] = C.DISCHARGE_COLUMN_ANIMATION;
		EleColumn_Generate(rt, ct);
	}

	private void Discharge_RAW(int rt, int ct) {
		pos[rt][ct] = C.DISCHARGE_RAW_ANIMATION;
		EleRaw_Generate(rt, ct);
	}

	/**
	 * Sweeps the whole column: each colour cell is cleared and scored at 25, and each other cell
	 * goes to handle_power, which may start further sweeps.
	 */
	public void EleColumn_Generate(int row, int col) {
		for (int temp = 0; temp < C.NO_RAW; temp++) {
			if (pos[temp][col] >= 0 && pos[temp][col] <= 4) {
				TargetDiamonds--;
				totalScore += 25;
				diamondCounter[pos[temp][col]]--;
				pos[temp][col] = C.NIL;
				Animation_Counter[temp][col] = 0;
			} else {
				handle_power(temp, col);
			}
		}

	}

	public void EleRaw_Generate(int row, int col) {
		for (int temp = 0; temp < C.NO_COL; temp++) {
			if (pos[row][temp] >= 0 && pos[row][temp] <= 4) {
				TargetDiamonds--;
				totalScore += 25;
				diamondCounter[pos[row][temp]]--;
				pos[row][temp] = C.NIL;
				Animation_Counter[row][temp] = 0;
			} else {
				handle_power(row, temp);
			}
		}

	}

	/**
	 * HCONNECTOR runs VerticalDestroyer, which clears the left and right neighbours; VCONNECTOR
	 * runs HorizontalDestroyer, which clears the cells above and below. THUNDER picks a column or
	 * a row sweep with equal chance.
	 */
	private void handle_power(int row, int col) {
		switch (pos[row][col]) {
		case C.COLORBOMB:
			destroyAllOfSameColor(row, col);
			break;
		case C.HCONNECTOR:
			VerticalDestroyer(row, col);
			break;
		case C.VCONNECTOR:
			HorizontalDestroyer(row, col);
			break;
		case C.BOMB_BLAST:
			Animation_delay_Counter[row][col] = 0;
			Ba_Counter1[row][col] = 0;
			Blast9(row, col);
			break;
		case C.THUNDER:
			Animation_Counter[row][col] = 0;
			Animation_delay_Counter[row][col] = 0;
			if (rand.nextInt(2) == 0) {
				Discharge_COLUMN(row, col);
			} else {
				Discharge_RAW(row, col);
			}
			break;
		}
	}

	/**
	 * The colour cleared is drawn at random, not taken from a neighbour. The increment before the
	 * sweep makes the net change one less than the matches: four cells of colour 1 leave
	 * diamondCounter[1] lowered by 3.
	 */
	private void destroyAllOfSameColor(int r, int c) {
		int x;
		pos[r][c] = C.NIL;
		x = rand.nextInt(no_of_eggs);
		diamondCounter[x]++;
		for (int i = 0; i < C.NO_RAW; i++) {
			for (colIndex = 0; colIndex < C.NO_COL; colIndex++) {
				Animation_Counter[i][colIndex] = 0;
				if (pos[i][colIndex] == x) {
					TargetDiamonds--;
					diamondCounter[x]--;
					pos[i][colIndex] = C.NIL;
					totalScore += 25;
				}
			}
		}
		color_counter[r][c] = 0;
	}

	/**
	 * Flood fill over equal codes: the seed and its matching neighbours are pushed, then each
	 * pushed entry pushes its own matching neighbours.
	 */
	private void destroy(int r, int c) {
		int stack_counter, stack_raw, stack_column;
		Stack STACK = new Stack();
		STACK.push(r, c);
		if (r > 0 && pos[r][c] == pos[r - 1][c]) {
			STACK.push(r - 1, c);
		}
		if (r < C.NO_RAW - 1 && pos[r][c] == pos[r + 1][c]) {
			STACK.push(r + 1, c);
		}
		if (c > 0 && pos[r][c] == pos[r][c - 1]) {
			STACK.push(r, c - 1);
		}
		if (c < C.NO_COL - 1 && pos[r][c] == pos[r][c + 1]) {
			STACK.push(r, c + 1);
		}
		// grow the group of equal neighbours from every pushed cell
		for (stack_counter = 0; stack_counter <= STACK.top; stack_counter++) {
			stack_raw = STACK.x[stack_counter];
			stack_column = STACK.y[stack_counter];
			if (stack_raw != 0
					&& pos[stack_raw][stack_column] == pos[stack_raw - 1][stack_column]) {
				STACK.push(stack_raw - 1, stack_column);
			}
			if (stack_raw != C.NO_RAW - 1
					&& pos[stack_raw][stack_column] == pos[stack_raw + 1][stack_column]) {
				STACK.push(stack_raw + 1, stack_column);
			}
			if (stack_column != C.NO_COL - 1
					&& pos[stack_raw][stack_column] == pos[stack_raw][stack_column + 1]) {
				STACK.push(stack_raw, stack_column + 1);
			}
			if (stack_column != 0
					&& pos[stack_raw][stack_column] == pos[stack_raw][stack_column - 1]) {
				STACK.push(stack_raw, stack_column - 1);
			}
		}

		// Entries run from 0 to top, so top >= 2 means a group of at least three. A group of 4 has
		// top 3: the counter for the tapped colour and TargetDiamonds each drop by 4, and the
		// score rises by 100.
		if (STACK.top >= 2) {
			if (STACK.top >= 10) {
				minus_two_flag = false;
			}
			Music_Manager.play_object(5);
			diamondCounter[pos[STACK.x[0]][STACK.y[0]]] -= STACK.top + 1;
			TargetDiamonds -= STACK.top + 1;
			for (stack_counter = 0; stack_counter <= STACK.top; stack_counter++) {
				Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
				Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
				if (pos[STACK.x[stack_counter]][STACK.y[stack_counter]] >= 0
						&& pos[STACK.x[stack_counter]][STACK.y[stack_counter]] <= 4) {
					totalScore += 25;
					pos[STACK.x[stack_counter]][STACK.y[stack_counter]] = -1;
				}
			}
		} else {
			Music_Manager.play_un_match();
			// group too small: mark the cells as unmatched
			for (stack_counter = 0; stack_counter <= STACK.top; stack_counter++) {
				// A colour 2 cell becomes 12. HorizontalDestroyer and VerticalDestroyer subtract
				// 10 to recover the colour of such a cell.
				pos[STACK.x[stack_counter]][STACK.y[stack_counter]] += 10;
			}
		}
	}

	public void newCube(int row, int col) {
		pos[row][col] = C.EMPTY;
	}

	/**
	 * Clears a 5 by 5 area clamped to the grid. At corner (0,0) only rows 0 to 2 and columns 0 to
	 * 2 remain, which is 9 cells.
	 */
	private void Blast9(int rt, int ct) {
		pos[rt][ct] = C.BOMBBLAST_ANIMATION;
		int raw_end, raw_start, column_end, column_start;

		raw_start = rt - 2;
		column_start = ct - 2;
		raw_end = rt + 2;
		column_end = ct + 2;

		if (raw_start < 0) {
			raw_start = 0;
		}
		if (column_start < 0) {
			column_start = 0;
		}
		if (raw_end > C.NO_RAW - 1) {
			raw_end = C.NO_RAW - 1;
		}
		if (column_end > C.NO_COL - 1) {
			column_end = C.NO_COL - 1;
		}

		for (int i = raw_start; i <= raw_end; i++) {
			for (int j = column_start; j <= column_end; j++) {
				// A power cell in the area is fired first. The colour test that follows then reads
				// whatever code handle_power left in the cell.
				if (pos[i][j] > 4) {
					handle_power(i, j);
				}
				if (pos[i][j] >= 0 && pos[i][j] <= 4) {
					TargetDiamonds--;
					totalScore += 25;
					diamondCounter[pos[i][j]]--;
					pos[i][j] = C.NIL;
					Animation_Counter[i][j] = 0;
				}
			}
		}

	}

	/**
	 * Works on the cells above and below. A matched group leaves the neighbour at -1, which is not
	 * scored again; either way the neighbour ends as C.NIL.
	 */
	public void HorizontalDestroyer(int row, int col) {
		pos[row][col] = C.NIL;
		Music_Manager.play_connector();
		if (row != 0) {
			if (pos[row - 1][col] >= 0 && pos[row - 1][col] <= 4) {
				// destroy counts a matched group itself; a cell that it leaves marked unmatched (+10)
				// is counted here, by its colour index.
				destroy(row - 1, col);
				if (pos[row - 1][col] >= 10) {
					TargetDiamonds--;
					totalScore += 25;
					diamondCounter[pos[row - 1][col] - 10]--;
				}
				pos[row - 1][col] = C.NIL;
			} else {
				handle_power(row - 1, col);
			}
		}
		// Same handling for the cell below, which is skipped on the last row.
		if (row != C.NO_RAW - 1) {
			if (pos[row + 1][col] >= 0 && pos[row + 1][col] <= 4) {
				destroy(row + 1, col);
				if (pos[row + 1][col] >= 10) {
					TargetDiamonds--;
					totalScore += 25;
					diamondCounter[pos[row + 1][col] - 10]--;
				}
				pos[row + 1][col] = C.NIL;
			} else {
				handle_power(row + 1, col);
			}
		}

	}

	/**
	 * Mirror of HorizontalDestroyer for the left and right neighbours, with the same +10 recovery.
	 */
	public void VerticalDestroyer(int row, int col) {
		pos[row][col] = C.NIL;
		Music_Manager.play_connector();
		if (col != 0) {
			if (pos[row][col - 1] >= 0 && pos[row][col - 1] <= 4) {
				destroy(row, col - 1);
				if (pos[row][col - 1] >= 10) {
					TargetDiamonds--;
					totalScore += 25;
					diamondCounter[pos[row][col - 1] - 10]--;
				}
				pos[row][col - 1] = C.NIL;
			} else {
				handle_power(row, col - 1);
			}
		}
		if (col != C.NO_COL - 1) {
			if (pos[row][col + 1] >= 0 && pos[row][col + 1] <= 4) {
				destroy(row, col + 1);
				if (pos[row][col + 1] >= 10) {
					TargetDiamonds--;
					totalScore += 25;
					diamondCounter[pos[row][col + 1] - 10]--;
				}
				pos[row][col + 1] = C.NIL;
			} else {
				handle_power(row, col + 1);
			}
		}

	}

	public void add_newraw() {
		// Checked before the shift, because the shift overwrites the last row with the row above
		// it.
		if (!(isRawEmpty(C.NO_RAW - 1))) {
			gameOver = true;
		}
		// Copying from the bottom index upward means each row takes the old contents of row i - 1
		// before that row is itself overwritten.
		for (int i = C.NO_RAW - 1; i > 0; i--) {
			for (int j = 0; j < C.NO_COL; j++) {
				pos[i][j] = pos[i - 1][j];
			}
		}
		for (int i = 0; i < C.NO_COL; i++) {
			newnotVoid(0, i);
		}
	}

	/**
	 * Same colour and power draw as setPositions, for a single cell.
	 */
	public void newnotVoid(int row, int col) {
		int temp = rand.nextInt(no_of_eggs);
		pos[row][col] = temp;
		switch (rand.nextInt(C.POWERRATIO)) {
		case 5:
			if(PreferenceManager.getPurchaseFlag()){
			pos[row][col] = 5;}
			break;
		case 6:
			pos[row][col] = 6;
			break;
		case 7:
			pos[row][col] = 7;
			break;
		case 8:
			if(PreferenceManager.getPurchaseFlag()){
			pos[row][col] = 8;}
			break;
		case 9:
			pos[row][col] = 9;
			break;
		}

	}

	/**
	 * One right-to-left pass: an empty column takes the contents of its left neighbour, and that
	 * neighbour is then set empty. Columns [A, empty, empty] become [empty, A, empty].
	 */
	public void adjustscreen() {
		for (int i = C.NO_COL - 1; i > 0; i--) {
			if (iscolumnempty(i)) {
				for (int j = 0; j < C.NO_RAW; j++) {
					pos[j][i] = pos[j][i - 1];
					pos[j][i - 1] = C.EMPTY;
				}
			}
		}
	}

	/**
	 * Stops at the first cell that is not C.EMPTY.
	 */
	public boolean iscolumnempty(int col) {
		boolean ans = true;
		for (int i = 0; i < C.NO_RAW; i++) {
			if (pos[i][col] != C.EMPTY) {
				ans = false;
				break;
			}
		}
		return ans;
	}

	public boolean isRawEmpty(int raw) {
		boolean ans = true;
		for (int i = 0; i < C.NO_COL; i++) {
			if (pos[raw][i] != C.EMPTY) {
				ans = false;
			}
		}
		return ans;
	}

	/**
	 * Returns false if any cell of row 1 holds a code in 0 to 16 or 100 to 110. Any other code
	 * counts as free. The loop uses the shared cursor field.
	 */
	public boolean isOnly1Raw() {
		boolean ans = true;
		for (cursor = 0; cursor < C.NO_COL; cursor++) {

			if ((pos[1][cursor] >= 0 && pos[1][cursor] <= 16)
					|| (pos[1][cursor] >= 100 && pos[1][cursor] <= 110))
				ans = false;
		}
		return ans;
	}

}
