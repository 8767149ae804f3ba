/*
 * Opens the main activity from the given splash screen when run, letting that step be posted or
 * scheduled as a task.
 */
package unnamed;

import com.evnedor.dolly_android.SplashScreenActivity;

public class SplashRunnable implements Runnable {
  final SplashScreenActivity activity;

  public SplashRunnable(SplashScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    SplashScreenActivity.openMainActivity(activity);
  }
}
