// Stand-in for Twitter Kit's callback result: carries the data.
package com.twitter.sdk.android.core;

public class Result<T> {
    public T data;
}
