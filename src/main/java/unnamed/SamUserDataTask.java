/*
 * Fetches the logged-in user's data off the main thread and hands it to a listener. doInBackground
 * builds a form-encoded POST to the request's URL, with its [METHOD] placeholder replaced by
 * getUser, and adds the autologin and sessionKey fields only when they are present.
 * UserDataResponseHandler reads the response body into a string, SamGetUserResponse.fromJson
 * parses it, and the user data is extracted. onPostExecute then passes the result, which may be
 * null, to the listener on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.evnedor.news.local.contentaccess.SamUserDataRequest;
import com.evnedor.news.local.contentaccess.SamUserDataRequest.UserDataRequestListener;
import com.evnedor.news.local.contentaccess.samuser.SamGetUserResponse;
import com.evnedor.news.local.contentaccess.samuser.UserData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * An asynchronous task that retrieves user data using the autoLoginKey, session key and the
 * {@link UserDataResponseHandler}.
 */
public class SamUserDataTask extends AsyncTask<Object, Void, UserData> {

  private final SamUserDataRequest request;
  private final SamUserDataRequest.UserDataRequestListener listener;

  /**
   * Constructor.
   */
  public SamUserDataTask(SamUserDataRequest request, SamUserDataRequest.UserDataRequestListener listener) {

    this.request = request;
    this.listener = listener;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected UserData doInBackground(Object... params) {

    return this.requestUserData(params);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void onPostExecute(UserData userData) {

    this.notifyUserDataReceived(userData);
  }

  /**
   * Posts to the getUser method for a JSON response containing all the user's data
   * information.
   */
  protected UserData requestUserData(Object... params) {

    // Every occurrence of the placeholder is replaced; for example, .../[METHOD] becomes
    // .../getUser.
    String getUserUrl = SamUserDataRequest.getUrl(request).replace("[METHOD]", "getUser");
    // This local HttpPost shadows the request field, so the field is reached through this.request
    // below.
    HttpPost request = new HttpPost(getUserUrl);
    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
    // Each key is left out when it is null; if neither is present, the POST body is empty.
    if (SamUserDataRequest.getAutoLoginKey(this.request) != null) {
      nameValuePairs.add(new BasicNameValuePair("autologin", SamUserDataRequest.getAutoLoginKey(this.request)));
    }
    if (SamUserDataRequest.getSessionKey(this.request) != null) {
      nameValuePairs.add(new BasicNameValuePair("sessionKey", SamUserDataRequest.getSessionKey(this.request)));
    }

    try {
      request.setEntity(new UrlEncodedFormEntity(nameValuePairs));
      HttpClient httpClient = new DefaultHttpClient();
      // execute returns the body string produced by the handler, and fromJson parses it; a
      // malformed body raises JSONException.
      SamGetUserResponse getUserResponse = SamGetUserResponse.fromJson(httpClient.execute(request, new UserDataResponseHandler(this)));
      httpClient.getConnectionManager().shutdown();
      return getUserResponse.getUserData();

    } catch (JSONException e) {
      e.printStackTrace();
    } catch (ClientProtocolException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // JSON, protocol and I/O failures all end here, so the listener receives null rather than an
    // exception.
    return null;
  }

  /**
   * Notifies the listener that user data has been retrieved.
   *
   * @param userData the new user data.
   */
  protected void notifyUserDataReceived(UserData userData) {

    listener.userDataReceived(userData);
    super.onPostExecute(userData);
  }
}
