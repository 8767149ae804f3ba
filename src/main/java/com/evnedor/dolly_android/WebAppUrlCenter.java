/*
 * A lazily created, app-wide holder for a list of PrestoItem objects, reached through
 * getWebAppUrlCenter; the Context from the first call is kept and later calls' contexts are
 * ignored.
 */
package com.evnedor.dolly_android;

import android.content.Context;

import com.evnedor.dolly_android.model.PrestoItem;

import java.util.ArrayList;

public class WebAppUrlCenter {
    public static final String TAG = "WebAppUrlCenter";

    private static WebAppUrlCenter instance;
    private Context context;
    private ArrayList<PrestoItem> prestoItems = new ArrayList<>();

    public WebAppUrlCenter(Context context) {
        this.context = context;
    }

    public static WebAppUrlCenter getWebAppUrlCenter(Context context) {
        if (instance == null) {
            instance = new WebAppUrlCenter(context);
        }
        return instance;
    }

    public ArrayList<PrestoItem> getPrestoItemArrayList() {
        return prestoItems;
    }

    /**
     * Stores the caller's list itself, and the getter returns that list, so changes made by any
     * holder are seen by all.
     */
    public void setPrestoItemArrayList(ArrayList<PrestoItem> items) {
        prestoItems = items;
    }

}
