/*
 * Holds the app configuration. load queues a GET request whose JSON is parsed into an Options
 * object, and on success that object becomes the shared instance and the callback fires. get
 * returns that instance, which is null until a load has succeeded; on failure the error message
 * goes to the callback and the instance is left unchanged.
 */
package com.evnedor.dolly_android.model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evnedor.dolly_android.IOptionsCallback;
import com.evnedor.dolly_android.utils.GsonRequest;
import com.evnedor.dolly_android.utils.VolleySingleton;

import java.io.Serializable;

/**
 * The app configuration. load() fetches and parses it once; get() hands back the loaded copy.
 */
public class Options implements Serializable {
    /**
     * The shared configuration; a later successful load replaces it.
     */
    private static Options instance;

    private Wlna wlna;
    public boolean hasSubscriptions;

    public static Options get() {
        return instance;
    }

    public static void load(Context context, String url, final IOptionsCallback callback) {
        GsonRequest<Options> request = new GsonRequest<Options>(Request.Method.GET, url, Options.class, null, null, null,
                new Response.Listener<Options>() {
                    @Override
                    public void onResponse(Options options) {
                        // Set before the callback runs, so the callback can already call get().
                        instance = options;
                        callback.onConfigLoaded();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // String.valueOf turns a null message into the text "null", so the
                        // callback always gets a string.
                        callback.onConfigError(String.valueOf(error.getMessage()));
                    }
                });
        // The application context is passed, so the calling Activity itself is never handed to the
        // singleton.
        VolleySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }

    public Wlna getWlna() {
        return wlna;
    }
}
