/*
 * Billing callbacks for in-app subscriptions. On a purchase it looks up the product id in the
 * configured products array, ignoring case. On a match it notifies the logged listener and stores
 * the purchase token in the named private preferences and through the UI callback. For products
 * whose class is SAMSubscriptionInAppPurchase it also asks the content access manager to update
 * SAM with the token. Billing initialization marks the manager's session active; the other
 * callbacks only log, and only when debug is on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.evnedor.news.local.contentaccess.ContentAccessManager;
import com.evnedor.news.local.contentaccess.SamManager.SamLoggedListener;
import com.evnedor.news.local.contentaccess.SamManager.SamUiCallbackInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SamBillingHandler implements IBillingHandler {

    final ContentAccessManager manager;
    /**
     * Each entry is read as a JSON object with "productId" and "class" strings.
     */
    final JSONArray products;
    final SamLoggedListener loggedListener;
    final Activity activity;
    final String prefsName;
    final SamUiCallbackInterface uiCallback;
    final boolean debug;

    public SamBillingHandler(ContentAccessManager manager, JSONArray products, SamLoggedListener samLoggedListener, Activity mainActivity,
                             String billingPreferencesName, SamUiCallbackInterface samUiCallbackInterface, boolean showDebugMessages) {
        this.manager = manager;
        this.products = products;
        this.loggedListener = samLoggedListener;
        this.activity = mainActivity;
        this.prefsName = billingPreferencesName;
        this.uiCallback = samUiCallbackInterface;
        debug = showDebugMessages;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Every entry is checked, not only the first match. Duplicate ids in the array would each
        // run the purchase steps, and each entry that does not match logs separately.
        for (int i = 0; i < this.products.length(); i++) {
            try {
                JSONObject product = this.products.getJSONObject(i);
                if (productId.equalsIgnoreCase(product.getString("productId"))) {
                    loggedListener.subscriptionPurchased(productId);
                    String purchaseToken = details.purchaseToken;
                    SharedPreferences preferences = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    // commit writes synchronously, so the token is stored before the UI callback
                    // and the SAM update run.
                    preferences.edit().putString("googlePurchaseToken", purchaseToken).commit();
                    uiCallback.saveTransactionId(purchaseToken);
                    if (product.getString("class").equalsIgnoreCase("SAMSubscriptionInAppPurchase")) {
                        manager.tryUpdateSamWithSubscription(details.purchaseToken);
                    } else {
                        if (debug) {
                            Log.d("snw", "not SAM subscription");
                        }
                    }
                } else {
                    if (debug) {
                        Log.d("snw", "no product id match");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        if (debug) {
            Log.d("snw", "onPurchaseHistoryRestored()");
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Billing errors are not passed on anywhere; with debug off they are silent.
        if (debug) {
            Log.d("snw", "onBillingError()");
            Log.d("snw", "onBillingError: code " + errorCode);
        }
    }

    @Override
    public void onBillingInitialized() {
        // The manager's session is marked active only once billing reports that it is ready.
        ContentAccessManager.setSessionActive(manager, true);
        if (debug) {
            Log.d("snw", "onBillingInitialized()");
        }
    }

}
