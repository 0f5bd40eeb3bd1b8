/*
 * Loads the game's sprite-sheet images with libGDX, cuts each sheet into fixed-size frames, and
 * wraps every frame in a Sprite kept in static fields and arrays that the rest of the package
 * reads. The constructor derives the board layout from C.WIDTH and C.HEIGHT and writes the cell
 * size and column count back into C. CreateSprite sizes most sprites from C.BallSize as it stands
 * when called, so constructing a TextureManager first makes them match the computed cell. getWidth
 * and getHeight scale pixel sizes drawn for a 1250x720 screen.
 */
package com.br.dorvilin;

import com.MiroNo.C;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureManager {

	/**
	 * texture is reused: it holds the power-icon sheet, then the time-plus sheet, while region
	 * holds only the most recently cut frame.
	 */
	public static Texture texture;
	public static Texture texture2;
	public static TextureRegion region;

	/**
	 * Set by the constructor; bottomMargin is computed here but not read in this class.
	 */
	static float leftMargin;
	static float bottomMargin;
	static int texWidth;
	static int texHeight;

	static Texture ballTexture;
	static Texture connectorTexture;
	static Texture bombTexture;
	static Texture randomTexture;
	static Texture pressedBallTexture;
	static Texture horizontalTexture;
	static Texture verticalTexture;
	static Texture vijliTexture;
	static Texture coinTexture;
	static Texture blastTexture;
	static Texture bomb_ani_1_texture;
	static Texture bomb_ani_2_texture;

	/**
	 * Each loop overwrites these region fields, so after loading they hold only the last frame cut
	 * from their sheet; each Sprite was built from the region as it was at its own step.
	 */
	static TextureRegion ballRegions = new TextureRegion();
	static TextureRegion blastRegions = new TextureRegion();
	static TextureRegion coinRegions = new TextureRegion();
	static TextureRegion connectorRegions = new TextureRegion();
	static TextureRegion bombRegions = new TextureRegion();
	static TextureRegion randomRegions=new TextureRegion();
	static TextureRegion pressedBallRegions = new TextureRegion();
	static TextureRegion horizontalRegions=new TextureRegion();
	static TextureRegion verticalRegions=new TextureRegion();
	static TextureRegion vijliRegions=new TextureRegion();
	static TextureRegion b_ani_1_regions=new TextureRegion();
	/**
	 * 26 frames each, filled row by row from the time-plus and time-minus sheets.
	 */
	static Sprite[] TimePlus_sprite=new Sprite[26];
	static Sprite[] TimeMinus_sprite=new Sprite[26];
	static Sprite[] ballSprite = new Sprite[C.TOTAL_BALLS];
	static Sprite[] blastSprite = new Sprite[10];
	static Sprite[] coinSprite = new Sprite[3];
	static Sprite[] connectorSprite=new Sprite[2];
	static Sprite[] randomSprite =new Sprite[5];
	static Sprite[] pressedBallSprite = new Sprite[5];
	static Sprite[] horizontalSprite=new Sprite[5];
	static Sprite[] verticalSprite=new Sprite[5];
	/**
	 * 23 frames: 12 from the first bomb sheet at indexes 0–11, then 11 from the second at 12–22.
	 */
	static Sprite[] b_ani_1_Sprite=new Sprite[23];
	/**
	 * Next frame index while the time sheets are loaded; it is back at 0 once loading ends.
	 */
	public static int timeFrame=0;
	static Sprite bomb;
	static Sprite vijli;
	static Sprite plus5_sprite;
	static Sprite less5_sprite;
	static Sprite danger_sprite;
	
	// index of the first frame of the second bomb animation in b_ani_1_Sprite
	static int bombFrame = 12;

	/**
	 * With a 1250x720 screen, leftMargin is 153.75 and bottomMargin 97.2.
	 */
	public TextureManager() {
		leftMargin = (float) (0.123 * C.WIDTH);
		bottomMargin = (float) (0.135 * C.HEIGHT);
		// Ten cells fit into 90% of the height: for C.HEIGHT 720 this is (720 - 72) / 10 = 64.8,
		// truncated to 64, and cells are square.
		texHeight = (int) ((C.HEIGHT - (C.HEIGHT * 10.0f) / 100.0f) / 10);
		texWidth = texHeight;
		C.BallSize = texHeight;
		// Columns fit between equal left and right margins: (1250 - 307.5) / 64 = 14.7, so 14
		// columns.
		C.NO_COL = (int) ((C.WIDTH - (leftMargin * 2)) / texWidth);
	}

	/**
	 * Creates a new Texture for each sheet on every call and keeps only the latest ones in the
	 * static fields.
	 */
	public static void CreateSprite() {

		ballTexture = new Texture("data/balls.png");
		ballTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Ball frames are 80-pixel squares side by side, so frame 3 starts at x = 240; only
		// indexes 0–4 are filled.
		for (int i = 0; i < 5; i++) {
			ballRegions = new TextureRegion(ballTexture, 80 * i, 0, 80, 80);
			ballSprite[i] = new Sprite(ballRegions);
			ballSprite[i].setSize(C.BallSize, C.BallSize);
		}

		blastTexture = new Texture("data/blast_animation.png");
		blastTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		for (int i = 0; i < 10; i++) {
			blastRegions = new TextureRegion(blastTexture, 80 * i, 0, 80, 80);
			blastSprite[i] = new Sprite(blastRegions);
			blastSprite[i].setSize(C.BallSize, C.BallSize);
		}

		coinTexture = new Texture("data/coin.png");
		coinTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The coin frames are 58 wide, at x = 58 * i; frame 0 is 53 pixels tall and the other two
		// are 52.
		for (int i = 0; i < 3; i++) {
			if (i == 0) {
				coinRegions = new TextureRegion(coinTexture, 58 * i, 0, 58, 53);
			} else {
				coinRegions = new TextureRegion(coinTexture, 58 * i, 0, 58, 52);
			}
			coinSprite[i] = new Sprite(coinRegions);
			coinSprite[i].setSize(C.BallSize, C.BallSize);

		}

		connectorTexture=new Texture("data/connector.png");
		connectorTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		for(int i=0;i<2;i++)
		{
			connectorRegions=new TextureRegion(connectorTexture,58*i,0,58,58);
			connectorSprite[i]=new Sprite(connectorRegions);
			connectorSprite[i].setSize(C.BallSize, C.BallSize);

		}
		bombTexture = new Texture("data/bomb_icon.png");
		bombTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bombRegions = new TextureRegion(bombTexture, 0, 0, 58, 58);
		bomb = new Sprite(bombRegions);
		bomb.setSize(C.BallSize, C.BallSize);

		randomTexture=new Texture("data/head.png");
		randomTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		for(int i=0;i<5;i++)
		{
			randomRegions=new TextureRegion(randomTexture,58*i,0,58,58);
			randomSprite[i]=new Sprite(randomRegions);
			randomSprite[i].setSize(C.BallSize, C.BallSize);

		}
		pressedBallTexture = new Texture("data/pressed_balls.png");
		pressedBallTexture
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		for (int i = 0; i < 5; i++) {
			pressedBallRegions = new TextureRegion(pressedBallTexture, 58 * i, 0, 58,
					58);
			pressedBallSprite[i] = new Sprite(pressedBallRegions);
			pressedBallSprite[i].setSize(C.BallSize, C.BallSize);
		}
		horizontalTexture = new Texture("data/horizontal.png");
		horizontalTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// These strips are stacked vertically, 945x45 each, so strip 2 starts at y = 90.
		for (int i = 0; i < 5; i++) {
			horizontalRegions = new TextureRegion(horizontalTexture, 0, 45 * i, 945,
					45);
			horizontalSprite[i] = new Sprite(horizontalRegions);
			horizontalSprite[i].setSize(C.BallSize, C.BallSize);
		}
		verticalTexture = new Texture("data/vertical.png");
		verticalTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// These strips sit side by side, 45x605 each, so strip 2 starts at x = 90.
		for (int i = 0; i < 5; i++) {
			verticalRegions = new TextureRegion(verticalTexture, 45 * i, 0, 45,
					605);
			verticalSprite[i] = new Sprite(verticalRegions);
		}

		vijliTexture = new Texture("data/vijli.png");
		vijliTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		vijliRegions = new TextureRegion(vijliTexture, 0, 0, 58, 58);
		vijli = new Sprite(vijliRegions);
		vijli.setSize(C.BallSize, C.BallSize);
				
		bomb_ani_1_texture = new Texture("data/bombanimation1.png");
		bomb_ani_1_texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// First bomb sheet: 76x80 frames stacked vertically, drawn at four times the cell size.
		for (int i = 0; i < 12; i++) {
			b_ani_1_regions = new TextureRegion(bomb_ani_1_texture, 0, 80*i, 76, 80);
			b_ani_1_Sprite[i] = new Sprite(b_ani_1_regions);
			b_ani_1_Sprite[i].setSize(C.BallSize * 4, C.BallSize * 4);
		
		}
		
		bomb_ani_2_texture = new Texture("data/bombanimation2.png");
		bomb_ani_2_texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Appends the second sheet's frames after the first, writing indexes 12 through 22 through
		// bombFrame.
		for (int i = 0; i < 11; i++) {
			b_ani_1_regions = new TextureRegion(bomb_ani_2_texture, 0, i * 80, 76, 80);
			b_ani_1_Sprite[bombFrame] = new Sprite(b_ani_1_regions);
			b_ani_1_Sprite[bombFrame].setSize(C.BallSize * 4, C.BallSize * 4);
			bombFrame++;
		}
		// Restores bombFrame so it again marks where the second animation begins.
		bombFrame = 12;	
		
		 texture = new Texture(Gdx.files.internal("data/newpower.png"));
		 
		 texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		 // The power sheet holds three 58-pixel icons side by side: plus, minus and danger at x =
		 // 0, 58 and 116.
		 region = new TextureRegion(texture, 0,0,58,58);
		 plus5_sprite=new Sprite(region);
		 plus5_sprite.setSize(C.BallSize, C.BallSize);
		 
		 region = new TextureRegion(texture, 58*1,0,58,58);
		 less5_sprite=new Sprite(region);
		 less5_sprite.setSize(C.BallSize, C.BallSize);
		 
		 region = new TextureRegion(texture, 58*2,0,58,58);
		 danger_sprite=new Sprite(region);
		 danger_sprite.setSize(C.BallSize, C.BallSize);
		 
		 // Replaces the power sheet in texture; the three sprites above keep their regions of it.
		 texture = new Texture(Gdx.files.internal("data/timeplus.png"));
		 texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		 
		 texture2 = new Texture(Gdx.files.internal("data/timeminus.png"));
		 texture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		 
		 // 3 groups of 7 frames plus one group of 5: 26 frames in total
		 for (int i = 0; i < 4; i++) {
			 if (i<3) {
				 for (int j = 0; j < 7; j++) {
					 // Both time sheets share the layout of 130-pixel frames stacked vertically,
					 // so frame 8 starts at y = 1040 in each.
					 region = new TextureRegion(texture, 0, timeFrame * 130, 130, 130);
					 TimePlus_sprite[timeFrame] = new Sprite(region);
					 TimePlus_sprite[timeFrame].setSize(getWidth(130), getHeight(130));
					 
					 region = new TextureRegion(texture2, 0, timeFrame * 130, 130, 130);
					 TimeMinus_sprite[timeFrame] = new Sprite(region);
					 TimeMinus_sprite[timeFrame].setSize(getWidth(130), getHeight(130));
					 
					 timeFrame++;					 
				 }
			 }
			 else
			 {
				 for(int k=0;k<5;k++)
				 { 
					 region = new TextureRegion(texture, 0, timeFrame * 130, 130, 130);
					 TimePlus_sprite[timeFrame] = new Sprite(region);
					 TimePlus_sprite[timeFrame].setSize(getWidth(130), getHeight(130));
					 
					 region = new TextureRegion(texture2, 0, timeFrame * 130, 130, 130);
					 TimeMinus_sprite[timeFrame] = new Sprite(region);
					 TimeMinus_sprite[timeFrame].setSize(getWidth(130), getHeight(130));
					 
					 timeFrame++;
				 }
				 
			 }
			 // This runs after every group but only fires after the last one, when 21 + 5 = 26
			 // frames are loaded.
			 if(timeFrame>=26)
			 {
				 timeFrame = 0;
			 }
		 
		 }
	}

	/**
	 * Scales a height given for a 720-pixel-tall screen: 130 becomes 65 when C.HEIGHT is 360.
	 */
	public static int getHeight(float height)
	{
		return (int) ((height*C.HEIGHT)/720.0f);
	}
	/**
	 * Scales a width given for a 1250-pixel-wide screen: 130 becomes 65 when C.WIDTH is 625.
	 */
	public static int getWidth(float width)
	{
		return (int) ((width*C.WIDTH)/1250.0f);
	}
}
