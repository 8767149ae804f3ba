/*
 * Starts an asynchronous fetch of a podcast feed on the app's shared Volley queue, with
 * GsonXMLRequest parsing the XML response into an Rss object. The method returns at once. Wrapper
 * listeners then hand the result or the failure to the caller's IPodcastDataListener.
 */
package com.evnedor.dolly_android.providers;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.evnedor.dolly_android.model.PodcastContainer;
import com.evnedor.dolly_android.model.Rss;
import com.evnedor.dolly_android.utils.GsonXMLRequest;
import com.evnedor.dolly_android.utils.VolleySingleton;

import unnamed.PodcastErrorListener;
import unnamed.PodcastsResponseListener;

public class PodcastDataProvider {

    public static void loadPodcastsAsync(Context context, String urlPrefix, IPodcastDataListener listener) {

        // Every call shares the app's one RequestQueue.
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();

        Listener<Rss> podcastsListener = new PodcastsResponseListener(listener);

        ErrorListener podcastsErrorListener = new PodcastErrorListener(listener);

        GsonXMLRequest<Rss> podcastsRequest = new GsonXMLRequest<>(urlPrefix, Rss.class, null, podcastsListener, podcastsErrorListener);

        queue.add(podcastsRequest);
    }

    /**
     * Results arrive as a PodcastContainer while the request yields Rss, so
     * PodcastsResponseListener sits between them to turn one into the other.
     */
    public interface IPodcastDataListener {

        void onPodcastsLoaded(PodcastContainer newPodcastsContainer);

        /**
         * Receives a message string rather than the error object.
         */
        void onPodcastLoadException(String message);
    }
}
