/*
 * Hides the ad container and action button on click, the same two views that
 * PhotoDetailDfpAdListener.onAdLoaded shows.
 */
package unnamed;

import android.view.View;

import com.evnedor.dolly_android.PhotoDetailFragment;

public class PhotoDetailHideAdsListener implements View.OnClickListener {
    final PhotoDetailFragment fragment;

    public PhotoDetailHideAdsListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        PhotoDetailFragment.getAdContainer(fragment).setVisibility(View.GONE);
        PhotoDetailFragment.getActionButton(fragment).setVisibility(View.GONE);
    }
}
