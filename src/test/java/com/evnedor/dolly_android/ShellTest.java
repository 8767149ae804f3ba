/*
 * Tests the app shell. SplashScreenActivity loads the configuration and forwards launch extras to
 * MainActivity, or shows a toast and finishes when the content host cannot be reached. The
 * navigation drawer lists the fronts and opens the chosen one. Opening a front records analytics,
 * and push keys and tags saved during a splash run are applied when the application is created
 * again. AppDriver.splash returns the intent the splash starts next, and AppDriver.start opens
 * MainActivity.
 */
package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.localytics.android.Localytics;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void splashLoadsTheConfigurationAndPassesTheStoryOn() {
        // With story id 42, the story id and headline are passed on but openFront is dropped. With
        // story id 0, the check below shows openFront being kept.
        Intent next = AppDriver.splash(new Intent().putExtra("storyID", "42").putExtra("storyHeadline", "Storm").putExtra("openFront", "Local"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("storyID"));
        assertEquals("Storm", next.getStringExtra("storyHeadline"));
        assertEquals(null, next.getStringExtra("openFront"));
        // The loaded configuration yields nine fronts, and the drawer test expects the same count.
        assertEquals(9, MainActivity.getFrontsList().size());

        Intent front = AppDriver.splash(new Intent().putExtra("storyID", "0").putExtra("openFront", "Local"));
        assertEquals("Local", front.getStringExtra("openFront"));
    }

    @Test
    public void configErrorShowsToastAndFinishesSplash() {
        AppDriver.server();
        // The property points the content host at a local port where nothing listens, so loading
        // the configuration fails.
        System.setProperty("dolly.content.host", "http://127.0.0.1:1");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Waits until the splash finishes itself after the failure.
        AppDriver.waitFor(splash::isFinishing);
        assertEquals("Error connecting to the server. Please try again.", ShadowToast.getTextOfLatestToast());
        // A failed splash must not start any next activity.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void drawerListsTheFrontsAndOpensTheChosenOne() {
        MainActivity main = AppDriver.start(new Intent().putExtra("openFront", "Podcast"));
        assertEquals("Podcast", main.getTitle().toString());
        ListView drawer = (ListView) main.findViewById(R.id.navigation_list);
        assertEquals(9, drawer.getAdapter().getCount());
        assertEquals("Home", drawer.getAdapter().getItem(0));

        // Clicking row 1 opens the Local front and marks that row as checked.
        shadowOf(drawer).performItemClick(1);
        assertEquals("Local", main.getTitle().toString());
        assertEquals(1, drawer.getCheckedItemPosition());

        // the podcast notification brings the running screen back to its front by loader
        main.onNewIntent(new Intent().putExtra("launch_loader", "PodcastLoader"));
        assertEquals("Podcast", main.getTitle().toString());
    }

    @Test
    public void openingAFrontReachesTheAnalyticsStandIns() {
        AppDriver.start(new Intent().putExtra("openFront", "Weather"));
        ADMS_Measurement adms = ADMS_Measurement.sharedInstance();
        assertEquals("demo-rsid", adms.reportSuiteId);
        // Only the last tracked state, property 7 and the last event are checked, since earlier
        // front openings in the same process may already have added entries.
        assertEquals("weather", adms.trackedStates.get(adms.trackedStates.size() - 1));
        assertEquals("Demo News|Android", adms.props.get(7));
        assertEquals("Opened Front", Localytics.events.get(Localytics.events.size() - 1));
        assertEquals("weather", Localytics.eventAttributes.get(Localytics.eventAttributes.size() - 1).get("frontItemTrackingId"));
    }

    @Test
    public void savedPushKeysAndTagsReachThePushStandInAtTheNextStart() {
        AppDriver.splash(new Intent());
        ((DollyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("demo-app-key", UAirship.shared().getAirshipConfigOptions().productionAppKey);
        assertEquals("123456", UAirship.shared().getAirshipConfigOptions().gcmSender);
        assertEquals(new HashSet<String>(Arrays.asList("breaking", "all")), UAirship.shared().getPushManager().getTags());
    }
}
