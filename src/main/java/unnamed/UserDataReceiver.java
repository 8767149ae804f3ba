package unnamed;

import com.evnedor.news.local.contentaccess.SamManager;
import com.evnedor.news.local.contentaccess.SamUserDataRequest.UserDataRequestListener;
import com.evnedor.news.local.contentaccess.samuser.UserData;

/**
 * Passes out the set UserData
 */
public class UserDataReceiver implements UserDataRequestListener {

    final SamManager manager;

    public UserDataReceiver(SamManager samManager) {
        manager = samManager;
    }

    @Override
    public void userDataReceived(UserData userData) {
        // Every received UserData is reported to the outer listener as a login, with no access
        // check.
        SamManager.getOuterLoggedListener(manager).loggedIn(userData);
        // The answer also decides the access SamManager reports until it goes stale.
        if (userData != null) {
            SamManager.getSessionStore(manager).saveUserData(userData);
            SamManager.getSessionStore(manager).setHasSamAccess(userData.hasAccessTo());
        }
    }

}
