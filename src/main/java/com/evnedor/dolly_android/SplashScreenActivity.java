/*
 * Shows a splash image, starts loading the app configuration, then hands off to MainActivity. The
 * image URL is built from the content host, the app's package name and the screen density
 * qualifier. Options.load receives a SplashConfigCallback with the start time, and the static
 * openMainActivity helpers open the main screen either at once or after a delay through
 * SplashRunnable. startMainActivity forwards a story ID with its headline, or else the open-front
 * value, from the launching intent and then finishes the splash.
 */
package com.evnedor.dolly_android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.utils.DensityHelper;
import com.comscore.instrumentation.InstrumentedActivity;
import com.squareup.picasso.Picasso;

import unnamed.SplashConfigCallback;
import unnamed.SplashRunnable;

/**
 * The splash screen is built to load the configuration file before it loads the next activity.
 */
public class SplashScreenActivity extends InstrumentedActivity {

    /**
     * Extra keys read from the launching intent and forwarded to MainActivity under the same
     * names.
     */
    public static final String OPEN_FRONT = "openFront";
    public static final String STORY_ID = "storyID";
    public static final String STORY_HEADLINE = "storyHeadline";

    // The content host; the setting dolly.content.host points it at another server.
    private static String contentHost() {
        // The default host is returned whenever the system property is unset.
        return System.getProperty("dolly.content.host", "https://cdn.example");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view
        setContentView(R.layout.activity_splash_screen);

        // build url
        String density = DensityHelper.getDPIQualifier(this);
        // Stays empty if the lookup fails, which leaves an empty path segment in the image URL.
        String packageName = "";
        try {
            PackageManager packageManager = getPackageManager();
            packageName = packageManager.getApplicationInfo(getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("SplashScreenActivity",  "packageName: " + packageName);
        // For example, package "com.x" and density "xhdpi" give host +
        // "/LDSN/site/mobile/com.x/splash/xhdpi.png".
        String url = String.format(contentHost() + "/LDSN/site/mobile/%s/splash/%s.png", packageName, density);
        Log.d("SplashScreenActivity", url);

        ImageView splashImageView = (ImageView) findViewById(R.id.splash_image_view);
        // The placeholder shows while the image loads and also when loading fails.
        Picasso.with(this).load(url)
                .placeholder(R.drawable.error_placeholder)
                .error(R.drawable.error_placeholder)
                .fit()
                .centerCrop()
                .into(splashImageView);

        // Runs right after the image request is queued; nothing here waits for the image.
        loadConfiguration();
    }

    private void loadConfiguration() {
        // Captured before the request starts and handed to the callback together with this
        // activity.
        final long timeStart = System.currentTimeMillis();

        String url = getConfigUrl();
        Log.d("SplashScreenActivity", "Config url: " + url);

        Options.load(this, url, new SplashConfigCallback(this, timeStart));
    }

    /**
     * Opens the main activity.
     */
    public static void openMainActivity(SplashScreenActivity activity) {
        activity.startMainActivity();
    }

    /**
     * delayTime is in milliseconds, as Handler.postDelayed expects.
     */
    public static void openMainActivityDelayed(SplashScreenActivity activity, int delayTime) {
        activity.scheduleMainActivity(delayTime);
    }

    private void scheduleMainActivity(int delayTime) {
        // A Handler built with no arguments binds to the calling thread's Looper, so this must run
        // on a thread that has one, such as the main thread.
        new Handler().postDelayed(new SplashRunnable(this), delayTime);
    }

    private void startMainActivity() {
        // Read from the intent that launched the splash, not from the configuration.
        String storyId = getIntent().getStringExtra(STORY_ID);
        String openFront = getIntent().getStringExtra(OPEN_FRONT);

        Intent intent = new Intent(this, MainActivity.class);

        // if there is a story ID and it is not "0"
        if (!TextUtils.isEmpty(storyId) && !storyId.equals("0")) {
            /*
             * Pass the story ID and its headline along.
             */
            intent.putExtra(STORY_ID, storyId);

            // The headline is forwarded only together with a valid story ID.
            String headline = getIntent().getStringExtra(STORY_HEADLINE);
            intent.putExtra(STORY_HEADLINE, headline);
        } else if (!TextUtils.isEmpty (openFront)) {
           /*
            * Otherwise pass Open Front along, if it is set.
            */
            intent.putExtra(OPEN_FRONT, openFront);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    private String getConfigUrl() {
        String siteName = "demo_site";
        // "demo_site" becomes "demo-site", giving host +
        // "/LDSN/wlna/demo-site/configuration.json".
        siteName = siteName.replaceAll("_", "-");

        return String.format(contentHost() + "/LDSN/wlna/%s/configuration.json", siteName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
