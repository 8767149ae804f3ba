/*
 * Handles a failed Presto banner request by printing the error, without changing any view.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.evnedor.dolly_android.PrestoFragment;

/**
 * On error, Presto just logs the error.
 */
public class PrestoBannerErrorListener implements ErrorListener {
  final PrestoFragment fragment;

  public PrestoBannerErrorListener(PrestoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // The trace goes to standard error, which Android routes to logcat.
    error.printStackTrace();
  }
}
