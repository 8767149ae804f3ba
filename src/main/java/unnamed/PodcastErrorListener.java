/*
 * Turns a failed Volley podcast request into a call on the podcast data listener. It prints the
 * stack trace and sends a message made from the error's text.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evnedor.dolly_android.providers.PodcastDataProvider.IPodcastDataListener;

public final class PodcastErrorListener implements Response.ErrorListener {

    final IPodcastDataListener listener;

    public PodcastErrorListener(IPodcastDataListener podcastDataListener) {
        listener = podcastDataListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The listener may be null, and then the failure is only printed.
        if (listener != null) {
            listener.onPodcastLoadException("Error loading data: " + error.getMessage());
        }
    }

}
