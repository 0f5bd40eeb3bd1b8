/*
 * Runs a tile-clearing puzzle board: the grid pos holds a code per cell, where 0 to 4 are pieces
 * and larger codes are powers or marks, and the edge arrays x and y map screen touches to cells.
 * Calculate must run first, since it creates the Random and fills the edges and the grid that
 * every other method reads. handleTouch sends a touched piece to destroy, which flood-fills its
 * equal group, and sends any other code to handle_power, which dispatches to area, row, column or
 * all-of-one-code sweeps; most sweeps call handle_power again on powers they reach, so powers
 * chain. Cleared pieces lower TargetDiamonds and diamondCounter and add 25 each to totalScore, and
 * the two statics are shared by every instance. add_newraw, adjustscreen and notpossible push rows
 * in, close empty columns and detect a board with no move.
 */
package com.br.dorvilin;

import com.MiroNo.C;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;

import java.util.Random;

public class ClearallArrayManager   {
	
	
	/**
	 * A lone touched piece is left as its code plus 10, which marks it as unmatched.
	 */
	int[][]pos=new int[30][30];
	/**
	 * Column edges: x[k] and x[k+1] bound column k, and setRaws fills them for k up to C.NO_COL.
	 */
	int[] x=new int[30];
	/**
	 * Row edges work the same way, each shifted by 8 pixels: a touch strictly between y[k] and
	 * y[k+1] lies in row k.
	 */
	int[] y=new int[30];
	
/**
 * Indexed by piece code; intializeArrays sets all five entries to TargetDiamonds.
 */
public   static int[] diamondCounter=new int[5];
	
	
	int w,h;
	
	/**
	 * Budget of pieces newCube may still create; at zero or below it leaves cells EMPTY.
	 */
	int additional=0;
	
	int eggSize;
	
	/**
	 * Number of piece codes dealt: with 3, cells get codes 0 to 2.
	 */
	public  int no_of_eggs=3;
	
	public static long totalScore=0;
	
	int TargetDiamonds=150;
	
	int blastCounter=0;
	
	int[] coin_animationCounter=new int[5];
	
	int[][]Animation_Counter=new int[30][30];
	
	int[][]Animation_delay_Counter=new int[30][30];
	
	int[][]Ba_Counter=new int[30][30];
	
	int[][]Ba_Counter1=new int[30][30];
	
	int[][]color_counter=new int[30][30];
	
	int[][]color_reminder=new int[30][30];
	
	
	int[][]Ele_Counter=new int[30][30];
	
	int[][]speed=new int[30][30];
	
	boolean minus_two_flag=false;
	
	boolean gameOver=false;
	
	/**
	 * setRaws, setPositions, destroyAllOfSameColor and isOnly1Raw use these fields as loop
	 * counters.
	 */
	int i,j,X_plus=0,Y_plus=0;
	
	Random	rand;

	
	public ClearallArrayManager() {

	}
	
	/**
	 * It stores the size, creates the Random, clears the arrays and then deals the board; setRaws
	 * must follow intializeArrays, which zeroes x and y. With TargetDiamonds at 150 on an 8 by 10
	 * grid, additional is 150 - 80 + 20 = 90.
	 */
	public void Calculate(int w,int h) {
		this.w=w;
		this.h=h;
		rand=new Random();
		intializeArrays();
		setRaws();
		additional=TargetDiamonds-C.NO_RAW*C.NO_COL+20;
	}
	
	private void setRaws() {
		Music_Manager.play_addraw();
	
		
		
		// C.NO_COL + 1 edges are written, so the last column also gets a right edge.
		for (i=0;i<=C.NO_COL;i++){
			x[i]=(int) (TextureManager.leftMargin+TextureManager.texWidth*i);
		}
		for (i=0;i<=C.NO_RAW;i++){
			y[i]=(int) (TextureManager.bottomMargin+TextureManager.texHeight*i);
		   y[i]=y[i]+8;
		}
		
		 for( i=0;i<C.NO_RAW;i++)
		 {
		  	for( j=0;j<C.NO_COL;j++)
		  	{
		  		pos[i][j]=C.NIL;

		  }
		 }
			
		 setPositions();
	        
		
	}

