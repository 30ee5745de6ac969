/*
 * WebView client for the gift detail activity that keeps a reference to the activity but leaves
 * every URL decision to the default WebViewClient behaviour.
 */
package com.fenberix.yaya.ui.room;

import android.webkit.WebView;
import android.webkit.WebViewClient;

 class GiftWebViewClient extends WebViewClient{
	
	 final RoomEntityGiftDetailWebActivity activity;
	 
	 GiftWebViewClient(RoomEntityGiftDetailWebActivity activity) {
		 this.activity = activity;
	 }
	 
	 @Override
	 public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
      }
}
