package com.evnedor.news.local.contentaccess;

import android.webkit.WebViewClient;

/**
 * launchFlow passes "sam_login" or "sam_create_account" as the tag of launchSamWebView.
 */
public interface SamManager$SamUiCallbackInterface {


	 void launchSamWebView(WebViewClient webViewClient, String url,String tag);

	 void saveTransactionId(String samTransactionId);

	 void removeTransactionId();


	 void returnToNormalFlow();


}
