/*
 * Runs one level of a grid game on libGDX and relays game events to ClassicActivity.handler as
 * numbered Message objects. create sets up the screen size, camera, sprites and batch, then calls
 * reload, which builds a fresh TimeManager and ClassicArrayManager from the stored level. Each
 * render frame advances the clock unless paused and draws every grid cell from its code in
 * manager.pos. Drawing also moves the per-cell animation counters on and flies up to three coins
 * to side slots. Touch releases go to manager.handleTouch until the static touch_lock is set.
 */
package com.br.dorvilin;

import android.os.Message;

import com.MiroNo.C;
import com.MiroNo.ClassicActivity;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class PlayScreen implements ApplicationListener, InputProcessor {

	
	Background backScreen;
	public static boolean mid_screen = false;	
	TextureManager textureManager;	
	/**
	 * Static and replaced by each reload; pause_time and resume_time do nothing until create has
	 * set it.
	 */
	static TimeManager tManager;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	public ClassicArrayManager manager ;		
	/**
	 * Set once all three coins have finished passing; it stops grid drawing and touch handling,
	 * and reload clears it.
	 */
	public static boolean touch_lock = false;
	float x;
	int pressedCounter = 0;
	/**
	 * midScreen stops the clock and makes the lock message post once; gameOver makes the game-over
	 * message post once per reload.
	 */
	boolean midScreen = false, gameOver = false;

	Vector3 touchPos = new Vector3();
	/**
	 * Vertical end point of each coin's flight, indexed by coin number and filled in reload.
	 */
	float y[] = new float[3];
	
	// MOVING ANIMATION
	int speed_to_move = 40;
	/**
	 * One precomputed flight path per coin number, speed_to_move points long, filled by
	 * AnimationHandler.
	 */
	float speedX[][] = new float[5][speed_to_move];
	float speedY[][] = new float[5][speed_to_move];
	/**
	 * Becomes true when coin i's arrival message is posted, so it is sent once per reload.
	 */
	public boolean sendMsg[] = new boolean[3];	
	
	
	/**
	 * Current index into each coin's flight path.
	 */
	int step[] = new int[3];
	
	
	
	/**
	 * drawColorBomb adds 2 per frame, so a colour bomb changes colour every 20 frames.
	 */
	int COLOR_BOMB_SPEED = 40;

	@Override
	public void create() {
		
		// Screen size must be in C before the camera is built and before reload uses C.WIDTH and
		// calls Calculate.
		C.HEIGHT    = Gdx.graphics.getHeight();
		C.WIDTH     = Gdx.graphics.getWidth();
		
		camera      = new OrthographicCamera(C.WIDTH,C.HEIGHT);
		camera.setToOrtho(false,C.WIDTH,C.HEIGHT );
		
		textureManager = new TextureManager();
		// Sprites must exist before the first render draws them.
		TextureManager.CreateSprite();
		
		Gdx.input.setInputProcessor(this);
		
		batch       = new SpriteBatch();
		backScreen  = new Background(); 
		
		Music_Manager.play_addraw();
		reload();

	}
	
	/**
	 * Freezing works by pausing tManager and setting midScreen, which makes render skip calculate.
	 */
	public void pause_time()
	{
		if(tManager != null){
			tManager.pause();
			midScreen=true;
		}
		
	}
	

	
	public void resume_time()
	{
		if(tManager != null){
			midScreen=false;
			tManager.resume();
		}
	}
	
	
	@Override
	public void render() {	
		
		Gdx.gl.glClearColor( 1,1,1, 1 );
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		
	    batch.begin();

	    // Built before calculate, so it shows the time at frame start; m1, m2, s1, s2 of 0, 1, 3,
	    // 0 give "01:30".
	    String time1 = tManager.m1 + "" +tManager.m2 + ":" + tManager.s1 + tManager.s2;
	       
		if(!midScreen)
			tManager.calculate();
			
		backScreen.draw(batch);
		// While locked, the grid is not drawn, so its animations stop advancing.
		if(!touch_lock)
		drawScreen();
		// The frame after draw_flyCoin marks a coin reached, its index is posted as the message
		// code; until then a passed coin is drawn one path step further each frame.
		for(int i=0; i<3; i++){
			if(manager.coin_reached[i] && !sendMsg[i]){
				sendMsg[i] = true;
				Message msg = new Message();
				msg.what =  i;
				ClassicActivity.handler.sendMessage(msg);
			}
			else
			if(manager.coin_passed[i] && ! sendMsg[i])
				draw_flyCoin(i);
		}
		
		// Throttles the time message (code 3) to one every 20 frames.
		counter++;
		if(counter == 20){
			counter = 0;
		
		Message msg = new Message();
		msg.obj = time1;
		msg.what = 3;
			ClassicActivity.handler.sendMessage(msg);
		}
		
		// Posts code 4 with the score on the first locked frame; setting midScreen also stops the
		// clock.
		if(touch_lock && !midScreen)
		{	
			System.out.println("inside midscreen");
			midScreen = true;
			Message msg = new Message();
			msg.what = 4;
			msg.obj = ClassicArrayManager.totalScore;
			ClassicActivity.handler.sendMessage(msg);		
		}	
		
		// The game ends when tManager reports over or s2 goes negative; code 5 is posted once.
		if(( tManager.over || tManager.s2 < 0 ) && !gameOver){
			
			gameOver = true;
			Message msg = new Message();
			msg.what = 5;
			msg.obj = ClassicArrayManager.totalScore;
			ClassicActivity.handler.sendMessage(msg);
			
		}
	    
		  batch.end();
		  
		  
		  // SHOW TUTORIAL
		  if(C.isVisible && PreferenceManager.getLevel() == 0){
			  // Posted again on every frame while the flag holds and the stored level is 0.
			  Message msg = new Message();
			msg.what = 9;
			ClassicActivity.handler.sendMessage(msg);
		  }
		    
	}
	
	/**
	 * Draws coin i at its current path point and advances it; with speed_to_move 40 the flight
	 * ends when step reaches 38, after 38 frames.
	 */
	private void draw_flyCoin(int i) {
		
				TextureManager.coinSprite[i].setPosition(speedX[i][step[i]], speedY[i][step[i]]);
				TextureManager.coinSprite[i].draw(batch);
				step[i] ++;
				
				// TOUCH_LOCK
				if(step[i] >= speed_to_move-2)
				{
					// On arrival the path index is reset and the coin marked reached, which render
					// turns into its one message.
					step[i] = 0;
					manager.coin_reached[i] = true;
					// Locks only when all three coins have passed; see checktouchlock.
					if(checktouchlock()){	
						touch_lock = true;
					}
				}
	}

	// RELOAD GAME
	
	public void reload(){
		
				// Target positions of the flying coins
				y[2] = (float) (C.BallSize * 1 - (C.BallSize * 0.2));
				// Slots stack upward from coin 2; with BallSize 100 they sit at 280, 180 and 80
				// for coins 0, 1 and 2.
				y[1] = (float) (C.BallSize * 2 - (C.BallSize * 0.2));
				y[0] = (float) (C.BallSize * 3 - (C.BallSize * 0.2));
				// All coins share one x target, one ball size in from the right edge.
				x = C.WIDTH - (C.BallSize );
			
			gameOver = false;
			midScreen = false;
		// New managers discard every grid, counter and coin flag from the previous round.
		tManager = new TimeManager();
		manager = new ClassicArrayManager();
		touch_lock = false;
		// Adds 5 per level to the time total; level 4 adds 20.
		tManager.total = tManager.total + PreferenceManager.getLevel()*5;
		// Levels up to 25 get 3 balls and code 8, levels 26 to 50 get 4 and code 6, higher levels
		// get 5 and code 7; each band adds 15 per level to the target, so level 30 adds 450.
		if(PreferenceManager.getLevel() <= 25){
			C.TOTAL_BALLS = 3;
			manager.TargetDiamonds = manager.TargetDiamonds + PreferenceManager.getLevel()*15;
			Message msg = new Message();
			msg.what = 8;
			ClassicActivity.handler.sendMessage(msg);
		}
		else
			if(PreferenceManager.getLevel() <= 50){
				C.TOTAL_BALLS = 4;
				manager.TargetDiamonds = manager.TargetDiamonds + PreferenceManager.getLevel()*15;
				Message msg = new Message();
				msg.what = 6;
				ClassicActivity.handler.sendMessage(msg);	
			}
		else 
			if(PreferenceManager.getLevel() > 50){
				C.TOTAL_BALLS = 5;	
				manager.TargetDiamonds = manager.TargetDiamonds + PreferenceManager.getLevel()*15;
				Message msg = new Message();
				msg.what = 7; 
				ClassicActivity.handler.sendMessage(msg);	
			}
			
		
		// Score carries over from stored preferences; it is static so the score messages can read
		// it.
		ClassicArrayManager.totalScore = PreferenceManager.getScore();
		// Ball count must be set before Calculate builds the grid.
		manager.no_of_eggs = C.TOTAL_BALLS;
		
		manager.Calculate((int)C.WIDTH,(int)C.HEIGHT);
		// Clears coin path progress and message flags for the new round.
		for(int i=0; i<3; i++){
			step[i] = 0;
			sendMsg[i] = false;
		}
	}

	
	/**
	 * Visits every cell once per frame; the cell code picks a sprite or an animation, and
	 * animations end by turning the cell into C.NIL.
	 */
	private void drawScreen() {
		
		for(int i=0;i<C.NO_RAW;i++)
			for(int j=0;j<C.NO_COL;j++)
			{
			// This checks row 0 of column j on every row pass; a top-row power cell becomes an
			// empty blast at once.
			if(manager.pos[0][j] == C.DANGERBOMB || manager.pos[0][j] == C.LESS5BOMB || manager.pos[0][j] == C.PLUS5BOMB)
				drawItSelfAnimation(0,j);
				// Codes 0 to 4 index the ball sprites; the branches below are a separate chain, so
				// they are still tested.
				if(manager.pos[i][j] >= 0 && manager.pos[i][j] <= 4)
				{
					TextureManager.ballSprite[manager.pos[i][j]].setPosition(manager.x[j], manager.y[i]);
					TextureManager.ballSprite[manager.pos[i][j]].draw(batch);
				}
				// Codes 15 to 17 are coins 0 to 2; above row 0 they are drawn in place.
				if(manager.pos[i][j] >= 15 && manager.pos[i][j] <= 17)
				{
					if(i != 0){
					TextureManager.coinSprite[manager.pos[i][j] - 15].setPosition(manager.x[j], manager.y[i]);
					TextureManager.coinSprite[manager.pos[i][j] - 15].draw(batch);
					}
					else
					{
						step[manager.pos[i][j]-15] = 0;
						// Reaching row 0 launches the coin toward its slot; the cell becomes C.NIL
						// with counter 9, so it collapses without a full blast.
						AnimationHandler(manager.x[j],manager.y[i],x,y[manager.pos[i][j] - 15],manager.pos[i][j] - 15);
						manager.coin_passed[manager.pos[i][j] - 15] = true;
						manager.pos[i][j] = C.NIL;
						manager.Animation_Counter[i][j] = 9;
					}
				}
				else
				if(manager.pos[i][j] == C.NIL)
				{
					drawAnimation(i,j);
				}
				else
				if(manager.pos[i][j] >= 10 && manager.pos[i][j] < 15)
				{
					// One counter is shared by all pressed cells (codes 10 to 14); the visit that
					// brings it to 11 draws the plain ball and subtracts 10 from that cell's code.
					pressedCounter ++;
					if(pressedCounter < 11)
					{
					TextureManager.pressedBallSprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]);
					TextureManager.pressedBallSprite[manager.pos[i][j]-10].draw(batch);
					}
					else
					{
						pressedCounter = 0;
						TextureManager.ballSprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]);
						TextureManager.ballSprite[manager.pos[i][j]-10].draw(batch);
						manager.pos[i][j] -= 10;
					}
				}
				else
				if(manager.pos[i][j] == C.COLORBOMB){
					drawColorBomb(i,j);
				}
				else
				if(manager.pos[i][j] == C.BOMB_BLAST){
					
						TextureManager.bomb.setPosition(manager.x[j], manager.y[i]);
						TextureManager.bomb.draw(batch);
				}
				else
				if(manager.pos[i][j] == C.HCONNECTOR ){
					
					TextureManager.connectorSprite[1].setPosition(manager.x[j], manager.y[i]);
					TextureManager.connectorSprite[1].draw(batch);
				}
				else
					if(manager.pos[i][j] == C.VCONNECTOR ){
						
						TextureManager.connectorSprite[0].setPosition(manager.x[j], manager.y[i]);
						TextureManager.connectorSprite[0].draw(batch);
					}
				else
					if(manager.pos[i][j] == C.THUNDER ){
						
						TextureManager.vijli.setPosition(manager.x[j], manager.y[i]);
						TextureManager.vijli.draw(batch);
					}
				else
				if(manager.pos[i][j] == C.DANGERBOMB){	
					
						TextureManager.danger_sprite.setPosition(manager.x[j], manager.y[i]);
						TextureManager.danger_sprite.draw(batch);
				}
				else
					if(manager.pos[i][j] == C.LESS5BOMB){	
						
						TextureManager.less5_sprite.setPosition(manager.x[j], manager.y[i]);
						TextureManager.less5_sprite.draw(batch);
					}
			else
					if(manager.pos[i][j] == C.PLUS5BOMB){	
						
						TextureManager.plus5_sprite.setPosition(manager.x[j], manager.y[i]);
						TextureManager.plus5_sprite.draw(batch);
					}
				else
				if(manager.pos[i][j] == C.BOMBBLAST_ANIMATION){
					
					drawBombAnimation(i,j);			
				}
				else
				if(manager.pos[i][j] == C.DISCHARGE_COLUMN_ANIMATION){
				
					drawColumnAnimation(i,j);	
				}
				else
				if(manager.pos[i][j] == C.DISCHARGE_RAW_ANIMATION)
				{
					drawRawAnimation(i,j);
				}
				else
					if(manager.pos[i][j] == C.LESS_5_ANIMATION)
					{
								drawLess5Animation(i,j);
					}
				else
					if(manager.pos[i][j] == C.PLUS_5_ANIMATION)
					{
								drawPlus5Animation(i,j);
					}
				else
				if(manager.pos[i][j] == C.NIL)
				drawAnimation(i,j);
			}	
	}



	private void drawItSelfAnimation(int i, int j) {
		
		// Counter 10 skips every blast frame in drawAnimation, so the column collapses after a
		// short delay.
		manager.pos[i][j]= C.NIL;
		manager.Animation_Counter[i][j] = 10;
		System.out.println("<<<<<<<<<<<<<< THIS IS LAST RAW WITH POWER >>>>>>>>>>>>>");
		
	}

	private void drawPlus5Animation(int i, int j) {
		
		// Frame Ba_Counter is centred on the cell by offsetting half the sprite size against half
		// the texture size.
		TextureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].setPosition(
			manager.x[j] - TextureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].getWidth()/2 + TextureManager.texWidth/2, 
			manager.y[i] - TextureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].getHeight()/2 + TextureManager.texHeight/2);
		TextureManager.TimePlus_sprite[manager.Ba_Counter[i][j]].draw(batch);
		manager.Animation_delay_Counter[i][j]++;
		// Frames advance every 4 frames, so the 10 frames last about 40 frames before the cell
		// becomes C.NIL.
		if(manager.Animation_delay_Counter[i][j] > 3)
		{
			manager.Ba_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		if(manager.Ba_Counter[i][j] >= 10)
		{
			manager.Ba_Counter[i][j] = 0;
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] = 10;
		}
		
	}

	private void drawLess5Animation(int i, int j) {
		
		// Same timing as drawPlus5Animation, using the minus-time frames.
		TextureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].setPosition(
			manager.x[j] - TextureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].getWidth()/2 + TextureManager.texWidth/2, 
			manager.y[i] - TextureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].getHeight()/2 + TextureManager.texHeight/2);
		TextureManager.TimeMinus_sprite[manager.Ba_Counter[i][j]].draw(batch);
		manager.Animation_delay_Counter[i][j]++;
		if(manager.Animation_delay_Counter[i][j] > 3)
		{
			manager.Ba_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		if(manager.Ba_Counter[i][j] >= 10)
		{
			manager.Ba_Counter[i][j] = 0;
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] = 10;
		}
		
	}

	/**
	 * True only when every one of the three coins has passed.
	 */
	private boolean checktouchlock() {

		boolean up = true;

		for(int i=0; i<3; i++)
			if(!manager.coin_passed[i]){
				up = false;
			}
		
			
		return up;
	}

	private void drawColorBomb(int i, int j) {
		
		TextureManager.randomSprite[manager.color_counter[i][j]].setPosition(manager.x[j], manager.y[i]);
		TextureManager.randomSprite[manager.color_counter[i][j]].draw(batch);
		// Two steps per frame toward COLOR_BOMB_SPEED; with 40, a colour lasts 20 frames and the
		// five colours cycle.
		manager.color_reminder[i][j]++;
		manager.color_reminder[i][j]++;
		if(manager.color_reminder[i][j] == COLOR_BOMB_SPEED)
			{manager.color_counter[i][j]++;
			manager.color_reminder[i][j]=0;}
		if(manager.color_counter[i][j] == 5){
			manager.color_counter[i][j]=0;
		}
	}

	/**
	 * Draws a beam across the whole row i in frames 0 to 4, each shown two frames; the row sound
	 * plays every frame until the cell becomes C.NIL with counter 9.
	 */
	private void drawRawAnimation(int i,int j) {
		
		manager.Animation_delay_Counter[i][j]++;
		if(manager.Animation_Counter[i][j] < 5)
		{
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].setSize(C.NO_COL * C.BallSize, C.BallSize);
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].setPosition(TextureManager.leftMargin + 4, TextureManager.bottomMargin + (i * C.BallSize));
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].draw(batch);
		}
		
		Music_Manager.play_row();
		
		if(manager.Animation_delay_Counter[i][j] > 1)
		{
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
			
			if(manager.Animation_Counter[i][j] > 4)
			{
				manager.pos[i][j] = C.NIL;
				manager.Animation_Counter[i][j] = 9;
			}
	}

	/**
	 * Vertical counterpart of drawRawAnimation, drawn over the full height of column j.
	 */
	private void drawColumnAnimation(int i,int j) {
		
		manager.Animation_delay_Counter[i][j]++;
		
		Music_Manager.play_row();
		
		if(manager.Animation_Counter[i][j] < 5)
		{
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].setSize(C.BallSize, (C.NO_RAW * C.BallSize));
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].setPosition(TextureManager.leftMargin + 4 + (j * C.BallSize) , TextureManager.bottomMargin);
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].draw(batch);
		}
		
		if(manager.Animation_delay_Counter[i][j] > 1)
		{
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j] = 0;
		}

			
			if(manager.Animation_Counter[i][j] > 4)
			{
				manager.pos[i][j] = C.NIL;
				manager.Animation_Counter[i][j] = 9;
			}
	}

	private void drawBombAnimation(int i,int j) {
		
		if(manager.Ba_Counter[i][j] < 23)
		{
			// Placement uses frame 0's size, so every frame shares one centre on the cell.
			TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]].setPosition(
				manager.x[j] - TextureManager.b_ani_1_Sprite[0].getWidth()/2  + C.BallSize/2,
				manager.y[i] - TextureManager.b_ani_1_Sprite[0].getHeight()/2 + C.BallSize/2);
			TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]++].draw(batch);
		}	
	
				// The blast sound plays on the frame the counter reaches 6.
				if(manager.Ba_Counter[i][j] == 6 )
				{	
					Music_Manager.play_bomb_blast();
				}
			// The animation ends at 16, before frame 23 is reached, and the cell becomes C.NIL
			// with counter 9.
			if(manager.Ba_Counter[i][j] >= 16)
			{
				manager.pos[i][j] = C.NIL;
				manager.Animation_Counter[i][j] = 9;
				manager.Ba_Counter[i][j] = 0;
				}
		
	}

	/**
	 * Shows blast frames 0 to 9, each for two frames, with a sound at frame 3; once the counter
	 * passes 10 the cells above slide down one row.
	 */
	private void drawAnimation(int i,int j)
	{
		manager.Animation_delay_Counter[i][j]++;
		
		if(manager.Animation_Counter[i][j] == 3)
			Music_Manager.play_object(5);
		
		if(manager.Animation_Counter[i][j] < 10)
		{
			TextureManager.blastSprite[manager.Animation_Counter[i][j]].setPosition(manager.x[j], manager.y[i]);
			TextureManager.blastSprite[manager.Animation_Counter[i][j]].draw(batch);
		}
		
		
		
			if(manager.Animation_delay_Counter[i][j] > 1)
			{
				manager.Animation_Counter[i][j]++;
				manager.Animation_delay_Counter[i][j] = 0;
			}

			if(manager.Animation_Counter[i][j] > 9 + 1)
			{
				// Shift the column down over the removed cell and refill the top
				for(int temp = i; temp < C.NO_RAW-1; temp++)
				{	
					// A gap or a bomb animation above is skipped by pulling from two rows up; that
					// source becomes -1 with counter 11, so it collapses on its next visit without
					// drawing. Below the top row, with no cell two up, the cell itself is marked so.
					if(manager.pos[temp+1][j] != C.NIL && manager.pos[temp+1][j] != C.BOMBBLAST_ANIMATION)
					{
						manager.pos[temp][j] = manager.pos[temp+1][j];
					}
					else
					{
						// Keeps temp+2 inside the grid; with 8 rows, temp up to 5 still reads row
						// 7.
						if(temp <= C.NO_RAW - 3)
						{	
							manager.pos[temp][j] = manager.pos[temp+2][j];
							manager.pos[temp+2][j] = C.NIL;
							manager.Animation_Counter[temp+2][j] = 11;
						}
						else
						{
							manager.pos[temp][j] = C.NIL;
							manager.Animation_Counter[temp][j] = 11;
						}
					}
				}
				// The top cell emptied by the shift is refilled through newCube.
				manager.newCube(C.NO_RAW - 1, j);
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
	public boolean keyDown(int keycode) {
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer,
			int button) {
		
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		
		return false;
	}
	

	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			
		
		if(!touch_lock)
		{
			// Reads the current pointer position from Gdx.input instead of the parameters;
			// unproject turns it into camera coordinates with y pointing up.
			touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
			camera.unproject(touchPos);
			manager.handleTouch(touchPos.x,touchPos.y);
		}
		
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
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
	public void dispose() {
		// Only the batch is released here.
		batch.dispose();

	}
	
	
	/**
	 * Builds a straight path of speed_to_move points from (x, y) toward (x1, y1) in equal steps;
	 * from 0 to 400 the step is 10 and the points run 0 to 390.
	 */
	void AnimationHandler(float x, float y,float x1,float y1,int no)
	{
		float move_x =  x1 - x;
		float move_y =  y1 - y;
		
		move_x /= speed_to_move;
		move_y /= speed_to_move;
		  speedX[no][0] = x;
		  speedY[no][0] = y;
		for(int k = 1;k < speed_to_move; k++){
			  speedX[no][k] = speedX[no][k-1]+move_x;
			  speedY[no][k] = speedY[no][k-1]+move_y; 	
			 
		}
		  		
	}
	/**
	 * Frame count behind the 20-frame time message in render.
	 */
	int counter = 0;
}
