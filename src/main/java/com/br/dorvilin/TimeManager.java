/*
 * Counts down a time budget of total seconds from the wall clock, splitting the remainder into
 * minute and second digits, and sets over once it reaches zero. Pausing records a moment; resuming
 * shifts start_time forward by the paused span.
 */
package com.br.dorvilin;

public class TimeManager {
TimeManager() {
		start_time=System.currentTimeMillis();
	}
public double current_time;
public double start_time;
public double timegone=0;
public double pauseTime=0;
public int seconds=0;
public int mins=0;
	public short m1=0;
public short m2=0;
public short s1=0;
public short s2=0;
int total=30;
int rem=0;
public boolean over=false;
	
public void calculate() {

		current_time = System.currentTimeMillis();
		timegone = current_time - start_time;
		if(!over)
		{rem=(int) (total-(timegone/1000));
		// For 12.5 s elapsed with total 30, rem is 17, giving digits 0, 0, 1, 7.
		m1=(short)((short)(rem/60)/10);
		m2=(short)((short)(rem/60)%10);
		s1=(short) ((rem%60)/10);
		s2=(short) ((rem%60)%10);	
		mins=(int) ((timegone/1000)/60);
		seconds=(int) ((timegone/1000)%60);
		}
		if(rem<=0)
		{
			over=true;
		}
	}

public void pause()
{
	calculate();
	pauseTime=current_time;
}

public void addTime(int sec)
{
	System.out.println("Time Pause Called");
	total=total+sec;
}
public void LessTime(int sec)
{
	System.out.println("Time Pause Called");
	total=total-sec;
}

public void resume()
{
	current_time = System.currentTimeMillis();
	if(pauseTime!=0)
	{
		// Paused at 10000 ms and resumed at 15000 ms, start_time moves 5000 ms later, so the pause
		// is not counted.
		start_time+=(current_time-pauseTime);
		System.out.println(pauseTime+" pt"+" st"+start_time);
	}
	pauseTime=0;
}
}
