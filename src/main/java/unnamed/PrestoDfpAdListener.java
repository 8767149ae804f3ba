/*
 * Handles DFP ad events for a PrestoAdapter row: a failed load falls back to an A9 ad for the same
 * row holder, and an opened ad is tagged in Localytics with the DFP ad unit id.
 */
package unnamed;

import android.util.Log;

import com.evnedor.dolly_android.PrestoAdapter;
import com.evnedor.dolly_android.utils.LocalyticsHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class PrestoDfpAdListener extends AdListener {
    final PrestoAdapter adapter;

    final AdSize size;

    final PrestoViewHolder holder;

    final AdView adView;

    public PrestoDfpAdListener(PrestoAdapter adapter, AdSize size, PrestoViewHolder holder, AdView adView) {
        this.adapter = adapter;
        this.size = size;
        this.holder = holder;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.d("PrestoAdapter", "dfp ad failed to load, falling back to A9 network");

        // Only the width of the DFP size is passed on, together with the holder and the DFP unit
        // id, to PrestoAdapter.loadAmazonAdFor.
        int a9width = size.getWidth();
        PrestoAdapter.loadAmazonAdFor(adapter, a9width, holder, adView.getAdUnitId());
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        HashMap<String, String> adParams = new HashMap<String, String>();
        adParams.put("adUnitId", adView.getAdUnitId());
        LocalyticsHelper.tagEvent("Ad Opened", adParams);
    }


}
