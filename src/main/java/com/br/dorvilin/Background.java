/*
 * Loads two linear-filtered textures into sprites and draws them as layers. back.png is stretched
 * over the whole screen. foreground.png sits on top of it, inset by a 7% left margin and 86% of
 * the width wide, so a 7% strip of the back stays visible on each side.
 */
package com.br.dorvilin;

import com.MiroNo.C;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Background {
	
	/**
	 * Horizontal inset of the foreground. With 0.86 of the width used below, the same 7% is left
	 * free on the right.
	 */
	float leftmargin=(float)(0.07*C.WIDTH);
	Texture back;
	TextureRegion rgn;
	Sprite backsprite;
	
	Texture back1;
	TextureRegion rgn1;
	Sprite backsprite1;
	
	Background()
	{
		back=new Texture("data/foreground.png");
		back.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		rgn=new TextureRegion(back,0,0,361,240);
		backsprite=new Sprite(rgn);
		backsprite.setPosition(leftmargin, 0);
		backsprite.setSize((float)(0.86*C.WIDTH), C.HEIGHT);
		
		back1=new Texture("data/back.png");
		back1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		rgn1=new TextureRegion(back1,0,0,800,400);
		backsprite1=new Sprite(rgn1);
		backsprite1.setSize(C.WIDTH, C.HEIGHT);
	}
	
	public void draw(SpriteBatch batch)
	{
		
		// The full-screen back is drawn first so the inset foreground covers it.
		backsprite1.draw(batch);
		backsprite.draw(batch);
	}
}
