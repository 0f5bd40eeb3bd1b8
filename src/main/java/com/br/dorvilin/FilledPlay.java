/*
 * Runs a libGDX grid-puzzle screen: create sizes a y-up camera to the window, loads sprites,
 * starts a one-second play clock and calls reload to build the grid manager for the saved level.
 * Each render frame draws the background and every cell by its code in manager.pos, and advances
 * per-cell animation counters that live in the manager. It also adds a new row on a timer and
 * posts status messages (what 3, 4, 5 and 9) to the activity's handler. Touch-ups are unprojected
 * into world coordinates and passed to the manager unless the static touch_lock is set.
 */
package com.br.dorvilin;

import android.os.Message;

import com.MiroNo.C;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;
import com.MiroNo.filledActivity;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Timer;
import java.util.TimerTask;

public class FilledPlay implements ApplicationListener, InputProcessor {
	private OrthographicCamera camera;
	private SpriteBatch batch;
	public FilledArrayManager manager;
	 Background backScreen;

	TextureManager textureManager;
	/**
	 * Static, so it is shared by every instance; render sets it on a win or game over, reload
	 * clears it, and while set touchUp ignores input.
	 */
	public static boolean touch_lock=false;
 
	int pressedCounter=0;
	int delay_cnt=0;
	boolean midScreen=false;
	boolean gameOver=false;

	Vector3 touchPos = new Vector3();

	float []y=new float[3];
	float x;
	public boolean [] sendMsg=new boolean[3];
	
	int counter=0;
	/**
	 * color_reminder grows by 2 per frame, so a colour bomb changes sprite every 20 frames.
	 */
	int COLOR_BOMB_SPEED=40;

	private int old_time ,new_time;
	private String time_text;
	/**
	 * Seconds between automatic new rows, measured on top of tManager.pauseTime.
	 */
	private int no_of_second=5;
	
	int []step=new int[3];
 
	 TimeManager tManager;
 
	int time_val_1;
	int time_val=0;
	
	@Override
	public void create() {
		
		C.HEIGHT = Gdx.graphics.getHeight();
		C.WIDTH  = Gdx.graphics.getWidth();
		camera = new OrthographicCamera(C.WIDTH, C.HEIGHT);
		// The y-up projection puts the origin at the bottom left, matching the world coordinates
		// that unproject gives in touchUp.
		camera.setToOrtho(false, C.WIDTH, C.HEIGHT);

		textureManager = new TextureManager();
		textureManager.CreateSprite();
		Gdx.input.setInputProcessor(this);
		
		
		tManager= new TimeManager();
		batch = new SpriteBatch();
		 
		backScreen=new Background();
		manager = new FilledArrayManager();
		manager.Calculate((int)C.WIDTH, (int)C.HEIGHT);
		 
		// Heights one, two and three ball sizes up, each less a fifth of a ball; with BallSize 100
		// this gives y[2]=80, y[1]=180, y[0]=280.
		y[2]=(float) (C.BallSize*1-C.BallSize*.2); 
		y[1]=(float) (C.BallSize*2-C.BallSize*.2);
		y[0]=(float) (C.BallSize*3-C.BallSize*.2);
		x=(float) (C.WIDTH- C.BallSize)	;
 
		
		// reload replaces both tManager and manager just built above, sets the level targets and
		// calculates the layout again.
		reload();
		
		startTimer();
		
		
	}

