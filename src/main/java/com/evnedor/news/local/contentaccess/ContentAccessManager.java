/*
 * Single entry point the app uses for subscription access. initialize wires up an in-app billing
 * processor and handler plus a SamManager, and nearly every other method throws
 * IllegalStateException until initialize has run. Flow starters store the caller's listener and
 * tag, then delegate to SamManager and hand it the shared ContentAccessEventListener. The matching
 * cleanUp methods drop the listener only when given the same tag. Access and login queries pass
 * straight through to SamManager, whose integer codes the constants here repeat.
 */
package com.evnedor.news.local.contentaccess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import unnamed.ContentAccessEventListener;
import unnamed.SamBillingHandler;

/**
 * Passes itself to SamManager as the SubscriptionDetailProvider in initialize.
 */
public class ContentAccessManager implements SamManager.SubscriptionDetailProvider {


    private static ContentAccessManager instance;

    /**
     * Same values as SamManager's LOGGED_IN_STATE_* codes; isLoggedIn returns SamManager's value
     * unchanged.
     */
    public static final int  LOGGED_IN_STATE_LOGGED_IN = 0;
    public static final int  LOGGED_IN_STATE_LOGGED_IN_DUE_TO_FAIL_OPEN = 1;
    public static final int  LOGGED_IN_STATE_LOGGED_OUT = 2;

    /**
     * Same values as SamManager's SAM_MANAGER_ERROR_* codes.
     */
    public static final int CONTENT_ACCESS_MANAGER_ERROR_NO_NETWORK = -1;
    public static final int CONTENT_ACCESS_MANAGER_ERROR_FAIL_OPEN = -2;

    /**
     * Same values as SamManager's ACCESS_TYPE_* codes, which hasSamAccess returns unchanged; 4 is
     * what isSubscriptionPurchasable treats as already subscribed.
     */
    public static final int SAM_ACCESS_TYPE_NO_ACCESS_USER_NOT_SUBSCRIBED = 0;
    public static final int SAM_ACCESS_TYPE_NO_ACCESS_NO_USER_LOGGED_IN = 1;
    public static final int SAM_ACCESS_TYPE_FAIL_OPEN = 2;
    public static final int SAM_ACCESS_TYPE_UNKNOWN = 3;
    public static final int SAM_ACCESS_TYPE_HAS_ACCESS = 4;

    private static final String TAG = ContentAccessManager.class.getSimpleName();

    /**
     * Read by checkInitialized; set only at the end of initialize.
     */
    private boolean initialized = false;

    private boolean debug = false;

    private JSONArray productArray;

    //this is a listener supplied by the calling code in order to receive 'generic' asynchronous sam interactions
    private ContentAccessManager.CamSamEventListener camSamListener;

    //this is a listener supplied by the calling code in order to receive 'generic' asynchronous iab interactions
    private ContentAccessManager.CamIabEventListener camIabListener;

    //listeners supplied by the calling code for changes of the subscription purchasable state
    private List<ContentAccessManager.SubscriptionPurchasableStateChangeListener> purchasableListeners= new ArrayList<ContentAccessManager.SubscriptionPurchasableStateChangeListener>();

    /**
     * Filled by queryForAccess without duplicates or nulls, emptied only through
     * removeQueryForAccessListener.
     */
    private List<ContentAccessManager.QueryForAccessListener> queryListeners;

    private boolean sessionActive;

    private int queryState = 0;
    /**
     * Makes only the first queryForAccess change state; later calls just register their listener.
     */
    private boolean queryStarted = false;



    /**
     * Compared in cleanUpSam; set by startSubscribeFlow.
     */
    private String samFlowTag;
    /**
     * Compared in cleanUpIab; set by the SAM web flow starters and by startLoginFlow.
     */
    private String iabFlowTag;

    private SamManager samManager;
    private Context context;

    //handles asynchronous results from sam interactions, forwards them (when applicable) to camSamListener from above
    private SamManager.SamEventListener samEventListener;

    /**
     * Static, so every getInstance result and the two getters share the objects built by the last
     * initialize.
     */
    private static BillingProcessor billingProcessor;
    private static BillingProcessor.IBillingHandler iabBillingHandler;


