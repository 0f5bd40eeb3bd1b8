/*
 * Runs one level of a tile-matching board game on libGDX and reports its progress to an Android
 * activity. create sizes a y-up camera to the screen, loads sprites and builds the board through
 * reload. Each render draws the background. Unless touch_lock is set, it then walks the manager's
 * pos grid, draws a sprite for each cell code and advances per-cell animation counters kept in the
 * manager. It also posts Message codes to ClearallActivity.handler. touchUp converts a release to
 * world coordinates and passes it to manager.handleTouch, which changes pos for later renders to
 * draw.
 */
package com.br.dorvilin;

import android.os.Message;

import com.MiroNo.C;
import com.MiroNo.ClearallActivity;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class ClearallPlay implements ApplicationListener,InputProcessor {
	
	Background backScreen;  
	private SpriteBatch batch; 	
	int pressedCounter=0;
	private OrthographicCamera camera;
	public ClearallArrayManager manager;
	TextureManager textureManager;
    
	public static boolean mid_screen=false;
	/**
	 * Set once per game when the target is met and 80 frames have passed, so the what=4 message is
	 * sent a single time until reload clears it.
	 */
	boolean midScreen=false;
	
	boolean gameOver=false;
     
	public static boolean touch_lock=false;
	Vector3 touchPos=new Vector3();
	public boolean[] sendMsg=new boolean [3];
	
	@Override
	public void create() {
		/******************** Handling device ***********************/
		C.HEIGHT=Gdx.graphics.getHeight();
		C.WIDTH=Gdx.graphics.getWidth();
		camera=new OrthographicCamera(C.WIDTH,C.HEIGHT);
	    // With y pointing up and the origin at bottom-left, unproject in touchUp turns screen y,
	    // which counts down from the top, into the same upward space as manager.x and manager.y.
	    camera.setToOrtho(false,C.WIDTH,C.HEIGHT);
	    
	    textureManager =new TextureManager();
	    textureManager.CreateSprite();
	    // Registers this object for input, so libGDX routes touch releases to touchUp below.
	    Gdx.input.setInputProcessor(this); 
        /******************** Handling device ***********************/
		batch = new SpriteBatch();
		backScreen=new Background();
		
		manager=new ClearallArrayManager();
	    // This manager is replaced by a new one in reload on the next line, which runs Calculate
	    // again on it.
	    manager.Calculate((int) C.WIDTH,(int) C.HEIGHT);
	    reload();  
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
	
	int[] step=new int[3];
	int deadFrames=0;
	@Override
	public void render() {		
		Gdx.gl.glClearColor(1, 1, 1, 1); 
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		batch.begin();	
			backScreen.draw( batch );
				
		// While touch is locked, no board cells are drawn, only the background.
		if(!touch_lock)
			drawScreen();
	
		// While no move is possible and targets remain, touch stays locked. Once more than 30
		// such frames have passed, what=5 is sent once per game: only reload clears gameOver and
		// deadFrames.
		if(manager.notpossible() && manager.TargetDiamonds>0){			
			deadFrames++;			
		touch_lock=true;
		if(deadFrames>30 && !gameOver){
			gameOver=true;
			Message msg=new Message();
			msg.what=5;
			ClearallActivity.handler.sendMessage(msg);
		}}
		// Once no targets remain, delay_cnt counts frames. The score message goes out after 80
		// such frames, which leaves about 80 renders before the activity is told.
		if(gameup()){
			delay_cnt++;
			if(!midScreen && delay_cnt>=80){
			midScreen=true;
			Message msg=new Message();
			msg.what=4;
			msg.obj=ClearallArrayManager.totalScore;
			ClearallActivity.handler.sendMessage(msg);
			}  
		};
		
		// Every 20th render sends what=3, then what=1 with the remaining target count. The count
		// is clamped at zero because matches can clear more than were left.
		counter++;
		if(counter==20){
			counter=0;		
			Message msg=new Message();
			msg.what=3;
			ClearallActivity.handler.sendMessage(msg);    
			 
			Message msge=new Message();
			msge.what=1;
			if(manager.TargetDiamonds<0)
				manager.TargetDiamonds=0; 
			msge.arg1=manager.TargetDiamonds;
			ClearallActivity.handler.sendMessage(msge);
		}
		
			// This fires on every render while the condition holds, not once.
			if(C.isVisible && PreferenceManager.getLevel()==0){
			Message msg=new Message();
			msg.what=9;
			ClearallActivity.handler.sendMessage(msg);}	  
			
		
		manager.adjustscreen();	
		batch.end();	
	}
	
	
	int delay_cnt=0;
	
	int counter=0;

	/**
	 * Starts a fresh game by resetting the per-game flags and counters, unlocking touch and
	 * building a new manager. Level decides the ball colours: up to 25 gives 3, 26 to 50 gives 4,
	 * above 50 gives 5. The target grows by 15 per level, so level 30 gives 4 colours and adds 450
	 * to the manager's starting target.
	 */
	public void reload(){     
		gameOver=false;
		midScreen=false; 
		delay_cnt=0;
		deadFrames=0;
		
		manager=new ClearallArrayManager();
	    touch_lock=false;
	    
	    if(PreferenceManager.getLevel()<=25){
	    	C.TOTAL_BALLS=3;
	    	manager.TargetDiamonds+=15*PreferenceManager.getLevel();
	    }else if(PreferenceManager.getLevel()<=50){
	    	C.TOTAL_BALLS=4;
	    	manager.TargetDiamonds+=15*PreferenceManager.getLevel();
		}else if(PreferenceManager.getLevel()>50){
			C.TOTAL_BALLS=5;
			manager.TargetDiamonds+=15*PreferenceManager.getLevel();
		}
	    // The running score is restored from stored preferences, so it carries across levels.
	    ClearallArrayManager.totalScore=PreferenceManager.getScore();
	    manager.no_of_eggs=C.TOTAL_BALLS;
	    
	    manager.Calculate((int)C.WIDTH,(int)C.HEIGHT);	 
	}
	
	/**
	 * color_reminder rises by 2 per render, so 40 changes the colour bomb's frame every 20
	 * renders.
	 */
	int COLOR_BOMB_SPEED=40;
	
	/**
	 * Cell codes 0 to 4 are plain balls and 10 to 14 are their pressed forms, the ball code plus
	 * 10. The other special codes come from C. Nothing is drawn once the target is met.
	 */
	private void drawScreen(){
		
		for (int i = 0; i < C.NO_RAW; i++) {
			for (int j = 0; j < C.NO_COL; j++) {
				
				if (!gameup()) {				
					if (manager.pos[i][j] >= 0 && manager.pos[i][j] <= 4) {
						TextureManager.ballSprite[manager.pos[i][j]].setPosition(manager.x[j], manager.y[i]);
						TextureManager.ballSprite[manager.pos[i][j]].draw(batch);					
					} else if (manager.pos[i][j] == C.NIL) {
						drawAnimation(i, j);
					}else if(manager.pos[i][j]>=10 && manager.pos[i][j]<15){
						// pressedCounter is one field shared by every pressed cell. With a single
						// pressed cell, the pressed sprite shows for 10 draws, and on the 11th
						// that cell goes back to its normal code by subtracting 10.
						pressedCounter++;
						if(pressedCounter<11){
						TextureManager.pressedBallSprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]);
						TextureManager.pressedBallSprite[manager.pos[i][j]-10].draw(batch);
						}else{pressedCounter=0; 
						TextureManager.ballSprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]);
						TextureManager.ballSprite[manager.pos[i][j]-10].draw(batch);
						manager.pos[i][j]-=10;
						}				
					}else if (manager.pos[i][j] == C.COLORBOMB) {
						drawColorBomb(i, j);												
					}else if (manager.pos[i][j] == C.BOMB_BLAST) {
						TextureManager.bomb.setPosition(manager.x[j], manager.y[i]);
						TextureManager.bomb.draw(batch);				
					}else if(manager.pos[i][j]==C.HCONNECTOR){
						TextureManager.connectorSprite[1].setPosition(manager.x[j], manager.y[i]);
						TextureManager.connectorSprite[1].draw(batch);
					}else if(manager.pos[i][j]==C.VCONNECTOR){
						TextureManager.connectorSprite[0].setPosition(manager.x[j], manager.y[i]);
						TextureManager.connectorSprite[0].draw(batch);
					}else if(manager.pos[i][j]==C.THUNDER){
						TextureManager.vijli.setPosition(manager.x[j], manager.y[i]);
						TextureManager.vijli.draw(batch);				
					}else if (manager.pos[i][j] == C.BOMBBLAST_ANIMATION) {
						drawBombAnimation(i, j);
					}else if(manager.pos[i][j]==C.DISCHARGE_COLUMN_ANIMATION){
						drawColumnAnimation(i,j);
					}else if(manager.pos[i][j]==C.DISCHARGE_RAW_ANIMATION){
						drawRawAnimation(i,j);
					}
				}
			}
		}
	}
 	
	/**
	 * Cycles through five sprites, one every 20 renders, wrapping from 4 back to 0. The equality
	 * test at 40 holds only while color_reminder stays even, since it steps by two.
	 */
	private void drawColorBomb(int i,int j){
		TextureManager.randomSprite[manager.color_counter[i][j]].setPosition(
				manager.x[j], manager.y[i]);
		TextureManager.randomSprite[manager.color_counter[i][j]].draw(batch);
		manager.color_reminder[i][j]++;
		manager.color_reminder[i][j]++;
		if (manager.color_reminder[i][j] == COLOR_BOMB_SPEED) {
		manager.color_counter[i][j]++; 
			manager.color_reminder[i][j] = 0;
		}
		if (manager.color_counter[i][j] == 5) {					
			manager.color_counter[i][j] = 0; 	
		}	
	} 
	
	/**
	 * Draws a five-frame sweep stretched across the whole row i, each frame held for two renders.
	 * After that, the cell becomes NIL with counter 9, so drawAnimation shows only its last blast
	 * frame before the column collapses.
	 */
	private void drawRawAnimation(int i, int j) {
		manager.Animation_delay_Counter[i][j]++;
		if (manager.Animation_Counter[i][j] < 5) {
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].setSize(C.NO_COL*C.BallSize, C.BallSize);
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].setPosition(
					TextureManager.leftMargin + 4, TextureManager.bottomMargin + i * C.BallSize);
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].draw(batch);
		}		
	if (manager.Animation_delay_Counter[i][j] > 1) {
		manager.Animation_Counter[i][j]++;
		manager.Animation_delay_Counter[i][j] = 0;
	}
	if (manager.Animation_Counter[i][j]> 4) {
		manager.pos[i][j] = C.NIL;
		manager.Animation_Counter[i][j] =9;				
	}
  }

	
	/**
	 * Works like the row sweep but draws down column j over the full board height, starting at the
	 * bottom margin.
	 */
	private void drawColumnAnimation(int i, int j) {	
		manager.Animation_delay_Counter[i][j]++;
		if (manager.Animation_Counter[i][j] < 5) {
		TextureManager.verticalSprite[manager.Animation_Counter[i][j]].setSize(C.BallSize, C.NO_RAW*C.BallSize);
		TextureManager.verticalSprite[manager.Animation_Counter[i][j]].setPosition(
				TextureManager.leftMargin + 4+j*C.BallSize,  TextureManager.bottomMargin);
		TextureManager.verticalSprite[manager.Animation_Counter[i][j]].draw(batch);
		}
		if (manager.Animation_delay_Counter[i][j] > 1) {
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		if (manager.Animation_Counter[i][j]> 4) {
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] =9;				
		}		
	}	
	
	/**
	 * Unlike the other animations, this advances one frame per render through the post-increment
	 * inside the draw call. The sound plays when the counter reads 6, right after frame 5 is
	 * drawn. At 16 the cell is reset, so frames 0 to 15 are the ones shown.
	 */
	private void drawBombAnimation(int i,int j){	
		if (manager.Ba_Counter[i][j] < 23) {
			TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]].setPosition(
					manager.x[j] - TextureManager.b_ani_1_Sprite[0].getWidth() / 2
					+ C.BallSize / 2,
					manager.y[i] - TextureManager.b_ani_1_Sprite[0].getHeight()
							/ 2 + C.BallSize / 2);
			TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]++].draw(batch);
		}
		if (manager.Ba_Counter[i][j] == 6) {
			Music_Manager.play_bomb_blast();
		}	
		if (manager.Ba_Counter[i][j] >= 16) {
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] =9;
			manager.Ba_Counter[i][j] = 0;			
		}
	}
		
	/**
	 * Blast frames 0 to 9 are each held for two renders. Once the counter passes 10, the column
	 * from row i downward takes the cell above; a cell above that is -1 or 108 is skipped by
	 * pulling from two rows up and marking that cell -1 with counter 11, so it collapses on its
	 * next visit without replaying the blast; below the top row, with no cell two up, the cell
	 * itself is marked so. A new cube then fills the top row.
	 */
	private void drawAnimation(int i, int j) {		
		manager.Animation_delay_Counter[i][j]++;
		if (manager.Animation_Counter[i][j] < 10) {
			TextureManager.blastSprite[manager.Animation_Counter[i][j]].setPosition(
				manager.x[j],manager.y[i]);
		TextureManager.blastSprite[manager.Animation_Counter[i][j]].draw(batch);
		}
		if (manager.Animation_delay_Counter[i][j] > 1) {
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}		
		if (manager.Animation_Counter[i][j] > 10) {
			// The loop stops below the top row, which newCube then refills for column j.
			for(int temp=i;temp<C.NO_RAW-1;temp++){
		if(manager.pos[temp + 1][j] != C.NIL && manager.pos[temp + 1][j]!=C.BOMBBLAST_ANIMATION)	
				manager.pos[temp][j] = manager.pos[temp + 1][j];
		else{ 
			if(temp<=C.NO_RAW-3){
			manager.pos[temp][j]=manager.pos[temp+2][j];
			manager.pos[temp+2][j]=C.NIL;
			manager.Animation_Counter[temp+2][j]=11;
		}else{
			manager.pos[temp][j]=C.NIL;
			manager.Animation_Counter[temp][j]=11;
		}}
		}		
		manager.newCube(C.NO_RAW-1, j);			
		}
	}
	
	/**
	 * The level counts as finished as soon as the remaining target is zero or below. This test
	 * both hides the board and starts the delay before the score message.
	 */
	private boolean gameup(){
		return manager.TargetDiamonds<=0;
	}
	
	@Override
	public void resize(int width, int height) {
	}
	 
	@Override
	public void pause() {	
	}

	@Override
	public void resume() {
	}
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	/**
	 * Reads the position from Gdx.input rather than the parameters and ignores releases while
	 * touch_lock is set, for example while the board is stuck.
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
	  if (!touch_lock) {
	   touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
	   camera.unproject(touchPos); 
	   manager.handleTouch(touchPos.x, touchPos.y);
	  }
	  return false;
	 }

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
