/*
 * Runs one timed round of a grid puzzle as a libGDX listener. create sets up the camera, the
 * sprites and the grid manager, then calls reload, which rebuilds the timer and grid from the
 * saved level. Each render frame draws the cell codes in manager.pos, including multi-frame
 * animations whose counters live in the manager. It also advances TimeManager, adds rows on a
 * timer and posts Message codes to TimedActivity.handler for a win, a loss, the clock text and
 * level-0 hints. touchUp forwards unprojected touches to the manager only while touch_lock is
 * false, and render sets that lock when the round ends.
 */
package com.br.dorvilin;

import android.os.Message;

import com.MiroNo.C;
import com.MiroNo.Music_Manager;
import com.MiroNo.PreferenceManager;
import com.MiroNo.TimedActivity;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class TimedPlay implements ApplicationListener,InputProcessor {


	/**
	 * Whole-second mark at which the last row was added; render compares new_time against it to
	 * schedule the next row.
	 */
	private int old_time;

	private int new_time;
	private String time_text;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	
	int time_val_1;
	float x;
	
	Background backScreen;
	TextureManager textureManager;
	
	/**
	 * Static, so it is shared across instances; render sets it when the round is won or lost, and
	 * reload clears it.
	 */
	public static boolean touch_lock = false;
	
	/**
	 * A single counter for the whole grid, bumped once for each pressed cell drawn, so several
	 * pressed cells advance it together.
	 */
	int pressedCounter = 0;
	int delay_cnt = 0;
	boolean midScreen = false;
	boolean gameOver = false;
	
	Vector3 touchPos = new Vector3();
	float y[] = new float[3] ;
	
	public TimedArrayManager manager;
	public boolean []sendMsg = new boolean[3];
	int step[] = new int[3];
	int counter = 0;
	
	TimeManager tManager;
	/**
	 * color_reminder grows by 2 per frame, so with 40 the colour bomb changes sprite every 20
	 * frames.
	 */
	int COLOR_BOMB_SPEED = 40;
	
	
	@Override
	public void create() {		

		// C.WIDTH and C.HEIGHT are globals and must be set before the camera and manager.Calculate
		// read them.
		C.HEIGHT = Gdx.graphics.getHeight();
		C.WIDTH = Gdx.graphics.getWidth();
		// With y pointing up and the origin at bottom-left, unproject in touchUp yields
		// coordinates in the same space as manager.x and manager.y.
		camera = new OrthographicCamera(C.WIDTH, C.HEIGHT);
		camera.setToOrtho(false, C.WIDTH, C.HEIGHT);

		textureManager = new TextureManager();
		TextureManager.CreateSprite();
		Gdx.input.setInputProcessor(this);


		tManager = new TimeManager();
		batch = new SpriteBatch();

		backScreen = new Background();
		manager = new TimedArrayManager();

		manager.Calculate((int)C.WIDTH,(int)C.HEIGHT);

		y[2] = (float) (C.BallSize*1f - C.BallSize*0.2);
		y[1] = (float) (C.BallSize*2f - C.BallSize*0.2);
		y[0] = (float) (C.BallSize*3f - C.BallSize*0.2);
		x =  (C.WIDTH - C.BallSize);

		// reload replaces tManager and manager with new instances, so the ones built above only
		// serve until this call.
		reload();

	}
	public void pause_time() {
		if(tManager != null) {
			tManager.pause();		
			// Setting midScreen stops render's end-of-round branches from sending their messages
			// again.
			midScreen = true;
		}
	}
	public void resume_time() {
		if(tManager != null) {
			midScreen = false;
			tManager.resume();		
		}
	}
	@Override
	public void render() {

		Gdx.gl.glClearColor(1, 1, 1, 1);  
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		backScreen.draw(batch);

		// Once the target is reached, the grid is still drawn while touch is locked, so the final
		// animations finish on screen.
		if(!touch_lock || gameup()) {
			System.out.println("screen");
			drawScreen();		
		}
		
		if(gameup()) {
			delay_cnt ++;
			touch_lock = true;

			// midScreen makes the win message (what 4, carrying totalScore) go out once, about 60
			// frames after the target is met, with the clock paused.
			if(!midScreen && delay_cnt > 60 ) {
				delay_cnt = 0;
				midScreen = true;
				tManager.pause();
				Message msg = new Message();
				msg.what = 4;
				msg.obj = TimedArrayManager.totalScore;

				TimedActivity.handler.sendMessage(msg);


			}
		} else {
			// Loss path: the timer ran out or the manager reported game over; after 30 frames it
			// sends what 5, and pause_time sets midScreen so it fires once.
			if(!midScreen && (tManager .over || manager.gameOver)) {
				touch_lock = true;
				delay_cnt ++;
				if(delay_cnt > 30) {
					delay_cnt = 0;

					Message msg = new Message();
					msg.what = 5;
					TimedActivity.handler.sendMessage(msg);

					pause_time();
				}
			}			
		}
		
		tManager.calculate();
		// timegone is in milliseconds; integer division gives whole seconds.
		new_time = (int) (tManager.timegone/1000);

		// a new row is added every few seconds, or at once when only one row is left
		if(new_time >= old_time + no_of_second + tManager.pauseTime || manager.isOnly1Raw()){

			// Example: with old_time 0, no_of_second 5 and pauseTime 2, a row is added when
			// new_time reaches 7, and the wait restarts from that second.
			manager.add_newraw();
			
			
			
			old_time = new_time;
		}

			// Every 20th frame the clock text and the remaining target are posted as what 3.
			counter++;
			
			// Digits are concatenated, so m1=0, m2=1, s1=3, s2=5 gives "01:35".
			time_text = tManager.m1 +"" + tManager.m2  + ":" + tManager.s1 + tManager.s2;
			if(counter == 20) {
				counter = 0;
				Message msg = new Message();
				if(manager.TargetDiamonds < 0) {
					// The clamp is written back into the manager, so the count shown never goes
					// below zero and gameup stays true.
					manager.TargetDiamonds = 0;
				}
			  	msg.arg1 = manager.TargetDiamonds;
				msg.what = 3;
				msg.obj = time_text;
				TimedActivity.handler.sendMessage(msg);
				
			}
			

			// The level-0 hint message is posted on every frame while C.isVisible holds.
			if(C.isVisible && PreferenceManager.getLevel() == 0) {		
				Message msg = new Message();
				msg.what = 9 ;
				TimedActivity.handler.sendMessage(msg);
			}
		
		manager.adjustscreen();
		
				
		batch.end();
		
	}

	private boolean gameup() {
		return manager.TargetDiamonds <= 0;
	}

	private void drawScreen() {

		
		for( int i = 0 ; i < C.NO_RAW ; i ++) {


			for(int j = 0 ; j < C.NO_COL ; j ++) {

				// Codes 0 to 4 are plain ball colours and index ballSprite directly.
				if(manager.pos[i][j] >= 0 && manager.pos[i][j] <= 4) {

					TextureManager.ballSprite[manager.pos[i][j] ].setPosition(manager.x[j], manager.y[i]);
					TextureManager.ballSprite[manager.pos[i][j] ].draw(batch);

				} else if(manager.pos[i][j] == C.NIL) {
					drawAnimation(i, j);
				}  else if(manager.pos[i][j] >= 10 && manager.pos[i][j] < 15) {
					// pressed ball: shown pressed for a few frames, then back to its normal colour
					pressedCounter ++;
					// Codes 10 to 14 are pressed balls; when the shared counter reaches 11, the
					// cell drops back to its base code, for example 12 becomes 2.
					if(pressedCounter < 11) {
						TextureManager.pressedBallSprite[manager.pos[i][j] - 10 ].setPosition(manager.x[j], manager.y[i]);
						TextureManager.pressedBallSprite[manager.pos[i][j] - 10 ].draw(batch);
					} else {
						pressedCounter = 0;
						TextureManager.ballSprite[manager.pos[i][j] - 10 ].setPosition(manager.x[j], manager.y[i]);
						TextureManager.ballSprite[manager.pos[i][j] - 10 ].draw(batch);
						manager.pos[i][j] =  manager.pos[i][j] - 10;
					}
				} else if(manager.pos[i][j] == C.COLORBOMB) {
					drawColorBomb(i,j);
				} else if(manager.pos[i][j] == C.BOMB_BLAST) {
					TextureManager.bomb.setPosition(manager.x[j], manager.y[i]);
					TextureManager.bomb.draw(batch);
				} else if(manager.pos[i][j] == C.HCONNECTOR) {
					TextureManager.connectorSprite[1].setPosition(manager.x[j], manager.y[i]);
					TextureManager.connectorSprite[1].draw(batch);
				} else if(manager.pos[i][j] == C.VCONNECTOR) {
					TextureManager.connectorSprite[0].setPosition(manager.x[j], manager.y[i]);
					TextureManager.connectorSprite[0].draw(batch);
				}   else if(manager.pos[i][j] == C.THUNDER) {
					TextureManager.vijli.setPosition(manager.x[j], manager.y[i]);
					TextureManager.vijli.draw(batch);
				} else if(manager.pos[i][j] == C.BOMBBLAST_ANIMATION) {
					drawBombAnimation(i, j);
				} else if(manager.pos[i][j] == C.DISCHARGE_COLUMN_ANIMATION) {
					drawColumnAnimation(i, j);
				} else if(manager.pos[i][j] == C.DISCHARGE_RAW_ANIMATION) {
					drawRawAnimation(i, j);
				}  
			}
		}
	}
	
	private void drawColorBomb(int i, int j) {

					// color_counter cycles 0 to 4 through randomSprite and wraps below.
					TextureManager.randomSprite[manager.color_counter[i][j] ].setPosition(manager.x[j], manager.y[i]);
					TextureManager.randomSprite[manager.color_counter[i][j] ].draw(batch);

					manager.color_reminder[i][j] += 1;
					manager.color_reminder[i][j] += 1;
					// The equality test holds because color_reminder starts at 0 and moves in
					// steps of 2, so it lands exactly on 40.
					if(manager.color_reminder[i][j] == COLOR_BOMB_SPEED) {
						manager.color_counter[i][j] ++;
						manager.color_reminder[i][j] = 0;
					}
					if(manager.color_counter[i][j] == 5) {
						manager.color_counter[i][j] = 0;
					}

	}		

	private void drawRawAnimation(int i, int j) {
		manager.Animation_delay_Counter[i][j] ++;
		// The frame index advances every second render because the delay counter must exceed 1, so
		// the five frames last about ten renders.
		if(manager.Animation_Counter[i][j] < 5) {
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j] ].setSize(C.NO_COL*C.BallSize, C.BallSize);
			// The strip spans the full row width at row i.
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j] ].setPosition(TextureManager.leftMargin + 4f, TextureManager.bottomMargin +  i*C.BallSize);
			TextureManager.horizontalSprite[manager.Animation_Counter[i][j] ].draw(batch);
		}
		if(manager.Animation_delay_Counter[i][j] > 1) {
			manager.Animation_Counter[i][j] ++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		
		// After the last frame the cell becomes NIL with counter 9, so drawAnimation shows the
		// final blast frame and then collapses the column.
		if(manager.Animation_Counter[i][j] > 4) {
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] = 9;
		}
	}
	
	private void drawColumnAnimation(int i, int j) {
		manager.Animation_delay_Counter[i][j] ++;
		if(manager.Animation_Counter[i][j] < 5) {
			TextureManager.verticalSprite[manager.Animation_Counter[i][j] ].setSize(C.BallSize, C.NO_RAW*C.BallSize);
			// The strip spans every row of column j, starting at the bottom margin.
			TextureManager.verticalSprite[manager.Animation_Counter[i][j] ].setPosition(TextureManager.leftMargin + 4f + j*C.BallSize, TextureManager.bottomMargin);
			
			TextureManager.verticalSprite[manager.Animation_Counter[i][j] ].draw(batch);
		}
		if(manager.Animation_delay_Counter[i][j] > 1) {
			manager.Animation_Counter[i][j] ++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		
		if(manager.Animation_Counter[i][j] > 4) {
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] = 9;
		}
	}
	
	private void drawBombAnimation(int i, int j) {
		if(manager.Ba_Counter[i][j] < 23) {
				// Centres the larger blast sprite on the cell by offsetting half its size and
				// adding half the ball size.
				TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j] ].setPosition(manager.x[j] -  TextureManager.b_ani_1_Sprite[0].getWidth()/2f +  C.BallSize/2f, manager.y[i] - TextureManager.b_ani_1_Sprite[0].getHeight()/2f + C.BallSize/2f);
				// The post-increment moves the frame on once per drawn render, with no delay
				// counter.
				TextureManager.b_ani_1_Sprite[manager.Ba_Counter[i][j]++ ].draw(batch);
		}
		// Ba_Counter passes 6 once per blast, so the sound plays once.
		if(manager.Ba_Counter[i][j] == 6) {
			Music_Manager.play_bomb_blast();
		}
		// At 16 the cell becomes NIL with counter 9 and Ba_Counter resets for the next blast.
		if(manager.Ba_Counter[i][j] >= 16) {
			manager.pos[i][j] = C.NIL;
			manager.Animation_Counter[i][j] = 9;
			manager.Ba_Counter[i][j] = 0;
		}
	}

	
	private void drawAnimation(int i, int j) {
		manager.Animation_delay_Counter[i][j] ++;
		if(manager.Animation_Counter[i][j] < 10) {
			TextureManager.blastSprite[manager.Animation_Counter[i][j] ].setPosition(manager.x[j], manager.y[i]);
			TextureManager.blastSprite[manager.Animation_Counter[i][j] ].draw(batch);
		}
		if(manager.Animation_delay_Counter[i][j] > 1) {
			manager.Animation_Counter[i][j] ++;
			manager.Animation_delay_Counter[i][j] = 0;
		}
		// Collapse: each cell from row i upward takes the code of the cell above; if that cell is
		// NIL or a bomb animation, it takes the code from two rows up instead.
		if(manager.Animation_Counter[i][j] > 10) {
			for( int  temp = i ; temp < C.NO_RAW - 1 ; temp ++) {
				
				if(manager.pos[temp + 1][j] != C.NIL && manager.pos[temp + 1][j] != C.BOMBBLAST_ANIMATION) {
					manager.pos[temp][j] = manager.pos[temp+ 1][j];
				} else if(temp <= C.NO_RAW - 3) { /// moving to second next
					
					manager.pos[temp][j] = manager.pos[temp+ 2][j];
					
					// The emptied cell gets counter 11, so on its next draw it skips the blast
					// frames and collapses at once.
					manager.pos[temp + 2][j] = C.NIL;
					manager.Animation_Counter[temp + 2][j] = 11;
				} else {
					// Below the top row there is no cell two up, so this cell collapses the same way.
					manager.pos[temp][j] = C.NIL;
					manager.Animation_Counter[temp][j] = 11;
				}
			}
			// The top cell of the column gets a new cube after the shift.
			manager.newCube(C.NO_RAW - 1,j);
			return;
		}
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	
	
	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean keyDown(int arg0) {
		return false;
	}

	@Override
	public boolean keyTyped(char arg0) {
		return false;
	}

	@Override
	public boolean keyUp(int arg0) {
		return false;
	}

	@Override
	public boolean mouseMoved(int arg0, int arg1) {
		return false;
	}

	@Override
	public boolean scrolled(int arg0) {
		return false;
	}

	@Override
	public boolean touchDown(int arg0, int arg1, int arg2, int arg3) {
		return false;
	}

	@Override
 public boolean touchDragged(int arg0, int arg1, int arg2) {
		return false;
	}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {

			// The touch point is read from Gdx.input rather than from the parameters, and touches
			// are ignored while locked.
			if(!touch_lock) {

				touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				// Converts y-down screen pixels into the camera's y-up world coordinates that
				// handleTouch expects.
				camera.unproject(touchPos);
				manager.handleTouch(touchPos.x, touchPos.y);

			}
			// Returning false leaves the event unconsumed.
			return false;
		}
	
	/**
	 * Seconds between scheduled row additions, before pauseTime is added.
	 */
	private int no_of_second = 5;
	int time_val = 0;
	public void reload() {
		time_val = 0;
		time_val_1 = 0;
		
		
		
		delay_cnt = 0;
		gameOver = false;
		midScreen = false;
		tManager = new TimeManager();
		manager = new TimedArrayManager();
		
		touch_lock = false;
		
        // Each level adds 5 to the timer total, so level 4 adds 20.
        tManager.total = tManager.total + (PreferenceManager.getLevel() * 5); 
		
		manager.TargetDiamonds = 50;
		
		
		new_time = 0;
		old_time = 0;
		
		// The target is 50 plus 15 per level; for example, level 30 uses four colours and a target
		// of 500, and level 0 uses three colours and a target of 50.
		if(PreferenceManager.getLevel() <= 25) {
			C.TOTAL_BALLS = 3;
			manager.TargetDiamonds = manager.TargetDiamonds + PreferenceManager.getLevel() * 15;
		}
         else if(PreferenceManager.getLevel() <= 50) {
        	 C.TOTAL_BALLS = 4;
        	 manager.TargetDiamonds = manager.TargetDiamonds + PreferenceManager.getLevel() * 15;
         }
         else if(PreferenceManager.getLevel() > 50) {
        	 C.TOTAL_BALLS = 5;
        	 manager.TargetDiamonds = manager.TargetDiamonds + PreferenceManager.getLevel() * 15; 
         }
		 TimedArrayManager.totalScore = PreferenceManager.getScore(); 

        // no_of_eggs must follow TOTAL_BALLS, which is set just above, before Calculate lays out
        // the new grid for the screen size.
        manager.no_of_eggs = C.TOTAL_BALLS;
        manager.Calculate((int)C.WIDTH,(int)C.HEIGHT);

	}
	
	

}
