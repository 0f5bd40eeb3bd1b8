/*
 * Holds a grid of cell values for a tap-to-clear board and updates the shared score and counters
 * as cells are cleared. Calculate must run first: it creates the random source, builds the screen
 * boundary tables x and y, and fills the first rows. handleTouch maps a screen point to a cell and
 * either flood-fills a same-value group through destroy or passes the cell to handle_power.
 * handle_power dispatches to the row, column, area and colour clearers, which call handle_power
 * again on non-colour cells they meet, so effects can chain. add_newraw pushes rows in,
 * adjustscreen shifts columns, and the i and j fields double as loop counters for several methods.
 */
package com.br.dorvilin;

import com.MiroNo.C;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;

import java.util.Random;

public class FilledArrayManager {
 
	/**
	 * Counts per colour value 0..4, lowered by one for each cleared cell of that value; static, so
	 * every instance shares them and totalScore.
	 */
	static public int diamondCounter[] = new int[5];
	static public long totalScore=0; 
	int w;
	int h;
	/**
	 * Used as loop counters by setRaws, setPositions, destroyAllOfSameColor and isOnly1Raw, so a
	 * call to any of them changes i or j.
	 */
	int i;
	int j;
	public int no_of_eggs=3;
	int no_of_rows=0;
    /**
     * Indexed [row][column]; row 0 sits at bottomMargin and higher rows sit higher on screen.
     * Values 0..4 are colours that destroy can group, 10..14 are unmatched colours, and other
     * values go through handle_power.
     */
    int pos[][] = new int[30][30];
    int x[] = new int[30];
    int y[] = new int[30];
    Random rand;
    int eggSize ;
    /**
     * Lowered by one for each colour cell cleared by any path.
     */
    int TargetDiamonds=45;
    int blastCounter=0;
    int coin_animationCounter[]=new int[5];
    int Animation_Counter[][] = new int[30][30];
    int Animation_delay_Counter[][] = new int[30][30];
    int Ba_Counter[][] = new int[30][30];
    int Ba_Counter1[][] = new int[30][30];
    int color_counter[][] = new int[30][30];
    int color_reminder[][] = new int[30][30];
    int Ele_Counter[][] = new int[30][30];
    int speed[][] = new int[30][30];
    boolean minus_two_flag=false;
    int X_plus=0,Y_plus=0;
    public boolean gameOver=false;
	/**
	 * Replaces rand and resets gameOver; no_of_rows ends up 2, 3 or 4.
	 */
	public void Calculate(int width, int height) {
		gameOver=false;
		this.w = width;
		this.h = height;
		rand = new Random();
        intializeArrays();
        no_of_rows=rand.nextInt(3)+2;
        setRaws();
		}
	private void setRaws() {
		 Music_Manager.play_addraw();
		      for (int i=0; i<=C.NO_COL;i++)
		          x[i] =(int)( TextureManager.leftMargin  + TextureManager.texWidth * i);
	          for (int i=0; i<=C.NO_RAW;i++)
	        	  {y[i] = (int)(TextureManager.bottomMargin + TextureManager.texHeight*i);
	          // Every row boundary is raised by 8 pixels above bottomMargin + texHeight * i.
	          y[i] += 8;
	        	  }
	        // Clears the board before setPositions writes the starting rows over it.
	        for (i=0; i<C.NO_RAW; i++)
	            for (j=0;j<C.NO_COL;j++){
	                pos[i][j] = C.EMPTY;
	            }
	        setPositions();
		
	}
	private void setPositions() {
		  int temp;
		    // Both bounds are inclusive: with no_of_rows 3, rows 0..3 are filled, and column index
		    // NO_COL is written as well.
		    for (int i = 0; i <= no_of_rows; i++) {
		        for (j = 0; j <= C.NO_COL; j++) {
		               temp=rand.nextInt(no_of_eggs);
		               pos[i][j]=temp;
		               // A colour is drawn first and a second roll may replace it; rolls 5 and 8
		               // only take effect while the purchase flag is set.
		               switch (rand.nextInt(C.POWERRATIO)) {
	                   case 5:
	                     if(PreferenceManager.getPurchaseFlag()==true){
	                        pos[i][j] = 5; 
	                     }
	                        break;
	                   case 6: pos[i][j] = 6;
	                             break;
	                   case 7:pos[i][j] = 7;
	                           break;
	                   case 8:if(PreferenceManager.getPurchaseFlag()==true){
		                     pos[i][j] = 8;
		                     }
		                        // This sound plays on every roll of 8, whether or not the purchase
		                        // flag let the value be stored.
		                        Music_Manager.play_addbomb();
	                         break;
	                   case 9:pos[i][j] = 9;
	                         break;
	               }
		        }
		    }
	}
	    private void intializeArrays() {
	          for(int index=0; index<30;index++)
              for(int subIndex=0; subIndex<30;subIndex++){
                     // Running inside both loops zeroes all 30 entries of x and y, along with
                     // every counter array.
                     x[index] = 0;
                     y[subIndex] = 0;
                     Animation_Counter[index][subIndex] = 0;
                     Animation_delay_Counter[index][subIndex] = 0;
                     Ele_Counter[index][subIndex]=0;
                     Ba_Counter[index][subIndex] = 0;
                     speed[index][subIndex] = 0;
                     Ba_Counter1[index][subIndex] = 0;
                     color_counter[index][subIndex]=0;
                   }
	    }
	/**
	 * Both comparisons are strict, so a Y exactly on a boundary returns -1.
	 */
	int findTouchedRaw(float Y) {
		 int i;
	        for (i=0; i<C.NO_RAW;i++)
	            if ((Y > y[i]) && (Y < y[i+1]))
	                return i;
	        return -1;
	}
	int findTouchedColumn(float X){
		 int i;
	        for (i=0; i<=C.NO_COL; i++)
	            if ((X > x[i]) && (X < x[i+1]))
	                return i;
	        return -1;
	}
	public  void handleTouch(float touchX, float touchY) {
        int raw_touch = -1;
        int column_touch = -1;
       // The rectangle test is inclusive, but the strict tests in the finders can still return -1
       // on an edge, which the range check below filters out.
       if (touchX>=x[0] && touchX<=x[C.NO_COL] && touchY>=y[0] && touchY<=y[C.NO_RAW])
        {
           raw_touch = findTouchedRaw(touchY);
           column_touch=findTouchedColumn(touchX);
        }
       
       if ((column_touch >= 0 && column_touch < C.NO_COL)
                && (raw_touch >= 0 && raw_touch < C.NO_RAW)) {
           // Colour cells start a group clear; any other value goes to handle_power, which does
           // nothing for values outside its cases.
           if (pos[raw_touch][column_touch] >= 0 && pos[raw_touch][column_touch] <= 4) {
            
         destroy(raw_touch, column_touch);
                }
       else{
    	   handle_power(raw_touch,column_touch);
       }
       
       }
    }
	 
