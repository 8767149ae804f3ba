package com.evnedor.dolly_android.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evnedor.dolly_android.MainActivity;
import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.Wlna;

import java.util.ArrayList;
import java.util.List;

public class AccountOptionsButtonsProvider {

    /**
     * This method returns a List of integers representing the R.id of
     * each Account Option Button that should be visible for the user
     * at this moment.
     * @param context The Context, expected to be the MainActivity
     * @return The List of integers (each represent a Button)
     */
    public static List<Integer> getVisibleButtonIDs(Context context) {
        // Buttons appear in the order they are added.
        List<Integer> visibleButtons = new ArrayList<>();

        Wlna wlnaOptions = Options.get().getWlna();

        // Read only for the purchase token check below.
        SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.account_settings_shared_prefs_key), Context.MODE_PRIVATE);

        if (wlnaOptions.getFirefly().isActive()) {
            visibleButtons.add(R.id.eNewspaper_button);
            // The context must be a MainActivity; any other Context throws ClassCastException
            // here.
            if(((MainActivity)context).getHasAccess())
                visibleButtons.add(R.id.queryNewspaper_button);
            else {
                // Without access, the two find buttons replace the query button.
                visibleButtons.add(R.id.findNewspaper_button);
                visibleButtons.add(R.id.findAccount_button);
            }
        }

        if(wlnaOptions.getUrbanairship().isEnabled())
            visibleButtons.add(R.id.notifications_button);

        // A missing or empty token hides the delete account button.
        String purchaseToken = prefs.getString("googlePurchaseToken", null);
        if(!TextUtils.isEmpty(purchaseToken))
            visibleButtons.add(R.id.deleteAccount_button);

        return  visibleButtons;
    }
}
