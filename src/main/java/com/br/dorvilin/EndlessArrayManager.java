/*
 * Manages an endless-mode board as a grid of cell codes in pos. Codes 0 to 4 are egg colors, 5 to
 * 9 are power pieces, and a color plus 10 flags a tapped group too small to clear; other codes
 * mark empty or animating cells. Calculate must run first, because it sets the power odds, zeroes
 * the counters, computes the cell edges and fills the grid at random. handleTouch maps a screen
 * point to a cell, then either flood-fills a same-color group through destroy or fires a power
 * through handle_power, which can chain into more powers. Each cleared colored cell adds 25 to the
 * static totalScore and lowers the static per-color diamondCounter.
 */
package com.br.dorvilin;

import com.MiroNo.C;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;

import java.util.Random;

public class EndlessArrayManager {
	
	public int no_of_eggs = 5;
	/**
	 * Screen coordinates of the grid lines: x[i] is the left edge of column i and y[i] is the
	 * bottom edge of row i, with one extra entry so the last cell has a far edge.
	 */
	int x[],y[];
	/**
	 * Indexed [row][column]. setPositions writes index C.NO_RAW and findTouchedColumn reads
	 * x[C.NO_COL + 1], so C.NO_RAW must stay below 30 and C.NO_COL below 29.
	 */
	int [][]pos = new int[30][30];
	
	/**
	 * Static, so every instance shares these with the score; entries are indexed by color 0 to 4.
	 */
	public static int[] diamondCounter=new int[5];
	public static long totalScore=0;
	int eggSize;
	int blastCounter = 0,coin_animationCounter[] = new int[5];
	
	int[][] Animation_Counter = new int[30][30];
	int[][] Animation_delay_Counter = new int[30][30];
	int[][] Ba_Counter = new int[30][30];
	int[][] Ba_Counter1 = new int[30][30];
	int[][] color_counter = new int[30][30];
	int[][] color_reminder = new int[30][30];
	int[][] Ele_Counter = new int[30][30];
	int[][] speed = new int[30][30];
	
	boolean minus_two_flag=false ;
	int screenWidth , screenHeight;
	int X_plus=0,Y_plus=0;
	Random rand;
	int rowIndex,colIndex;

	public EndlessArrayManager(){
		x=new int[30];
		y=new int[30];
	}

	

	public void Calculate(int screenWidth , int screenHeight)
	{
		// Each generated cell rolls 0 to 79, and only rolls 5 to 9 become power pieces, so each
		// kind has a 1 in 80 chance.
		C.POWERRATIO = 80;
		
		this.screenWidth=screenWidth;
		this.screenHeight=screenHeight;

		rand=new Random();	

		// intializeArrays zeroes x and y, so the coordinates must be computed after it and not
		// before.
		intializeArrays();
		setRaws();
	}

	private void setRaws()
	{
		Music_Manager.play_addraw();
        for(int index=0;index<=C.NO_COL;++index){
            // With leftMargin 10 and texWidth 40, x[2] is 10 + 40 * 2 = 90.
            x[index] = (int) (TextureManager.leftMargin + (TextureManager.texWidth) * index);
        }
        for(int index=0;index<=C.NO_RAW;++index){
            y[index] = (int) (TextureManager.bottomMargin + (TextureManager.texHeight) * index);
            y[index] += 8;
        }
		for (rowIndex = 0; rowIndex < C.NO_RAW; ++rowIndex){
			for (colIndex = 0; colIndex < C.NO_COL; ++colIndex){
			   pos[rowIndex][colIndex] = C.NIL;
		    }
        }
		// Overwrites every cell just set to C.NIL and also fills row C.NO_RAW and column C.NO_COL.
		setPositions();
	}

	private void setPositions()
	{
		int temp;
		for (int row = 0; row <= C.NO_RAW; row++)
		{
			for ( colIndex = 0; colIndex <= C.NO_COL; colIndex++)
			{
				temp = rand.nextInt(no_of_eggs);
				
				pos[row][colIndex] = temp;
				// A roll outside 5 to 9 leaves the random color in place.
				switch(rand.nextInt(C.POWERRATIO))
				{
					// Codes 5 and 8 appear only when the purchase flag is set; otherwise the cell
					// keeps its color.
					case 5 : if(PreferenceManager.getPurchaseFlag())
							 pos[row][colIndex] = 5;
							  break;
					case 6 : pos[row][colIndex] = 6;
							  break;
					
					case 7 : pos[row][colIndex] = 7;
							  break;
					
					case 8 : if(PreferenceManager.getPurchaseFlag()){	
							 pos[row][colIndex] = 8;
					         }
						     // The bomb sound plays on every roll of 8, even when the cell stays a
						     // color.
						     Music_Manager.play_addbomb();
						     break;
						     
					case 9: pos[row][colIndex] = 9;
							break;
						
				}
			}
		}
	}