    private ContentAccessManager(){
        queryListeners = new ArrayList<ContentAccessManager.QueryForAccessListener>();
    }

    /**
     * Lazily creates the one instance. It stays unusable until initialize is called on it.
     */
    public static ContentAccessManager getInstance(){
        if(instance == null){
            instance = new ContentAccessManager();
        }

        return instance;
    }

    public BillingProcessor getBillingProcessor(){
        return billingProcessor;

    }

    public BillingProcessor.IBillingHandler getmBillingHandler() {
        return iabBillingHandler;
    }

    //initialize me, only call once
    public void initialize(Activity uiActivity,
                           String preferencesFileName,
                           String licenseKey,
                           long defaultAccessDuration,
                           long retryDelay,
                           String apiClientId,
                           String apiKey,
                           String apiSecret,
                           String gatewayWebUrl,
                           String userServiceUrl,
                           JSONArray productList,
                           boolean failOpenEnabled,
                           String publickeyTransformed,
                           boolean debug,
                           SamManager.SamLoggedListener samLoggedListener,
                           SamManager.SamUiCallbackInterface uiCallBack,
                           ArrayList<String> productIds){
        // The fields are set in this order because the billing handler is built from productArray.
        // The SamManager gets this object as its SubscriptionDetailProvider. initialized is set
        // last, so an exception from any constructor here leaves every guarded method throwing.
        this.debug = debug;
        // Only the application context is kept. The activity itself goes to the billing and SAM
        // objects.
        context = uiActivity.getApplicationContext();
        this.productArray = productList;
        iabBillingHandler = new SamBillingHandler(this, productArray, samLoggedListener, uiActivity, preferencesFileName, uiCallBack,debug);
        billingProcessor = new BillingProcessor(uiActivity, licenseKey, iabBillingHandler, productIds);

        // A negative duration falls back to 24 * 60 * 60 * 1000 = 86,400,000 ms (one day). Zero is
        // passed through as is.
        samManager = new SamManager(uiActivity, preferencesFileName, (defaultAccessDuration >=0) ? defaultAccessDuration : (24 * 60 * 60 * 1000), apiClientId, apiKey, apiSecret, gatewayWebUrl, userServiceUrl, this, failOpenEnabled, publickeyTransformed, debug,samLoggedListener,uiCallBack);
        samEventListener= new ContentAccessEventListener(this);

        initialized = true;
    }
    public SamManager getSamManager() { return samManager;}

    /**
     * Returns false once initialized; real access levels come from hasSamAccess.
     */
    public boolean hasAccess(){
        checkInitialized();
        return false;
    }


    public void queryForAccess(ContentAccessManager.QueryForAccessListener queryListener){
        checkInitialized();

        // The no-argument overload passes null, which only triggers the query state change. A
        // listener already in the list (by equals) is not added twice.
        if(queryListener != null && !queryListeners.contains(queryListener)){
            queryListeners.add(queryListener);
        }

        if(debug) Log.d("queryForAccess","ContentAccessManager.queryForAccess 1");

        // The first call sets queryState to 2 and marks the query started.
        if(queryStarted == false){

            if(debug) Log.d("queryForAccess","ContentAccessManager.queryForAccess 2");
            queryState = 2;
            queryStarted = true;
        }
    }

    public void queryForAccess(){
        checkInitialized();
        queryForAccess(null);
    }


	/**
	 * Not guarded by checkInitialized. Returns true only if the listener was registered.
	 */
	public boolean removeQueryForAccessListener(ContentAccessManager.QueryForAccessListener queryListener){
        return queryListeners.remove(queryListener);
    }

    //external calling code must use this method to stop automatic forwarding of iab results to its provided listener
    public void cleanUpIab(String flowTag){
        checkInitialized();

        // == compares references, so the tag must be the same String object that the flow starter
        // received, not just an equal one.
        if(flowTag==iabFlowTag) {
            camIabListener = null;
        }
    }

