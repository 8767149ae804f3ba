/*
 * Shows a Volley-delivered banner in the Presto fragment's header unless that banner was already
 * dismissed. The banner is stored in the fragment so the front and hide click listeners can read
 * its event id later.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.evnedor.dolly_android.PrestoFragment;
import com.evnedor.dolly_android.model.BannerItem;

public class PrestoBannerResponseListener implements Response.Listener {
    final PrestoFragment fragment;

    public PrestoBannerResponseListener(PrestoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object banner) {
        showBanner((BannerItem) banner);
    }
    public void showBanner(BannerItem banner) {
        if (fragment.isAdded() && banner != null) {
            // An eventid of 0 is never shown, and any id saved by a click listener is skipped, so
            // a dismissed banner stays hidden.
            if (banner.eventid != 0 && !PrestoFragment.getEventIds(fragment).contains(banner.eventid)) {
                PrestoFragment.setBanner(fragment, banner);
                PrestoFragment.getHeaderLayout(fragment).setVisibility(View.VISIBLE);
                PrestoFragment.getFirstLabel(fragment).setText(banner.front);
                PrestoFragment.getSecondLabel(fragment).setText(banner.message);
            }
        }
    }
}
