/*
 * Plays all game audio from static state: MediaPlayers for the looping menu and in-game tracks and
 * the one-shot game-over and time-up cues, plus a SoundPool holding twelve object sounds and named
 * effects. The constructor fills every static field, so one instance must be built before any
 * static method runs, and relese frees them all. Each start or play call first checks the static
 * Mute flag, which Mute_Task and sound_Task flip while pausing or resuming only the menu track.
 */
package com.MiroNo;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Music_Manager {
	

	   public static MediaPlayer Player;
	   
	   public static MediaPlayer game_Player;
	   public static MediaPlayer game_OverPlayer;
	   public static MediaPlayer time_overPlayer ;
	   private static SoundPool spool;
	   private static int [] soundID = new int[12];
	   static int add_bomb,add_coin,add_raw,bomb_blast,button,
	   connector,crash,game_over,level_change,longest_chain,row,set_coin,time_up,un_match;
	   static Boolean Mute = false;
	   Context mcontext;
	   
	
	Music_Manager(Context context)
	{
		Player = new MediaPlayer();
		Player = MediaPlayer.create(context,R.raw.bg_start);
		Player.setLooping(true);

		game_Player = new MediaPlayer();
		game_Player = MediaPlayer.create(context,R.raw.bg_play);
		game_Player.setLooping(true);
		
		game_OverPlayer = new MediaPlayer();
		game_OverPlayer = MediaPlayer.create(context,R.raw.game_over);
		game_OverPlayer.setLooping(false);
		
		// Up to 10 pooled effects can overlap, all on the music stream.
		spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		
		// load returns an ID at once but decodes in the background, so a play issued before a
		// sample is ready may be silent. Slots 0 to 11 are what play_object indexes.
		soundID[0] = spool.load(context, R.raw.obj1,1);
		soundID[1] = spool.load(context, R.raw.obj2,1);
		soundID[2] = spool.load(context, R.raw.obj3,1);
		soundID[3] = spool.load(context, R.raw.obj4,1);
		soundID[4] = spool.load(context, R.raw.obj5,1);
		soundID[5] = spool.load(context, R.raw.obj6,1);
		soundID[6] = spool.load(context, R.raw.obj7,1);
		soundID[7] = spool.load(context, R.raw.obj8,1);
		soundID[8] = spool.load(context, R.raw.obj9,1);
		soundID[9] = spool.load(context, R.raw.obj10,1);
		soundID[10] = spool.load(context, R.raw.obj11,1);
		soundID[11] = spool.load(context, R.raw.obj12,1);

		
		add_bomb = spool.load(context, R.raw.add_bomb,1);
		add_coin = spool.load(context, R.raw.add_coin,1);
		add_raw = spool.load(context, R.raw.add_raw,1);
		bomb_blast = spool.load(context, R.raw.bomb_blast,1);
		button = spool.load(context, R.raw.button,1);
		connector = spool.load(context, R.raw.connector,1);
		crash = spool.load(context, R.raw.crash,1);
		// The same game-over clip is also held by game_OverPlayer; play_gameover uses this pooled
		// copy, game_OverStart the player.
		game_over = spool.load(context, R.raw.game_over,1);
		level_change = spool.load(context, R.raw.level_change,1);
		longest_chain = spool.load(context, R.raw.longest_chain,1);
		row = spool.load(context, R.raw.row,1);
		set_coin = spool.load(context, R.raw.set_coin,1);
		
		time_overPlayer = new MediaPlayer();		//Timer Over 
		time_overPlayer = MediaPlayer.create(context,R.raw.time_up);
		time_overPlayer.setLooping(false);		
		un_match = spool.load(context, R.raw.un_match,1);


		
	}
	public static void startMediaPlayer()
	{
		 if(!Mute)
		Player.start();	
		
	}
	/**
	 * Pauses only if playing, like game_stop, so a call while muted or already paused does
	 * nothing.
	 */
	public static void stopMediaPlayer()
	{
		if(Player.isPlaying())
		{
		
		Player.pause();	
		}	
		
	}
	
	/**
	 * i must be 0 to 11, the filled soundID slots; other values throw
	 * ArrayIndexOutOfBoundsException. The play arguments are both channel volumes, priority 1,
	 * loop 0 (play once) and rate 1f (normal speed).
	 */
	public static void play_object(int i)
	{
		if(!Mute)
		{
		
			spool.play(soundID[i], 80, 80, 1, 0, 1f);
		}
		
	}
	public static void play_addbomb()
	{
		if(!Mute)
		{
			spool.play(add_bomb, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_addcoin()
	{
		if(!Mute)
		{
			spool.play(add_coin, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_addraw()
	{
		if(!Mute)
		{
			spool.play(add_raw, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_bomb_blast()
	{
		if(!Mute)
		{
			spool.play(bomb_blast, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_button()
	{
		if(!Mute)
		{
			spool.play(button, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_connector()
	{
		if(!Mute)
		{
			spool.play(connector, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_crash()
	{
		if(!Mute)
		{
			spool.play(crash, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_gameover()
	{
		if(!Mute)
		{
			spool.play(game_over, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_level_change()
	{
		if(!Mute)
		{
			spool.play(level_change, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_longest_chain()
	{
		if(!Mute)
		{
			spool.play(longest_chain, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_row()
	{
		if(!Mute)
		{
			spool.play(row, 80, 80, 1, 0, 1f);
		}		
	}
	public static void play_set_coin()
	{
		if(!Mute)
		{
			spool.play(set_coin, 80, 80, 1, 0, 1f);
		}		
	}
	/**
	 * Uses the MediaPlayer rather than the pool; after the clip completes, start plays it again
	 * from the beginning.
	 */
	public static void play_time_up()
	{
		if(!Mute)
		{
			time_overPlayer.start();
		}		
	}
	public static void play_un_match()
	{
		if(!Mute)
		{
			// Only this effect passes 100 for both volumes; the others pass 80.
			spool.play(un_match, 100, 100, 1, 0, 1f);
		}		
	}
	
	/**
	 * Pauses only the menu track; the in-game and game-over players keep playing until their own
	 * stop methods run.
	 */
	public static void Mute_Task()
	{
		Mute = true;
		stopMediaPlayer();
		
	}
	/**
	 * Clears the flag and resumes the menu track from where it paused; the in-game track is not
	 * restarted here.
	 */
	public static void sound_Task()
	{
		Mute = false;
		startMediaPlayer();
	}
	
	public static void game_Start()
	{
		if(!Mute)
		{
			game_Player.start();
		}
	}
	
		/**
		 * Pauses only a playing player: one that game_Start left unstarted while muted would
		 * otherwise go to its error state.
		 */
		public static void game_stop()
		{
			if(game_Player.isPlaying())
			game_Player.pause();
			
		}
		
		public static void game_OverStart()
		{
			if(!Mute)
			{
				game_OverPlayer.start();
			}
		}
		
			public static void game_Overstop()
			{
				if(game_OverPlayer.isPlaying())
				game_OverPlayer.pause();
				
			}
	/**
	 * Frees all four players and the pool, but the static fields still point at them, so a new
	 * instance must be built before any further playback.
	 */
	public void relese()
	{
		
		Player.release();
		game_Player.release();
		game_OverPlayer.release();
		time_overPlayer.release();
		spool.release();
		
		
	}
	
	
}
