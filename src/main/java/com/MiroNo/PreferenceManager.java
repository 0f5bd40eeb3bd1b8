/*
 * Keeps game settings in the private preferences file myGamePreferences, opened once when the
 * application starts. onCreate fills the static preferences and a single shared editor, so every
 * static method here needs the Application created first, and each write commits at once. Level
 * and score are stored per game mode under separate keys, chosen by the in-memory gamemode field
 * rather than the stored GameMode value.
 */
package com.MiroNo;

import android.app.Application;
import android.content.SharedPreferences;

public class PreferenceManager extends Application {
	/**
	 * Starts at 0 in each new process and changes only through setGameMode; getLevel, getScore and
	 * putScore branch on it.
	 */
	static int gamemode = 0;
	static SharedPreferences.Editor prefEditor;
	 static SharedPreferences preferences ;
	 
	 @Override
	    public void onCreate() {
	        super.onCreate();        
	        preferences = getSharedPreferences("myGamePreferences",  MODE_PRIVATE);
	        prefEditor = preferences.edit();
	        prefEditor.commit();
	    }
	 public static void setGameMode(int mode)
	 {
		gamemode = mode;
		prefEditor.putInt("GameMode",mode);
		prefEditor.commit();
	 }
	 public static int getGameMode()
	 {		 	
		 // Reads the stored mode, defaulting to CLASSIC when none was saved; it leaves the
		 // in-memory gamemode unchanged.
		 return preferences.getInt("GameMode",C.CLASSIC);
	 }
	public static int getLevel()
	 {		
		 int level = 0;
		 if(gamemode == C.CLASSIC)
		 {
			 level = preferences.getInt("ClassicLevel",0);
		 }
		 else if(gamemode == C.CLEARALL)
		 {
			 level = preferences.getInt("ClearAllLevel",0);
		 }
		 else if(gamemode == C.FILLED)
		 {
			 level = preferences.getInt("FilledLevel",0);
		 }
		 else if(gamemode == C.TIMED)
		 {
			 level = preferences.getInt("TimedLevel",0);
		 }
		 else if(gamemode == C.ENDLESS)
		 {
			 level = preferences.getInt("EndlessLevel",0);
		 }
		 
		 else
		 {
			 System.out.println("someproblem is there");
		 }
		 
		 // An unmatched mode and a missing key both give level 0.
		 return level;
	 }	
	 public static void putPurchaseFlag(Boolean isSet)
	 {
		 prefEditor.putBoolean("Purchase", isSet);
		 prefEditor.commit();
	 }
	 public static boolean getPurchaseFlag()
	 {
		return preferences.getBoolean("Purchase", false);
	 }
	 /**
	  * Level and score are saved as a pair under the mode's keys; with an unmatched mode nothing
	  * is stored, yet the commit still runs.
	  */
	 public static void putScore(long score, int level)
	 {
		 if(gamemode == C.CLASSIC)
		 {	
			System.out.println("inside prefemanager score is" + score);
			prefEditor.putInt("ClassicLevel", level);
			prefEditor.putLong("ClassicScore", score);
		 }
		 else if(gamemode == C.CLEARALL)
		 {
			prefEditor.putInt("ClearAllLevel", level);
			prefEditor.putLong("ClearAllScore", score);
		 }
		  else if(gamemode == C.TIMED)
		 {
			prefEditor.putInt("TimedLevel", level);
			prefEditor.putLong("TimedScore", score);
		 }
		  else if(gamemode == C.FILLED)
		  {
		  		prefEditor.putInt("FilledLevel", level);
		  		prefEditor.putLong("FilledScore", score);
		  }
		  else if(gamemode == C.ENDLESS)
		  {
			  prefEditor.putInt("EndlessLevel", level);
			  prefEditor.putLong("EndlessScore", score);
		  }
		 
		 else
		 {
			 System.out.println("Invalid Game Mode at PUT SCORE FUNCTION IN PREFERENCE_MANAGER");
		 }
		 
		 prefEditor.commit();
		 
	 }
	 public static long getScore()
	 {
		 long score = 0;
		 
		 if(gamemode == C.CLASSIC)
		 {
			 score = preferences.getLong("ClassicScore", 0);
		 }
		 else if(gamemode == C.CLEARALL)
		 {
			 score = preferences.getLong("ClearAllScore", 0);
		 }
		 else if(gamemode == C.TIMED)
		 {
			 score = preferences.getLong("TimedScore", 0);
		 }
		 else if(gamemode == C.FILLED)
		 {
			 score = preferences.getLong("FilledScore", 0);
		 }
		 else if(gamemode == C.ENDLESS)
		 {
			 score = preferences.getLong("EndlessScore", 0);
		 }
		 else
		 {
			 System.out.println("some problem is there");
		 }
		 
		 return score;
	 }
	
	/**
	 * The ad count lives in the same file; getad returns 0 until one is saved.
	 */
	public static void putad(int adcount)
	{
		prefEditor.putInt("ad", adcount);
		prefEditor.commit();
	}
	public static int getad()
	{
		return preferences.getInt("ad",0);
	}
	 

}
