package com.evnedor.dolly_android;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnedor.dolly_android.model.AlertContainerItem;
import com.evnedor.dolly_android.model.AlertItem;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.providers.AlertDataProvider;
import com.evnedor.dolly_android.providers.AlertInboxAdapter;
import com.urbanairship.UAirship;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the push alerts sent to the device's tags: posts the tags to urbanairship.alertInboxUrl
 * and shows each alert's headline and date; a failed load shows load_alerts_failed.
 */
public class AlertInboxFragment extends ListFragment implements AlertDataProvider.IAlertDataListener {
    public static final String TAG = "AlertInboxFragment";

    public static AlertInboxFragment newInstance() {
        return new AlertInboxFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alert_inbox, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("tags", new JSONArray(UAirship.shared().getPushManager().getTags()));
        } catch (JSONException e) {
            Log.e(TAG, "Could not build the alert request", e);
        }
        String url = Options.get().getWlna().getUrbanairship().getAlertInboxUrl();
        AlertDataProvider.loadAlertsAsync(getActivity(), url, postParams, this);
    }

    @Override
    public void onAlertItemsLoaded(AlertContainerItem alerts) {
        if (!isAdded()) {
            return;
        }
        ArrayList<AlertItem> items = (alerts == null || alerts.getAlerts() == null) ? new ArrayList<AlertItem>() : alerts.getAlerts();
        ((TextView) getListView().getEmptyView()).setText(R.string.no_alerts);
        setListAdapter(new AlertInboxAdapter(getActivity(), items));
    }

    @Override
    public void onAlertLoadException(String exception) {
        Log.e(TAG, exception);
        if (isAdded()) {
            ((TextView) getListView().getEmptyView()).setText(R.string.load_alerts_failed);
        }
    }
}