	/**
	 * midScreen set here keeps render from posting the win or game-over message again.
	 */
	public void pause_time(){
		if (tManager!=null){
			tManager.pause();
			midScreen=true;
		}
		
	}
	public void resume_time(){
		if (tManager!=null){
			midScreen=false;
			tManager.resume();
		}
		
	}
 
	
	// counts elapsed play time as minutes (time_val_1) and seconds (time_val)
	Timer t;
	void startTimer(){
		 t=new Timer();
	        // Ticks from its own thread once a second, starting at once; pause_time does not stop
	        // it; dispose cancels it.
	        t.scheduleAtFixedRate(new TimerTask() {
	            @Override
	            public void run() {
	                
	        	    time_val++;
	            	if (time_val>=60){
	            		time_val=0;
	            		time_val_1++;
	            	}
	                
	            }
	        }, 0, 1000);
		
	}
	
	
	@Override
	public void render() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		backScreen.draw(batch);
		// While touch_lock is set, only the background is drawn, except after a win, so that the
		// last blasts finish.
		if (!touch_lock || gameup()){
			System.out.println("screen");
			drawScreen();
		}
		// After a win the frame count must pass 60 before message 4 carries the score; midScreen
		// then turns true, so it is posted once.
		if (gameup()){
			delay_cnt++;
			touch_lock=true;
			if (midScreen==false && delay_cnt>60){
				delay_cnt=0;
				midScreen=true;
				tManager.pause();
				Message msg=new Message();
				msg.what=4;
				msg.obj=manager.totalScore;
				
				filledActivity.handler.sendMessage(msg);
			}
			
		}
		else if (!midScreen && manager.gameOver){
			touch_lock=true;
			delay_cnt++;
			if (delay_cnt>30){
				delay_cnt=0;
				Message msg=new Message();
				msg.what=5;
				msg.obj=manager.totalScore;
				filledActivity.handler.sendMessage(msg);
				pause_time();
				
			}
			
		}
		
		
		
		
		tManager.calculate();
		// timegone is in milliseconds, truncated here to whole seconds.
		new_time=(int)(tManager.timegone/1000.0);
		
