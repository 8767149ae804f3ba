/*
 * Supplies the article pager with one web loader fragment per item in the given list. Each page's
 * name combines the pager fragment's front item tracking value and the item's headline.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evnedor.dolly_android.WebAppLoaderFragment;
import com.evnedor.dolly_android.WebViewPagerFragment;
import com.evnedor.dolly_android.model.PrestoItem;

import java.util.List;

/**
 * Handles the loading of pages for the pager view when swiping through presto articles
 */
public class PrestoItemPagerAdapter extends FragmentStatePagerAdapter {

    final WebViewPagerFragment pagerFragment;
    private final List<PrestoItem> items;

    public PrestoItemPagerAdapter(WebViewPagerFragment pagerFragment, FragmentManager fm, List items) {
        super(fm);
        this.pagerFragment = pagerFragment;
        // The list is kept by reference, so changes to it show in the pager only after
        // notifyDataSetChanged is called.
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls getItem only when it needs a new fragment for a position. The state
        // adapter may destroy pages and create them again as the user swipes.
        PrestoItem prestoItem = this.items.get(position);
        String pageName = WebViewPagerFragment.getFrontItem(pagerFragment).getTracking() + "|" + prestoItem.getHeadline();
        return WebAppLoaderFragment.newInstance(prestoItem.getUrl(), pageName,
                false, prestoItem);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
