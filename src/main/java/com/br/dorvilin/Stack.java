/*
 * Keeps up to 100 distinct (x, y) pairs; push ignores duplicates and a full stack, and pop zeroes
 * the top slot.
 */
package com.br.dorvilin;

public class Stack {
	public int x[] = new int[100];
	public int y[] = new int[100];
	public int top = -1;
	boolean ok = true;
	public int i = 0;
	
	Stack()
	{
		while(i<100) 
		{
			x[i] = 0;
			y[i] = 0;
			i++;
		}
	}
	
	void push(int xx,int yy)
	{ 
	    if(top != 99 && notfound(xx,yy))
	    { top++; x[top]=xx; y[top]=yy;  } 
	}
	private boolean notfound(int xx, int yy) {
			
		for(i=0;i<=top; i++)
			if(x[i]==xx && y[i]==yy)
				return false;
		return true;
	}
	
	void pop()
	{ 
	if(top != -1){ x[top]=0; y[top]=0; top--;  }
	}
	
	}
