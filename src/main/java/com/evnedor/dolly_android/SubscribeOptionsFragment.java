/*
 * Dialog that lists the configured in-app subscription options with store prices.
 * onActivityCreated walks the IAP items from the configuration. It skips any item disabled for
 * "android" or lacking a price in the billing processor's price map, and shows the matching
 * monthly, yearly or full-subscription button with that price. A click dismisses the dialog and
 * then either subscribes to the product of the first enabled item with that button name or starts
 * the login flow. If the price map is null, the dialog closes before any button is shown or
 * styled.
 */
package com.evnedor.dolly_android;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.evnedor.dolly_android.model.Firefly;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.Palette;
import com.evnedor.dolly_android.views.DialogFragmentNoTitle;
import com.evnedor.news.local.contentaccess.ContentAccessManager;

import java.util.HashMap;

public class SubscribeOptionsFragment extends DialogFragmentNoTitle implements View.OnClickListener {
    public static final String TAG = "SubscribeOptionsFgmt";

    public SubscribeOptionsFragment() {
        // Required empty public constructor
    }

    public static SubscribeOptionsFragment newInstance() {
        return new SubscribeOptionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates; wiring happens in onActivityCreated, where getView() is already
        // available.
        return inflater.inflate(R.layout.fragment_subscribe_options, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.subscribe_options_fragment_linear_layout);
        TextView bestValueTxt = (TextView) view.findViewById(R.id.see_more_best_value_txt);
        TextView saveTxt = (TextView) view.findViewById(R.id.see_more_save_txt);
        View divider = view.findViewById(R.id.see_more_divider);
        TextView label = (TextView) view.findViewById(R.id.see_more_full_subscription_label);
        TextView description = (TextView) view.findViewById(R.id.see_more_full_subscription_description);
        TextView loginTxt = (TextView) view.findViewById(R.id.subscription_fragment_login_txt);

        final Button appMonthly = (Button) view.findViewById(R.id.see_more_app_monthly_btn);
        Button appYearly = (Button) view.findViewById(R.id.see_more_app_yearly_btn);
        Button fullMonthly = (Button) view.findViewById(R.id.see_more_full_subscription_monthly_btn);

        appMonthly.setOnClickListener(this);
        appYearly.setOnClickListener(this);
        fullMonthly.setOnClickListener(this);
        loginTxt.setOnClickListener(this);

        Palette palette = Options.get().getWlna().getPalette();

        // Read here for display and read again at click time in subscribeByButton.
        Firefly.IapItem[] iapItems = Options.get().getWlna().getFirefly().getIap();

        // Setting more than one configured item shows saveTxt even if some items are later
        // skipped. The check after the loop can also show it.
        if (iapItems.length > 1) {
            //make saveTxt visible.
            saveTxt.setVisibility(View.VISIBLE);
        }

        BillingProcessor billingProcessor = ContentAccessManager.getInstance().getBillingProcessor();

        for (Firefly.IapItem iapItem : iapItems) {
            String buttonName = iapItem.getButton();
            // Lowercased here and in subscribeByButton, so the price lookup and the purchase use
            // the same ID.
            String productId = iapItem.getProductId().toLowerCase();

            // A null map dismisses and returns at once, so the remaining items, the save-text
            // check and all coloring are skipped.
            HashMap<String, String> priceHashMap = billingProcessor.getPriceMap();

            if (priceHashMap == null) {
                dismiss();
                return;
            }

            // An item is skipped on this platform when its disabledOn value contains "android".
            boolean disabled = iapItem.getDisabledOn() != null && iapItem.getDisabledOn().contains("android");

            String price = priceHashMap.get(productId);

            // A skipped item leaves its button at the visibility the layout gives it.
            if (disabled || TextUtils.isEmpty(price)) {
                continue;
            }

            // Button names match case-insensitively and unknown names are ignored. A later item
            // with the same name overwrites the earlier text.
            if (buttonName.equalsIgnoreCase("appOneMonth")) {
                // app monthly
                appMonthly.setText(price + " / Month");
                appMonthly.setVisibility(View.VISIBLE);
            } else if (buttonName.equalsIgnoreCase("appOneYear")) {
                // app yearly
                appYearly.setText(price + " / Year");
                appYearly.setVisibility(View.VISIBLE);
            } else if (buttonName.equalsIgnoreCase("fullOneMonth")) {
                // full monthly
                fullMonthly.setText(price + " / Month");
                // The full-subscription option also reveals its label, divider and configured
                // description.
                description.setText(iapItem.getDescription());

                divider.setVisibility(View.VISIBLE);
                label.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                fullMonthly.setVisibility(View.VISIBLE);
            }
        }

        // Showing both app buttons also shows saveTxt, even with a single configured item list
        // check failing above.
        if (appMonthly.getVisibility() == View.VISIBLE && appYearly.getVisibility() == View.VISIBLE) {
            saveTxt.setVisibility(View.VISIBLE);
        }

        // Color.parseColor throws IllegalArgumentException if a palette color string cannot be
        // parsed.
        int mainColor = Color.parseColor(palette.getMain().getBackgroundColor());
        int buttonTextColor = Color.parseColor(palette.getMenuButton().getTextColor());
        linearLayout.setBackgroundColor(getResources().getColor(R.color.alertOverlay));

        appMonthly.setBackgroundColor(mainColor);
        appYearly.setBackgroundColor(mainColor);

        fullMonthly.setBackgroundColor(mainColor);

        appMonthly.setTextColor(buttonTextColor);
        appYearly.setTextColor(buttonTextColor);
        fullMonthly.setTextColor(buttonTextColor);

        loginTxt.setTextColor(mainColor);
    }

    @Override
    public void onClick(View v) {
        // dismiss() only schedules removal, so getActivity() is still usable for the login case.
        dismiss();

        switch (v.getId()) {
            case R.id.see_more_app_monthly_btn:
                // These names must match the ones used in onActivityCreated; the lookup is
                // case-insensitive.
                subscribeByButton("appOneMonth");
                break;
            case R.id.see_more_app_yearly_btn:
                subscribeByButton("appOneYear");
                break;
            case R.id.see_more_full_subscription_monthly_btn:
                subscribeByButton("fullOneMonth");
                break;
            case R.id.subscription_fragment_login_txt:
                MainActivity activity = (MainActivity) getActivity();
                ContentAccessManager.getInstance().startLoginFlow("", activity.getLoggedInListener());
                // login
                break;
        }
    }

    /**
     * Uses the configuration current at click time and does nothing if no enabled item carries the
     * name. The item is chosen without regard to price, as the first enabled match.
     */
    private void subscribeByButton(String buttonName) {
        Firefly.IapItem[] iapItems = Options.get().getWlna().getFirefly().getIap();
        Firefly.IapItem iapItem = getIapItemByButtonName(iapItems, buttonName);
        if (iapItem != null) {
            BillingProcessor billingProcessor = ContentAccessManager.getInstance().getBillingProcessor();
            billingProcessor.subscribe(iapItem.getProductId().toLowerCase());
        }
    }

    /**
     * @param iapItems
     * @param buttonName
     * @return null if no item is found that isn't disabled
     */
    public Firefly.IapItem getIapItemByButtonName(Firefly.IapItem[] iapItems, String buttonName) {
        // Linear scan in array order; the first enabled match wins.
        for (Firefly.IapItem iapItem : iapItems) {
            boolean disabled = iapItem.getDisabledOn() != null && iapItem.getDisabledOn().contains("android");
            if (iapItem.getButton().equalsIgnoreCase(buttonName) && !disabled) {
                return iapItem;
            }
        }
        return null;
    }
}
