/*
 * Robolectric tests that drive the app's paywall, offers, purchase and account screens end to end
 * against the access service whose base url AppDriver.server gives. The helpers log accounts in
 * over HTTP, plant the returned keys in the preferences the app reads, and tap through screens as
 * a user would. On flow pages they play the browser's part: post the form, read the redirect's
 * Location, and pass that url to the page's own web view client. Assertions wait or idle the main
 * looper first, because much of the app's work is posted or runs in the background.
 */
package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.anjlab.android.iab.v3.PaidStore;
import com.evnedor.news.local.contentaccess.ContentAccessManager;
import com.evnedor.news.local.contentaccess.SamManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import contentstub.AccessService;
import contentstub.Subscribers;

@RunWith(RobolectricTestRunner.class)
public class AccessTest {
    /**
     * This is the prefix of the app's session preference keys: the class name of
     * ContentAccessManager followed directly by the key, as in KEYS + "sessionKey".
     */
    private static final String KEYS = ContentAccessManager.class.getName();
    /** An account that only the tests make a subscriber. */
    private static final String MEMBER = "member@example.com";

    /**
     * Mode 0 is Context.MODE_PRIVATE. The tests plant app state in this file and check it through
     * the same file, for example googlePurchaseToken and the session keys.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("account_settings", 0);
    }

    /** Starts the app with a session the service issued earlier. */
    private static MainActivity startLoggedIn(String autologin, String sessionKey) {
        // The server is asked for before the keys are stored and the app starts, so the service is
        // there when the app queries the stored session at start.
        AppDriver.server();
        // commit returns only once both keys are written, which is before AppDriver.start runs.
        prefs().edit().putString(KEYS + "autoLoginKey", autologin).putString(KEYS + "sessionKey", sessionKey).commit();
        return AppDriver.start();
    }

    /** Starts the app with a stored session of an account that has market access. */
    private static MainActivity startSubscriber() {
        // The account is made a subscriber first, so the getUser answer for the session issued
        // next reports access.
        Subscribers.add(MEMBER);
        String[] keys = session(MEMBER);
        return startLoggedIn(keys[0], keys[1]);
    }

