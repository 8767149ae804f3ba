/*
 * SAM event listener that only logs each event, including the error code, under one tag. It logs
 * only when the manager's debug flag is set, and that flag is checked on every call. It takes no
 * other action.
 */
package unnamed;

import android.util.Log;

import com.evnedor.news.local.contentaccess.SamManager;
import com.evnedor.news.local.contentaccess.SamManager.SamEventListener;

public class SamEventLogger implements SamEventListener {

    final SamManager manager;

    public SamEventLogger(SamManager samManager) {
        manager = samManager;
    }

    @Override
    public void userLoggedIn() {
        if (SamManager.isDebug(manager)) {
            Log.d("startAccountCreationFlo", "userLoggedIn()");
        }
    }

    @Override
    public void accountCreatedAndUserLoggedIn() {
        if (SamManager.isDebug(manager)) {
            Log.d("startAccountCreationFlo", "accountCreatedAndUserLoggedIn()");
        }
    }

    @Override
    public void iabSubscriptionFlowRequested() {
        if (SamManager.isDebug(manager)) {
            Log.d("startAccountCreationFlo", "iabSubscriptionFlowRequested()");
        }
    }

    @Override
    public void onError(int errorCode) {
        if (SamManager.isDebug(manager)) {
            Log.d("startAccountCreationFlo", "onError(), error code: " + errorCode);
        }
    }

}
