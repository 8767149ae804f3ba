/*
 * Hides the Presto banner header and saves the shown banner's event id, which keeps
 * PrestoBannerResponseListener from showing that banner again.
 */
package unnamed;

import android.view.View;

import com.evnedor.dolly_android.PrestoFragment;

public class PrestoHideClickListener implements View.OnClickListener {
    final PrestoFragment fragment;

    public PrestoHideClickListener(PrestoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PrestoFragment.getHeaderLayout(fragment).setVisibility(View.GONE);
        PrestoFragment.saveEventIdFor(fragment, PrestoFragment.getBanner(fragment).eventid);
    }
}
