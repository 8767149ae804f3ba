/*
 * Supplies the tablet video pager's pages and keeps the owner's list of live pages. Page 0 is a
 * header page and later pages are standard pages, each given the page name, Brightcove token and
 * video items. Pages hold seven items on the first page and twelve on each later one. Pages join
 * the list when created or found and leave it when destroyed. A data change repopulates the list,
 * reloads every listed page and restores the stored current page.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.evnedor.dolly_android.VideoTabletFragment;
import com.evnedor.dolly_android.VideoTabletHeaderFragment;
import com.evnedor.dolly_android.VideoTabletStandardFragment;

public class VideoTabletStatePagerAdapter extends FragmentStatePagerAdapter {
  final VideoTabletFragment fragment;

  public VideoTabletStatePagerAdapter(VideoTabletFragment fragment, FragmentManager fm) {
    super(fm);
    this.fragment = fragment;
  }

  @Override
  public Fragment getItem(int position) {
    // A page already in the fragment manager under its position tag is reused unchanged, without
    // new arguments.
    Fragment page = fragment.getFragmentManager().findFragmentByTag(String.valueOf(position));
    if (page == null) {
      Bundle args = new Bundle();
      args.putString("pageName", VideoTabletFragment.getPageName(fragment));
      args.putString("brightcoveToken", VideoTabletFragment.getBrightcoveToken(fragment));
      args.putParcelableArrayList("itemList", VideoTabletFragment.getVideoItems(fragment));

      if (position == 0) {
        page = VideoTabletHeaderFragment.newInstance(VideoTabletFragment.getVideoItems(fragment), VideoTabletFragment.getPageName(fragment),
            VideoTabletFragment.getBrightcoveToken(fragment));
      } else {
        page = VideoTabletStandardFragment.newInstance(VideoTabletFragment.getVideoItems(fragment), VideoTabletFragment.getPageName(fragment),
            VideoTabletFragment.getBrightcoveToken(fragment));
        // Only standard pages receive their index; the header is always position 0.
        args.putInt("currentPageIndex", position);
      }

      // This Bundle replaces any arguments newInstance set on the page.
      page.setArguments(args);
    }

    // Appended: destroyItem removes pages, so list indices are not page numbers. The page must
    // implement LazyFragmentLoader.
    VideoTabletFragment.getFragments(fragment).add((LazyFragmentLoader) page);
    return page;
  }

  @Override
  public int getCount() {
    int pages = 0;
    int size = VideoTabletFragment.getVideoItems(fragment).size();

    if (size <= 7) {
      pages = 1;
    } else {
      // For example, 20 items give (20-7)/12 = 1, plus 1 is 2, and the remainder 13 % 12 = 1 adds
      // a page for 3; 19 items give exactly 2.
      int pagesTemp = ((size - 7) / 12) + 1;
      size = size - 7;

      int remainder = size % 12;
      if (remainder != 0) {
        ++pagesTemp;
      }
      pages = pagesTemp;
    }

    return pages;
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();

    VideoTabletFragment.populateFragments(fragment);
    for (int i = 0; i < VideoTabletFragment.getFragments(fragment).size(); i++) {
      ((LazyFragmentLoader) VideoTabletFragment.getFragments(fragment).get(i)).loadFragments();
    }

    // A stored page of -1 leaves the pager where it is.
    if (VideoTabletFragment.getCurrentPage(fragment) != -1) {
      VideoTabletFragment.getViewPager(fragment).setCurrentItem(VideoTabletFragment.getCurrentPage(fragment));
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The page is removed before the superclass call, so notifyDataSetChanged no longer reloads a
    // destroyed page.
    VideoTabletFragment.getFragments(fragment).remove(object);
    super.destroyItem(container, position, object);
  }
}
