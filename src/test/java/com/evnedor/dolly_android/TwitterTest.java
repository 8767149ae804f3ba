/*
 * Checks the Twitter front against the content server from AppDriver.server(). The first test
 * opens the front through the "openFront" extra and waits for its list. The second rebuilds a
 * TwitterLoaderFragment from a saved arguments Bundle and then recreates the activity. The third
 * serves a malformed answer and calls PrestoLoader.twitterRequest directly, with no activity.
 */
package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import contentstub.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

    @Test
    public void twitterFrontListsTheServedTweets() {
        MainActivity main = AppDriver.start(new Intent().putExtra("openFront", "Twitter"));
        final LinearLayout list = (LinearLayout) main.findViewById(R.id.twitterList);
        // The wait is on child views: six of them carry the three tweet texts that the assertion
        // then compares in served order.
        AppDriver.waitFor(() -> list.getChildCount() == 6);
        assertEquals(Arrays.asList("Road work closes Main Street bridge through Friday.",
                "Storm watch tonight: heavy rain expected after 9 p.m.", "Final score: Eagles 21, Hawks 17."),
                AppDriver.visibleTexts(list));
    }

    @Test
    public void aRestoredOrTurnedTwitterFrontKeepsItsTermAndBuildsItsLoginForTheNewScreen() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                AppDriver.splash(new Intent().putExtra("openFront", "Weather"))).setup();
        // the system restores a fragment by its default constructor and its arguments; a Twitter
        // front made since takes nothing from it
        Bundle args = TwitterLoaderFragment.newInstance(AppDriver.server().getBaseUrl() + "/twitter/tweets.json").getArguments();
        // This fragment is made and dropped, with a different URL. If the restored fragment took
        // its URL from anything but its own arguments, it would load none.json and the list would
        // not reach six children.
        TwitterLoaderFragment.newInstance(AppDriver.server().getBaseUrl() + "/twitter/none.json");
        // This restores the fragment as the system would, through its default constructor plus the
        // arguments Bundle taken from the first newInstance call.
        Fragment restored = Fragment.instantiate(screen.get(), TwitterLoaderFragment.class.getName(), args);
        // commitNow attaches the fragment before the wait starts, so its load has begun.
        screen.get().getSupportFragmentManager().beginTransaction().replace(R.id.frontFrameLayout, restored).commitNow();
        AppDriver.waitFor(() -> ((LinearLayout) screen.get().findViewById(R.id.twitterList)).getChildCount() == 6);

        // turning the device keeps the fragment; its login button belongs to the new screen
        screen.recreate();
        TwitterLoaderFragment kept = (TwitterLoaderFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.frontFrameLayout);
        // recreate builds a new MainActivity. The same fragment object must be found in the frame
        // afterwards.
        assertSame(restored, kept);
        // The login button's context must be the new activity, so the button is built again for
        // each screen rather than kept from the old one.
        assertSame(screen.get(), kept.twitterLoginButton.getContext());
    }

    @Test
    public void anIdAnswerBrokenMidwayShowsTheTweetsReadBeforeTheBreak() {
        // Registering a path that is already served throws IllegalArgumentException. Swallowing it
        // lets the test run again against a server that already has this handler, which sends the
        // same body.
        try {
            // The second tweet has "idx" in place of "id", between two valid ids.
            AppDriver.server().handle("/twitter/broken.json", exchange -> ContentServer.send(exchange, 200, "application/json",
                    "{\"tweets\":[{\"id\":\"560070183650213891\"},{\"idx\":\"1\"},{\"id\":\"560070183650213890\"}]}".getBytes(StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException alreadyServed) {
        }
        final LinearLayout list = new LinearLayout(RuntimeEnvironment.getApplication());
        // twitterRequest fills this raw list with the ids it reads, as Long values.
        ArrayList ids = new ArrayList();
        PrestoLoader.twitterRequest(RuntimeEnvironment.getApplication(), AppDriver.server().getBaseUrl() + "/twitter/broken.json", ids, list);
        AppDriver.waitFor(() -> list.getChildCount() == 2);
        // Only the id before the broken entry is kept. 560070183650213890, after it, is never
        // read, so reading stops at the break rather than skipping it.
        assertEquals(Arrays.asList(560070183650213891L), ids);
        assertEquals(Arrays.asList("Final score: Eagles 21, Hawks 17."), AppDriver.visibleTexts(list));
    }
}
