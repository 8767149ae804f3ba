package com.evnedor.dolly_android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app from its launcher against the content stand-in and prints what
 * is on screen. -Dfront=NAME opens that front from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = AppDriver.start();
        String front = System.getProperty("front");
        if (front != null) {
            ListView drawer = (ListView) main.findViewById(R.id.navigation_list);
            for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
                if (front.equalsIgnoreCase((String) drawer.getAdapter().getItem(i))) {
                    shadowOf(drawer).performItemClick(i);
                }
            }
        }
        // Lets the screen's answers from the network arrive and show.
        long end = System.currentTimeMillis() + 3000;
        AppDriver.waitFor(() -> System.currentTimeMillis() > end);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frontFrameLayout);
        System.out.println("=== On screen ===");
        System.out.println("Activity: " + main.getClass().getSimpleName());
        System.out.println("Title:    " + main.getTitle());
        System.out.println("Fragment: " + (shown == null ? "(none)" : shown.getClass().getSimpleName()));
        System.out.println("Texts:    " + AppDriver.visibleTexts(main));
    }
}
