/*
 * Turns a failed Volley request into a call on the alert data listener. It prints the stack trace
 * and sends a message made from the error's text.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evnedor.dolly_android.providers.AlertDataProvider.IAlertDataListener;

public final class AlertErrorListener implements Response.ErrorListener {

    final IAlertDataListener listener;

    public AlertErrorListener(IAlertDataListener alertDataListener) {
        listener = alertDataListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // The listener may be null, and then the failure is only printed.
        if (listener != null) {
            listener.onAlertLoadException("Error loading data: " + error.getMessage());
        }
    }

}