	private void intializeArrays()
	{
		for (int row = 0; row < 30; row++)
		{
			for (int column = 0; column < 30; column++)
			{
				x[row] = 0;
				y[column] = 0;

				Animation_Counter[row][column] = 0;
				Animation_delay_Counter[row][column] = 0;
				Ele_Counter[row][column] = 0;
				Ba_Counter[row][column] = 0;
				speed[row][column] = 0;
				Ba_Counter1[row][column] = 0;
				color_counter[row][column] = 0;
			}
		}
	}

	/**
	 * A point must lie strictly between two edges. With y = {8, 48, 88}, Y = 50 gives row 1, while
	 * Y = 48 or anything at or past 88 gives -1.
	 */
	int findTouchedRaw(float Y)
	{
		for (int index = 0; index < C.NO_RAW; ++index){
			if (Y > y[index] && Y < y[index + 1]){
				return index;
			}
		}
		return -1;
	}

	int findTouchedColumn(float X)
	{
		// Scans through index C.NO_COL, so it can return C.NO_COL; handleTouch rejects that value.
		for (int index = 0; index <= C.NO_COL; ++index){
			if (X > x[index] && X < x[index + 1]){
				return index;
			}
		}
		return -1;
	}

	public void handleTouch(float touchX, float touchY)

	{

		int column_touch = -1;
		int raw_touch = -1;

		if ((touchX >= x[0] && touchX <= x[C.NO_COL]) && (touchY >= y[0] && touchY <= y[C.NO_RAW])){
    
			raw_touch = findTouchedRaw(touchY);
			column_touch = findTouchedColumn(touchX);
		}
		
		// Any -1 from a finder, such as a touch exactly on a grid line, ends up ignored here.
		if(column_touch>=0 && column_touch<C.NO_COL && raw_touch>=0 && raw_touch<C.NO_RAW){
			// Colors go to destroy; every other code goes to handle_power, which does nothing for
			// codes without a case.
			if (pos[raw_touch][column_touch] >= 0 && pos[raw_touch][column_touch] <= 4){
	    		destroy(raw_touch, column_touch);
	    	}
	    	else{
	    		handle_power(raw_touch, column_touch);
	    	}
		}
	}
	
	
	private void Discharge_COLUMN(int rt,int ct)
	{
		// marks the cell as a column discharge
		pos[rt][ct] = C.DISCHARGE_COLUMN_ANIMATION;
		EleColumn_Generate(rt,ct);
	}
	
	private void Discharge_RAW(int rt,int ct)
	{
		// marks the cell as a row discharge
		pos[rt][ct] = C.DISCHARGE_RAW_ANIMATION;
		EleRaw_Generate(rt,ct);
	}
	
	public void EleColumn_Generate(int row, int column)
    {
    	// Sweeps the whole column; colors are cleared and scored, and any other cell is passed to
    	// handle_power, so powers in the column chain.
    	for (int temp = 0; temp < C.NO_RAW; ++temp){
    		if (pos[temp][column] >= 0 && pos[temp][column] <= 4){
                totalScore += 25L;
    			diamondCounter[pos[temp][column]]--;
				pos[temp][column] = C.NIL;
				Animation_Counter[temp][column] = 0;
    		}
    		else{
    			handle_power(temp, column);
    		}
    	}
    }
	
    public void EleRaw_Generate(int row, int column)
    {
    	for (int temp = 0; temp < C.NO_COL; ++temp){
    		if (pos[row][temp] >= 0 && pos[row][temp] <= 4){
    			totalScore += 25L;
    			diamondCounter[pos[row][temp]]--;
    			pos[row][temp] = C.NIL;
				Animation_Counter[row][temp] = 0;
    		}
    		else{
    			handle_power(row, temp);
    		}
    	}
    }
	
    private void handle_power(int row, int column)
	{
		// C.HCONNECTOR clears the left and right neighbors, while C.VCONNECTOR clears the ones
		// above and below.
		switch(pos[row][column])
    	{     	
	    case C.COLORBOMB:
	    	destroyAllOfSameColor(row, column);
	        break;

	    case C.HCONNECTOR:
	    	VerticalDestroyer(row, column);	
    	    break;

    	case C.VCONNECTOR:
    	    HorizontalDestroyer(row, column);
    		break;
				
		case C.BOMB_BLAST:
			Animation_delay_Counter[row][column] = 0;
			Ba_Counter1[row][column] = 0;
			Blast9(row, column);
			break;
				
		case C.THUNDER:
			Animation_Counter[row][column]=0;
			Animation_delay_Counter[row][column]=0;
			// Picks a column or a row sweep with equal odds.
			if(rand.nextInt(2)==0){
				Discharge_COLUMN(row, column);
			}
			else{
				Discharge_RAW(row, column);
			}
			break;
		}
	}
    
