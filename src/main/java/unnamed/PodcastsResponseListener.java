/*
 * Passes the channel of a parsed RSS response from Volley to the podcast data listener.
 */
package unnamed;

import com.android.volley.Response;
import com.evnedor.dolly_android.model.Rss;
import com.evnedor.dolly_android.providers.PodcastDataProvider.IPodcastDataListener;

public final class PodcastsResponseListener implements Response.Listener<Rss> {

    final IPodcastDataListener listener;

    public PodcastsResponseListener(IPodcastDataListener podcastDataListener) {
        listener = podcastDataListener;
    }

    @Override
    public void onResponse(Rss response) {
        deliverPodcasts(response);
    }

    public void deliverPodcasts(Rss response) {
        // A missing listener or a null response both drop the result quietly, and the listener
        // gets no error callback.
        if (listener != null) {
            if (response != null) {
                listener.onPodcastsLoaded(response.channel);
            }
        }
    }

}