	/**
	 * The loops run to C.NO_RAW and C.NO_COL inclusive. Each cell gets a random piece; a second
	 * roll in [0, C.POWERRATIO) that lands on 5 to 9 replaces it with that code, but 5 and 8 only
	 * when the purchase flag is set.
	 */
	private void setPositions() {
		for (int i=0;i<=C.NO_RAW;i++)
		{
			for (j=0;j<=C.NO_COL;j++)
			{
				int temp=rand.nextInt(no_of_eggs);
				pos[i][j]=temp;
				//Power Generating Section
				int t=rand.nextInt(C.POWERRATIO);
				switch (t) {
				case 5: if(PreferenceManager.getPurchaseFlag()) {
					pos[i][j]=5;
				}
                      break;
				case 6: 
					pos[i][j]=6;
					break;
				case 7:
					pos[i][j]=7;
					break;
				case 8: if(PreferenceManager.getPurchaseFlag()) {
					pos[i][j]=8;
				}
                    break;
				case 9:
					pos[i][j]=9;
					break;

				default:
					break;
				}
			}
		}

	}

	
	private void intializeArrays() {
		// Covers the full 30 by 30 range. TargetDiamonds is not reset here, so diamondCounter
		// starts from whatever value it holds.
		for (int i=0;i<30;i++)
			for(int j=0;j<30;j++)
			{
				x[i]=0;
				y[j]=0;
				
				Animation_Counter[i][j]=0;
				Animation_delay_Counter[i][j]=0;
				
				Ele_Counter[i][j]=0;
				
				Ba_Counter[i][j]=0;
				
				speed[i][j]=0;
				
				
				Ba_Counter1[i][j]=0;
				color_counter[i][j]=0;
			}
		
		for (int i=0;i<5;i++){
			diamondCounter[i]=TargetDiamonds;
		}
	}
	
	
	/**
	 * A touch exactly on an edge matches no row and gives -1.
	 */
	int findTouchedRaw(float Y)
	{
		for(int j=0;j<C.NO_RAW;j++)
	    {
            if (Y > y[j] && Y < y[j + 1])
	    	{
	            return(j);
	    	}
	    }
		return (-1);
	}
	
	/**
	 * The scan reaches i = C.NO_COL; handleTouch discards that result.
	 */
	int findTouchedColumn(float X)
	{
		for(int i=0;i<=C.NO_COL;i++)
		{
			   if(X>x[i] && X<x[i+1])
			{
				return(i);
			}
		}
		return(-1);
		
	}
	
	
	/**
	 * Outside the grid rectangle both indices stay -1 and nothing happens. A code that is not a
	 * piece, including a +10 mark, goes to handle_power, which ignores codes it has no case for.
	 */
	public void handleTouch(float touchX,float touchY)
	{
		
		int column_touch=-1;
		int raw_touch = -1;
		if(touchX>=x[0] && touchX<=x[C.NO_COL] && touchY>=y[0] && touchY<=y[C.NO_RAW])
		{
			raw_touch = findTouchedRaw(touchY);
			column_touch = findTouchedColumn(touchX);
		}
		    
		    if(column_touch>=0 && column_touch<C.NO_COL && raw_touch>=0 && raw_touch<C.NO_RAW)
		    {
		    	   if(pos[raw_touch][column_touch]>=0 && pos[raw_touch][column_touch]<=4) 
		    		   destroy(raw_touch,column_touch);
		    	   else
		    	   {
		    		   handle_power(raw_touch , column_touch);
		    	   }
		    	 
		       
		    	
		    }
		
	}
	/**
	 * The thunder code is replaced before the sweep, because the sweep passes over this cell and
	 * would otherwise fire THUNDER here again.
	 */
	private void Discharge_COLUMN( int rt,int ct){
	
		  	pos[rt][ct]=C.DISCHARGE_COLUMN_ANIMATION;
		  	EleColumn_Generate(rt,ct);
	
	}
	
