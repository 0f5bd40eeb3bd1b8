/*
 * Keeps the board of a tap-to-match puzzle as a grid of integer codes and changes it when the
 * player touches it. Calculate must run before anything else: it resets the counters, computes the
 * pixel boundaries of the cells from TextureManager, and fills the grid with random colours and
 * power codes. handleTouch maps a touch to a cell and hands it to the group matcher, the timer and
 * danger bombs, or handle_power, whose effects call each other to make chain reactions. Cleared
 * colours add 25 to the static totalScore and lower the static diamondCounter for that colour.
 * When a colour's counter reaches zero, a coin (colour+15) is placed in the last row.
 */
package com.br.dorvilin;

import android.os.Message;

import com.MiroNo.C;
import com.MiroNo.ClassicActivity;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;

import java.util.Random;

public class ClassicArrayManager {
	
	/**
	 * Only colours 0 to no_of_eggs-1 are generated, although cells holding 0 to 4 are all handled
	 * as colours.
	 */
	public int no_of_eggs=3;
	int w,h;
	Random rand;
	int i,j;
	/**
	 * Board codes. 0–4 are colours and 5–9 and 50–52 are powers. -1 marks a cell cleared by a
	 * match, colour+10 marks a cell from a group that was too small, and colour+15 marks a coin.
	 */
	int [][] pos= new int[30][30];
	
	/**
	 * Cell boundary lines in pixels. Column c lies strictly between x[c] and x[c+1], and row r
	 * lies strictly between y[r] and y[r+1].
	 */
	int [] x =new int[30];
	int [] y =new int[30];

	public static long totalScore=0;
	
	int  TargetDiamonds=50;
	/**
	 * Remaining target per colour. It starts at TargetDiamonds, and a colour's coin is introduced
	 * once its counter is at or below zero.
	 */
	public static int[] diamondCounter=new int [5];
	
	int blastCounter=0;
	
	int [] coin_animationCounter= new int[5];
	int [][] Animation_Counter= new int[30][30];
	int eggSize;
	int [][] Animation_delay_Counter= new int[30][30]; 
	int [][] Ba_Counter= new int[30][30];
	int[][] Ba_Counter1= new int[30][30];
	int [][] color_counter = new int[30][30];
	int [][] color_reminder = new int[30][30];
	int [][] Ele_Counter= new int[30][30];
	int [][] speed= new int[30][30];
	/**
	 * Set once, above level 25, when the coins have been introduced together, so that this happens
	 * only once.
	 */
	boolean game=false;
	boolean[] coin_introduced= new boolean[5];
	boolean[] coin_reached= new boolean[5];
	boolean[] coin_passed= new boolean[5];
	int X_plus=0;
	int Y_plus=0;
	
	public void Calculate(int width, int height)
	{
		w=width;
		h=height;
	    rand= new Random();
	    intializeArrays();
		setRaws();
	}
	
	private void setRaws()
	{
		for(int i=0;i<=C.NO_COL;i++)
		{
			// NO_COL+1 boundaries for NO_COL columns. For example, with leftMargin 40 and texWidth
			// 60, column 0 spans pixels 40 to 100.
			x[i]=(int)(TextureManager.leftMargin+(i)*TextureManager.texWidth);
		}
		for(int i=0;i<=C.NO_RAW;i++)
		{
			y[i]=(int)(TextureManager.bottomMargin+(i)*TextureManager.texHeight);
			// Every row boundary is raised by 8 pixels, so touch hit-testing uses the same shifted
			// lines.
			y[i]+=8;
		}
		for(i=0;i<C.NO_RAW;i++)
		{
			for(j=0;j<C.NO_COL;j++)
			{
				pos[i][j]=C.NIL;
			}
		}
		// setPositions uses inclusive loops, so it also fills index NO_RAW and index NO_COL after
		// the NIL pass.
		setPositions();
	}

