/*
 * Reports the result of a Twitter login with a toast. On success, it makes the new session the
 * active one in the Twitter kit's session manager; on failure, it also prints the stack trace.
 */
package unnamed;

import android.widget.Toast;

import com.evnedor.dolly_android.TwitterLoaderFragment;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginCallback extends Callback<TwitterSession> {
  final TwitterLoaderFragment fragment;

  public TwitterLoginCallback(TwitterLoaderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(Result<TwitterSession> result) {
    Toast.makeText(fragment.getActivity(), "Login successful", Toast.LENGTH_LONG).show();
    final TwitterSession session = result.data;
    SessionManager sessionManager = TwitterCore.getInstance().getSessionManager();
    sessionManager.setActiveSession(session);
  }

  @Override
  public void failure(TwitterException exception) {
    Toast.makeText(fragment.getActivity(), "Login failed", Toast.LENGTH_LONG).show();
    exception.printStackTrace();
  }

}