	private void Discharge_RAW(int rt,int ct){
	
		
		  	pos[rt][ct]=C.DISCHARGE_RAW_ANIMATION;
		  	EleRaw_Generate(rt,ct);
	
	}
	
/**
 * Each piece in column j costs one TargetDiamonds and one diamondCounter entry and adds 25; every
 * other code goes to handle_power, so powers in the column fire in turn.
 */
public void EleColumn_Generate(int i,int j)
{
	for(int temp=0;temp<C.NO_RAW;temp++){
		if(pos[temp][j]>=0 && pos[temp][j]<=4)
		{
			TargetDiamonds--;
			totalScore     =totalScore+25;
			diamondCounter[pos[temp][j]]--;
			pos[temp][j]=C.NIL;
			Animation_Counter[temp][j]=0;
			
		
	}
		else{
			
			handle_power(temp,j);
			
		}
		
	 
	
	}
}

/**
 * Same as EleColumn_Generate, across row i.
 */
public void EleRaw_Generate(int i,int j)
{
	for(int temp=0;temp<C.NO_COL;temp++){
		if(pos[i][temp]>=0 && pos[i][temp]<=4)
		{
			
			TargetDiamonds--;
			totalScore     =totalScore+25;
			diamondCounter[pos[i][temp]]--;
			pos[i][temp]=C.NIL;
			Animation_Counter[i][temp]=0;
			
		
	    }
		
	else {
		handle_power(i,temp);
	}
		
	}
}

/**
 * HCONNECTOR clears the left and right neighbours through VerticalDestroyer, and VCONNECTOR clears
 * the cells above and below through HorizontalDestroyer; THUNDER sweeps its column or its row on
 * an even coin flip.
 */
private void handle_power(int i, int j) {
	switch (pos[i][j]) {
	case C.COLORBOMB:
			destroyAllOfSameColor(i,j);
			break;
		
	case C.HCONNECTOR:
			VerticalDestroyer(i,j);
			break;
		
	case C.VCONNECTOR:
			HorizontalDestroyer(i,j);
			break;
	
	case C.BOMB_BLAST:
			Animation_delay_Counter[i][j]=0;
			Ba_Counter1[i][j]=0;
	    	Blast9(i,j);
	    	
			break;
			
	case C.THUNDER:
			Animation_Counter[i][j]=0;
			Animation_delay_Counter[i][j]=0;
			if((rand.nextInt(2))==0){
				Discharge_COLUMN(i,j);
			}
			else{
				Discharge_RAW(i,j);
			}
			break;

	default:
		break;
	}
	
}

/**
 * diamondCounter[x] rises once before the sweep, so it ends lower by one less than the number
 * cleared: four matches drop it by three and drop TargetDiamonds by four.
 */
private void destroyAllOfSameColor(int r,int c){
	
	pos[r][c]=C.NIL;
	int x=rand.nextInt(no_of_eggs);
	diamondCounter[x]++;
	for(int i=0;i<C.NO_RAW;i++){
	  	for( j=0;j<C.NO_COL;j++){
			Animation_Counter[i][j]=0;
	  		if(pos[i][j]==x){
	  			TargetDiamonds--;
	  			diamondCounter[x]--;
	  			pos[i][j]=C.NIL;
	  			totalScore+=25;
	  		}
	  	}
	}
	
color_counter[r][c]=0;
}

/**
 * The stack is seeded with the touched cell and its equal neighbours. The scan re-reads STACK.top
 * on each pass, so cells pushed during the scan are scanned too. top is the last index, so top >=
 * 1 means two or more cells.
 */
private void destroy(int r,int c)
{



	Stack STACK=new Stack();
	STACK.push(r,c);
	//for checking adjacent cubes and adding in stack	
	
	if(r>0) 
	{
	if(pos[r][c]==pos[r-1][c])
	STACK.push(r-1,c);

	}
	if (r<C.NO_RAW-1) 
	{

	if(pos[r][c]==pos[r+1][c])
	STACK.push(r+1,c);

	}
	if (c>0) 
	{

	if(pos[r][c]==pos[r][c-1])
	STACK.push(r,c-1);

	}
	if (c<C.NO_COL-1) 
	{

	if(pos[r][c]==pos[r][c+1])
	STACK.push(r,c+1);
	}
	int stack_raw;
	int stack_column;
	int stack_counter;
	
	for (stack_counter=0;stack_counter<=STACK.top;stack_counter++)
	{
		stack_raw=STACK.x[stack_counter];
		stack_column=STACK.y[stack_counter];	
		if(stack_raw!=0) 
		{
		if(pos[stack_raw][stack_column]==pos[stack_raw-1][stack_column]) //TOP routine
		{
		
		STACK.push(stack_raw-1,stack_column);
		
		}
		
		
		}
		
		
		if(stack_raw!=C.NO_RAW-1)
		{
		
		if(pos[stack_raw][stack_column]==pos[stack_raw+1][stack_column]) //Bottom routine
		{
		
		STACK.push(stack_raw+1,stack_column);
		
		}
		
		}
		
		
		if(stack_column!=C.NO_COL-1)
		{
		
		if(pos[stack_raw][stack_column]==pos[stack_raw][stack_column+1]) //Right routine
		{
		
		STACK.push(stack_raw,stack_column+1);
		
		}
		
		}
		
	
		if(stack_column!=0)
		{
		
		if(pos[stack_raw][stack_column]==pos[stack_raw][stack_column-1]) //left routine
		{
		
		STACK.push(stack_raw,stack_column-1);
		
		}
		
		
		}
		
		}	                  
	if(STACK.top>=1)
	{
		
		if(STACK.top>=10)
			minus_two_flag=false;
		
		Music_Manager.play_object(5);
		
		// A group of 3 has top 2 and lowers the counter and TargetDiamonds by 3; cells still
		// holding 0 to 4 then add 75 and become -1.
		diamondCounter[pos[STACK.x[0]][STACK.y[0]]]-=(STACK.top+1);
		
		
		TargetDiamonds-=STACK.top+1;
		
		for (stack_counter=0;stack_counter<=STACK.top;stack_counter++){
			Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]]=0;
			Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]]=0;
			if(pos[STACK.x[stack_counter]][STACK.y[stack_counter]]>=0 && pos[STACK.x[stack_counter]][STACK.y[stack_counter]]<=4){
				totalScore+=25;
	
		    
				pos[STACK.x[stack_counter]][STACK.y[stack_counter]]=-1;
			    
			}
			
	
		}
	}
	else
	  {

		// Here the stack holds only the touched cell, so a code 2 becomes 12; the destroyers read
		// that mark back to count the piece.
		Music_Manager.play_un_match();
		// mark the touched cell as an unmatched touch
		for (stack_counter=0;stack_counter<=STACK.top;stack_counter++)
		{
		pos[STACK.x[stack_counter]][STACK.y[stack_counter]]=pos[STACK.x[stack_counter]][STACK.y[stack_counter]]+10;
		}
	
	  }
	

	}
	

