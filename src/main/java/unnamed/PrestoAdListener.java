/*
 * Reacts to a banner ad's lifecycle inside a tablet front cell. Once the ad loads, it hides the
 * cell's article views and shows the ad in their place. When the ad is opened, it records an
 * analytics event carrying the ad unit id.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.evnedor.dolly_android.PrestoTabletContainerFragment;
import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.utils.LocalyticsHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class PrestoAdListener extends AdListener {
  final PrestoTabletContainerFragment fragment;
  final FrameLayout layout;
  final AdView adView;

  public PrestoAdListener(PrestoTabletContainerFragment fragment, FrameLayout layout, AdView adView) {
    this.fragment = fragment;
    this.layout = layout;
    this.adView = adView;
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    layout.findViewById(R.id.article_headline).setVisibility(View.GONE);
    layout.findViewById(R.id.article_byline).setVisibility(View.GONE);
    layout.findViewById(R.id.article_kicker).setVisibility(View.GONE);
    layout.findViewById(R.id.fly_train).setVisibility(View.GONE);
    layout.findViewById(R.id.anim_image).setVisibility(View.GONE);
    layout.findViewById(R.id.article_excerpt).setVisibility(View.GONE);
    // Clearing the click listener means taps on the cell no longer run the cell's former click
    // action.
    layout.setOnClickListener(null);
    // Removing before adding avoids the IllegalStateException Android throws when a view that
    // already has a parent is added again, and it makes the ad the layout's last child.
    layout.removeView(adView);
    layout.addView(adView);
  }

  @Override
  public void onAdOpened() {
    super.onAdOpened();
    HashMap<String, String> values = new HashMap<String, String>();
    values.put("adUnitId", adView.getAdUnitId());
    LocalyticsHelper.tagEvent("Ad Opened", values);
  }

}
