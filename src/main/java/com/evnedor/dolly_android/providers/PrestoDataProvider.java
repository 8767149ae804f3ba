package com.evnedor.dolly_android.providers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.model.PrestoItemLastUpdatedComparator;
import com.evnedor.dolly_android.utils.VolleySingleton;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PrestoErrorListener;
import unnamed.PrestoItemsResponseListener;

public class PrestoDataProvider {
    /**
     * Shared static state: each loadPrestoData call replaces the list and resets both counters,
     * even if an earlier load is still running.
     * The listeners of each load count and deliver with that load's own list and counter, so an
     * earlier load still finishes on its own.
     */
    private static ArrayList<PrestoItem> prestoItems;
    private static PrestoItemLastUpdatedComparator lastUpdatedComparator = new PrestoItemLastUpdatedComparator();

    private static int totalRequests = 0;
    private static int completedRequests = 0;

    /**
     * Null until loadPrestoData has run once.
     */
    public static ArrayList getPrestoItems() {
        return prestoItems;
    }

    /**
     * Parses the Presto items out of a Presto response.
     */
    public static ArrayList parsePrestoItems( JSONObject jObj, String category ) {
        // Never returns null; malformed JSON yields the items read before the error, possibly
        // none.
        return extractItems(jObj, category);
    }

    /**
     * Increments the number of completed requests and returns the new count.
     */
    public static int incrementCompletedRequests() {
        // Comparing the returned count with getTotalRequests() tells when every request has
        // answered.
        return ++completedRequests;
    }

    public static int getTotalRequests() { return totalRequests; }

    public static PrestoItemLastUpdatedComparator getLastUpdatedComparator() {
        return lastUpdatedComparator;
    }

    /**
     * This static method is used to load all Presto data from the Presto webservice interface.
     *
     * @param context - The context of the Activity to create the Queue.
     * @param urlPrefixes - The URLs to request.
     * @param categoryTagList- The category for each URL, by index.
     * @param listener - The listener interface for callbacks to the activity.
     */
    public static void loadPrestoData(Context context, ArrayList<String> urlPrefixes, ArrayList<String> categoryTagList,
                                          IPrestoDataListener listener) {
        // Counters are reset before any request is queued so a response cannot count toward a
        // previous load.
        totalRequests = urlPrefixes.size();
        completedRequests = 0;
        prestoItems = new ArrayList<>();
        AtomicInteger loadCompletedRequests = new AtomicInteger();

        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();

        for (String prefix : urlPrefixes) {
            // indexOf returns the first match, so duplicate URLs all take the category of the
            // first occurrence.
            int index = urlPrefixes.indexOf(prefix);
            // A null tag list gives every item an empty category; otherwise it must be at least as
            // long as urlPrefixes, or get throws IndexOutOfBoundsException.
            String category = categoryTagList == null ? "" : categoryTagList.get(index);

            Listener<JSONObject> newsResponseListener = new PrestoItemsResponseListener(category, categoryTagList, listener,
                    prestoItems, totalRequests, loadCompletedRequests);
            ErrorListener newsErrorListener = new PrestoErrorListener(listener, newsResponseListener);

            // Plain GET with no request body.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, prefix, (JSONObject) null, newsResponseListener, newsErrorListener);
            queue.add(request);
        }
    }

    /**
     * extract the needed items from the Presto request.
     * @param jObj - JSONObject to extract from
     * @param category - category item for PrestoItem
     * @return ArrayList of just the items of type text, promo or gallery.
     */
    private static ArrayList<PrestoItem> extractItems( JSONObject jObj, String category ) {
        ArrayList<PrestoItem> items = new ArrayList<>();

        try {
            // Expects the path modules.Items.content; any missing key throws JSONException, caught
            // below.
            JSONObject modulesJson = jObj.getJSONObject( "modules" );
            JSONObject itemsJson = modulesJson.getJSONObject( "Items" );
            JSONArray contentJson = itemsJson.getJSONArray( "content" );

            for ( int i = 0; i < contentJson.length(); i++ ) {
                JSONObject itemJson = contentJson.getJSONObject( i );
                String type = itemJson.getString( "type" );
                // Types match case-insensitively; every other type is skipped.
                if ( type.equalsIgnoreCase( "text" ) || type.equalsIgnoreCase( "promo" )) {
                    PrestoItem item = new PrestoItem( itemJson, category, type );
                    items.add( item );
                }
                else if ( type.equalsIgnoreCase( "gallery" ) ) {
                    PrestoItem item = new PrestoItem( itemJson, category, type );
                    items.add( item );
                }
            }
        } catch ( JSONException e ) {
            // The error is only printed; items collected before it are still returned.
            e.printStackTrace();
        }

        return items;
    }

    public interface IPrestoDataListener {
        void onPrestoItemsLoaded(ArrayList<PrestoItem> prestoItems);

        void onPrestoLoadException(String exception);
    }
}
