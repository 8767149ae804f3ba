/*
 * Opens the swipeable photo viewer at the tapped grid position, passing a page name built from the
 * front item's tracking string.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.evnedor.dolly_android.PhotoGalleryFragment;
import com.evnedor.dolly_android.PhotoViewPagerFragment;

public class PhotoGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoGalleryFragment fragment;

    public PhotoGalleryItemClickListener(PhotoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
        // add rather than replace keeps the gallery beneath the new fragment; with front tracking
        // "news" the page name becomes "news|PhotoGallery|".
        fm.beginTransaction()
                .add(com.evnedor.dolly_android.R.id.within_app_fragment,
                        PhotoViewPagerFragment.getInstance(position, PhotoGalleryFragment.getFrontItem(fragment).getTracking() + "|PhotoGallery|"))
                .addToBackStack(null)  // this added back button functionality
                .commit();
    }
}
