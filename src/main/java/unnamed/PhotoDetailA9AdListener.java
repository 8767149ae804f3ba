/*
 * Handles load events for the A9 banner that PhotoDetailDfpAdListener requests after a DFP
 * failure. On success the A9 layout replaces whatever the parent's frame holds; failures are only
 * logged, and no further request is made.
 */
package unnamed;

import android.util.Log;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;

class PhotoDetailA9AdListener implements com.amazon.device.ads.AdListener {

    final PhotoDetailDfpAdListener parent;

    final AdLayout layout;

    PhotoDetailA9AdListener(PhotoDetailDfpAdListener parent, AdLayout layout) {
        this.parent = parent;
        this.layout = layout;
    }

    public void onAdLoaded(AdLayout adLayout, AdProperties adProperties) {
        Log.d("PhotoDetailFragment", "A9 ad loaded");
        // Clearing first drops the frame's previous children, so only the A9 ad remains shown in
        // that slot.
        parent.layout.removeAllViews();
        parent.layout.addView(layout);
    }

    @Override
    public void onAdExpanded(AdLayout adLayout) {
    }

    @Override
    public void onAdCollapsed(AdLayout adLayout) {
    }

    @Override
    public void onAdFailedToLoad(AdLayout view, AdError error) {
        Log.d("PhotoDetailFragment", "A9 ad failed to load: " + error.getMessage());
    }
}
