/*
 * Runs the SAM account web flows and keeps the local login session. Each flow starter records the
 * event listener and calls launchFlow. launchFlow starts cookie sync, tells flow listeners the
 * method name, fills the [METHOD] slot of the gateway URL, appends the stored keys and any
 * transaction id as query parameters, and asks the host's SamUiCallbackInterface to show a WebView
 * with a SamLoginWebViewClient. Login state and access codes are read from the
 * SamAccessPreferences store; storeLoginData writes it and logout clears it. Static accessors
 * expose private state to the helper classes built around a manager.
 */
package com.evnedor.news.local.contentaccess;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnedor.news.local.contentaccess.samuser.UserData;
import com.usatoday.android.superthreader.DataRequestClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.PostDataRequest;
import unnamed.SamAccessPreferences;
import unnamed.SamEventLogger;
import unnamed.SamLoginWebViewClient;
import unnamed.SamPriceWebViewClient;
import unnamed.QueryForAccessResponseListener;
import unnamed.SamWebFlowListener;
import unnamed.UserDataReceiver;

public class SamManager {

    private static final String TAG = SamManager.class.getSimpleName();
    /**
     * Persisted in the preferences file named at construction. It is the source of every login and
     * access answer here.
     */
    private SamAccessPreferences sessionStore;
    private boolean debug;
    private Context context;
    private WebView webView;
    private String serviceUrl;
    private String userServiceUrl;
    private DataRequestClient.RestClientResponseListener restResponseListener;
    String clientId;
    String apiKey;
    String apiSecret;
    /**
     * Replaced on each queryForAccess and readable through getUserDataRequest.
     */
    private SamUserDataRequest userDataRequest;
    private SamManager.SubscriptionDetailProvider subscriptionProvider;
    private SamManager.SamUiCallbackInterface uiCallback;
    private boolean failOpenEnabled;
    private String appSecret;
    private SamManager.SamLoggedListener outerLoggedListener;
    /**
     * Overwritten by every flow starter except login, which keeps the current one and only creates
     * a SamEventLogger when none is set.
     */
    private SamManager.SamEventListener eventListener;
    /**
     * Static, so the activity of the most recently constructed manager is shared by all of them.
     * tryUpdateGatewayWithSubscription builds its WebView on it.
     */
    public static Activity uiActivity;

    /**
     * Set by startLoginFlow; outerLoggedListener, by contrast, is fixed at construction.
     */
    private SamManager.SamLoggedListener loggedListener;

    /**
     * Returned by hasSamAccess. 1 and 3 are decided here, and the other values come from the
     * stored access state.
     */
    public static final int ACCESS_TYPE_NO_ACCESS_USER_NOT_SUBSCRIBED = 0;
    public static final int ACCESS_TYPE_NO_ACCESS_NO_USER_LOGGED_IN = 1;
    public static final int ACCESS_TYPE_FAIL_OPEN = 2;
    public static final int ACCESS_TYPE_UNKNOWN = 3;
    public static final int ACCESS_TYPE_HAS_ACCESS = 4;

    /**
     * Returned by isLoggedIn.
     */
    public static final int LOGGED_IN_STATE_LOGGED_IN = 0;
    public static final int LOGGED_IN_STATE_LOGGED_IN_DUE_TO_FAIL_OPEN = 1;
    public static final int LOGGED_IN_STATE_LOGGED_OUT = 2;

    public static final int SAM_MANAGER_ERROR_NO_NETWORK = -1;
    public static final int SAM_MANAGER_ERROR_FAIL_OPEN = -2;

    /**
     * Public and unsynchronized. addEventFlowListener skips duplicates, and
     * notifyEventFlowListeners skips null entries.
     */
    public List<SamManager.SamEventFlowListener> mEventFlowListeners = new ArrayList<SamManager.SamEventFlowListener>();

    /**
     * Static accessors let the helper classes constructed with this manager read its private
     * state.
     */
    public static SamUserDataRequest getUserDataRequest(SamManager manager) {
        return manager.userDataRequest;
    }

    public static boolean applySessionParams(SamManager manager, Map map) {
        return manager.storeLoginData(map);
    }

    public static SamAccessPreferences getSessionStore(SamManager manager) {
        return manager.sessionStore;
    }

    public static boolean isDebug(SamManager manager) {
        return manager.debug;
    }

    public static SamManager.SamLoggedListener getLoggedListener(SamManager manager) {
        return manager.loggedListener;
    }

    public static SamManager.SamLoggedListener getOuterLoggedListener(SamManager manager) {
        return manager.outerLoggedListener;
    }

    public static SamManager.SamUiCallbackInterface getUiCallback(SamManager manager) {
        return manager.uiCallback;
    }