/**
 * Each call spends one unit of additional. Otherwise it rolls like setPositions, but draws the
 * piece from [0, C.INI_BALLS).
 */
public void newCube(int i,int j){
	if(additional<=0)
		pos[i][j]=C.EMPTY;
	else{
		
		additional--;	

	int temp=rand.nextInt(C.INI_BALLS);
	pos[i][j]=temp;

	
	int t=rand.nextInt(C.POWERRATIO);
	switch (t) {
	case 5: if(PreferenceManager.getPurchaseFlag()) {
		pos[i][j]=5;
	}
          break;
	case 6: 
		pos[i][j]=6;
		break;
	case 7:
		pos[i][j]=7;
		break;
	case 8: if(PreferenceManager.getPurchaseFlag()) {
		pos[i][j]=8;
	}
        break;
	case 9:
		pos[i][j]=9;
		break;

	default:
		break;
	}
	}
}

/**
 * The 5 by 5 window is clamped to the grid: a bomb at row 0, column 1 covers rows 0 to 2 and
 * columns 0 to 3. The bomb cell is marked first so the scan does not fire it again.
 */
private void Blast9(int rt,int ct){
	
	Music_Manager.play_bomb_blast();
	
	pos[rt][ct]=C.BOMBBLAST_ANIMATION;
	
    int raw_start=rt-2;
	
	int column_start=ct-2;
	
	int raw_end=rt+2;
	
	int column_end=ct+2;

	if(raw_start<0){
		raw_start=0;
	}
	if(column_start<0){
		column_start=0;
	}
	if(raw_end>C.NO_RAW-1){
		raw_end=C.NO_RAW-1;
	}
	if(column_end>C.NO_COL-1){
		column_end=C.NO_COL-1;
	}
	
	
	
	for(int i=raw_start;i<=raw_end;i++){
		for(int j=column_start;j<=column_end;j++){
			// Powers fire before the piece check, which counts only cells that still hold 0 to 4.
			if(pos[i][j]>4)
				handle_power(i,j);
			if(pos[i][j]>=0 && pos[i][j]<=4){
				TargetDiamonds--;
				totalScore     =totalScore+25;
				diamondCounter[pos[i][j]]--;
				pos[i][j]=C.NIL;
				Animation_Counter[i][j]=0;
				}
		}
	}
}


