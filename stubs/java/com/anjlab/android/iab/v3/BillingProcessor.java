// Stand-in for the in-app billing library (com.anjlab.android.iab.v3): a store whose prices come
// from stubs/content/billing/products.json and which always answers unpaid. No purchase ever
// completes and nothing is owned; only code among the tests (package-private hook) may make it pay.
// It checks no licence key or signature: without that hook it never delivers a purchase at all.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillingProcessor {
    public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final String PURCHASE_ACTION = "com.anjlab.android.iab.v3.PURCHASE";

    /** Set only by code among the tests: the store then completes purchases. */
    static boolean paidForTesting;

    private final Activity activity;
    private final IBillingHandler handler;
    private final ArrayList<String> productIds;
    private final List<String> owned = new ArrayList<String>();
    private String pendingProductId;

    public BillingProcessor(Activity activity, String licenseKey, IBillingHandler handler, ArrayList<String> productIds) {
        this.activity = activity;
        this.handler = handler;
        this.productIds = productIds;
        handler.onBillingInitialized();
    }

    /** Store price texts by product id, for the products asked about that the product file lists. */
    public HashMap<String, String> getPriceMap() {
        HashMap<String, String> prices = new HashMap<String, String>();
        try {
            File file = new File(System.getProperty("dolly.content.dir", "stubs/content"), "billing/products.json");
            JSONArray products = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getJSONArray("products");
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                String id = product.getString("productId");
                for (String asked : productIds) {
                    if (asked.equalsIgnoreCase(id)) {
                        prices.put(id, product.getString("price"));
                    }
                }
            }
        } catch (Exception e) {
            Log.w("BillingProcessor", "no product file: " + e);
        }
        return prices;
    }

    /** Opens the store's purchase screen; its answer comes back through handleActivityResult. */
    public boolean subscribe(String productId) {
        pendingProductId = productId;
        activity.startActivityForResult(new Intent(PURCHASE_ACTION).putExtra("productId", productId), PURCHASE_FLOW_REQUEST_CODE);
        return true;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_FLOW_REQUEST_CODE) {
            return false;
        }
        String productId = pendingProductId;
        pendingProductId = null;
        if (paidForTesting && productId != null && resultCode == Activity.RESULT_OK) {
            owned.add(productId);
            handler.onProductPurchased(productId, new TransactionDetails("token-" + productId));
        } else {
            handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        }
        return true;
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<String>(owned);
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
