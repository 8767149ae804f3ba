/*
 * Listens for A9 ad events for PrestoAdapter and only logs loads and failures; it changes no
 * views, starts no further request, and ignores expand and collapse events.
 */
package unnamed;

import android.util.Log;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.evnedor.dolly_android.PrestoAdapter;

public class PrestoA9AdListener implements com.amazon.device.ads.AdListener {
    final PrestoAdapter adapter;

    public PrestoA9AdListener(final PrestoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(AdLayout view, AdProperties adProperties) {
        Log.d("PrestoAdapter", "A9 ad loaded");
    }

    @Override
    public void onAdExpanded(AdLayout adLayout) {
    }

    @Override
    public void onAdCollapsed(AdLayout adLayout) {
    }

    @Override
    public void onAdFailedToLoad(AdLayout view, AdError error) {
        Log.d("PrestoAdapter", "A9 ad failed to load");
    }
}
