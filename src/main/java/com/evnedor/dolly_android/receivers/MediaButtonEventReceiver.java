package com.evnedor.dolly_android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;

import com.evnedor.dolly_android.services.PodcastService;

/**
 * Receives MEDIA_BUTTON events, such as those from headset buttons or the lock screen controls,
 * and logs the media keys it recognizes.
 */
public class MediaButtonEventReceiver extends BroadcastReceiver {

    public static final String TAG = "MediaButtonEventRcvr";

    @Override
    public void onReceive(Context context, Intent intent) {
        // peekService never starts the service; it returns a binder only when PodcastService is
        // already bound, otherwise null.
        IBinder binder = this.peekService(context, new Intent(context, PodcastService.class));
        if (binder == null) {
            // The Service isn't bound to anything, so we can't do anything
            Log.d(TAG, "MediaButtonEventReceiver not doing anything because the service bind didn't exist");
            return;
        }
        // We have the service, let's handle KeyEvents
        PodcastService podcastService = ((PodcastService.LocalBinder) binder).getService();

        // The pressed key arrives as the KeyEvent parcelable in EXTRA_KEY_EVENT.
        KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        Log.d(TAG, "Got intent action: " + intent.getAction());
        handleKeyEvent(podcastService, key);
    }

    /**
     * Logs the given media key press if it is one this receiver recognizes.
     * @param podcastService the bound podcast service
     * @param event the media key event
     * @return true if the event was a first key-down of a recognized media key
     */
    private boolean handleKeyEvent(PodcastService podcastService, KeyEvent event) {
        // Only the first key-down counts, so key-up events and auto-repeats from a held button are
        // ignored and one press is logged once.
        if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
            return false;
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                Log.d(TAG, "Received Pause event from RemoteControlClient");
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                Log.d(TAG, "Received Play event from RemoteControlClient");
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                Log.d(TAG, "Received Play/Pause event from RemoteControlClient");
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                Log.d(TAG, "Received Stop event from RemoteControlClient");
                return true;
          // Keys not listed here are reported as unrecognized.
          default:
          return false;
        }
    }
}
