/*
 * Supplies the photo viewer's pages: the count is the size of the image center's gallery list, and
 * each page is a new PhotoDetailFragment built from its position plus the viewer's current swipe
 * count and page name.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evnedor.dolly_android.PhotoDetailFragment;
import com.evnedor.dolly_android.PhotoViewPagerFragment;

public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {
    final PhotoViewPagerFragment fragment;

    public PhotoViewPagerAdapter(PhotoViewPagerFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return PhotoViewPagerFragment.getImageCenter(fragment).getPhotoGalleryItemArrayList().size();
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoDetailFragment.newInstance(position, PhotoViewPagerFragment.getSwipeCount(fragment), PhotoViewPagerFragment.getPageName(fragment));
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // After a data refresh the pager jumps back to the stored image position, which
        // PhotoViewPagerPageListener updates on every page selection.
        PhotoViewPagerFragment.getViewPager(fragment).setCurrentItem(PhotoViewPagerFragment.getImagePosition(fragment));
    }
}