	 private void Discharge_COLUMN(int rt, int ct) {
	        // The origin is overwritten before the sweep, so when the loop reaches it,
	        // handle_power sees the marker and not the original power value.
	        pos[rt][ct] = C.DISCHARGE_COLUMN_ANIMATION;
	         EleColumn_Generate(rt,ct);
	 }
     private void Discharge_RAW(int rt, int ct) 
     {
	        pos[rt][ct] = C.DISCHARGE_RAW_ANIMATION;
	         EleRaw_Generate(rt,ct);
	 }
		
     /**
      * Clears every colour cell in column j, scoring 25 each; the i argument is not read.
      */
     public void EleColumn_Generate(int i, int j) {
		 	for(int temp=0;temp<C.NO_RAW;temp++)
     		{
     	          if (pos[temp][j] >= 0 && pos[temp][j] <= 4) {
    	  		                       TargetDiamonds -= 1;
    	  		                       totalScore += 25;
    	  		                       diamondCounter[pos[temp][j]] -= 1;
    	          		                  pos[temp][j] = C.NIL;
    	          		                  Animation_Counter[temp][j] = 0;
    	                               }
    	          else
    		        		handle_power(temp,j);
     	
     			 }	
	}
     public void EleRaw_Generate(int i, int j) 
	 {
	 		// Same as the column sweep, along row i.
	 		for(int temp=0;temp<C.NO_COL;temp++)
    		{
    	          if (pos[i][temp] >= 0 && pos[i][temp] <= 4) {
    	  		                       TargetDiamonds -= 1;
    	  		                       totalScore += 25;
    	  		                       diamondCounter[pos[i][temp]] -= 1;
    	          		                  pos[i][temp] = C.NIL;
    	          		                  Animation_Counter[i][temp] = 0;
    	                               }
    	          else
    		        		handle_power(i,temp);
    	
    			 }	
		 
	}
     /**
      * Note that HCONNECTOR calls VerticalDestroyer and VCONNECTOR calls HorizontalDestroyer.
      */
     private void handle_power(int i, int j) {
	      switch(pos[i][j])
	      {
	      case C.COLORBOMB: destroyAllOfSameColor(i,j);
	              break;
	      case C.HCONNECTOR: VerticalDestroyer(i,j);
	              break;
	      case C.VCONNECTOR: HorizontalDestroyer(i,j);
	              break;
	      case C.BOMB_BLAST:Animation_delay_Counter[i][j] = 0;  
	  	        Ba_Counter1[i][j] = 0;
	  	        Blast9(i,j);
	              break;
	      case C.THUNDER:
	  	      Animation_Counter[i][j] = 0;
	  		  Animation_delay_Counter[i][j] = 0;
	  		  // An even chance of clearing the cell's column or its row.
	  		  int k=rand.nextInt(2);
	  		  if(k==0)
	  			  Discharge_COLUMN(i,j);
	  		  else
	  			  Discharge_RAW(i,j);
	              break;
	      }
		
	}
	
