/*
 * Clears a caller-supplied tweet ID list, then requests a JSON object from the URL through the
 * shared Volley queue. TweetIdsResponseListener, given the list, container and context, handles
 * the response, and errors go to EmptyErrorListener.
 */
package com.evnedor.dolly_android;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evnedor.dolly_android.utils.VolleySingleton;

import java.util.List;

import unnamed.EmptyErrorListener;
import unnamed.TweetIdsResponseListener;

public class PrestoLoader {

    public static final String TAG = "PrestoLoader";

    /**
     * Clears the given list and requests the latest twitter IDs into it.
     */
    public static void twitterRequest(Context context, String url, List tweetIdList, LinearLayout itemContainer) {
        // The clear happens right away, so the list stays empty until the response arrives.
        tweetIdList.clear();
        // The cast on the null body picks the JSONObject constructor overload of
        // JsonObjectRequest.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, (org.json.JSONObject) null, new TweetIdsResponseListener(tweetIdList,
                itemContainer, context), new EmptyErrorListener());
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }
}
