/*
 * Ad event listener that keeps the given context, but each callback has an empty body, so load,
 * failure, open, close and leave-app events cause no action.
 */
package com.MiroNo;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
   private Context mContext;

   public ToastAdListener(Context context) {
      this.mContext = context;
   }

   @Override
   public void onAdLoaded() {
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      switch (errorCode) {
         default:
      }
      
   }

   @Override
   public void onAdOpened() {
   }

   @Override
   public void onAdClosed() {
   }

   @Override
   public void onAdLeftApplication() {
   }
}