/**
 * Clears the cells above and below. If a neighbour piece joined a group, destroy counted it; if it
 * stood alone, destroy left code+10, so it is counted here with pos-10: for example, 12 lowers
 * diamondCounter[2]. Either way the cell ends as NIL.
 */
public void HorizontalDestroyer(int i,int j)
{
	pos[i][j]=C.NIL;
	Music_Manager.play_connector();

	if(i!=0){
		if(pos[i-1][j]>=0 && pos[i-1][j]<=4)
			{
			destroy(i-1,j);
			if(pos[i-1][j]>=10){
				TargetDiamonds--;
				totalScore     =totalScore+25;
				diamondCounter[pos[i-1][j]-10]--;
			}
			pos[i-1][j]=C.NIL;
		
	    }
		else{
			handle_power(i-1,j);
		}
	
	}
	if(i!=C.NO_RAW-1){
	if(pos[i+1][j]>=0 && pos[i+1][j]<=4)
	{
		destroy(i+1,j);
		if(pos[i+1][j]>=10){
			TargetDiamonds--;
			totalScore     =totalScore+25;
			diamondCounter[pos[i+1][j]-10]--;
		}
		pos[i+1][j]=C.NIL;
	}
	else{
		handle_power(i+1,j);
	}
}
	
	return;
}

/**
 * Mirrors HorizontalDestroyer for the left and right neighbours in row i.
 */
public void VerticalDestroyer(int i,int j)
{
	
	Music_Manager.play_connector();

	pos[i][j]=C.NIL;
	if(j!=0){
	if(pos[i][j-1]>=0 && pos[i][j-1]<=4)
	{
	   destroy(i,j-1);
	   if(pos[i][j-1]>=10){
	       TargetDiamonds--;
		   totalScore     =totalScore+25;
		   diamondCounter[pos[i][j-1]-10]--;
	   }
	   pos[i][j-1]=C.NIL;
	      }
	else{
		handle_power(i,j-1);
	}
	}
	if(j!=C.NO_COL-1){
	if( pos[i][j+1]>=0 && pos[i][j+1]<=4)
	{
	   destroy(i,j+1);
	   if(pos[i][j+1]>=10){
			diamondCounter[pos[i][j+1]-10]--;
		   TargetDiamonds--;
		   totalScore     =totalScore+25;
	   }
	   pos[i][j+1]=C.NIL;
	}
	else{
		handle_power(i,j+1);
	}
    }
	return;
}


/**
 * Game over is checked before the shift, which overwrites row C.NO_RAW-1, and the shift still runs
 * afterwards. Row k takes row k-1, and row 0 is refilled.
 */
public void add_newraw()
{
	
	
	if(!isRawEmpty(C.NO_RAW-1)){  //Check Game Over
		
		gameOver=true;
		
	
	}
	
	for(int i=C.NO_RAW-1;i>0;i--)
	{
		
		for(int j=0;j<C.NO_COL;j++)
		{
			pos[i][j]=pos[i-1][j];
		}
	}
    for(int j=0;j<C.NO_COL;j++)
		{
		newnotVoid(0, j);
		
		}
    

}

