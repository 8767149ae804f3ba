/*
 * Paywall dialog shown for one article. newInstance stores the item as a Serializable argument,
 * and onCreate restores it and logs a "Pay Walled" analytics event. The view takes its colors from
 * the configured palette. Each click first dismisses the dialog, then logs an event and opens the
 * subscription options, records a decline, or starts the login flow through ContentAccessManager.
 */
package com.evnedor.dolly_android;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.Palette;
import com.evnedor.dolly_android.model.PrestoItem;
import com.evnedor.dolly_android.utils.LocalyticsHelper;
import com.evnedor.dolly_android.views.DialogFragmentNoTitle;
import com.evnedor.news.local.contentaccess.ContentAccessManager;

public class SubscribeFragment extends DialogFragmentNoTitle implements View.OnClickListener {

    /**
     * Set only from the arguments; onClick dereferences it, so the fragment must be created
     * through newInstance.
     */
    private PrestoItem item;

    public SubscribeFragment() {

    }

    public static SubscribeFragment newInstance(PrestoItem item) {
        SubscribeFragment fragment = new SubscribeFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("presto_item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            item = (PrestoItem) getArguments().getSerializable("presto_item");
            // onCreate runs again when the fragment is recreated, so this event can be logged more
            // than once per paywall.
            LocalyticsHelper.tagEvent("Pay Walled", item.getLocalyticsValues());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_wall, container, false);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.subscription_fragment_linear_layout);
        TextView msg = (TextView) view.findViewById(R.id.subscription_fragment_msg);
        TextView loginTxt = (TextView) view.findViewById(R.id.subscription_fragment_login_txt);
        Button seeMoreBtn = (Button) view.findViewById(R.id.subscription_fragment_see_more_btn);

        loginTxt.setOnClickListener(this);
        seeMoreBtn.setOnClickListener(this);
        msg.setOnClickListener(this);

        // The colors come from the loaded configuration; Color.parseColor throws
        // IllegalArgumentException on an unparseable color string.
        Palette palette = Options.get().getWlna().getPalette();

        linearLayout.setBackgroundColor(getResources().getColor(R.color.alertOverlay));

        // The palette's main background color is used as the button background and as the text
        // color of the message and the login link.
        int mainTxtColor = Color.parseColor(palette.getMain().getBackgroundColor());
        seeMoreBtn.setBackgroundColor(mainTxtColor);
        msg.setTextColor(mainTxtColor);
        loginTxt.setTextColor(mainTxtColor);
        seeMoreBtn.setTextColor(Color.parseColor(palette.getMenuButton().getTextColor()));
        return view;
    }

    @Override
    public void onClick(View v) {
        // dismiss() only schedules the fragment's removal, so getActivity() still returns the host
        // in the cases below.
        dismiss();

        switch (v.getId()) {
            case R.id.subscription_fragment_see_more_btn:
                LocalyticsHelper.tagEvent("Pay Walled > See More Options", item.getLocalyticsValues());
                // show subscription fragment
                SubscribeOptionsFragment subscribeOptionsFragment = SubscribeOptionsFragment.newInstance();
                subscribeOptionsFragment.show(getActivity().getSupportFragmentManager(), "subscribe_options_fragment_dialog");
                break;
            // Tapping the message counts as declining; the dialog just closes.
            case R.id.subscription_fragment_msg:
                LocalyticsHelper.tagEvent("Pay Walled > No Thanks", item.getLocalyticsValues());
                break;
            case R.id.subscription_fragment_login_txt:
                LocalyticsHelper.tagEvent("Pay Walled > Login", item.getLocalyticsValues());
                // The cast requires a MainActivity host, whose listener receives the login result.
                MainActivity activity = (MainActivity) getActivity();
                ContentAccessManager.getInstance().startLoginFlow("", activity.getLoggedInListener());
                break;
        }
    }
}