	private void setPositions()
	{
		for(int i=0;i<=C.NO_RAW;i++)
		{
			for(j=0;j<=C.NO_COL;j++)
			{
				int temp=rand.nextInt(no_of_eggs);
				pos[i][j]=temp;
				// A second roll can replace the colour with a power code. Codes 5 and 8 apply only
				// when the purchase flag is set, and a case value can only come up if it is below
				// POWERRATIO.
				switch (rand.nextInt(C.POWERRATIO))
				{
					case 5:
						if(PreferenceManager.getPurchaseFlag())
							pos[i][j]=5;
						break;
					case 6:
						pos[i][j]=6;
						break;
					case 7:
						pos[i][j]=7;
						break;
					case 8:
						if(PreferenceManager.getPurchaseFlag())
							pos[i][j]=8;
						// The add-bomb sound plays on a roll of 8 whether or not the purchase flag
						// allowed the bomb.
						Music_Manager.play_addbomb();
						break;
					case 9:
						pos[i][j]=9;
						break;
					case 50:
						pos[i][j]=50;
						break;
					case 51:
						pos[i][j]=51;
						break;
					case 52:
						pos[i][j]=52;
						break;
				}
			}
		}
	}
	
	private void intializeArrays()
	{
		for(int i=0;i<30;i++)
		{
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
		}
		for(int i=0;i<5;i++)
		{
			coin_introduced[i]=false;
			coin_reached[i]=false;
			coin_passed[i]=false;
			// Each colour restarts at the full target of 50.
			diamondCounter[i]=TargetDiamonds;
			coin_animationCounter[i]=0;
		}
		
		
	}
	
	int findTouchedRaw(float Y)
	{
		for(int j=0;j<C.NO_RAW;j++)
		{
			// The comparisons are strict, so a touch exactly on a boundary line matches no row and
			// returns -1.
			if((Y>y[j])&&(Y<y[j+1]))
			{
				return j;
			}
		}
		return -1;
	}
	
	int findTouchedColumn(float X)
	{
		for(int i=0;i<=C.NO_COL;i++)
		{
			if((X>x[i])&&(X<x[i+1]))
			{
				return i;
			}
		}
		return -1;
	}
	
	public void handleTouch(float touchX,float touchY)
	{
			int column_touch=-1,raw_touch=-1;
			
					// The touch must lie inside the outer boundary lines before any cell lookup is
					// done. Otherwise both indices stay -1 and no cell reacts.
					if(touchX>=x[0])
					{
						if(touchX<=x[C.NO_COL])
						{	
							if(touchY>=y[0])
							{
								if(touchY<=y[C.NO_RAW])
								{	
									raw_touch=findTouchedRaw(touchY);
									column_touch=findTouchedColumn(touchX);
								
								}	
							}
						}
					}
				
			
			if((column_touch>=0)&&(column_touch<C.NO_COL))
			{
				if((raw_touch>=0)&&(raw_touch<C.NO_RAW))
				{
					// Colours go to the flood matcher and the 50–52 codes go to Three_power. Every
					// other code is passed to handle_power, which ignores codes it has no case
					// for.
					if(((pos[raw_touch][column_touch]>=0)&&(pos[raw_touch][column_touch]<=4)))
						destroy(raw_touch,column_touch);
					else if((pos[raw_touch][column_touch]>=50)&&(pos[raw_touch][column_touch]<=52))
							Three_power(raw_touch,column_touch);
					else
					handle_power(raw_touch,column_touch);
				}
			}
			// above level 25 all coins are introduced together once every color target is reached
			if(PreferenceManager.getLevel()>25)
			{		
			  System.out.println("Level no= 30");
			  for(int i=0;i<5;i++)
				{
				  if(diamondCounter[i]<=0)
				  coin_introduced[i]=true;
				  System.out.println("I="+i+"="+coin_introduced[i]);
				}
							
			   if(game==false)
			   {
					if(chk_intro()==true)
					{
							game=true;
							System.out.println("True" );
							introduce(0);
							introduce(1);
							introduce(2);
					}
			   }
			}
			else
			{
				// At level 25 and below, each colour gets its own coin the first time its counter
				// runs out.
				for(int c=0;c<no_of_eggs;c++)
					if((diamondCounter[c]<=0)&&(coin_introduced[c]==false))
					{
						coin_introduced[c]=true;
						introduce(c);
					}
			}
	}
	
