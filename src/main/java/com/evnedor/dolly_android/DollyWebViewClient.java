package com.evnedor.dolly_android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.evnedor.dolly_android.model.PrestoItem;

/**
 * The WebViewClient of the story and web-app pages. The page asks the app to save or unsave the
 * shown story by navigating to app://saveArticle or app://unsaveArticle (it was told saved=0|1 in
 * its URL); a video link (a player token with a video id or reference id, as the page is told
 * nativeVideo=1) opens the native video player; mailto: and sms: links go to the apps that handle
 * them; all else loads in the page.
 */
public class DollyWebViewClient extends WebViewClient {
    public static final String TAG = "DollyWebViewClient";
    public static final String SAVE_ARTICLE = "app://saveArticle";
    public static final String UNSAVE_ARTICLE = "app://unsaveArticle";

    private final Activity activity;
    private final PrestoItem prestoItem;
    private final String pageName;

    public DollyWebViewClient(Activity activity, PrestoItem prestoItem, String pageName) {
        this.activity = activity;
        this.prestoItem = prestoItem;
        this.pageName = pageName;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(SAVE_ARTICLE) || url.startsWith(UNSAVE_ARTICLE)) {
            // Only a story page has an item to save
            if (prestoItem != null) {
                if (url.startsWith(SAVE_ARTICLE)) {
                    SavedArticleHelper.saveArticle(activity, prestoItem);
                } else {
                    SavedArticleHelper.removeArticle(activity, prestoItem);
                }
                TrackingHelper.trackCustomEvents(pageName + "|" + (url.startsWith(SAVE_ARTICLE) ? "save" : "unsave"));
            }
            return true;
        }
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical() && uri.getQueryParameter("token") != null
                && (uri.getQueryParameter("id") != null || uri.getQueryParameter("referenceId") != null)) {
            activity.startActivity(VideoPlayerActivity.newInstance(activity, url, pageName));
            return true;
        }
        if (url.startsWith("mailto:") || url.startsWith("sms:")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "No app for " + url, e);
                Toast.makeText(activity, R.string.sms_error, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }
}