    public static SamManager.SamEventListener getListener(SamManager manager) {
        return manager.eventListener;
    }

    public static Context getContext(SamManager manager) {
        return manager.context;
    }

    public static WebView getWebView(SamManager manager) {
        return manager.webView;
    }

    /** The host hands over the WebView that shows the flow it launched. */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * apiKey, apiSecret, appSecret, provider and uiCallBack may be null here. However, launchFlow
     * calls uiCallback without a check, so any flow needs a non-null one.
     */
    public SamManager(Activity activity, String filename, long defaultAccessDuration, String clientId, String apiKey, String apiSecret, String gatewayWebUrl, String userServiceUrl, SamManager.SubscriptionDetailProvider provider, boolean failOpenEnabled, String appSecret, boolean debug, SamManager.SamLoggedListener outerLoggedListener, SamManager.SamUiCallbackInterface uiCallBack) {
        if (activity == null || filename == null || clientId == null || gatewayWebUrl == null || userServiceUrl == null) {
            throw new IllegalArgumentException("All parameters must be non null");
        }
        uiActivity = activity;
        this.context = activity.getApplicationContext();
        this.debug = debug;
        this.clientId = clientId;
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.serviceUrl = gatewayWebUrl;
        this.userServiceUrl = userServiceUrl;
        this.failOpenEnabled = failOpenEnabled;
        this.appSecret = appSecret;
        this.subscriptionProvider = provider;
        this.uiCallback = uiCallBack;
        this.outerLoggedListener = outerLoggedListener;
        sessionStore = new SamAccessPreferences(this.context, filename, defaultAccessDuration);
        // CookieSyncManager.getInstance, used in launchFlow and endFlows, throws until
        // createInstance has been called, so this must run first.
        CookieSyncManager.createInstance(uiActivity);
        restResponseListener = new QueryForAccessResponseListener(this);
    }

    // stores the autologin and session keys of a login result; returns false when no autologin key came back
    private boolean storeLoginData(Map<String, String> map) {
        // Both keys are read from the login result map; a missing sessionKey is stored as null.
        String autologin = map.get("autologin");
        String sessionKey = map.get("sessionKey");
        boolean stored;
        // A blank key such as "  " trims to "" and counts as a failed login. A real key is saved
        // with the session key, and the stored access is cleared.
        if (autologin != null && !autologin.trim().equals("")) {
            sessionStore.saveSession(autologin, sessionKey);
            sessionStore.clearAccess();
            stored = true;
        } else {
            sessionStore.setLoginFailed(true);
            stored = false;
        }
        return stored;
    }


    public boolean handleBack() {
        // Consumes the back press only when the flow's WebView has history; otherwise the host
        // handles it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }


    /**
     * Return the logged in used state.
     */
    public int isLoggedIn() {
        // Any stored autologin key means logged in (0). Without one, a fail-open access flag gives
        // 1; otherwise the user is logged out (2).
        String token = sessionStore.getAutoLoginKey();

        if (token != null) {
            return LOGGED_IN_STATE_LOGGED_IN;
        }

        boolean subscription = sessionStore.isSamAccessDueToFailure();

        if (subscription) {
            return LOGGED_IN_STATE_LOGGED_IN_DUE_TO_FAIL_OPEN;
        }

        return LOGGED_IN_STATE_LOGGED_OUT;
    }


    public void queryForAccess() {
        if (debug) Log.d("queryForAccess", "SamManager.queryForAccess 3");
        String token = sessionStore.getAutoLoginKey();
        // Missing keys are sent as empty strings, so the getUser request is still made for a user
        // who is not logged in.
        if (token == null) {
            token = "";
        }

        if (debug) Log.d("queryForAccess", "SamManager.queryForAccess 4");
        String sessionKey = sessionStore.getSessionKey();
        if (sessionKey == null) {
            sessionKey = "";
        }

        // The user service URL carries a [METHOD] placeholder that is replaced with getUser.
        String url = userServiceUrl.replace("[METHOD]", "getUser");
        UserDataReceiver receiver = new UserDataReceiver(this);
        userDataRequest = new SamUserDataRequest(url, token, sessionKey);
        userDataRequest.execute(context, receiver);
    }

    public int hasSamAccess() {
        // A fail-open login counts as logged in here, so it reaches the stored access state
        // instead of returning 1.
        if (isLoggedIn() == LOGGED_IN_STATE_LOGGED_OUT) {
            return ACCESS_TYPE_NO_ACCESS_NO_USER_LOGGED_IN;
        } else {
            // When the stored access is no longer valid, the result is 3 (unknown), which
            // ContentAccessManager treats as purchasable.
            if (!sessionStore.isAccessValid()) {
                return ACCESS_TYPE_UNKNOWN;
            }
            return sessionStore.getAccessState();
        }
    }

    public void startLoginFlow(SamManager.SamLoggedListener loggedListener) {
        this.loggedListener = loggedListener;
        // Keeps an existing event listener from an earlier flow; only when none exists does a
        // logging listener take its place.
        if (eventListener == null) eventListener = new SamEventLogger(this);
        //there is an argument to be made for trying a more local var. may be trouble if this code block is ever set to run asynchronously
        startFlow("login", new SamWebFlowListener(this, null), null);
    }

    public void recoverFromNetworkRelatedError() {
        // Requires the WebView handed over by setWebView; endFlows clears it, after which this
        // throws.
        if (webView == null) {
            throw new IllegalStateException("Not in the middle of a webflow (no webview set)");
        }

        // The current page is cleared and the WebView made visible before reloading the same URL.
        webView.clearView();
        webView.setVisibility(View.VISIBLE);
        webView.reload();
    }

    public void endFlows() {
        // JavaScript is switched off and the reference dropped, so later handleBack calls return
        // false.
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearView();
            webView = null;
        }
        // Pairs with the startSync in launchFlow and runs even when no WebView was set.
        CookieSyncManager.getInstance().stopSync();
    }


