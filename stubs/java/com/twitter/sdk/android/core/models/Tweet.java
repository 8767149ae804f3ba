// Stand-in for Twitter Kit's tweet model: the text the content stand-in serves.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public final String text;

    public Tweet(String text) {
        this.text = text;
    }
}
