package com.evnedor.dolly_android;

import android.app.Application;
import android.content.Context;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the application context for code without one, and takes off push with the keys and tags
 * the splash screen saved from the configuration.
 */
public class DollyApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        AirshipConfigOptions options = AirshipConfigOptions.loadDefaultOptions(this);
        UrbanAirshipHelper.loadSharedPrefsKeys(this, options);
        UAirship.takeOff(this, options);

        Set<String> tags = new HashSet<String>();
        UrbanAirshipHelper.loadSharedPrefsTags(this, tags);
        UAirship.shared().getPushManager().setTags(tags);
    }
}