    //external calling code must use this method to stop automatic forwarding of sam results to its provided listener
    public void cleanUpSam(String flowTag) {
        checkInitialized();

        // A match also calls samManager.endFlows, which disables JavaScript on the current
        // WebView, releases it and stops cookie sync.
        if(flowTag==samFlowTag) {
            camSamListener = null;
            samManager.endFlows();
        }
    }
	
	
    public int hasIabAccess(){
        checkInitialized();

        int ACCESS_DENIED=90;
        return ACCESS_DENIED;
    }


    public boolean isSubscriptionPurchasable(){
        checkInitialized();

        // cached is SamManager's access code. Only 4 (has access) blocks purchase. For example, a
        // logged-out user gets 1 and an expired cache gets 3, and both return true.
        int cached = samManager.hasSamAccess();
        //sam arch : if cached == 4 then we really don't want the sub button to be enabled

        //sam arch : if we are allowing sam access, then we don't want to re-purchase
        return cached != 4;
    }

    public void addIsSubscriptionPurchasableListener(ContentAccessManager.SubscriptionPurchasableStateChangeListener listener){
        // Nulls and listeners already registered are ignored.
        if(listener != null && !purchasableListeners.contains(listener)){
            purchasableListeners.add(listener);
        }
    }

    public boolean removeIsSubscriptionPurchaseableListener(ContentAccessManager.SubscriptionPurchasableStateChangeListener listener){
        return purchasableListeners.remove(listener);
    }

    public void startSubscribeFlow(final Activity activity, final ContentAccessManager.CamIabEventListener iabListener, String tag){

        checkInitialized();
        // Checked before the listener is stored, so a null activity leaves the current IAB
        // listener and tag unchanged. A null listener then throws before the tag is recorded.
        if(activity == null){
            throw new IllegalArgumentException("Activity argument must not be null");
        }

        setCamIabListener(iabListener);
        samFlowTag = tag;
    }

    /**
     * Only replaces the IAB listener; no tag is recorded, so cleanUpIab cannot match this flow by
     * tag.
     */
    public void startTestConsumeFlow(ContentAccessManager.CamIabEventListener listener) {
        checkInitialized();
        setCamIabListener(listener);
    }

    public boolean handleSubscribeFlowComplete(int requestCode,int resultCode,Intent data){
        checkInitialized();
        return true;
    }

    public int hasSamAccess(){

        checkInitialized();
        // Returns one of the SAM_ACCESS_TYPE_* codes above.
        return samManager.hasSamAccess();
    }

    /**
     * setCamSamListener throws on null before the tag is set or the flow is launched, so a failed
     * call changes nothing.
     */
    public void startStandAloneAccessRequiredFlow(WebView attachableWebView, ContentAccessManager.CamSamEventListener listener,String tag,boolean isHtmlPriceCheck) {
        checkInitialized();
        setCamSamListener(listener);
        iabFlowTag = tag;
        samManager.startStandAloneAccessRequiredFlow(attachableWebView, samEventListener,isHtmlPriceCheck);

    }


    /**
     * Leaves camSamListener as it was. Login results go to the given SamLoggedListener, and
     * SamManager keeps its previous event listener or creates a logger.
     */
    public void startLoginFlow(String tag,SamManager.SamLoggedListener loggedListener) {
        checkInitialized();
        iabFlowTag = tag;
        samManager.startLoginFlow(loggedListener);
    }

    public void startActiviteDigitalAccessFlow(WebView attachableWebView, ContentAccessManager.CamSamEventListener listener,String tag) {
        checkInitialized();
        setCamSamListener(listener);
        iabFlowTag = tag;
        samManager.startActiviteDigitalAccessFlow(attachableWebView, samEventListener);


    }

    public void startAccountCreationFlow(WebView attachableWebView, ContentAccessManager.CamSamEventListener listener,String tag,String tranactionId) {
        checkInitialized();
        setCamSamListener(listener);
        iabFlowTag = tag;
        samManager.startAccountCreationFlow(attachableWebView, samEventListener, tranactionId);
    }

