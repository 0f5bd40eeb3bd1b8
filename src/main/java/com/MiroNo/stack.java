/*
 * Fixed stack of up to 100 (x, y) integer pairs held in parallel arrays, with top as the index of
 * the last pair and -1 when empty; push skips duplicates and pop zeroes the freed slot.
 */
package com.MiroNo;

public class stack {
     public int x[] = new int[100];
     public int y[] = new int[100];
     public int top = -1;
     boolean ok = true;
     public int i;
 
     stack()
     {
         for ( i = 0; i < 100; i++)
         {
             x[i] = 0;
             y[i] = 0;
         }
     }
     // Pushes the pair unless the stack is full or already holds it.
     void push(int p, int q)
     {
         // At top 99 all 100 slots are full; pushing (2,3) twice leaves a single entry.
         if (top != 99 && notfound(p,q))
         {
             top++;
             x[top] = p;
             y[top] = q;
         }
     }
     private boolean notfound(int p, int q) {
		for(i=0;i<=top;i++){
			if((x[i]==p)&&(y[i]==q)){
				return false;
			}
		}
     	return true;
	}
	void pop()
     {
         if (top != -1)
         {
             x[top] = 0;
             y[top] = 0;
             top--;
         }
     }
    

}