	/**
	 * The colour is drawn at random, not read from any cell.
	 */
	private void destroyAllOfSameColor(int r, int c) 
	{
		pos[r][c]=C.NIL;
		int x=rand.nextInt(no_of_eggs);
		// This extra one means that when n cells of colour x are cleared, diamondCounter[x] falls
		// by n - 1.
		diamondCounter[x]+=1;
    	for (int i=0; i<C.NO_RAW; i++)
              for (j = 0; j < C.NO_COL; j++) {
            	  Animation_Counter[i][j] = 0;
                if (pos[i][j]==x) {
                    TargetDiamonds -= 1;
                    diamondCounter[x] -= 1;
                    pos[i][j] = C.NIL;
                    totalScore += 25;
                }
            }
    	color_counter[r][c] = 0;
	}
	
	private void destroy(int r, int c) {
	      // Collects the group of cells holding the same value as (r, c) by checking the four
	      // neighbours of each collected cell.
	      Stack STACK=new Stack();
          STACK.push(r,c);
          if(r>0 && pos[r][c]==pos[r-1][c])
          STACK.push(r-1,c);
          if(r<C.NO_RAW-1 && pos[r][c]==pos[r+1][c])
          STACK.push(r+1,c);
          
          if(c>0 && pos[r][c]==pos[r][c-1])
          STACK.push(r,c-1);
          if(c<C.NO_COL-1 && pos[r][c]==pos[r][c+1])
       	      STACK.push(r,c+1);
          
          int stack_raw,stack_column,stack_counter;
       	  // STACK.top is re-read on every pass, so cells pushed during the scan are scanned in
       	  // turn and the group keeps growing.
       	  for(stack_counter=0;stack_counter<=STACK.top;stack_counter++)
       	  {
       		  stack_raw=STACK.x[stack_counter];
       		  stack_column=STACK.y[stack_counter];
       		   if(stack_raw!=0 && pos[stack_raw][stack_column]==pos[stack_raw-1][stack_column])
                 STACK.push(stack_raw-1,stack_column);
            if(stack_raw!=C.NO_RAW-1 && pos[stack_raw][stack_column]==pos[stack_raw+1][stack_column])
                 STACK.push(stack_raw+1,stack_column);
            if(stack_column!=C.NO_COL-1 && pos[stack_raw][stack_column]==pos[stack_raw][stack_column+1])
               	 STACK.push(stack_raw,stack_column+1);
            if(stack_column!=0 && pos[stack_raw][stack_column]==pos[stack_raw][stack_column-1])
               	 STACK.push(stack_raw,stack_column-1);
       	  }
            
   	    // top counts from index 0, so top >= 2 means three or more cells; a group of 3 lowers the
   	    // counters by 3 and adds 75 to totalScore.
   	    if(STACK.top>=2){
   	        if(STACK.top>=10){
   	        minus_two_flag=false;
   	    		}
   	    Music_Manager.play_object(5);
   	      // The colour is read from the first entry before the loop below overwrites the cells
   	      // with -1.
   	      diamondCounter[pos[STACK.x[0]][STACK.y[0]]] -= (STACK.top + 1);
          TargetDiamonds -= (STACK.top + 1);
       	  for(stack_counter=0;stack_counter<=STACK.top;stack_counter++)
       	  {
       		  Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
              Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]] = 0;
              if (pos[STACK.x[stack_counter]][STACK.y[stack_counter]] >= 0 && pos[STACK.x[stack_counter]][STACK.y[stack_counter]] <= 4) {
                  totalScore += 25;
                  pos[STACK.x[stack_counter]][STACK.y[stack_counter]] = -1;
              }
   	      }
          
       	  }
   	        else{
   	    	 Music_Manager.play_un_match(); 
   	         // too small a group: offset the cells by 10 to mark them as unmatched
   	         for(stack_counter=0;stack_counter<=STACK.top;stack_counter++)
   	              pos[STACK.x[stack_counter]][STACK.y[stack_counter]]+=10;
   	            }
    
	}
	

	public void newCube(int i,int j) {
		pos[i][j] = C.EMPTY;
		
	}
	/**
	 * Clears the 5x5 square around (rt, ct), clipped to the board. For example, rt = 0, ct = 1
	 * covers rows 0..2 and columns 0..3.
	 */
	private void Blast9(int rt, int ct) {
		
        // The origin is marked first, so the scan meets the marker at the centre.
        pos[rt][ct] = C.BOMBBLAST_ANIMATION;
        int raw_start,raw_end,column_start,column_end;
       
    raw_start=rt-2;
    column_start=ct-2;
    raw_end=rt+2;
    column_end=ct+2;
    if(raw_start<0)
    	     raw_start=0;
    if(column_start<0)
 	         column_start=0;
    if(raw_end>C.NO_RAW-1)  
       	     raw_end=C.NO_RAW-1;
    if(column_end>C.NO_COL-1)
 	         column_end=C.NO_COL-1;
 	
    for (int i = raw_start; i <= raw_end ; i++) {
        for (int j = column_start; j <= column_end; j++) {
            // A power cell fires first; if the cell holds a colour afterwards, it is then cleared
            // and scored.
            if(pos[i][j]>4)
            	handle_power(i,j);
            if (pos[i][j] >= 0 && pos[i][j] <= 4) {
                TargetDiamonds -= 1;
                totalScore += 25;
                diamondCounter[pos[i][j]] -= 1;
                pos[i][j] = C.NIL;
                Animation_Counter[i][j] = 0;
            }
     }
 }
    }
    /**
     * Acts on the cells directly above and below, rows i - 1 and i + 1 in column j.
     */
    public void HorizontalDestroyer(int i, int j) {
		pos[i][j]=C.NIL;
    	 Music_Manager.play_connector();
      if (i != 0) {
    	    if (pos[i - 1][j] >= 0 && pos[i - 1][j] <= 4) {
                destroy(i - 1,j);
                // A lone colour is left by destroy as value + 10, so it is scored here. For
                // example, a 2 with no match becomes 12 and diamondCounter[2] drops by one. A
                // cleared group already holds -1, which skips this branch.
                if (pos[i - 1][j] >= 10) {
                    TargetDiamonds -= 1;
                    totalScore += 25;
                    diamondCounter[pos[i - 1][j] - 10] -= 1;
                }
                // The neighbour is set to NIL whether it was part of a group or left alone.
                pos[i - 1][j] = C.NIL;
            }
    	    else
    	    	handle_power(i-1,j);
                        }
      if (i != C.NO_RAW - 1) {
    	  if (pos[i + 1][j] >= 0 && pos[i + 1][j] <= 4) {
                destroy(i + 1,j);
                if (pos[i + 1][j] >= 10) {
                    TargetDiamonds -= 1;
                    totalScore += 25;
                    diamondCounter[pos[i + 1][j] - 10] -= 1;
                }
                pos[i + 1][j] = C.NIL;
            }
    	  else
  	    	handle_power(i+1,j);
    	  
                                }
	 }
    /**
     * Acts on the cells to the left and right, columns j - 1 and j + 1 in row i.
     */
    public void VerticalDestroyer(int i, int j) {
		
		pos[i][j] = C.NIL;
        Music_Manager.play_connector();
        if ( j != 0) {
 	    if (pos[i][j - 1] >= 0 && pos[i][j - 1] <= 4) {
                 destroy(i,j - 1);
                 if (pos[i][j - 1] >= 10) {
                     TargetDiamonds -= 1;
                     totalScore += 25;
                     diamondCounter[pos[i][j - 1] - 10] -= 1;
                 }
                 pos[i][j - 1] = C.NIL;
                }
 	    else
 	    	handle_power(i,j-1);
         }
 
        if (j != C.NO_COL - 1) {
      	  if (pos[i][j + 1] >= 0 && pos[i][j + 1] <= 4) {
                  destroy(i,j + 1);
                  if (pos[i][j + 1] >= 10) {
                      TargetDiamonds -= 1;
                      totalScore += 25;
                      diamondCounter[pos[i][j + 1] - 10] -= 1;
                  }
                  pos[i][j + 1] = C.NIL;
             }
      	  else
      	    	handle_power(i,j+1);
 	  
        }

	}
    public void add_newraw() {
    	 int i,j;
        // Checked before the shift, because the shift overwrites row NO_RAW - 1 and its contents
        // are lost.
        if(! isRawEmpty(C.NO_RAW-1))
      	  gameOver=true;
        // Copies from the top row down, so each row is read before it is overwritten; row 0 then
        // gets fresh cells.
        for(i=C.NO_RAW-1;i>0;i--)
      	  for(j=0;j<C.NO_COL;j++)
          pos[i][j]=pos[i-1][j];
        for(j=0;j<C.NO_COL;j++)
        	newnotVoid(0,j);
		
	}
    /**
     * The same draw as setPositions for one cell, without the bomb sound.
     */
    public void newnotVoid(int i, int j) {
    	int temp;
        temp=rand.nextInt(no_of_eggs);
        pos[i][j]=temp;
        switch (rand.nextInt(C.POWERRATIO)) {
        case 5:
          if(PreferenceManager.getPurchaseFlag()==true){
             pos[i][j] = 5; 
          }
             break;
        case 6: pos[i][j] = 6;
                  break;
        case 7:pos[i][j] = 7;
                break;
        case 8:if(PreferenceManager.getPurchaseFlag()==true){
          pos[i][j] = 8;
          }
             break;
        case 9:pos[i][j] = 9;
              break;
    }
		
	}
	/**
	 * Makes one right-to-left pass, pulling column j - 1 into an all-EMPTY column j. For example,
	 * [A, EMPTY, B] becomes [EMPTY, A, B], but [A, EMPTY, EMPTY] only becomes [EMPTY, A, EMPTY],
	 * so a wider gap needs more calls.
	 */
	public void adjustscreen() {
		int i,j;
	      for(j=C.NO_COL-1;j>0;j--)
	      {
	    	  if(iscolumnempty(j))
	    		  for(i=0;i<C.NO_RAW;i++)
			    	  {
	    			  pos[i][j]=pos[i][j-1];
	    			  pos[i][j-1]=C.EMPTY;
			    		  }		 
	      }
		
	}
	/**
	 * True only if every row in column j holds exactly C.EMPTY; NIL cells count as filled unless
	 * NIL equals EMPTY.
	 */
	public boolean iscolumnempty(int j) {
		int i;
		boolean ans=true;
		for(i=0;i<C.NO_RAW;i++)
        	if(pos[i][j]!=C.EMPTY)
        	{ans=false;
        	break;}
		            return ans;
	}
	/**
	 * The row version of iscolumnempty, which scans all columns without stopping early.
	 */
	public boolean isRawEmpty(int k) {
		 int i;
		boolean ans=true;
		for(i=0;i<C.NO_COL;i++)
        	if(pos[k][i]!=C.EMPTY)
        	 ans=false;
          return ans;
	}
	
	/**
	 * Returns false if any cell in row 1 holds a value in 0..16 or 100..110; the loop uses the i
	 * field.
	 */
	public boolean isOnly1Raw() {
		boolean ans=true;
		for(i=0;i<C.NO_COL;i++)
        	if((pos[1][i]>=0 && pos[1][i]<=16) || (pos[1][i]>=100 && pos[1][i]<=110) )
        	{ans=false;
        	}
		            return ans;
		
	}

}
