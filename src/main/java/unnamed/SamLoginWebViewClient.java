package unnamed;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.evnedor.news.local.contentaccess.SamManager;
import com.evnedor.news.local.contentaccess.SamWebViewClient;
import com.evnedor.news.local.contentaccess.SamWebViewClient.SamWebViewClientListener;

public class SamLoginWebViewClient extends SamWebViewClient {

    final SamManager manager;

    public SamLoginWebViewClient(SamManager samManager, SamWebViewClientListener samWebViewClientListener, String serviceUrl,
                                 boolean debugLog, String tag) {
        super(samWebViewClientListener, serviceUrl, debugLog, tag);
        manager = samManager;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Every resource load is logged, whatever debug flag was given to the base class.
        Log.d("SamManager", "SAM webview about to load: " + url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("app://loginSuccessful")) {
            Uri uri = Uri.parse(url);
            // A missing parameter gives null from getQueryParameter, and that null is passed to
            // saveSession as it is.
            SamManager.getSessionStore(manager).saveSession(uri.getQueryParameter("autologin"), uri.getQueryParameter("sessionKey"));
            manager.queryForAccess();

            SamManager.getUiCallback(manager).returnToNormalFlow();
        }
        if (url.startsWith("app://createUserSuccessful")) {
            SamManager.getUiCallback(manager).removeTransactionId();
            SamManager.getUiCallback(manager).returnToNormalFlow();
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
