package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evnedor.dolly_android.providers.PrestoDataProvider.IPrestoDataListener;

import org.json.JSONObject;

/**
 * Logs the failure with its stack trace and tells the listener, prefixed "Error loading data: "; a
 * null listener only gets the log.
 * The failed request then counts as answered with no items, so the other feeds of its load are
 * still delivered.
 */
public final class PrestoErrorListener implements Response.ErrorListener {

    final IPrestoDataListener listener;
    final Response.Listener<JSONObject> responseListener;

    public PrestoErrorListener(IPrestoDataListener prestoDataListener, Response.Listener<JSONObject> responseListener) {
        listener = prestoDataListener;
        this.responseListener = responseListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("PrestoDataProvider", "Error loading presto items", error);
        if (listener != null) {
            listener.onPrestoLoadException("Error loading data: " + error.getMessage());
        }
        responseListener.onResponse(new JSONObject());
    }

}
