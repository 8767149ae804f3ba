/*
 * Hands a parsed alert container from a successful Volley request to the alert data listener,
 * unchanged, through deliverAlertItems.
 */
package unnamed;

import com.android.volley.Response;
import com.evnedor.dolly_android.model.AlertContainerItem;
import com.evnedor.dolly_android.providers.AlertDataProvider.IAlertDataListener;

public final class AlertItemsResponseListener implements Response.Listener<AlertContainerItem> {

    final IAlertDataListener listener;

    public AlertItemsResponseListener(IAlertDataListener alertDataListener) {
        listener = alertDataListener;
    }

    @Override
    public void onResponse(AlertContainerItem alertItems) {
        deliverAlertItems(alertItems);
    }

    public void deliverAlertItems(AlertContainerItem alertItems) {
        // If there is no listener the items are dropped. Only the listener is checked, so a null
        // alertItems is passed on as it is.
        if (listener != null) {
            listener.onAlertItemsLoaded(alertItems);
        }
    }

}