	private void destroyAllOfSameColor(int r, int c)
	{
		pos[r][c] = C.NIL;
		
		// The target color is random, not taken from the board; this local x hides the coordinate
		// field.
		int x = rand.nextInt(no_of_eggs);
		// One increment, then one decrement per match: seven cells of color 2 change the counter
		// by -6 and add 175 to the score.
		diamondCounter[x]++;
		for (int row = 0; row < C.NO_RAW; ++row)
		{
			// Uses the field colIndex as its loop variable.
			for ( colIndex = 0; colIndex < C.NO_COL; ++colIndex)
			{
				Animation_Counter[row][colIndex] = 0;
				if (pos[row][colIndex] == x)
				{
					diamondCounter[x]--;
					pos[row][colIndex] = C.NIL;
					totalScore += 25;
					
				}

			}
		}
		color_counter[r][c] = 0;
	}

	private void destroy(int r, int c)
	{
		// top is the index of the last pushed entry; x holds rows and y holds columns.
		Stack stack = new Stack();

		stack.push(r, c);

		/* Add element in the row below if match */
		if (r > 0)
		{
			if (pos[r][c] == pos[r - 1][c]){
				stack.push(r-1, c);
			}
		}
		/* Add element in the row above if match */
		if(r < C.NO_RAW-1)
		{
			if (pos[r][c] == pos[r + 1][c]){
				stack.push(r + 1, c);
			}
		}
		/* Add element at left if match */
		if(c > 0)
		{
			if (pos[r][c] == pos[r][c - 1])
			{
				stack.push(r, c - 1);
			}
		}
		/* Add element at right if match */
		if(c < C.NO_COL-1)
		{
			if (pos[r][c] == pos[r][c + 1]){
				stack.push(r, c + 1);
			}
		}

		// stack.top is re-read on every pass, so cells pushed during the loop are visited too,
		// which spreads the fill across the group.
		for (int detected = 0; detected <= stack.top; detected++)
		{
			int stack_raw = stack.x[detected];
			int stack_column = stack.y[detected];

			if (stack_raw != 0)
			{
				if (pos[stack_raw][stack_column] == pos[stack_raw - 1][stack_column]){
					stack.push(stack_raw - 1, stack_column);
				}
			}
			if(stack_raw != C.NO_RAW-1)
			{
				if (pos[stack_raw][stack_column] == pos[stack_raw + 1][stack_column]){
					stack.push(stack_raw + 1, stack_column);
				}
			}
			if(stack_column != C.NO_COL-1)
			{
				if (pos[stack_raw][stack_column] == pos[stack_raw][stack_column + 1]){
					stack.push(stack_raw, stack_column + 1);
				}
			}
			if (stack_column != 0)
			{
				if (pos[stack_raw][stack_column] == pos[stack_raw][stack_column - 1]){
					stack.push(stack_raw, stack_column - 1);
				}
			}
		}
		
		// A top of 2 or more means at least three entries, the minimum for a clear.
		if (stack.top >= 2)
		{
			if (stack.top >= 10){
				minus_two_flag=false;
			}
			
			Music_Manager.play_object(5);
			
			// The whole group's count is subtracted at once, using the start cell's color.
			diamondCounter[pos[stack.x[0]][stack.y[0]]] -= stack.top + 1;

			for (int i = 0; i <= stack.top; ++i)
			{
				Animation_Counter[stack.x[i]][stack.y[i]] = 0;
				Animation_delay_Counter[stack.x[i]][stack.y[i]] = 0;

				if (pos[stack.x[i]][stack.y[i]] >= 0 && pos[stack.x[i]][stack.y[i]] <= 4)
				{
					totalScore += 25L;
					// Cleared cells become -1 here, not C.NIL.
					pos[stack.x[i]][stack.y[i]] = -1;
				}
			}

		}
		else{
			Music_Manager.play_un_match();
			for (int i = 0; i <= stack.top; i++){
				// Adding 10 flags the group as unmatched, so color 3 becomes 13; the destroyers
				// subtract 10 to get the color back.
				pos[stack.x[i]][stack.y[i]] = pos[stack.x[i]][stack.y[i]] + 10;
			}
		}
	}

