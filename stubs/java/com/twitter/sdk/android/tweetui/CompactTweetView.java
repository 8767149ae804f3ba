// Stand-in for Twitter Kit tweet-ui's compact tweet view: shows the tweet's text.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class CompactTweetView extends TextView {
    public CompactTweetView(Context context, Tweet tweet) {
        super(context);
        setPadding(16, 16, 16, 16);
        setTextColor(0xFF222222);
        setText(tweet.text);
    }
}
