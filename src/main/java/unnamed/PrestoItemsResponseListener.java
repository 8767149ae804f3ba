/*
 * Parses one category's response and adds its items to the shared load list. It then counts the
 * request as completed. The response that brings the count to the total, whichever category it
 * belongs to, sorts the combined list by last update and delivers it to the listener.
 */
package unnamed;

import com.android.volley.Response;
import com.evnedor.dolly_android.providers.PrestoDataProvider;
import com.evnedor.dolly_android.providers.PrestoDataProvider.IPrestoDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * One instance per category request; all of them add to the item list of their load in
 * PrestoDataProvider.
 * That list and the count are the load's own, so loads running at once keep apart.
 */
public final class PrestoItemsResponseListener implements Response.Listener<JSONObject> {

    final String category;
    final ArrayList items;
    final IPrestoDataListener listener;
    final ArrayList loadItems;
    final int totalRequests;
    final AtomicInteger completedRequests;

    public PrestoItemsResponseListener(String identifier, ArrayList categoryTagList, IPrestoDataListener prestoDataListener,
            ArrayList loadItems, int totalRequests, AtomicInteger completedRequests) {
        category = identifier;
        items = categoryTagList;
        listener = prestoDataListener;
        this.loadItems = loadItems;
        this.totalRequests = totalRequests;
        this.completedRequests = completedRequests;
    }

    @Override
    public void onResponse(JSONObject response) {
        handlePrestoResponse(response);
    }

    public void handlePrestoResponse(JSONObject response) {
        ArrayList currentPrestoItems = PrestoDataProvider.parsePrestoItems(response, category);
        loadItems.addAll(currentPrestoItems);
        synchronized (this) {
            // incrementAndGet gives each response its own count, so only the one that reaches
            // totalRequests delivers. For example, with 3 requests only the third completion sends
            // the list.
            int currentRequestCount = completedRequests.incrementAndGet();
            if (currentRequestCount == totalRequests) {
                // The list is sorted only when more than one category tag was requested. A single
                // category keeps its parsed order.
                if (items != null && items.size() > 1) {
                    Collections.sort(loadItems, PrestoDataProvider.getLastUpdatedComparator());
                }
                if (listener != null) {
                    listener.onPrestoItemsLoaded(loadItems);
                }
            }
        }
    }

}
