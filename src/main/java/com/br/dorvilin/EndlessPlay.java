/*
 * Runs a libGDX game screen that redraws a grid of cells every frame and passes touches to the
 * grid. Each cell holds a code in manager.pos, and render picks a sprite or an animation for each
 * code. The frame and delay counters for those animations live in the manager, so they persist
 * between frames. Finished animations set their cell to C.NIL, which plays a blast, shifts the
 * column down and asks the manager for a new cube on top. create must run first, since it builds
 * the camera, batch, textures and manager that render and touchUp use.
 */
package com.br.dorvilin;

import android.os.Message;

import com.MiroNo.C;
import com.MiroNo.EndlessAcivity;
import com.MiroNo.Music_Manager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class EndlessPlay implements ApplicationListener,InputProcessor  {
	Background backScreen;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	TextureManager textureManager;
	
	public EndlessArrayManager manager;
	float x;
	/**
	 * One counter shared by every pressed cell, not one per cell, so each pressed cell drawn in a
	 * frame advances it.
	 */
	int pressedCounter=0;
	public static boolean mid_screen=false;
	/**
	 * When true, render skips the whole grid and touchUp ignores releases, while the background
	 * and the periodic message continue.
	 */
	public static boolean touch_lock=false;
	boolean midScreen=false;
	boolean gameOver=false;
	Vector3 touchPos= new Vector3();
	float [] y=new float[3];
	int speed_to_move=40;
	float speedX[][]=new float[5][speed_to_move];
	float speedY[][]=new float[5][speed_to_move];
	public boolean sendMsg[]=new boolean[3];
	int step[]=new int[3];
	int counter=0;
	int COLOR_BOMB_SPEED=40;

	@Override
	public void create() {
		 /**
		  * Window Size 
		  */
		C.HEIGHT=Gdx.graphics.getHeight();
		C.WIDTH=Gdx.graphics.getWidth();

		//Camera Build
		camera = new OrthographicCamera(C.WIDTH,C.HEIGHT);
		// A y-up camera with its origin at the bottom left, so unproject in touchUp turns top-down
		// screen y into the same y-up space as manager.y.
		camera.setToOrtho(false, C.WIDTH, C.HEIGHT);
		/**
		 * Texture Manager
		 */
		textureManager=new TextureManager();
		textureManager.CreateSprite();

		Gdx.input.setInputProcessor(this);
		
		batch = new SpriteBatch();
		
		
		backScreen=new Background();
		/**
		 *Cube Class 
		 */
		 manager=new EndlessArrayManager();
		 // Sized from the window dimensions read above, so this call must come after them.
		 manager.Calculate((int)C.WIDTH,(int)C.HEIGHT);
		 // Heights are 0.8, 1.8 and 2.8 ball sizes, so with BallSize 100 they are 80, 180 and 280.
		 y[2]=(float) (C.BallSize*1-C.BallSize*0.2);
		 y[1]=(float) (C.BallSize*2-C.BallSize*0.2);
		 y[0]=(float) (C.BallSize*3-C.BallSize*0.2);
		 x=(C.WIDTH-(C.BallSize));
		
		}

	@Override
	public void dispose() {
		batch.dispose();
	}

	
	
	
	@Override
	public void render() {		
		// clear screen
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The background is drawn first so that the grid cells land on top of it inside the same
		// batch.
		batch.begin();
		backScreen.draw(batch);
		if(!touch_lock)
			drawScreen();
		// Counts every frame even while touch_lock is set; at 60 frames per second this posts
		// about three messages a second.
		counter++;
		if(counter==20)
		{
			counter=0;
			Message msg =new Message();
			msg.what=3;
			EndlessAcivity.handler.sendMessage(msg);
		}
		
		batch.end();
	}
	
	private void drawScreen() {
		
		for(int i=0;i<C.NO_RAW;i++)
		{
			for(int j=0;j<C.NO_COL;j++)
			{
				// Codes 0 to 4 index ballSprite directly, and codes 10 to 14 are pressed forms of
				// the same colours, offset by 10.
				if(manager.pos[i][j]>=0&&manager.pos[i][j]<=4)
				{
					TextureManager.ballSprite[manager.pos[i][j]].setPosition(manager.x[j], manager.y[i]);
					TextureManager.ballSprite[manager.pos[i][j]].draw(batch);
				}
				else if(manager.pos[i][j]==C.NIL)
				{
					
					drawAnimation(i,j);
				}
				else if(manager.pos[i][j]>=10&&manager.pos[i][j]<15)
				{
					pressedCounter++;
					// With one pressed cell, it shows pressed for 10 frames, and on the 11th it is
					// drawn normally and its code drops back by 10.
					if(pressedCounter<11)
					{
					TextureManager.pressedBallSprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]);
					TextureManager.pressedBallSprite[manager.pos[i][j]-10].draw(batch);
					}	
					else
					{
						pressedCounter=0;
						TextureManager.ballSprite[manager.pos[i][j]-10].setPosition(manager.x[j], manager.y[i]);
						TextureManager.ballSprite[manager.pos[i][j]-10].draw(batch);
						manager.pos[i][j]=manager.pos[i][j]-10;
					}
				}
				else if(manager.pos[i][j]==C.COLORBOMB)
				{
					drawColorBomb(i,j);
				}
				else if(manager.pos[i][j]==C.BOMB_BLAST)
				{
					TextureManager.bomb.setPosition(manager.x[j], manager.y[i]);
					TextureManager.bomb.draw(batch);
				}
				
				
				else if(manager.pos[i][j]==C.HCONNECTOR)
				{
					TextureManager.connectorSprite[1].setPosition(manager.x[j], manager.y[i]);
					TextureManager.connectorSprite[1].draw(batch);
					
				}
				else if(manager.pos[i][j]==C.VCONNECTOR)
				{
					TextureManager.connectorSprite[0].setPosition(manager.x[j], manager.y[i]);
					TextureManager.connectorSprite[0].draw(batch);
					
				}
				else if(manager.pos[i][j]==C.THUNDER)
				{
					TextureManager.vijli.setPosition(manager.x[j], manager.y[i]);
					TextureManager.vijli.draw(batch);
				}
			
				else if(manager.pos[i][j]==C.BOMBBLAST_ANIMATION)
				{
					drawBombAnimation(i,j);
					
				}
				else if(manager.pos[i][j]==C.DISCHARGE_COLUMN_ANIMATION)
				{
					drawColumnAnimation(i,j);
				}
				
				else if(manager.pos[i][j]==C.DISCHARGE_RAW_ANIMATION)
				{
					drawRawAnimation(i,j);
				}
			}
		}
	}
	private void drawColorBomb(int i, int j) {
		TextureManager.randomSprite[manager.color_counter[i][j]].setPosition(manager.x[j], manager.y[i]);
		TextureManager.randomSprite[manager.color_counter[i][j]].draw(batch);
		// The double step means the reminder reaches 40 after 20 frames, so each of the five
		// colours shows for 20 frames before color_counter wraps from 5 to 0.
		manager.color_reminder[i][j]++;
		manager.color_reminder[i][j]++;
		if(manager.color_reminder[i][j]==COLOR_BOMB_SPEED)
		{
			manager.color_counter[i][j]++;
			manager.color_reminder[i][j]=0;
		}
		if(manager.color_counter[i][j]==5)
			manager.color_counter[i][j]=0;
	}

	private void drawRawAnimation(int i, int j) {
		
		// The frame index advances on every second call, so the five strips take about ten frames.
		manager.Animation_delay_Counter[i][j]++;
		if(manager.Animation_Counter[i][j]<5)
		{
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].setSize(C.NO_COL*C.BallSize, C.BallSize);
			// The strip spans the full row width, placed at row i above bottomMargin.
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].setPosition(TextureManager.leftMargin+4, TextureManager.bottomMargin+C.BallSize*i);
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j]].draw(batch);
			
		}
		if(manager.Animation_delay_Counter[i][j]>1)
		{
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j]=0;
		}
		if(manager.Animation_Counter[i][j]>4)
		{
			manager.pos[i][j]=C.NIL;
			// Starting the blast at 9 means drawAnimation shows only its last blast frame before
			// collapsing this cell.
			manager.Animation_Counter[i][j]=9;
		}
	
	}

	private void drawColumnAnimation(int i, int j) {

		manager.Animation_delay_Counter[i][j]++;
		if(manager.Animation_Counter[i][j]<5)
		{
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].setSize(C.BallSize, C.NO_RAW*C.BallSize);
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].setPosition(TextureManager.leftMargin+4+j*C.BallSize, TextureManager.bottomMargin);
			TextureManager.verticalSprite[manager.Animation_Counter[i][j]].draw(batch);
			
		}
		if(manager.Animation_delay_Counter[i][j]>1)
		{
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j]=0;
		}
		if(manager.Animation_Counter[i][j]>4)
		{
			manager.pos[i][j]=C.NIL;
			manager.Animation_Counter[i][j]=9;
		}
	}
	private void drawBombAnimation(int i, int j) {
		// Ba_Counter advances once per drawn frame through the post-increment below, so the cell
		// is removed after frames 0 to 15 and the limit of 23 is not reached.
		if(manager.Ba_Counter[i][j]<23)
		{
			// Centres the larger blast sprite on the cell by offsetting half its size and adding
			// half a ball.
			TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]].setPosition(manager.x[j]-TextureManager.b_ani_1_Sprite[0].getWidth()/2+C.BallSize/2,manager.y[i]-TextureManager.b_ani_1_Sprite[0].getHeight()/2+C.BallSize/2);
			TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]++].draw(batch);
		}
		// Checked after the increment, so the sound plays once, on the frame that drew sprite 5.
		if(manager.Ba_Counter[i][j]==6)
		{
			Music_Manager.play_bomb_blast();
		}
		
		if(manager.Ba_Counter[i][j]>=16)
		{
			manager.pos[i][j]=C.NIL;
			manager.Animation_Counter[i][j]=9;
			manager.Ba_Counter[i][j]=0;
		}
		
	}

	private void drawAnimation(int i, int j) {
		manager.Animation_delay_Counter[i][j]++;
		// Frames 0 to 9 are drawn for two calls each, and the column collapses when the counter
		// passes 10.
		if(manager.Animation_Counter[i][j]<10)
		{
			TextureManager.blastSprite[manager.Animation_Counter[i][j]].setPosition(manager.x[j], manager.y[i]);
			TextureManager.blastSprite[manager.Animation_Counter[i][j]].draw(batch);
		}
		if(manager.Animation_delay_Counter[i][j]>1)
		{
			manager.Animation_Counter[i][j]++;
			manager.Animation_delay_Counter[i][j]=0;
		}
		if(manager.Animation_Counter[i][j]>10)
		{
			// shift the column down over the cleared cell and spawn a new cube on top
			for(int temp=i;temp<C.NO_RAW-1;temp++)
			{
				// A cell above still clearing (-1 or 108) is skipped, so the cell two rows up
				// drops instead. The vacated cell is marked -1 with counter 11, so it collapses on
				// its very next frame without drawing a blast. Below the top row, with no cell two up,
				// the cell itself is marked so.
				if(manager.pos[temp+1][j]!=C.NIL&&manager.pos[temp+1][j]!=C.BOMBBLAST_ANIMATION)
					manager.pos[temp][j]=manager.pos[temp+1][j];
				else if (temp<=C.NO_RAW-3)
				{
					manager.pos[temp][j]=manager.pos[temp+2][j];
					manager.pos[temp+2][j]=C.NIL;
					// Counter 11 makes the moved-up NIL pass the collapse test on its next call
					// without drawing.
					manager.Animation_Counter[temp+2][j]=11;
				}
				else
				{
					manager.pos[temp][j]=C.NIL;
					manager.Animation_Counter[temp][j]=11;
				}
			}
			// Refills the top row of column j, which the shift left without a cell above to copy.
			manager.newCube(C.NO_RAW-1, j);
			return;
		}

	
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
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
	
	@Override
	public boolean scrolled(int amount) {
		return false;
	}


	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		
		if(!touch_lock)
		{
			
			// Reads the current pointer position from Gdx.input rather than the screenX and
			// screenY arguments, then maps it to world coordinates for handleTouch.
			touchPos.set(Gdx.input.getX(),Gdx.input.getY(), 0);
			camera.unproject(touchPos);
			manager.handleTouch(touchPos.x, touchPos.y);
			
		}
		// Returning false leaves the event marked as unhandled.
		return false;
	} 
	@Override
	public void resize(int arg0, int arg1) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}



	@Override
	public boolean mouseMoved(int arg0, int arg1) {
		return false;
	}



	@Override
	public boolean touchDown(int arg0, int arg1, int arg2, int arg3) {
		return false;
	}


}
