/*
 * Adds or removes one push tag when its row is tapped, based on the row's switch, then writes the
 * full tag set back to the push manager.
 */
package unnamed;

import android.view.View;
import android.widget.Switch;

import com.evnedor.dolly_android.ManagePushAlertsFragment;
import com.urbanairship.UAirship;

import java.util.Set;

public class PushTagToggleListener implements View.OnClickListener {
    final ManagePushAlertsFragment fragment;

    final String tag;

    public PushTagToggleListener(ManagePushAlertsFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must contain R.id.tagSwitch; its checked state is read at click time.
        Switch tagSwitch = (Switch) v.findViewById(com.evnedor.dolly_android.R.id.tagSwitch);
        Set<String> pushTags = UAirship.shared().getPushManager().getTags();
        if (tagSwitch.isChecked()) {
            pushTags.add(tag);
        } else if (pushTags.contains(tag)) {
            pushTags.remove(tag);
        }
        UAirship.shared().getPushManager().setTags(pushTags);
    }
}
