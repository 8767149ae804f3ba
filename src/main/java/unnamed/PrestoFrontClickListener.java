/*
 * Responds to a tap on the Presto banner by hiding it, saving its event id so
 * PrestoBannerResponseListener will not show it again, and opening the front the banner names.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.evnedor.dolly_android.MainActivity;
import com.evnedor.dolly_android.PrestoFragment;
import com.evnedor.dolly_android.WebAppLoaderFragment;
import com.evnedor.dolly_android.model.FrontItem;
import com.evnedor.dolly_android.model.Options;

public class PrestoFrontClickListener implements View.OnClickListener {
    final PrestoFragment fragment;

    public PrestoFrontClickListener(PrestoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PrestoFragment.getHeaderLayout(fragment).setVisibility(View.GONE);
        PrestoFragment.saveEventIdFor(fragment, PrestoFragment.getBanner(fragment).eventid);
        // find the front item and open in web app fragment
        for (FrontItem item : Options.get().getWlna().getFronts()) {
            // Fronts match the banner's front by display name, ignoring case; only the first match
            // is opened, and with no match nothing more happens.
            if (item.getDisplay().equalsIgnoreCase(PrestoFragment.getBanner(fragment).front)) {
                boolean isTablet = fragment.getResources().getBoolean(com.evnedor.dolly_android.R.bool.isTablet);
                // On tablets the tablet URL is used when it is non-empty; otherwise the regular
                // URL is used.
                String url = isTablet && !TextUtils.isEmpty(item.getTabletUrl()) ? item.getTabletUrl() : item.getUrl();
                String tracking = item.getTracking();
                WebAppLoaderFragment frag = WebAppLoaderFragment.newInstance(url, tracking, true, null);
                // indexOf gives the drawer position to highlight; with fronts A, B, C and banner
                // front "b" it is 1.
                int position = Options.get().getWlna().getFronts().indexOf(item);
                MainActivity activity = (MainActivity) fragment.getActivity();
                fragment.getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(com.evnedor.dolly_android.R.id.frontFrameLayout, frag).commit();
                activity.setSelectedDrawerItem(position);
                break;
            }
        }
    }
}