	boolean chk_intro()
	{
		boolean up=false;
		// Returns true only when every generated colour's coin flag is set. With no colours it
		// returns false.
		for(int i=0;i<no_of_eggs;i++)
		{	
			if(coin_introduced[i]==false)
				{
					up=false;
					return up;
				}
			else
				up=true;
		}
		return up;
	}
	
	void introduce(int c)
	{
		// nextInt(NO_COL-1) picks from columns 0 to NO_COL-2, so the last column never receives a
		// coin. The loop only ends when it finds a column whose last-row cell holds 4 or less.
		int tp=rand.nextInt(C.NO_COL-1);
		while(pos[C.NO_RAW-1][tp]>4)
			tp=rand.nextInt(C.NO_COL-1);
		
			pos[C.NO_RAW-1][tp]=c+15;
			Music_Manager.play_addcoin();
			System.out.println("Introduce called at pos=" +(C.NO_RAW-1)+":"+tp+"  color:"+c);
	}
	
	private void Three_power(int i, int j) {
		switch(pos[i][j])
		{
			case C.DANGERBOMB:
			{
				Message msg=new Message();
				// Hands the current score to ClassicActivity's handler as message 5.
				msg.what=5;
				msg.obj=totalScore;
				ClassicActivity.handler.sendMessage(msg);
				break;
			}
			case C.LESS5BOMB:
				Animation_delay_Counter[i][j]=0;
				Ba_Counter1[i][j]=0;
				Music_Manager.play_bomb_blast();
				ITSELF_Discharge(i, j);
				// The decrement made by ITSELF_Discharge is overwritten here. Only its reset of
				// the animation counter remains.
				pos[i][j]=C.LESS_5_ANIMATION;
				PlayScreen.tManager.LessTime(5);
				break;
			case C.PLUS5BOMB:
				
				Animation_delay_Counter[i][j]=0;
				Ba_Counter1[i][j]=0;
				Music_Manager.play_bomb_blast();
				ITSELF_Discharge(i, j);
				pos[i][j]=C.PLUS_5_ANIMATION;
				PlayScreen.tManager.addTime(5);
				break;
		}
	}

	private void ITSELF_Discharge(int row, int column) {
		Animation_Counter[row][column]=0;
		pos[row][column]--;
	}
	
	private void Discharge_COLUMN(int rt, int ct) {
		pos[rt][ct]=C.DISCHARGE_COLUMN_ANIMATION;
		EleColumn_Generate(rt,ct);
	}


	private void Discharge_RAW(int rt, int ct) {
		pos[rt][ct]=C.DISCHARGE_RAW_ANIMATION;
		EleRaw_Generate(rt,ct);
	}

	public void EleColumn_Generate(int i, int j)
	{
		// Clears every colour in column j and counts each one toward score and target. Any other
		// cell is passed to handle_power, so powers in the column go off as well.
		for(int temp=0;temp<C.NO_RAW;temp++)
		{
			if(pos[temp][j]>=0&&pos[temp][j]<=4)
			{
				totalScore+=25;
				diamondCounter[pos[temp][j]]--;
				pos[temp][j]=C.NIL;
				Animation_Counter[temp][j]=0;
			}
			else
				handle_power(temp,j);
		}
	}
	
	public void EleRaw_Generate(int i, int j)
	{
		// This is the row version of the column sweep: it uses row i, and every colour cell in
		// that row is cleared and counted.
		for(int temp=0;temp<C.NO_COL;temp++)
		{
			if(pos[i][temp]>=0&&pos[i][temp]<=4)
			{
				totalScore+=25;
				diamondCounter[pos[i][temp]]--;
				pos[i][temp]=C.NIL;
				Animation_Counter[i][temp]=0;
			}
				else
				handle_power(i,temp);
		}
	}
	
	private void handle_power(int i,int j)
	{
		switch(pos[i][j])
		{
			case C.COLORBOMB:
				destroyAllOfSameColor(i,j);
				break;
			case C.HCONNECTOR:
				// HCONNECTOR clears the left and right neighbours, and VCONNECTOR clears the cells
				// above and below.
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
				// Thunder sweeps either its column or its row, chosen with equal odds.
				if(rand.nextInt(2)==0)
					Discharge_COLUMN(i,j);
				else
					Discharge_RAW(i,j);
				break;
		}
	}
	
