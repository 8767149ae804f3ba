package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.evnedor.news.local.contentaccess.SamManager;
import com.evnedor.news.local.contentaccess.SamWebViewClient;
import com.evnedor.news.local.contentaccess.SamWebViewClient.FireFlyResult;
import com.evnedor.news.local.contentaccess.SamWebViewClient.SamWebViewClientListener;

import java.util.Map;

/**
 * A web view client listener that listens for either the log in action,
 * sign up and log in action, or a subscribe request and then sends the appropriate
 * message to the listener of the {@link SamManager}.
 */
public class SamWebFlowListener implements SamWebViewClient.SamWebViewClientListener {

    private final SamManager manager;

    /**
     * Constructor.
     */
    private SamWebFlowListener(SamManager manager) {

        this.manager = manager;
    }

    public SamWebFlowListener(SamManager manager, SamManagerAccessMarker marker) {

        this(manager);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageLoaded(WebView view, String url) {

    }

    /**
     * Called with the result of an app url. This call notifies the listener of the {@link SamManager} of the
     * action the user carried out.
     */
    @Override
    public void onHandleAppUrl(SamWebViewClient.FireFlyResult result, Map<String, String> params) {

        switch (result) {

            case LOGGED_IN:
                if (SamManager.applySessionParams(manager, params)) {
                    SamManager.getListener(manager).userLoggedIn();
                } else {
                    SamManager.getSessionStore(manager).setAccessDueToFailure(true);
                    SamManager.getListener(manager).onError(-2);
                }
                break;

            case USER_CREATED_AND_LOGGED_IN:
                if (SamManager.applySessionParams(manager, params)) {
                    SamManager.getListener(manager).accountCreatedAndUserLoggedIn();
                } else {
                    SamManager.getSessionStore(manager).setAccessDueToFailure(true);
                    SamManager.getListener(manager).onError(-2);
                }
                break;

            case SUBSCRIBE_TRIGGERED:
                SamManager.getListener(manager).iabSubscriptionFlowRequested();
                break;

            default:
                break;
        }
    }

    /**
     * Called when there is a problem retrieving a {@link SamManager} url. The listener of the {@link SamManager}
     * will be notified of this error.
     */
    @Override
    public void onError(int errorCode, String description, String failingUrl) {

        if (NetworkUtils.isNetworkConnected(SamManager.getContext(manager))) {
            SamManager.getSessionStore(manager).setAccessDueToFailure(true);
            SamManager.getListener(manager).onError(-2);
        } else {
            SamManager.getWebView(manager).setVisibility(View.INVISIBLE);
            SamManager.getListener(manager).onError(-1);
        }
    }
}
