// Stand-in for the Facebook SDK's lifecycle helper: follows the host's lifecycle; no share dialog
// ever completes, so results are handed back as errors.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
        if (callback != null) {
            callback.onError(new FacebookDialog.PendingCall(), new Exception("Facebook is not available"), new Bundle());
        }
    }
}