    public void startStandAloneAccessRequiredFlow(final WebView attachableWebView, final SamManager.SamEventListener listener, boolean isHtmlPriceCheck) {
        eventListener = listener;
        // The price client receives isHtmlPriceCheck and serves as the flow listener for the login
        // web client.
        startFlow("standalone-access-required", new SamPriceWebViewClient(this, isHtmlPriceCheck), null);
    }


    public void startActiviteDigitalAccessFlow(final WebView attachableWebView, final SamManager.SamEventListener listener) {
        eventListener = listener;
        startFlow("account-lookup", new SamWebFlowListener(this, null), null);
    }


    public void startAccountCreationFlow(final WebView attachableWebView, final SamManager.SamEventListener listener, String transactionId) {
        eventListener = listener;
        // The only starter that sets isCreate, so its WebView is launched with the tag
        // "sam_create_account" and carries the transaction id.
        launchFlow("user-create-or-activate", new SamWebFlowListener(this, null), transactionId, true);
    }

    public void startPasswordResetFlow(WebView attachableWebView, SamManager.SamEventListener listener) {
        eventListener = listener;
        startFlow("password-reset", new SamWebFlowListener(this, null), null);
    }

    public void logout() {
        String url = serviceUrl;
        // The gateway URL's [METHOD] placeholder becomes logout.
        url = url.replace("[METHOD]", "logout");

        List<NameValuePair> vars = new ArrayList<NameValuePair>();

        String autologin = sessionStore.getAutoLoginKey();
        String sessionKey = sessionStore.getSessionKey();
        if (sessionKey != null) {
            BasicNameValuePair sk = new BasicNameValuePair("sessionKey", sessionKey);
            vars.add(sk);
        }

        if (autologin != null) {
            BasicNameValuePair al = new BasicNameValuePair("autologin", autologin);
            vars.add(al);
        }

        // The server is told to end the session only when at least one key is stored; with neither
        // key, no request is built.
        if (!vars.isEmpty()) {
            //url, autologin, sessionkey
            DataRequestClient client;
            PostDataRequest request = new PostDataRequest(url, vars);

            client = DataRequestClient.getInstance(context);
            client.processRequest(request);
        }


        //clear everything
        sessionStore.clearSession();
        // The local session, access and user data are cleared whether or not a request was sent.
        // Afterwards isLoggedIn returns 2 unless the fail-open flag is still set.
        sessionStore.clearAccess();
        sessionStore.clearUserData();
    }

    public UserData getUserData() {
        return sessionStore.getUserData();
    }


    //this redirects to launchFlow with the isCreate flag set to false
    @SuppressLint("SetJavaScriptEnabled")
    private void startFlow(String method, SamWebViewClient.SamWebViewClientListener listener, String transactionId) {
        // Every starter except account creation goes through here, so their WebViews get the tag
        // "sam_login".
        launchFlow(method, listener, transactionId, false);
    }

    public void addEventFlowListener(SamManager.SamEventFlowListener listener) {
        // Compared with contains, so the same listener is not notified twice.
        if (!mEventFlowListeners.contains(listener))
            mEventFlowListeners.add(listener);
    }

    public void removeEventFlowListener(SamManager.SamEventFlowListener listener) {
        mEventFlowListeners.remove(listener);
    }

