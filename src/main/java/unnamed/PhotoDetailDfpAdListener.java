/*
 * Drives the photo-detail banner through its DFP load events. A successful DFP load finds the
 * adLayout frame, stores it as the fragment's ad container and shows it with the action button. A
 * failure builds a 300x250 A9 AdLayout, and its PhotoDetailA9AdListener swaps that layout into the
 * same frame if it loads. Ad openings and A9 requests are tagged in Localytics with the DFP ad
 * unit id.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;
import com.evnedor.dolly_android.PhotoDetailFragment;
import com.evnedor.dolly_android.utils.LocalyticsHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class PhotoDetailDfpAdListener extends AdListener {
    final PhotoDetailFragment fragment;

    final FrameLayout layout;

    final AdView adView;

    public PhotoDetailDfpAdListener(PhotoDetailFragment fragment, FrameLayout layout, AdView adView) {
        this.fragment = fragment;
        this.layout = layout;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("PhotoDetailFragment", "dfp ad loaded");
        // The container is looked up from the root view on each load and saved in the fragment,
        // where the close and hide listeners later read it.
        PhotoDetailFragment.setAdContainer(fragment, (FrameLayout) PhotoDetailFragment.getRootView(fragment).findViewById(com.evnedor.dolly_android.R.id.adLayout));
        PhotoDetailFragment.getAdContainer(fragment).setVisibility(View.VISIBLE);
        PhotoDetailFragment.getActionButton(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        Log.d("PhotoDetailFragment", "dfp ad failed to load");

        // Create an ad.
        AdSize a9Size = AdSize.SIZE_300x250;
        AdLayout a9Layout = new AdLayout(fragment.getActivity(), a9Size);
        AdTargetingOptions adOptions = new AdTargetingOptions();

        // Set the listener to use the ad load events.
        a9Layout.setLayoutParams(layout.getLayoutParams());
        a9Layout.setListener(new PhotoDetailA9AdListener(this, a9Layout));

        HashMap<String, String> adParams = new HashMap<String, String>();
        adParams.put("adUnitId", adView.getAdUnitId());
        // The event is tagged when the A9 request starts, before loadAd is called, whether or not
        // the A9 ad later loads.
        LocalyticsHelper.tagEvent("A9 Ad Loaded", adParams);
        a9Layout.loadAd(adOptions);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        HashMap<String, String> adParams = new HashMap<String, String>();
        adParams.put("adUnitId", adView.getAdUnitId());
        LocalyticsHelper.tagEvent("Ad Opened", adParams);
    }


}