		// With old_time 10 and pauseTime 0 a row is added once new_time reaches 15, or at once
		// when only one row remains.
		if (new_time>=(old_time+no_of_second+tManager.pauseTime) || manager.isOnly1Raw() ){
			manager.add_newraw();
			
			old_time=new_time;
		}
		counter++;
		time_text=time_val_1+":"+time_val;
		 
 
		// Every 20th frame sends message 3 with the remaining diamonds, clamped at zero, and the
		// clock text; seconds are not zero-padded, so five seconds past one minute reads "1:5".
		if (counter==20){
			counter=0;
			Message msg=new Message();
			if (manager.TargetDiamonds<0){
				manager.TargetDiamonds=0;
			}
			msg.arg1=manager.TargetDiamonds;
			msg.what=3;
			msg.obj=time_text;
			filledActivity.handler.sendMessage(msg);
			
		}
		// Sent every frame while the condition holds, not once.
		if (C.isVisible && PreferenceManager.getLevel()==0){
			Message msg1=new Message();
			msg1.what=9;
			filledActivity.handler.sendMessage(msg1);
		}
		manager.adjustscreen();
        batch.end();
	}

	/**
	 * The level is won once the diamond target is used up or overshot.
	 */
	private  boolean gameup(){
		return manager.TargetDiamonds<=0;
	}
	
	
	/**
	 * Resets clock, frame counts and locks, and builds a fresh manager. The diamond target is 50
	 * plus 15 per level in every branch, so only the ball count differs: 3 up to level 25, 4 up to
	 * 50, 5 above. Level 30 gives a target of 500 with 4 balls.
	 */
	public void reload() {
	 		 time_val=0;
			 time_val_1=0;
			delay_cnt=0;
			gameOver=false;
			midScreen=false;
			tManager= new TimeManager();
			manager=new FilledArrayManager();
			touch_lock=false;
			// Adds five units per level to the time manager's total.
			tManager.total+=PreferenceManager.getLevel()*5 ;// preference
			manager.TargetDiamonds =50 ;
			
			old_time=new_time=0; 
		
			if (PreferenceManager.getLevel()<=25){ 
				
				C.TOTAL_BALLS=3;
				
				manager.TargetDiamonds+=PreferenceManager.getLevel()*15;
			}
			else if ((PreferenceManager.getLevel()<=50) ){
				C.TOTAL_BALLS=4;
				
				manager.TargetDiamonds+=PreferenceManager.getLevel()*15;
				
			}else if (PreferenceManager.getLevel()>50){
				C.TOTAL_BALLS=5;
				manager.TargetDiamonds+=PreferenceManager.getLevel()*15;
				 
			}
			manager.totalScore=PreferenceManager.getScore();
			manager.no_of_eggs=C.TOTAL_BALLS;
			manager.Calculate((int)C.WIDTH, (int)C.HEIGHT);
		
	}
	
	/**
	 * Cell codes: 0 to 4 are plain balls, 10 to 14 their pressed forms, C.NIL a cell being
	 * blasted, and the named constants are special pieces or running animations.
	 */
	private void drawScreen(){
		
		for (int i = 0; i < C.NO_RAW; i++){
			for (int j = 0; j < C.NO_COL; j++){
				if (manager.pos[i][j]>=0 && manager.pos[i][j]<=4){ 
					TextureManager.ballSprite[manager.pos[i][j]].setPosition(manager.x[j], manager.y[i]); 
					TextureManager.ballSprite[manager.pos[i][j]].draw(batch);
				}else 
					if (manager.pos[i][j]==C.NIL){ 
						drawAnimation(i, j); 
				}
				else 
					if(manager.pos[i][j]>=10 && manager.pos[i][j]<15){ 
						// pressedCounter is one count shared by all pressed cells, not kept per
						// cell; the draw that reaches 11 resets it and turns that cell back into
						// its plain ball by subtracting 10.
						pressedCounter++;
						if (pressedCounter <11) { 
							//+10 pos for drawing from pressSprite 
							
							TextureManager.pressedBallSprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]); 
							TextureManager.pressedBallSprite[manager.pos[i][j]-10].draw(batch);
							
						}else {
							pressedCounter=0;
							//for change into unpressed 
							//-10 pos for drawing from ballSprite
							TextureManager.ballSprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]); 
							TextureManager.ballSprite[manager.pos[i][j]-10].draw(batch);
							manager.pos[i][j]-=10;
							
							
						}
					}
				
				
				else if (manager.pos[i][j]==C.COLORBOMB){
					drawColorBomb( i,  j);
				}
				else if (manager.pos[i][j]==C.BOMB_BLAST){
					TextureManager.bomb.setPosition(manager.x[j], manager.y[i]); 
					TextureManager.bomb.draw(batch);
				}
				else if (manager.pos[i][j]==C.HCONNECTOR){
					//vaertical connector sprite
					TextureManager.connectorSprite[1].setPosition(manager.x[j], manager.y[i]); 
					TextureManager.connectorSprite[1].draw(batch);
				}
				else if (manager.pos[i][j]==C.VCONNECTOR){
					//horizontal connector sprite
					TextureManager.connectorSprite[0].setPosition(manager.x[j], manager.y[i]); 
					TextureManager.connectorSprite[0].draw(batch);
				}
				else if (manager.pos[i][j]==C.THUNDER){
					TextureManager.vijli.setPosition(manager.x[j], manager.y[i]); 
					TextureManager.vijli.draw(batch);
				}
				else if (manager.pos[i][j]==C.BOMBBLAST_ANIMATION){
					drawBombAnimation( i,  j) ;//bomb  handling
				}else if (manager.pos[i][j]==C.DISCHARGE_COLUMN_ANIMATION){//column animation
					drawColumnAnimation(i,j);
				}else if (manager.pos[i][j]==C.DISCHARGE_RAW_ANIMATION){//raw animation
					drawRawAnimation(i,j);
				}
 
				
			}
			
		}

	}
	
	 
	/**
	 * Cycles the cell through randomSprite frames 0 to 4 using the cell's own counters in the
	 * manager.
	 */
	private void drawColorBomb(int i,int  j) {
		TextureManager.randomSprite[manager.color_counter[i][j]].setPosition(manager.x[j], manager.y[i]);
		TextureManager.randomSprite[manager.color_counter[i][j]].draw(batch);
		 
		manager.color_reminder[i][j]++;
		manager.color_reminder[i][j]++;
		
 
		if (manager.color_reminder[i][j]==COLOR_BOMB_SPEED){
			manager.color_counter[i][j]++;
			manager.color_reminder[i][j]=0;
		}
		
 
		if (manager.color_counter[i][j]==5)
			manager.color_counter[i][j]=0;
		
	}
	 
 

	/**
	 * Draws one strip as wide as the grid across row i. The frame advances every second call;
	 * after frame 4 the cell becomes C.NIL with counter 9, so drawAnimation shows the last blast
	 * frame and then collapses the column.
	 */
	private void drawRawAnimation(int i,int j){
		 
		manager.Animation_delay_Counter[i][j]++;
		 
		if (manager.Animation_Counter[i][j]<5)
		{
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].setSize(C.NO_COL*C.BallSize,C.BallSize);
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].setPosition( TextureManager.leftMargin+4,  TextureManager.bottomMargin+i*C.BallSize); 
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].draw(batch);
			 
		} 
		 
		if (manager.Animation_delay_Counter[i][j]>1){
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j]=0;
		}
		
		if (manager.Animation_Counter[i][j]>4){
			manager.pos[i][j]=C.NIL;
			manager.Animation_Counter[i][j]=9;
			
		}
	}

	

	/**
	 * Column version of drawRawAnimation: a strip as tall as the grid in column j, ending the same
	 * way as C.NIL with counter 9.
	 */
	private void drawColumnAnimation(int i,int j){
		 
		manager.Animation_delay_Counter[i][j]++;
	
		if (manager.Animation_Counter[i][j]<5)
		{
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].setSize(C.BallSize, C.NO_RAW*C.BallSize);
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].setPosition( TextureManager.leftMargin+4+j*C.BallSize,  TextureManager.bottomMargin); 
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].draw(batch);
			
		} 
		 
		if (manager.Animation_delay_Counter[i][j]>1){
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j]=0;
		}
		
		if (manager.Animation_Counter[i][j]>4){
			manager.pos[i][j]=C.NIL;
			manager.Animation_Counter[i][j]=9;
			
		}
	}
	
	
	
	
	
	
	
	/**
	 * Advances one frame per call, centring the sprite on the cell by frame 0's size; the sound
	 * plays at frame 6, and at 16 the cell hands off to drawAnimation with counter 9.
	 */
	private void drawBombAnimation(int i,int j) {
		if (manager.Ba_Counter[i][j]<23)
		{
			TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]].setPosition( manager.x[j]-TextureManager.b_ani_1_Sprite[0].getWidth()/2+C.BallSize/2f, 
					manager.y[i]-TextureManager.b_ani_1_Sprite[0].getHeight()/2+C.BallSize/2f); 
			
			TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]++].draw(batch);
			
		} 
		if (manager.Ba_Counter[i][j]==6){
			Music_Manager.play_bomb_blast();
		}
		if (manager.Ba_Counter[i][j]>=16){
			manager.pos[i][j]=C.NIL;
			manager.Animation_Counter[i][j]=9;
			manager.Ba_Counter[i][j]=0;
		}
		
	}

	
	/**
	 * Shows blast frames 0 to 9, each for two calls. Once the counter passes 10, every cell above
	 * row i in column j moves down one; where the cell above is empty or still exploding, it takes
	 * the cell two above instead.
	 */
	private void drawAnimation(int i,int j){
		
		 
		manager.Animation_delay_Counter[i][j]++;
	
		if (manager.Animation_Counter[i][j]<10)
		{
			TextureManager.blastSprite[manager.Animation_Counter[i][j]].setPosition(manager.x[j], manager.y[i] ); 
			TextureManager.blastSprite[manager.Animation_Counter[i][j]].draw(batch);
			
		} 
		 
		if (manager.Animation_delay_Counter[i][j]>1){
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j]=0;
		}
		
		if (manager.Animation_Counter[i][j]>10){
			
			for (int temp=i;temp<C.NO_RAW-1;temp++){
				if (manager.pos[temp+1][j]!=C.NIL && manager.pos[temp+1][j]!=C.BOMBBLAST_ANIMATION ) {
					manager.pos[temp][j]=manager.pos[temp+1][j];
				} 
				else{
					// Keeps temp+2 inside the grid; near the top the cell is simply emptied.
					if (temp<=C.NO_RAW-3) {
						manager.pos[temp][j]=manager.pos[temp+2][j];
						manager.pos[temp+2][j]=C.NIL;
						// A counter of 11 makes that emptied cell collapse on its very next draw,
						// skipping the blast frames.
						manager.Animation_Counter[temp+2][j]=11;
						 
					}
					else {
						manager.pos[temp][j]=C.NIL;
						manager.Animation_Counter[temp][j]=11;
					}
				}
			}
			// The top cell of the column is always emptied by the shift above, so it is refilled
			// here.
			manager.newCube(C.NO_RAW-1, j) ;
			return ;
		}
		
		
		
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
	public void dispose() {
		batch.dispose();
		// Stops the play-clock thread, which otherwise keeps ticking after the screen is gone.
		t.cancel();
	}
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	/**
	 * Reads the position from Gdx.input, not from the parameters, and unproject flips the screen y
	 * into the camera's y-up world before the manager hit-tests it.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		 
		if (touch_lock)
			return false;
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);
			manager.handleTouch(touchPos.x,touchPos.y);
		
		
		return false;
	}
	
	
}
