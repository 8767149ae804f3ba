/*
 * Logs the outcome of a Facebook dialog: an error with the exception's text, or completion with a
 * success message. Neither the pending call nor the returned data is read.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.evnedor.dolly_android.WebAppLoaderFragment;
import com.facebook.widget.FacebookDialog.Callback;
import com.facebook.widget.FacebookDialog.PendingCall;

public class WebAppFacebookCallback implements Callback {
  final WebAppLoaderFragment fragment;

  public WebAppFacebookCallback(WebAppLoaderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(PendingCall pendingCall, Exception error, Bundle data) {
    String errorMessage = error.toString();
    Log.e("WebAppLoaderFragment", String.format("Error: %s", errorMessage));
  }

  @Override
  public void onComplete(PendingCall pendingCall, Bundle data) {
    Log.i("WebAppLoaderFragment", "Success!");
  }
}
