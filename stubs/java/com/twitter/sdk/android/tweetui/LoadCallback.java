// Stand-in for Twitter Kit tweet-ui's load callback.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.TwitterException;

public interface LoadCallback<T> {
    void success(T result);

    void failure(TwitterException exception);
}
