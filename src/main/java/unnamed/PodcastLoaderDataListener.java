/*
 * Receives podcast load results for the podcast list fragment, either installing a new list
 * adapter or logging the error and showing it in a short toast.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.evnedor.dolly_android.PodcastLoaderFragment;
import com.evnedor.dolly_android.model.PodcastContainer;
import com.evnedor.dolly_android.providers.PodcastAdapter;
import com.evnedor.dolly_android.providers.PodcastDataProvider;

public class PodcastLoaderDataListener implements PodcastDataProvider.IPodcastDataListener {
    final PodcastLoaderFragment fragment;

    public PodcastLoaderDataListener(PodcastLoaderFragment fragment) {
        this.fragment = fragment;
    }

    public void onPodcastsLoaded(PodcastContainer podcasts) {
        // A null container leaves whatever adapter the fragment already has; otherwise the adapter
        // is built from the container's items and stored in the fragment before being attached.
        if (podcasts != null) {
            PodcastLoaderFragment.setAdapter(fragment, new PodcastAdapter(fragment.getActivity(), podcasts.items));
            fragment.setListAdapter(PodcastLoaderFragment.getAdapter(fragment));
        }
    }

    public void onPodcastLoadException(String message) {
        Log.e("PodcastLoaderFragment", message);
        Toast.makeText(fragment.getActivity(), "Error loading podcasts: " + message, Toast.LENGTH_SHORT).show();
    }
}