    public void startPasswordResetFlow(WebView attachableWebView, ContentAccessManager.CamSamEventListener listener, String tag) {
        checkInitialized();
        setCamSamListener(listener);
        iabFlowTag = tag;
        samManager.startPasswordResetFlow(attachableWebView, samEventListener);
    }


    /**
     * The listener and tag are replaced first. SamManager then throws IllegalStateException if no
     * WebView has been handed to it through setWebView.
     */
    public void recoverFromNetworkRelatedError(ContentAccessManager.CamSamEventListener listener,String tag) {
        checkInitialized();
        setCamSamListener(listener);
        iabFlowTag = tag;
        samManager.recoverFromNetworkRelatedError();
    }

    public void logout() {
        checkInitialized();
        samManager.logout();

    }
    public boolean handleBack() {
        checkInitialized();
        // True only when the flow's WebView had history and went back one page.
        return samManager.handleBack();
    }

    public int isLoggedIn(){
        checkInitialized();
        return samManager.isLoggedIn();
    }

    /**
     * Rejects null with an IllegalArgumentException naming the interface, so every SAM flow
     * starter needs a real listener.
     */
    private void setCamSamListener(ContentAccessManager.CamSamEventListener camSamListener){
        if(camSamListener == null){
            throw new IllegalArgumentException(ContentAccessManager.CamSamEventListener.class.getSimpleName() +" argument was null.  " + ContentAccessManager.CamSamEventListener.class.getSimpleName()+ " argument must not be null");
        }

        this.camSamListener = camSamListener;
    }

    private void setCamIabListener(ContentAccessManager.CamIabEventListener camIabListener){
        if(camIabListener == null){
            throw new IllegalArgumentException(ContentAccessManager.CamIabEventListener.class.getSimpleName() +" argument was null.  " + ContentAccessManager.CamIabEventListener.class.getSimpleName()+ " argument must not be null");
        }

        this.camIabListener = camIabListener;
    }
    private void checkInitialized(){
        if(!initialized){
            throw new IllegalStateException("initialize has not yet been called.  initialize must be called before this method");
        }
    }

    @Override
    public SamManager.IabPurchaseData getPurchaseData(){
        return null;
    }

    /**
     * Not guarded by checkInitialized. SamManager acts only when the id is non-null and no user
     * data is stored.
     */
    public void tryUpdateSamWithSubscription(String id){
        samManager.tryUpdateGatewayWithSubscription(id);

    }


    /**
     * Static accessor for code holding a manager reference. The result is null before any SAM flow
     * and after cleanUpSam with the matching tag.
     */
    public static ContentAccessManager.CamSamEventListener getSamListener(ContentAccessManager contentAccessManager) {

        return contentAccessManager.camSamListener;
    }

    /**
     * Returns the flag it just stored.
     */
    public static boolean setSessionActive(ContentAccessManager contentAccessManager, boolean onOff) {
        contentAccessManager.sessionActive = onOff;
        return onOff;
    }

    /**
     * Callbacks for in-app billing results, registered by startSubscribeFlow or
     * startTestConsumeFlow and dropped by cleanUpIab.
     */
    public interface CamIabEventListener {
        void userSubscribed();
        void userSubscriptionConsumedTest(boolean canPurchaseMoreTest);
        void userSubscriptionFailedSoFailOpen();

    }

    /**
     * Callbacks for SAM web flow results, registered by the SAM flow starters and dropped by
     * cleanUpSam.
     */
    public interface CamSamEventListener {


    	public void userLoggedIn();
    	public void onError(int errorCode);
    	public void accountCreatedAndUserLoggedIn();

        void subscriptionFlowRequested();
    }

    public interface MenuControlCallback {


    	public void showMenus();
    	public void hideMenus();


    }

    /**
     * Implemented by calling code if it wishes to receive this callback
     */
    public interface QueryForAccessListener {


    	/**
    	 * Called when a QueryForAccess call is made to the service
    	 * @param hasAccess true if the service indicates this device has valid access
    	 */
    	void querySamForAccessComplete(boolean hasAccess);

    }

    public interface SubscriptionPurchasableStateChangeListener {

        public void subscriptionPurchasableStateChanged(boolean purchasable);
    }
}
