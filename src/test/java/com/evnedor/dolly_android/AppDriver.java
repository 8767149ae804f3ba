package com.evnedor.dolly_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.evnedor.dolly_android.model.Options;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentstub.ContentServer;
import org.robolectric.Robolectric;

/**
 * Drives the app as a user would under Robolectric: the content stand-in, the splash, the main
 * screen, and waiting for answers from the network.
 */
public class AppDriver {
    private static ContentServer server;

    public static synchronized ContentServer server() {
        try {
            if (server == null) {
                server = ContentServer.start();
            }
            System.setProperty(ContentServer.HOST_PROPERTY, server.getBaseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the splash with the given extras and returns the Intent it hands on. */
    public static Intent splash(Intent extras) {
        server();
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, extras).setup().get();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the app from the splash through to the main screen. */
    public static MainActivity start(Intent extras) {
        return Robolectric.buildActivity(MainActivity.class, splash(extras)).setup().get();
    }

    public static MainActivity start() {
        return start(new Intent());
    }

    /** Loads the configuration as the splash does, without starting a screen. */
    public static Options options() {
        if (Options.get() == null) {
            splash(new Intent());
        }
        return Options.get();
    }

    /** How many network dispatcher threads of request queues are running. */
    public static long networkThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    /** The texts a user sees in a view tree. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }
}
