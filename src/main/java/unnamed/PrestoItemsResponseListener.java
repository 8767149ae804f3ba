package unnamed;

import com.android.volley.Response;
import com.evnedor.dolly_android.providers.PrestoDataProvider;
import com.evnedor.dolly_android.providers.PrestoDataProvider.IPrestoDataListener;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * One instance per category request; all of them add to the shared item list in
 * PrestoDataProvider.
 */
public final class PrestoItemsResponseListener implements Response.Listener<JSONObject> {

    final String category;
    final ArrayList items;
    final IPrestoDataListener listener;

    public PrestoItemsResponseListener(String identifier, ArrayList prestoItems, IPrestoDataListener prestoDataListener) {
        category = identifier;
        items = prestoItems;
        listener = prestoDataListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        handlePrestoResponse(response);
    }

    public void handlePrestoResponse(JSONObject response) {
        // Items are added before the completion count rises, so the last response sees every
        // batch.
        ArrayList currentPrestoItems = PrestoDataProvider.parsePrestoItems(response, category);
        PrestoDataProvider.getPrestoItems().addAll(currentPrestoItems);
        synchronized (this) {
            int currentRequestCount = PrestoDataProvider.incrementCompletedRequests();
            // Only the response that brings the count up to the total sorts and delivers, e.g.
            // with three categories, the third to finish.
            if (currentRequestCount == PrestoDataProvider.getTotalRequests()) {
                // Sorting is skipped when the list given at construction is null or holds at most
                // one item.
                if (items != null && items.size() > 1) {
                    Collections.sort(PrestoDataProvider.getPrestoItems(), PrestoDataProvider.getLastUpdatedComparator());
                }
                if (listener != null) {
                    listener.onPrestoItemsLoaded(PrestoDataProvider.getPrestoItems());
                }
            }
        }
    }

}
