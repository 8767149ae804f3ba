// Stand-in for Twitter Kit tweet-ui's TweetUtils: reads each tweet by id from the content stand-in
// (GET <host>/twitter/status/<id>.json, {"id":..,"text":".."}), the host being the one the content
// stand-in sets in the "dolly.content.host" system property. Answers on the main thread, in id order.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TweetUtils {

    public static void loadTweets(final List<Long> tweetIds, final LoadCallback<List<Tweet>> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<Long> ids = new ArrayList<Long>(tweetIds);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Tweet> tweets = new ArrayList<Tweet>();
                try {
                    String host = System.getProperty("dolly.content.host");
                    if (host == null) {
                        throw new TwitterException("no tweet host set");
                    }
                    for (Long id : ids) {
                        JSONObject json = new JSONObject(get(host + "/twitter/status/" + id + ".json"));
                        // Only the text is kept, because the stub's Tweet holds nothing else;
                        // Twitter Kit's Tweet model also carries the id, the author and more.
                        tweets.add(new Tweet(json.getString("text")));
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success(tweets);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.failure(e instanceof TwitterException ? (TwitterException) e
                                    : new TwitterException("could not load tweets", e));
                        }
                    });
                }
            }
        }).start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new TwitterException("tweet not found: " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
