/*
 * Passes SAM login and purchase events on to the listener held by the content access manager.
 * After either login event it also asks the manager to query for access again.
 */
package unnamed;

import com.evnedor.news.local.contentaccess.ContentAccessManager;
import com.evnedor.news.local.contentaccess.SamManager.SamEventListener;

public class ContentAccessEventListener implements SamEventListener {

    final ContentAccessManager manager;

    public ContentAccessEventListener(ContentAccessManager contentAccessManager) {
        manager = contentAccessManager;
    }

    @Override
    public void userLoggedIn() {
        // When no listener is set, each event does nothing, and the access query is skipped too.
        if (ContentAccessManager.getSamListener(manager) != null) {
            ContentAccessManager.getSamListener(manager).userLoggedIn();
            // Access is queried only after the listener has been told of the login.
            manager.queryForAccess();
        }
    }

    @Override
    public void accountCreatedAndUserLoggedIn() {
        if (ContentAccessManager.getSamListener(manager) != null) {
            ContentAccessManager.getSamListener(manager).accountCreatedAndUserLoggedIn();
            manager.queryForAccess();
        }
    }

    @Override
    public void iabSubscriptionFlowRequested() {
        // user wants to start an IAB purchase
        if (ContentAccessManager.getSamListener(manager) != null) {
            ContentAccessManager.getSamListener(manager).subscriptionFlowRequested();
        }
    }

    // handle all errors from the event listener
    @Override
    public void onError(int errorCode) {
        if (ContentAccessManager.getSamListener(manager) != null) {
            // Error codes are reduced to two values. -1 passes through unchanged, and any other
            // code, for example 5, is reported as -2.
            if (errorCode == -1) {
                ContentAccessManager.getSamListener(manager).onError(-1);
            } else {
                ContentAccessManager.getSamListener(manager).onError(-2);
            }
        }
    }

}
