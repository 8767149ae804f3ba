// Stand-in for the Facebook SDK's session: a plain session that is never opened; signs in nobody.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
    private static final Session active = new Session();

    public static Session getActiveSession() {
        return active;
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface StatusCallback {
    }
}