    /** Posts a form as a browser would, without following a redirect. */
    private static HttpURLConnection post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the status sends the request and waits for the answer, so headers and body
            // are ready for the caller.
            c.getResponseCode();
            return c;
        } catch (IOException e) {
            // The exception is made unchecked so the helpers can run inside waitFor lambdas, as
            // getUser does in the log-out test.
            throw new UncheckedIOException(e);
        }
    }

    /** Logs the account in at the access service and returns its new keys: autologin, session key. */
    private static String[] session(String email) {
        Uri next = Uri.parse(post(AppDriver.server().getBaseUrl() + AccessService.GATEWAY + "login", "email=" + email).getHeaderField("Location"));
        return new String[]{next.getQueryParameter("autologin"), next.getQueryParameter("sessionKey")};
    }

    /** What the access service's getUser answers for the keys. */
    private static String getUser(String[] keys) {
        try (InputStream in = post(AppDriver.server().getBaseUrl() + "/access/user/getUser", "autologin=" + keys[0] + "&sessionKey=" + keys[1]).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Fragments are committed asynchronously, so this waits until one is attached under the tag.
     * The cast is unchecked, and the caller's target type picks T.
     */
    private static <T extends Fragment> T fragment(MainActivity main, String tag) {
        AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The web view of a flow page the app shows, once it has loaded. */
    private static WebView flowPage(MainActivity main, String tag) {
        // The flow's web view is the first child of the container with id create_account_layout.
        WebView page = (WebView) ((ViewGroup) fragment(main, tag).getView().findViewById(R.id.create_account_layout)).getChildAt(0);
        assertTrue(page.getSettings().getJavaScriptEnabled());
        return page;
    }

    /** Fills in the page's form as a user would and returns where the browser is sent next. */
    private static String submit(WebView page, String email) {
        // The form goes straight to the page's last loaded url with the fixed password pw. The
        // result is null when the service answers without redirecting.
        HttpURLConnection c = post(shadowOf(page).getLastLoadedUrl(), "email=" + email + "&password=pw");
        return c.getHeaderField("Location");
    }

    /** The browser follows the page's redirect: the app's client sees the URL first. */
    private static void navigate(WebView page, String url) {
        // A true result means the client handled the url itself instead of letting the page load
        // it. Idling then runs whatever the listener posted.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View openAccountOptions(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_account);
        return fragment(main, AccountOptionsFragment.TAG).getView();
    }

    private static View openOffers(MainActivity main) {
        // The offers dialog is shown directly, without going through the paywall, under the tag
        // the assertions look for.
        SubscribeOptionsFragment.newInstance().show(main.getSupportFragmentManager(), "subscribe_options_fragment_dialog");
        return fragment(main, "subscribe_options_fragment_dialog").getView();
    }

    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the Home front's metered story (row 1) as a reader would. */
    private static void tapMeteredStory(MainActivity main) {
        shadowOf(FrontsTest.list(main, R.id.listview_presto)).performItemClick(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The test covers both ways out of the paywall: see more leads to the offers, and the log-in
     * text leads to the login flow page at the gateway.
     */
    @Test
    public void meteredStoryWithoutAccessOpensThePaywall() {
        MainActivity main = AppDriver.start();
        tapMeteredStory(main);
        View wall = fragment(main, "subscribe_fragment_dialog").getView();
        assertTrue(AppDriver.visibleTexts(wall).contains("Already a subscriber? Log in"));
        click(wall, R.id.subscription_fragment_see_more_btn);
        assertTrue(AppDriver.visibleTexts(fragment(main, "subscribe_options_fragment_dialog").getView()).contains("$2.99 / Month"));
        tapMeteredStory(main);
        click(fragment(main, "subscribe_fragment_dialog").getView(), R.id.subscription_fragment_login_txt);
        assertTrue(shadowOf(flowPage(main, "sam_login")).getLastLoadedUrl().endsWith("/access/gateway/login"));
    }

    @Test
    public void offersListTheConfiguredProductsWithStorePrices() {
        // The whole list is the message of the first check, so a failure shows every visible text.
        List<String> texts = AppDriver.visibleTexts(openOffers(AppDriver.start()));
        assertTrue(texts.toString(), texts.contains("$2.99 / Month"));
        assertTrue(texts.contains("$29.99 / Year"));
        assertTrue(texts.contains("$9.99 / Month"));
        assertTrue(texts.contains("Print and digital, every day"));
        assertTrue(texts.contains("Save with a yearly plan"));
        assertFalse(texts.contains("$0.99 / Month"));
    }

    @Test
    public void buyingFromTheStoreStandInStaysUnpaid() {
        MainActivity main = AppDriver.start();
        click(openOffers(main), R.id.see_more_app_monthly_btn);
        Intent purchase = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("app.monthly", purchase.getStringExtra("productId"));
        shadowOf(main).receiveResult(purchase, Activity.RESULT_OK, null);
        assertFalse(main.getHasAccess());
        assertNull(prefs().getString("googlePurchaseToken", null));
        assertTrue(MainActivity.getBillingProcessor().listOwnedSubscriptions().isEmpty());
    }

    @Test
    public void paidPurchaseGrantsAccessAndLinksItToANewAccount() throws Exception {
        MainActivity main = AppDriver.start();
        click(openOffers(main), R.id.see_more_app_yearly_btn);
        // The switch is static, so it is on only around this result and is turned off in finally.
        // This keeps later tests unpaid even if the result throws.
        PaidStore.set(true);
        try {
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        } finally {
            PaidStore.set(false);
        }
        assertTrue(main.getHasAccess());
        // The stored token is the one the create-account page then receives as its transactionId.
        assertEquals("token-app.yearly", prefs().getString("googlePurchaseToken", null));
        WebView page = flowPage(main, "sam_create_account");
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/access/gateway/user-create-or-activate?transactionId=token-app.yearly"));
        String next = submit(page, "new@example.com");
        assertTrue(next, next.startsWith("app://createUserSuccessful?autologin="));
        // Handing the createUserSuccessful url to the client closes the page, clears the stored
        // transaction id and leaves the user logged in.
        navigate(page, next);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("sam_create_account"));
        assertNull(prefs().getString("samTransactionId", null));
        assertEquals(ContentAccessManager.LOGGED_IN_STATE_LOGGED_IN, ContentAccessManager.getInstance().isLoggedIn());
    }

    @Test
    public void loggingInWithMarketAccessUnlocksAndWithoutShowsTheMismatch() throws Exception {
        Subscribers.add(MEMBER);
        MainActivity main = AppDriver.start();
        // A one-element array lets the lambda record the last access value the login status
        // listener heard.
        final boolean[] heard = new boolean[1];
        main.addLoginStatusListener(hasAccess -> heard[0] = hasAccess);
        click(openOffers(main), R.id.subscription_fragment_login_txt);
        WebView page = flowPage(main, "sam_login");
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/access/gateway/login"));
        // An unknown address gets no redirect, so the page stays open and nothing is handed to the
        // app.
        assertNull(submit(page, "nobody@example.com"));
        navigate(page, submit(page, MEMBER));
        AppDriver.waitFor(main::getHasAccess);
        assertTrue(heard[0]);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("sam_login"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A new user types an address the service knows: logged in, without access.
        MainActivity other = AppDriver.start();
        click(openAccountOptions(other), R.id.btn_login_page);
        WebView again = flowPage(other, "sam_login");
        // The login page url carries the keys stored by the first login, read back from the shared
        // preferences.
        assertTrue(shadowOf(again).getLastLoadedUrl().endsWith("/login?sessionKey=" + prefs().getString(KEYS + "sessionKey", null)
                + "&autologin=" + prefs().getString(KEYS + "autoLoginKey", null)));
        navigate(again, submit(again, "subscriber@example.com"));
        // The access answer arrives in the background, so the check waits for the dialog.
        AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(other.getString(R.string.access_mismatch), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(other.getHasAccess());
        assertEquals(ContentAccessManager.LOGGED_IN_STATE_LOGGED_IN, ContentAccessManager.getInstance().isLoggedIn());
    }

    @Test
    public void storedSessionIsQueriedAtStartAndUnlocksMeteredStories() {
        // The stored keys are the only login here. Access comes from the getUser query the app
        // makes at start.
        MainActivity main = startSubscriber();
        AppDriver.waitFor(main::getHasAccess);
        tapMeteredStory(main);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("subscribe_fragment_dialog"));
        // With access, the metered story opens in the article pager instead of the paywall.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.within_app_fragment) instanceof WebViewPagerFragment);
        assertEquals(SamManager.ACCESS_TYPE_HAS_ACCESS, ContentAccessManager.getInstance().hasSamAccess());
    }

    @Test
    public void loggingOutEndsTheSessionAndLocksAgain() {
        Subscribers.add(MEMBER);
        String[] keys = session(MEMBER);
        MainActivity main = startLoggedIn(keys[0], keys[1]);
        AppDriver.waitFor(main::getHasAccess);
        click(openAccountOptions(main), R.id.btn_logout);
        assertFalse(main.getHasAccess());
        assertEquals(ContentAccessManager.LOGGED_IN_STATE_LOGGED_OUT, ContentAccessManager.getInstance().isLoggedIn());
        // The session is ended at the service asynchronously, so getUser is polled until it no
        // longer knows the keys.
        AppDriver.waitFor(() -> getUser(keys).contains("no such session"));
        tapMeteredStory(main);
        fragment(main, "subscribe_fragment_dialog");
    }

    @Test
    public void accountOptionsShowTheButtonsForTheUserAndAct() {
        MainActivity main = AppDriver.start();
        List<String> texts = AppDriver.visibleTexts(openAccountOptions(main));
        assertEquals("[e-Edition, Get the newspaper, Find my account, Notifications, Log in, Reset password]", texts.toString());
        click(main.getSupportFragmentManager().findFragmentByTag(AccountOptionsFragment.TAG).getView(), R.id.eNewspaper_button);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("/access/e-edition.html"));
        click(openAccountOptions(main), R.id.notifications_button);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.within_app_fragment) instanceof ManagePushAlertsFragment);

        prefs().edit().putString("googlePurchaseToken", "token-app.monthly").commit();
        MainActivity subscriber = startSubscriber();
        AppDriver.waitFor(subscriber::getHasAccess);
        View options = openAccountOptions(subscriber);
        assertEquals("[e-Edition, Check my access, Notifications, Delete account, Log out]", AppDriver.visibleTexts(options).toString());
        click(options, R.id.deleteAccount_button);
        assertNull(prefs().getString("googlePurchaseToken", null));
        assertFalse(subscriber.getHasAccess());
        assertEquals(ContentAccessManager.LOGGED_IN_STATE_LOGGED_OUT, ContentAccessManager.getInstance().isLoggedIn());
    }

    @Test
    public void passwordResetSendsTheLinkAndFindAccountLogsIn() throws Exception {
        MainActivity main = AppDriver.start();
        click(openAccountOptions(main), R.id.btn_password_reset);
        WebView reset = flowPage(main, "sam_login");
        assertTrue(shadowOf(reset).getLastLoadedUrl().endsWith("/access/gateway/password-reset"));
        // The reset form answers without a redirect, and the service records the address the link
        // was sent to.
        assertNull(submit(reset, "reader@example.com"));
        assertTrue(AccessService.passwordResets.contains("reader@example.com"));

        click(openAccountOptions(main), R.id.findAccount_button);
        WebView page = flowPage(main, "sam_login");
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/access/gateway/account-lookup"));
        // The account becomes a subscriber only now, after the page has loaded; its access is
        // looked up once the submitted login reaches the app.
        Subscribers.add(MEMBER);
        navigate(page, submit(page, MEMBER));
        AppDriver.waitFor(main::getHasAccess);
    }

    @Test
    public void backStepsThroughAFlowPageAndAFailedPageOfflineShowsTheError() {
        MainActivity main = AppDriver.start();
        click(openAccountOptions(main), R.id.findAccount_button);
        WebView page = flowPage(main, "sam_login");
        String url = shadowOf(page).getLastLoadedUrl();
        // Two history entries let the page go back, so the back press steps the web view back once
        // and the dialog stays.
        shadowOf(page).pushEntryToHistory(url);
        shadowOf(page).pushEntryToHistory(url + "?step=2");
        main.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("sam_login"));

        // With no active network, the flow listener's connectivity check fails, so the error takes
        // the offline path that hides the page.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, page.getVisibility());
        assertEquals("The account service could not be reached. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("sam_login"));
    }

    @Test
    public void flowPageMovesToTheRotatedScreenAndIsDroppedAfterARestore() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, AppDriver.splash(new Intent())).setup();
        click(openAccountOptions(screen.get()), R.id.findAccount_button);
        WebView page = flowPage(screen.get(), "sam_login");
        // After recreate, the same WebView instance is found again, so the page moves to the new
        // screen rather than being rebuilt.
        screen.recreate();
        assertEquals(page, flowPage(screen.get(), "sam_login"));

        Bundle state = new Bundle();
        screen.saveInstanceState(state);
        // A separate activity restored from saved state does not bring the flow page back.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, screen.getIntent()).setup(state).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("sam_login"));
    }

    @Test
    public void accessComesOnlyFromTheServiceAndGoesStale() throws Exception {
        // The stored keys were never issued by the service. A hand-made login url carrying another
        // session key must leave the app without access and not logged in.
        MainActivity main = startLoggedIn("al-subscriber", "sk-forged");
        ContentAccessManager cam = ContentAccessManager.getInstance();
        cam.startLoginFlow("", main.getLoggedInListener());
        WebView page = flowPage(main, "sam_login");
        navigate(page, "app://loginSuccessful?sessionKey=sk-subscriber");
        assertFalse(main.getHasAccess());
        assertFalse(cam.isLoggedIn() == ContentAccessManager.LOGGED_IN_STATE_LOGGED_IN);

        MainActivity subscriber = startSubscriber();
        AppDriver.waitFor(subscriber::getHasAccess);
        assertEquals(SamManager.ACCESS_TYPE_HAS_ACCESS, cam.hasSamAccess());
        assertFalse(cam.isSubscriptionPurchasable());
        // 86400001 ms is one day and one millisecond. Backdating the access time by that much
        // turns the cached answer into unknown and makes buying possible again.
        long dayAndMore = System.currentTimeMillis() - 86400001L;
        prefs().edit().putLong(KEYS + "hasSamAccessTimeEpoch", dayAndMore).commit();
        assertEquals(SamManager.ACCESS_TYPE_UNKNOWN, cam.hasSamAccess());
        assertTrue(cam.isSubscriptionPurchasable());
    }
}
