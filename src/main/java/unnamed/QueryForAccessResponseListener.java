/*
 * Turns the result of the user data request into a login outcome. It ignores responses to other
 * requests and works out a state code from the manager's logged-in check, the response's exception
 * and its user data. It records matching flags and data in the session store. It then calls the
 * logged listener with either loggedIn and the user data, or loginFailed.
 */
package unnamed;

import android.util.Log;

import com.evnedor.news.local.contentaccess.SamManager;
import com.evnedor.news.local.contentaccess.samuser.SamGetUserResponse;
import com.evnedor.news.local.contentaccess.samuser.UserData;
import com.usatoday.android.superthreader.DataRequestClient.RestClientResponseListener;
import com.usatoday.android.superthreader.DataRequestProgress;
import com.usatoday.android.superthreader.DataResponse;

import java.io.IOException;

public class QueryForAccessResponseListener implements RestClientResponseListener {

    final SamManager manager;

    public QueryForAccessResponseListener(SamManager samManager) {
        manager = samManager;
    }

    @Override
    public void onProgressUpdate(DataRequestProgress progress) {
        // intentionally blank
    }

    @Override
    public void onNetworkRequestComplete(DataResponse response) {
        // States set below: 1 is the start value, 3 a connection failure, 2 logged out, 4 has
        // access and 0 a user without access. Only 4 reaches loggedIn.
        int loggedState = 1;
        // A response whose request does not equal the manager's user data request is ignored
        // completely, and no listener is called.
        if (response.getDataRequest().equals(SamManager.getUserDataRequest(manager))) {
            Exception error = response.getException();

            UserData userData;

            // When isLoggedIn returns 2 the response is not examined. The state stays 1, so
            // loginFailed is reported.
            if (manager.isLoggedIn() == 2) {
                userData = null;
            } else if (error != null) {
                // An IOException records access-due-to-failure in the session store. State 3 still
                // leads to loginFailed.
                if (error instanceof IOException) {
                    // there's a problem connecting to the API
                    SamManager.getSessionStore(manager).setAccessDueToFailure(true);
                    loggedState = 3;
                    userData = null;
                } else {
                    SamManager.getSessionStore(manager).setLoggedOut(true);
                    userData = null;
                    loggedState = 2;
                }
            } else {
                // The data is cast to SamGetUserResponse. A null result is handled like a non-I/O
                // error and logs the user out.
                SamGetUserResponse getUserResponse = (SamGetUserResponse) response.getData();
                if (getUserResponse != null) {
                    userData = getUserResponse.getUserData();

                    SamManager.getSessionStore(manager).saveUserData(userData);

                    if (SamManager.isDebug(manager)) {
                        Log.d("queryForAccess", "1");
                    }
                    // hasAccessTo chooses between state 4 and 0. A user without access is still
                    // saved, but gets loginFailed.
                    boolean responseHasAccess = userData.hasAccessTo();
                    if (SamManager.isDebug(manager)) {
                        Log.d("queryForAccess", "2, responseHasAccess: " + responseHasAccess);
                    }
                    SamManager.getSessionStore(manager).setHasSamAccess(responseHasAccess);
                    loggedState = responseHasAccess ? 4 : 0;
                } else {
                    SamManager.getSessionStore(manager).setLoggedOut(true);
                    userData = null;
                    loggedState = 2;
                }
            }
            // call out to the calling activity; only a user with access counts as logged in
            if (loggedState == 4) {
                SamManager.getLoggedListener(manager).loggedIn(userData);
            } else {
                SamManager.getLoggedListener(manager).loginFailed();
            }
        }
    }

}
