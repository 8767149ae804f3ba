/*
 * Reads tweet ids from a Volley JSON response and appends them to the shared id list. It then asks
 * the Twitter kit to load those tweets, and the callback adds their views to the layout.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.volley.Response.Listener;
import com.twitter.sdk.android.tweetui.TweetUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TweetIdsResponseListener implements Listener<JSONObject> {
  final List tweetIds;
  final LinearLayout layout;
  final Context context;

  public TweetIdsResponseListener(List tweetIds, LinearLayout layout, Context context) {
    this.tweetIds = tweetIds;
    this.layout = layout;
    this.context = context;
  }

  @Override
  public void onResponse(JSONObject response) {
    parseTweetIds(response);

  }

  public void parseTweetIds(JSONObject response) {
    try {
      JSONArray array = response.getJSONArray("tweets");

      for (int i = 0; i < array.length(); i++) {
        JSONObject node = array.getJSONObject(i);
        // Ids arrive as strings and are parsed to long; a non-numeric id throws
        // NumberFormatException, which the catch does not handle.
        tweetIds.add(Long.parseLong(node.getString("id")));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Loading runs even after a JSON error, with whatever ids were added before it occurred.
    TweetUtils.loadTweets(tweetIds, new TweetLoadCallback(this));
  }
}
