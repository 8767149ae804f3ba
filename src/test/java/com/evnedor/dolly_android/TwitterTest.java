package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        AppDriver.waitFor(() -> list.getChildCount() == 6);
        assertEquals(Arrays.asList("Road work closes Main Street bridge through Friday.",
                "Storm watch tonight: heavy rain expected after 9 p.m.", "Final score: Eagles 21, Hawks 17."),
                AppDriver.visibleTexts(list));
    }

    @Test
    public void anIdAnswerBrokenMidwayShowsTheTweetsReadBeforeTheBreak() {
        try {
            AppDriver.server().handle("/twitter/broken.json", exchange -> ContentServer.send(exchange, 200, "application/json",
                    "{\"tweets\":[{\"id\":\"560070183650213891\"},{\"idx\":\"1\"},{\"id\":\"560070183650213890\"}]}".getBytes(StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException alreadyServed) {
        }
        final LinearLayout list = new LinearLayout(RuntimeEnvironment.getApplication());
        ArrayList ids = new ArrayList();
        PrestoLoader.twitterRequest(RuntimeEnvironment.getApplication(), AppDriver.server().getBaseUrl() + "/twitter/broken.json", ids, list);
        AppDriver.waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList(560070183650213891L), ids);
        assertEquals(Arrays.asList("Final score: Eagles 21, Hawks 17."), AppDriver.visibleTexts(list));
    }
}
