package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evnedor.dolly_android.providers.PrestoDataProvider.IPrestoDataListener;

/**
 * Logs the failure with its stack trace and tells the listener, prefixed "Error loading data: "; a
 * null listener only gets the log.
 */
public final class PrestoErrorListener implements Response.ErrorListener {

    final IPrestoDataListener listener;

    public PrestoErrorListener(IPrestoDataListener prestoDataListener) {
        listener = prestoDataListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("PrestoDataProvider", "Error loading presto items", error);
        if (listener != null) {
            listener.onPrestoLoadException("Error loading data: " + error.getMessage());
        }
    }

}
