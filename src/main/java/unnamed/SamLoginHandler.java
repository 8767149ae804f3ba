/*
 * Reacts to SAM login and purchase events for MainActivity, updating its access flag and the
 * Localytics profile. A login with market access classifies the user's subscription by matching
 * owned SKUs against configured IAP items. A login without access shows an alert whose close
 * button dismisses it. A purchase grants access unconditionally and records the class of the
 * matching item.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;

import com.evnedor.dolly_android.MainActivity;
import com.evnedor.dolly_android.model.Firefly;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.utils.LocalyticsHelper;
import com.evnedor.news.local.contentaccess.SamManager;
import com.evnedor.news.local.contentaccess.samuser.UserData;

import java.util.List;

public class SamLoginHandler implements SamManager.SamLoggedListener {
    final MainActivity activity;

    private SamLoginHandler(MainActivity activity) {
        this.activity = activity;
    }

    public SamLoginHandler(MainActivity activity, MainDrawerToggle drawerToggle) {
        this(activity);
    }

    @Override
    public void loggedIn(UserData userData) {
        Log.d("MainActivity", "SamLoggedListener#loggedIn, userData is null: " + (userData == null));
        // A null userData only produces the log line above; no access flag or profile change is
        // made.
        if (userData != null) {
            LocalyticsHelper.tagEvent("SAM Login", userData.getLocalyticsJsonHash());
            LocalyticsHelper.setProfileAttribute("email", userData.getEmail());
            LocalyticsHelper.setProfileAttribute("firstName", userData.getFirstName());
            LocalyticsHelper.setProfileAttribute("lastName", userData.getLastName());
            activity.setHasAccess(userData.getHasMarketAccess());
            if (!activity.getHasAccess()) {
                LocalyticsHelper.setProfileAttribute("profileSubscriptionType", "loggedInWithNoMarketAccess");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getResources().getString(com.evnedor.dolly_android.R.string.access_mismatch));
                builder.setNeutralButton(com.evnedor.dolly_android.R.string.close, new DismissDialogListener(this));
                builder.create().show();
            } else {
                List<String> ownedSkus = MainActivity.getBillingProcessor().listOwnedSubscriptions();
                boolean fullAccess = true;
                for (Firefly.IapItem purchase : Options.get().getWlna().getFirefly().getIap()) {
                    // Product ids are matched case-sensitively here; each owned match overwrites
                    // the attribute, so the last one wins, and owning none leaves fullAccess true.
                    if (ownedSkus.contains(purchase.getProductId())) {
                        LocalyticsHelper.setProfileAttribute("profileSubscriptionType", MainActivity.classifySubscriptionOf(activity, purchase.getClass_field()));
                        fullAccess = false;
                    }
                }
                // Example: owned SKUs [x] with IAP items x and y set the type from x's class, so
                // Full Access is not written.
                if (fullAccess) {
                    LocalyticsHelper.setProfileAttribute("profileSubscriptionType", "Full Access");
                }
            }
        }
    }

    @Override
    public void loginFailed() {
        Log.d("MainActivity", "Login Failed");
    }

    @Override
    public void subscriptionPurchased(String productId) {
        Log.d("MainActivity", "subscriptionPurchased()");
        activity.setHasAccess(true);
        for (Firefly.IapItem purchase : Options.get().getWlna().getFirefly().getIap()) {
            // Unlike the login path this comparison ignores case; an unknown productId still
            // grants access but leaves the subscription type unchanged.
            if (purchase.getProductId().equalsIgnoreCase(productId)) {
                LocalyticsHelper.setProfileAttribute("profileSubscriptionType", MainActivity.classifySubscriptionOf(activity, purchase.getClass_field()));
            }
        }
    }
}
