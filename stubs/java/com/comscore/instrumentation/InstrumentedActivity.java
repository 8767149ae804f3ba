// Stand-in for comScore's instrumented activity: reports the activity's foreground time to the comScore stand-in.
package com.comscore.instrumentation;

import android.app.Activity;

import com.comscore.analytics.comScore;

public class InstrumentedActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