	/**
	 * Uses the same odds as setPositions but plays no bomb sound.
	 */
	public void newCube(int row, int column)
	{
		int temp = rand.nextInt(no_of_eggs);
		pos[row][column] = temp;
		switch(rand.nextInt(C.POWERRATIO))
		{
		case 5 : if(PreferenceManager.getPurchaseFlag()){	
				 pos[row][column] = 5;
         }
		     break;
		case 6 : pos[row][column] = 6;
				 break;
		case 7 : pos[row][column] = 7;
	    		 break;
		case 8 : if(PreferenceManager.getPurchaseFlag()){	
					 pos[row][column] = 8;
			 }
	             break;
		case 9: pos[row][column] = 9;
				break;
		}
    }
	
	private void Blast9(int rt,int ct)
	{
		// marks the cell as an exploding bomb
		pos[rt][ct] = C.BOMBBLAST_ANIMATION;
		
		// The area is a 5 by 5 square clamped to the grid, so rt = 0 and ct = 1 covers rows 0 to 2
		// and columns 0 to 3.
		int raw_start = rt-2;
		int column_start = ct-2;
		int raw_end = rt+2;
		int column_end = ct+2;
		
		if(raw_start<0){
			raw_start = 0;
		}
		if(column_start<0){
			column_start = 0;
		}
		if(raw_end>C.NO_RAW-1){
			raw_end = C.NO_RAW-1;
		}
		if(column_end>C.NO_COL-1){
			column_end = C.NO_COL-1;
		}
		
		for(int row=raw_start;row<=raw_end;++row){
			for(int column=column_start;column<=column_end;++column){
				// Powers fire first. pos is read again afterwards, so a cell that handle_power
				// leaves as a color is still cleared.
				if (pos[row][column] > 4){
					handle_power(row, column);
				}
				if (pos[row][column] >= 0 && pos[row][column] <= 4)
				{
					totalScore += 25L;
					diamondCounter[pos[row][column]] -= 1;
					pos[row][column] = C.NIL;
					Animation_Counter[row][column] = 0;
				}	
			}
		}
	}

	/**
	 * Clears the cells above and below. A colored neighbor is first tried as a match; if it stays
	 * unmatched, it is scored here instead.
	 */
	public void HorizontalDestroyer(int row, int column)
	{
		pos[row][column] = C.NIL;
		Music_Manager.play_connector();
		if (row != 0)
		{
			if (pos[row - 1][column] >= 0 && pos[row - 1][column] <= 4)
			{
				destroy(row - 1, column);
				// A neighbor of color 3 with no match is 13 after destroy, so this adds 25 and
				// lowers diamondCounter[3]. A matched neighbor is -1, skips this branch and is
				// simply set to C.NIL.
				if (pos[row - 1][column] >= 10) {
					totalScore += 25L;
					diamondCounter[pos[row - 1][column] - 10]--;
				}
				pos[row - 1][column] = C.NIL;
			}
			else{
				handle_power(row - 1, column);
			}
		}
		if (row != C.NO_RAW - 1)
		{
			if (pos[row + 1][column] >= 0 && pos[row + 1][column] <= 4)
			{
				destroy(row + 1, column);
				if (pos[row + 1][column] >= 10) {
					totalScore += 25L;
					diamondCounter[pos[row + 1][column] - 10]--;
				}
				pos[row + 1][column] = C.NIL;
			}
			else{
				handle_power(row + 1, column);
			}
		}
	}

	/**
	 * Same as HorizontalDestroyer but for the left and right neighbors.
	 */
	public void VerticalDestroyer(int row, int column)
	{
		pos[row][column] = C.NIL;
		Music_Manager.play_connector();
		if (column != 0)
		{
			if (pos[row][column - 1] >= 0 && pos[row][column - 1] <= 4)
			{
				destroy(row, column - 1);
				if (pos[row][column - 1] >= 10) {
					totalScore += 25L;
					diamondCounter[pos[row][column - 1] - 10]--;
				}
				pos[row][column - 1] = C.NIL;
			}
			else{
				handle_power(row, column - 1);
			}
		}
		if (column != C.NO_COL - 1)
		{
			if (pos[row][column + 1] >= 0 && pos[row][column + 1] <= 4)
			{
				destroy(row, column + 1);
				if (pos[row][column + 1] >= 10) {
					totalScore += 25L;
					diamondCounter[pos[row][column + 1] - 10]--;
				}
				pos[row][column + 1] = C.NIL;
			}
			else{
				handle_power(row, column + 1);
			}
		}
	}
}
