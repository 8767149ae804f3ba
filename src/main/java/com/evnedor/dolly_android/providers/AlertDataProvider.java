package com.evnedor.dolly_android.providers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.evnedor.dolly_android.model.AlertContainerItem;
import com.evnedor.dolly_android.utils.GsonRequest;
import com.evnedor.dolly_android.utils.VolleySingleton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.json.JSONObject;

import unnamed.AlertErrorListener;
import unnamed.AlertItemsResponseListener;
import unnamed.IsoDateDeserializer;

public class AlertDataProvider {

    /**
     * This static method is used to load all alert data.
     *
     * @param context   - The context of the Activity to create the Queue.
     * @param urlPrefix - The URL to post the request to.
     * @param postParams- The JSON body to post with the call.
     * @param listener  - The listener interface for callbacks to the activity.
     */
    public static void loadAlertsAsync(Context context, String urlPrefix, JSONObject postParams,
                                            IAlertDataListener listener) {
        // Every call uses the app's one shared RequestQueue.
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields in the response are read with IsoDateDeserializer rather than Gson's default
        // date parsing.
        gsonBuilder.registerTypeAdapter(Date.class, new IsoDateDeserializer());

        // Success and error both report to the same IAlertDataListener through these wrappers.
        Listener<AlertContainerItem> alertListener = new AlertItemsResponseListener(listener);

        ErrorListener errorListener = new AlertErrorListener(listener);
        Gson gson = gsonBuilder.create();
        // Posts postParams as the body to urlPrefix and parses the reply into an
        // AlertContainerItem with the gson built above.
        GsonRequest<AlertContainerItem> request = new GsonRequest<>(Request.Method.POST, urlPrefix, AlertContainerItem.class, null, postParams, gson, alertListener, errorListener);
        queue.add(request);
    }

    /**
     * Callbacks reach this interface only through the wrapper listeners created in
     * loadAlertsAsync.
     */
    public interface IAlertDataListener {

        void onAlertItemsLoaded(AlertContainerItem alerts);

        void onAlertLoadException(String exception);
    }
}
