/*
 * Web flow listener that runs the JavaScript call setting the subscribe button's price after each
 * page load. It skips this when built with the test flag.
 */
package unnamed;

import android.webkit.WebView;

import com.evnedor.news.local.contentaccess.SamManager;

public class SamPriceWebViewClient extends SamWebFlowListener {

    final SamManager manager;
    final boolean skipPriceScript;

    public SamPriceWebViewClient(SamManager samManager, boolean skipJavascriptLoadForTesting) {
        super(samManager, null);
        manager = samManager;
        skipPriceScript = skipJavascriptLoadForTesting;
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
        // The skip flag is fixed when the instance is created, so an instance either always runs
        // the script or never does.
        if (skipPriceScript) {
            return;
        }
        // this method is called when page load is finished.
        view.loadUrl("javascript:fireflySDKPublicActions.setSubscribeButtonPrice()");
    }
}
