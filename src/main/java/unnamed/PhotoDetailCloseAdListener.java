/*
 * Click handler that hides the fragment's ad container and action button, reversing what
 * PhotoDetailDfpAdListener.onAdLoaded makes visible; the container is read from the fragment at
 * click time.
 */
package unnamed;

import android.view.View;

import com.evnedor.dolly_android.PhotoDetailFragment;

public class PhotoDetailCloseAdListener implements View.OnClickListener {
    final PhotoDetailFragment fragment;

    public PhotoDetailCloseAdListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        PhotoDetailFragment.getAdContainer(fragment).setVisibility(View.GONE);
        PhotoDetailFragment.getActionButton(fragment).setVisibility(View.GONE);
    }
}