	private void destroyAllOfSameColor(int r,int c)
	{
		pos[r][c]=C.NIL;
		int x=rand.nextInt(no_of_eggs);
		// The increment is balanced by the decrements below, so the counter falls by one less than
		// the number of cleared cells. For example, 6 matching cells take 50 down to 45.
		diamondCounter[x]++;
		for(int i=0;i<C.NO_RAW;i++)
		{
			for(j=0;j<C.NO_COL;j++)
			{
				// Every cell's animation counter is reset, not only the cells that match.
				Animation_Counter[i][j]=0;
				if(pos[i][j]==x)
				{
					diamondCounter[x]--;
					pos[i][j]=C.NIL;
					totalScore+=25;
				}
			}
		}
		color_counter[r][c]=0;
	}
	
	private void destroy(int r,int c)
	{
		Stack STACK= new Stack();
		STACK.push(r,c);
		
		// Seeds the stack with the touched cell and those of its four neighbours that have the
		// same code.
		if(r>0)
		{
			if(pos[r][c]==pos[r-1][c])
				STACK.push(r-1,c);
		}
		if(r<C.NO_RAW-1)
		{
			if(pos[r][c]==pos[r+1][c])
				STACK.push(r+1,c);
		}
		if(c>0)
		{
			if(pos[r][c]==pos[r][c-1])
				STACK.push(r,c-1);
		}
		if(c<C.NO_COL-1)
		{
			if(pos[r][c]==pos[r][c+1])
				STACK.push(r,c+1);
		}
		// STACK.top is read again on every pass, so cells pushed during the scan are scanned too,
		// and the group grows outward.
		for(int stack_counter=0;stack_counter<=STACK.top;stack_counter++)
		{
			int stack_raw=STACK.x[stack_counter];
			int stack_column=STACK.y[stack_counter];
			
			
			if(stack_raw!=0 )
			{
				if(pos[stack_raw][stack_column]==pos[stack_raw-1][stack_column])
				{
					STACK.push(stack_raw-1,stack_column);
				}
			}
			if(stack_raw!=C.NO_RAW-1)
			{
				if(pos[stack_raw][stack_column]==pos[stack_raw+1][stack_column])
				{
					STACK.push(stack_raw+1,stack_column);
				}
			}
			if(stack_column!=C.NO_COL-1)
			{
				if(pos[stack_raw][stack_column]==pos[stack_raw][stack_column+1])
				{
					STACK.push(stack_raw,stack_column+1);
				}
			}
			if(stack_column!=0)
			{
				if(pos[stack_raw][stack_column]==pos[stack_raw][stack_column-1])
				{
					STACK.push(stack_raw,stack_column-1);
				}
			}
		}
		
		// The loops read entries 0 to top, so top>=2 means at least 3 cells. For example, with 4
		// cells top is 3: the colour's counter drops by 4 and the score gains 100.
		if(STACK.top>=2)
		{
			Music_Manager.play_crash();
			diamondCounter[pos[STACK.x[0]][STACK.y[0]]]-=(STACK.top+1);
			for(int stack_counter=0;stack_counter<=STACK.top;stack_counter++)
			{
				Animation_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]]=0;
				Animation_delay_Counter[STACK.x[stack_counter]][STACK.y[stack_counter]]=0;
				if(pos[STACK.x[stack_counter]][STACK.y[stack_counter]]>=0&&pos[STACK.x[stack_counter]][STACK.y[stack_counter]]<=4)
				{
					totalScore+=25;
					pos[STACK.x[stack_counter]][STACK.y[stack_counter]]=-1;
				}
				
			}
		}
		else
		{
			// too few matching cells: mark them as an unmatched touch
			Music_Manager.play_un_match();
			for(int stack_counter=0;stack_counter<=STACK.top;stack_counter++)
			{
				pos[STACK.x[stack_counter]][STACK.y[stack_counter]]+=10;
			}
		}
		
	}
	
	
	public void newCube(int i,int j)
	{
		int temp=rand.nextInt(no_of_eggs);
		pos[i][j]=temp;
		switch (rand.nextInt(C.POWERRATIO))
		{
			case 5:
				if(PreferenceManager.getPurchaseFlag())
					pos[i][j]=5;
				break;
			case 6:
				pos[i][j]=6;
				break;
			case 7:
				pos[i][j]=7;
				break;
			case 8:
				if(PreferenceManager.getPurchaseFlag())
					pos[i][j]=8;
				break;
			case 9:
				pos[i][j]=9;
				break;
			case 50:
				pos[i][j]=50;
				break;
			case 51:
				pos[i][j]=51;
				break;
			case 52:
				pos[i][j]=52;
				break;
		}
	}
	
	private void Blast9(int rt,int ct)
	{
		// The bomb cell is overwritten first, so when the loop reaches the centre, handle_power
		// sees the animation code instead of the bomb.
		pos[rt][ct]=C.BOMBBLAST_ANIMATION;

		// The window is 5×5 and clamped at the edges. For example, a bomb at row 0, column 1
		// covers rows 0 to 2 and columns 0 to 3.
		int raw_start=rt-2;
		int column_start=ct-2;
		int raw_end=rt+2;
		int column_end=ct+2;
		if(raw_start<0)
			raw_start=0;
		if(column_start<0)
			column_start=0;
		if(raw_end>C.NO_RAW-1)
			raw_end=C.NO_RAW-1;
		if(column_end>C.NO_COL-1)
			column_end=C.NO_COL-1;
		for(int i=raw_start;i<=raw_end;i++)
		{
			for(int j=column_start;j<=column_end;j++)
			{
				
				// A power in the window is set off first. If the cell then holds a colour, it is
				// cleared and counted.
				if(pos[i][j]>4)
				{
					handle_power(i,j);
				}
				if(pos[i][j]>=0&&pos[i][j]<=4)
				{
					totalScore+=25;
					diamondCounter[pos[i][j]]--;
					pos[i][j]=C.NIL;
					Animation_Counter[i][j]=0;
				}
				
			}
		}
	}
	
	
	
	public void HorizontalDestroyer(int i,int j)
	{
		pos[i][j]=C.NIL;
		Music_Manager.play_connector();
		if(i!=0)
			if(pos[i-1][j]>=0&&pos[i-1][j]<=4)
			{
				// destroy either clears the neighbour's whole group and counts it (leaving -1), or
				// adds 10 to a group that is too small. In the second case only this one cell is
				// counted and cleared here; the rest of its small group keeps the +10 mark.
				destroy(i-1,j);
				if(pos[i-1][j]>=10){
					totalScore+=25;
					diamondCounter[pos[i-1][j]-10]--;
				}
				pos[i-1][j]=C.NIL;
			}
			else
					{
						
							handle_power(i-1,j);
					}
		if(i!=C.NO_RAW-1)
			if(pos[i+1][j]>=0&&pos[i+1][j]<=4)
			{
				destroy(i+1,j);
				if(pos[i+1][j]>=10){
					totalScore+=25;
					diamondCounter[pos[i+1][j]-10]--;
				}
				pos[i+1][j]=C.NIL;
			}
			else
					{
						handle_power(i+1,j);
					}
	}
	
	public void VerticalDestroyer(int i,int j)
	{
		Music_Manager.play_connector();
		pos[i][j]=C.NIL;
		
		if(j!=0)
			if(pos[i][j-1]>=0&&pos[i][j-1]<=4)
			{
				// Uses the same match-then-count pattern as HorizontalDestroyer, applied to the
				// left and right neighbours instead of the cells above and below.
				destroy(i,j-1);
				if(pos[i][j-1]>=10){
					totalScore+=25;
					diamondCounter[pos[i][j-1]-10]--;
				}
				pos[i][j-1]=C.NIL;
			}
			else
					{
						handle_power(i,j-1);
					}
		if(j!=C.NO_COL-1)
			if(pos[i][j+1]>=0&&pos[i][j+1]<=4)
			{
				destroy(i,j+1);
				if(pos[i][j+1]>=10){
					totalScore+=25;
					diamondCounter[pos[i][j+1]-10]--;
				}
				pos[i][j+1]=C.NIL;
			}
			else
					{
						handle_power(i,j+1);
					}
	}
	
	
}
