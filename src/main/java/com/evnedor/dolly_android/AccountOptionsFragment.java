package com.evnedor.dolly_android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.providers.AccountOptionsButtonsProvider;
import com.evnedor.dolly_android.views.DialogFragmentNoTitle;
import com.evnedor.news.local.contentaccess.ContentAccessManager;

import java.util.List;

/**
 * The account screen of the toolbar's account action: the buttons AccountOptionsButtonsProvider
 * picks, plus log in and password reset, or log out, by the stored session.
 */
public class AccountOptionsFragment extends DialogFragmentNoTitle implements View.OnClickListener {
    public static final String TAG = "account_options_fragment_dialog";
    private static final int[] BUTTONS = {R.id.eNewspaper_button, R.id.queryNewspaper_button, R.id.findNewspaper_button,
            R.id.findAccount_button, R.id.notifications_button, R.id.deleteAccount_button, R.id.btn_login_page,
            R.id.btn_logout, R.id.btn_password_reset};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_options, container, false);
        List<Integer> visible = AccountOptionsButtonsProvider.getVisibleButtonIDs(getActivity());
        if (ContentAccessManager.getInstance().isLoggedIn() == ContentAccessManager.LOGGED_IN_STATE_LOGGED_IN) {
            visible.add(R.id.btn_logout);
        } else {
            visible.add(R.id.btn_login_page);
            visible.add(R.id.btn_password_reset);
        }
        for (int id : BUTTONS) {
            View button = view.findViewById(id);
            button.setOnClickListener(this);
            button.setVisibility(visible.contains(id) ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        MainActivity activity = (MainActivity) getActivity();
        ContentAccessManager cam = ContentAccessManager.getInstance();
        switch (v.getId()) {
            case R.id.eNewspaper_button:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Options.get().getWlna().getFirefly().getEEditionUrl())));
                break;
            case R.id.queryNewspaper_button:
                cam.getSamManager().queryForAccess();
                break;
            case R.id.findNewspaper_button:
                SubscribeOptionsFragment.newInstance().show(activity.getSupportFragmentManager(), "subscribe_options_fragment_dialog");
                break;
            case R.id.findAccount_button:
                cam.startActiviteDigitalAccessFlow(null, activity, "sam_account_lookup");
                break;
            case R.id.btn_password_reset:
                cam.startPasswordResetFlow(null, activity, "sam_password_reset");
                break;
            case R.id.notifications_button:
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.within_app_fragment, ManagePushAlertsFragment.newInstance()).addToBackStack(null).commit();
                break;
            case R.id.btn_login_page:
                cam.startLoginFlow("", activity.getLoggedInListener());
                break;
            case R.id.deleteAccount_button:
                // Forgets the purchase this device linked, then logs out as below.
                activity.accessPreferences().edit().remove("googlePurchaseToken").remove("samTransactionId").commit();
            case R.id.btn_logout:
                cam.logout();
                activity.setHasAccess(false);
                break;
        }
    }
}
