// Stand-in for Twitter Kit's signed-in session: a plain value; the stand-in signs in nobody.
package com.twitter.sdk.android.core;

public class TwitterSession {
}
