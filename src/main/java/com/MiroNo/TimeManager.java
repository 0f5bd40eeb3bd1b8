/*
 * Counts down total seconds, 45 unless changed, from start_time and splits the remaining time into
 * minute and second digits for display. calculate must be called repeatedly to refresh them; pause
 * and resume shift start_time so paused spans are not counted.
 */
package com.MiroNo;

public class TimeManager {
	
public  double timegone=0;
public  double pauseTime=0;

public  double current_time,start_time;
public int seconds = 0,mins = 0;
short m1 = 0,m2 = 0,s1=0,s2=0;
int total = 45,rem = 0;
boolean over = false;

TimeManager()
{
	timegone =0;
	mins=0;
	seconds=0;
	start_time= System.currentTimeMillis();
	pauseTime = 0;
}

public void calculate()
{
	current_time = System.currentTimeMillis();

	timegone = current_time - start_time;
	
	if(!over)
	{
		// Truncates toward zero: with total 45 and 12300 ms gone, 45 - 12.3 = 32.7 gives rem 32,
		// digits 0,0,3,2.
		rem = (int) (total - timegone/1000);
		 
		 m1 = (short)((short)(rem/60)/10);
		 m2 = (short)((short)(rem/60)%10);
		 s1 = (short)(rem%60/10);
		 s2 = (short)(rem%60%10);
		
		mins = (int) (timegone/1000/60);
		seconds = (int) (timegone/1000%60);
		
		
	}
	
	if(rem == 0)
			over = true;
}


public void pause()
{
	calculate();
	
	pauseTime = current_time;
}

public void addTime(int sec)
{
	System.out.println("Time Pause Called");
	total += sec;
}
public void LessTime(int sec)
{
	System.out.println("Time Pause Called");
	total -= sec;
}
public void resume()
{
	current_time = System.currentTimeMillis();
	if(pauseTime != 0)
	{
		// Paused at 10000 ms and resumed at 13000, start_time moves 3000 later.
		start_time += current_time - pauseTime;

		System.out.println(pauseTime + " pt" + " st" + start_time);
	}
	pauseTime = 0;
	
}

}