/**
 * Unlike newCube, it never leaves the cell EMPTY, spends no additional, draws from no_of_eggs and
 * grants 5 and 8 without the purchase check.
 */
public void newnotVoid(int i,int j){
	int temp=rand.nextInt(no_of_eggs);
	pos[i][j]=temp;

	int t=rand.nextInt(C.POWERRATIO);
	switch (t) {
	case 5: 
			pos[i][j]=5;
	        break;
		
	case 6: 
			pos[i][j]=6;
			break;
		
	case 7:
			pos[i][j]=7;
			break;
	
	case 8: 
			Ba_Counter1[i][j]=0;
			pos[i][j]=8;
		    break;
		
	case 9:
			pos[i][j]=9;
			break;

	default:
		break;
	}
}


/**
 * Walks right to left, and each empty column pulls in its left neighbour, which is examined next.
 * With columns 0 to 3 and column 2 empty, column 1 moves to 2, column 0 moves to 1, and column 0
 * ends EMPTY.
 */
public void adjustscreen()
{
	boolean played=false;
	int j=C.NO_COL-1;
	while(j>0){
		if(iscolumnempty(j)){
		
			for( int i=0;i<C.NO_RAW;i++){
				if(pos[i][j-1]!=C.EMPTY && !played){
					played=true;
				}
			pos[i][j]=pos[i][j-1];
			pos[i][j-1]=C.EMPTY;
			}
		}
		
		j--;
	}

}


/**
 * Stops at the first row that is not EMPTY.
 */
public boolean iscolumnempty(int j)
{
	boolean ans=true;
	for( int i=0;i<C.NO_RAW;i++)
	{
		if(pos[i][j]!=C.EMPTY)
			{
			   ans=false;
			   break;
			}
	}
	
	return ans;
	
}

public boolean isRawEmpty(int k)
{
	boolean ans=true;
	for(int i=0;i< C.NO_COL;i++)
	{
		if(pos[k][i]!=C.EMPTY)
		{
			ans=false;
		}
	}
	return ans; 

}

/**
 * Looks only at row 1, which counts as filled when any cell holds 0 to 16 or 100 to 110.
 */
public boolean isOnly1Raw(){
	boolean ans=true;
	
	for( i=0;i< C.NO_COL;i++){
		if(pos[1][i]>=0 && pos[1][i]<=16 || pos[1][i]>=100 && pos[1][i]<=110){
			ans=false;
		}
		
	}
	return ans; 
		
}

/**
 * Returns true only for a settled board with no equal adjacent pieces and no power code in the
 * cells it scans.
 */
public boolean notpossible(){ //gameover scenario

	// A board whose cells are still blasting, falling or pressed has not settled yet.
	for(int i=0;i<C.NO_RAW;i++)
		for(int j=0;j<C.NO_COL;j++)
			if(pos[i][j]==C.NIL || pos[i][j]>9)
				return false;
	for(int i=0;i<C.NO_RAW;i++)
	{
		for(int j=0;j<C.NO_COL-1;j++)
		{
			// j stops at C.NO_COL-2 so that j+1 stays in the row; two adjacent code-1 pieces
			// return false.
			if(pos[i][j]<5 && pos[i][j]>=0 && pos[i][j]==pos[i][j+1] || pos[i][j]==C.BOMB_BLAST || pos[i][j]==C.HCONNECTOR || pos[i][j]==C.VCONNECTOR || pos[i][j]==C.COLORBOMB || pos[i][j]==C.THUNDER){
			return false;
			}
		}
	}
// Vertical pairs: i stops at C.NO_RAW-2.
for(int i=0;i<C.NO_RAW-1;i++)
{
	for(int j=0;j<C.NO_COL;j++)
	{
		if(pos[i][j]<5 && pos[i][j]>=0 && pos[i][j]==pos[i+1][j] || pos[i][j]==C.BOMB_BLAST || pos[i][j]==C.HCONNECTOR || pos[i][j]==C.VCONNECTOR || pos[i][j]==C.COLORBOMB || pos[i][j]==C.THUNDER){
		return false;
		}
	}
}
	return true;
	
}
}
