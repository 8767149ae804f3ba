package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evnedor.dolly_android.model.OptionalTag;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.UrbanAirship;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import unnamed.PushTagToggleListener;

/**
 * Lets the user switch the configured optional push tags on and off; each switch is checked when
 * the device holds its tag, and a tap runs PushTagToggleListener. Mandatory tags are always
 * re-applied at start, so they are never offered.
 */
public class ManagePushAlertsFragment extends Fragment {

    public static ManagePushAlertsFragment newInstance() {
        return new ManagePushAlertsFragment();
    }

    /**
     * The optional tags of the configuration less the mandatory ones; empty when none are set.
     */
    public static List<OptionalTag> getOfferedTags(UrbanAirship urbanAirship) {
        List<OptionalTag> offered = new ArrayList<OptionalTag>();
        if (urbanAirship.getOptionalTags() == null) {
            return offered;
        }
        List<String> mandatory = urbanAirship.getMandatoryTags() == null ? new ArrayList<String>() : Arrays.asList(urbanAirship.getMandatoryTags());
        for (OptionalTag optionalTag : urbanAirship.getOptionalTags()) {
            if (!mandatory.contains(optionalTag.getTag())) {
                offered.add(optionalTag);
            }
        }
        return offered;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_push_alerts, container, false);
        UrbanAirship urbanAirship = Options.get().getWlna().getUrbanairship();

        TextView manageAlertsText = (TextView) view.findViewById(R.id.manage_alerts_text);
        String menuText = urbanAirship.getMenuText();
        manageAlertsText.setText(menuText != null ? menuText : getString(R.string.push_alert_menu_text));

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.manage_alerts_layout);
        Set<String> pushTags = UAirship.shared().getPushManager().getTags();
        for (OptionalTag optionalTag : getOfferedTags(urbanAirship)) {
            Switch tagSwitch = (Switch) inflater.inflate(R.layout.manage_alerts_switch_view, layout, false);
            tagSwitch.setText(optionalTag.getDisplay());
            tagSwitch.setChecked(pushTags.contains(optionalTag.getTag()));
            tagSwitch.setOnClickListener(new PushTagToggleListener(this, optionalTag.getTag()));
            layout.addView(tagSwitch);
        }

        // The inbox of sent alerts opens in this screen's place; back returns here.
        view.findViewById(R.id.alert_inbox_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction().replace(getId(), AlertInboxFragment.newInstance()).addToBackStack(null).commit();
            }
        });
        return view;
    }
}
