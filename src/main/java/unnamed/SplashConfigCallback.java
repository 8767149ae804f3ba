/*
 * Finishes the splash screen once the remote configuration call returns. On success, it stores the
 * push messaging keys and tags when that service is enabled, then opens the main activity. On
 * failure, it shows a toast and closes the splash activity.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.evnedor.dolly_android.IOptionsCallback;
import com.evnedor.dolly_android.SplashScreenActivity;
import com.evnedor.dolly_android.UrbanAirshipHelper;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.Tokens;
import com.evnedor.dolly_android.model.Wlna;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SplashConfigCallback implements IOptionsCallback {
  final SplashScreenActivity activity;
  final long startTime;

  public SplashConfigCallback(SplashScreenActivity activity, long startTime) {
    this.activity = activity;
    this.startTime = startTime;
  }

  @Override
  public void onConfigLoaded() {
    Log.d("SplashScreenActivity", "onConfigLoaded()");
    Wlna wlna = Options.get().getWlna();
    if (wlna.getUrbanairship().isEnabled()) {
      Tokens tokens = wlna.getUrbanairship().getTokens();
      // Turning the tag arrays into sets collapses duplicate tags into one.
      Set<String> defaultTags = new HashSet<String>(Arrays.asList(wlna.getUrbanairship().getDefaultTags()));
      Set<String> mandatoryTags = new HashSet<String>(Arrays.asList(wlna.getUrbanairship().getMandatoryTags()));
      UrbanAirshipHelper.saveKeysToSharedPrefs(activity, tokens.getProductionAppKey(), tokens.getProductionAppSecret(), tokens.getGcmSender(),
          defaultTags, mandatoryTags);
    }

    // timeLeft is the 0 ms budget minus the elapsed time, so 1000 ms elapsed gives -1000, which
    // opens the main activity at once.
    int timeLeft = 0 - (int) (System.currentTimeMillis() - startTime);
    Log.d("SplashScreenActivity", "Loaded the config file with " + timeLeft + "ms left out of 0ms");
    if (timeLeft <= 0) {
      SplashScreenActivity.openMainActivity(activity);
    } else {
      SplashScreenActivity.openMainActivityDelayed(activity, timeLeft);
    }
  }

  @Override
  public void onConfigError(String errorMessage) {
    // The toast text does not use errorMessage, and finish closes the splash so the app does not
    // continue without configuration.
    Toast.makeText(activity, "Error connecting to the server. Please try again.", Toast.LENGTH_LONG).show();
    activity.finish();
  }
}
