package com.evnedor.news.local.contentaccess;

import android.content.Context;

import com.evnedor.news.local.contentaccess.samuser.UserData;

import unnamed.SamUserDataTask;

/**
 * One getUser request: the user-service URL and the keys of the stored session. execute posts it
 * in the background and hands the user it names (or null) to the listener.
 */
public class SamUserDataRequest {
    private final String url;
    private final String autoLoginKey;
    private final String sessionKey;

    public SamUserDataRequest(String url, String autoLoginKey, String sessionKey) {
        this.url = url;
        this.autoLoginKey = autoLoginKey;
        this.sessionKey = sessionKey;
    }

    public static String getUrl(SamUserDataRequest request) {
        return request.url;
    }

    public static String getAutoLoginKey(SamUserDataRequest request) {
        return request.autoLoginKey;
    }

    public static String getSessionKey(SamUserDataRequest request) {
        return request.sessionKey;
    }

    public void execute(Context context, SamUserDataRequest.UserDataRequestListener listener) {
        new SamUserDataTask(this, listener).execute();
    }

    /**
     * Receives the user of a getUser answer, or null when the answer named none.
     */
    public interface UserDataRequestListener {
        void userDataReceived(UserData userData);
    }
}