    public void notifyEventFlowListeners(String flow) {
        for (SamManager.SamEventFlowListener l : mEventFlowListeners) {
            if (l != null) l.onStartFlow(flow);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void launchFlow(String method, SamWebViewClient.SamWebViewClientListener listener, String transactionId, boolean isCreate) {

        // Cookie sync runs from here until endFlows stops it.
        CookieSyncManager.getInstance().startSync();

        // Flow listeners receive the raw method name, such as "login" or "password-reset", before
        // the URL is built.
        notifyEventFlowListeners(method);

        String url = serviceUrl.replace("[METHOD]", method);

        String sessionKey = sessionStore.getSessionKey();
        String autologin = sessionStore.getAutoLoginKey();

        // Parameters are added in a fixed order: sessionKey, autologin, then transactionId, each
        // only when non-null.
        List<NameValuePair> qparams = new ArrayList<NameValuePair>(3);

        if (sessionKey != null) {
            BasicNameValuePair sk = new BasicNameValuePair("sessionKey", sessionKey);
            qparams.add(sk);
        }
        if (autologin != null) {
            BasicNameValuePair at = new BasicNameValuePair("autologin", autologin);
            qparams.add(at);
        }
        if (transactionId != null) {
            BasicNameValuePair tr = new BasicNameValuePair("transactionId", transactionId);
            qparams.add(tr);
        }

        StringBuilder sb = new StringBuilder("?");

        for (NameValuePair p : qparams) {
            sb.append(p.getName() + "=" + p.getValue() + "&");
        }

        // Drops the last character. With keys s and a, "?sessionKey=s&autologin=a&" becomes
        // "?sessionKey=s&autologin=a". With no parameters, "?" becomes "" and the URL has no
        // query.
        url = url + sb.substring(0, sb.length() - 1);

        // The web client gets the gateway URL with the [METHOD] placeholder still in it, along
        // with the flow listener and debug flag.
        SamLoginWebViewClient client = new SamLoginWebViewClient(this, listener, serviceUrl, debug, TAG);

        String key = (isCreate) ? "sam_create_account" : "sam_login";
        // The host decides how to show the WebView; the tag tells it which flow is running.
        uiCallback.launchSamWebView(client, url, key);
    }

    public void tryUpdateGatewayWithSubscription( String transactionId) {
        // Runs only for a non-null transaction id when no user data is stored yet.
        if (transactionId != null && sessionStore.getUserData()==null) {
            // A WebView has to be created on the UI thread, so this method must be called there.
            WebView attachableWebView = new WebView(this.uiActivity);
            // Replaces the current event listener with a new logger for this background account
            // flow.
            startAccountCreationFlow(attachableWebView, new SamEventLogger(this), transactionId);
        }
    }

    public void saveSessionKey(String sessionKey) {
        // Stores only a session key; the autologin key is written as an empty string.
        sessionStore.saveSession("",sessionKey);
    }

    /**
     * Returned through SubscriptionDetailProvider; each of its getters gives an empty string.
     */
    public static class IabPurchaseData {


    	final SamManager manager;

    	public IabPurchaseData(SamManager manager) {
    		this.manager = manager;
    	}

    	public String getOrderId() {
    		return "";
    	}

    	public String getSku() {
    		return "";
    	}


    	public String getToken() {
    		return "";
    	}


    }

    /**
     * Notified by launchFlow with the method name of every flow started.
     */
    public interface SamEventFlowListener {
    	public void onStartFlow(String section);	
    }

    /**
     * ContentAccessManager creates a ContentAccessEventListener of this type and passes it to every
     * SamManager flow it starts but login, which keeps the last one or else a SamEventLogger.
     */
    public interface SamEventListener {

    	public void userLoggedIn();

    	public void onError(int errorId);

    	public void accountCreatedAndUserLoggedIn();

    	public void iabSubscriptionFlowRequested();

    }

    /**
     * startLoginFlow receives one of these per login; the constructor receives an outer one kept
     * for the helper classes.
     */
    public interface SamLoggedListener {
         void loggedIn(UserData userData);
         void loginFailed();

         void subscriptionPurchased(String subscriptionId);
    }

    /**
     * Implemented by the host. launchSamWebView receives the web client, the full flow URL and the
     * tag "sam_login" or "sam_create_account".
     */
    public interface SamUiCallbackInterface {


    	 void launchSamWebView(WebViewClient webViewClient, String url,String tag);

    	 void saveTransactionId(String samTransactionId);

    	 void removeTransactionId();


    	 void returnToNormalFlow();


    }

    /**
     * ContentAccessManager implements this and is passed in as the provider at construction.
     */
    public interface SubscriptionDetailProvider {

    	SamManager.IabPurchaseData getPurchaseData();

    }
}
