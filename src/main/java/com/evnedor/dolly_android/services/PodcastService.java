/*
 * Runs podcast playback as an Android service. Start intents carrying an action become media
 * session transport-control calls. A MediaPlayer streams the item's audio URL while a wifi lock
 * and a partial wake lock are held, and each state change goes both to EventBus subscribers and to
 * a media-style notification. State lives in playerState, podcastItem, playRequested and
 * updatePosted, and the static accessors at the end expose these fields and private steps to other
 * classes. Parts are created lazily on the first start command, and teardown runs on completion,
 * unbind, destroy or permanent audio-focus loss.
 */
package com.evnedor.dolly_android.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.evnedor.dolly_android.MainActivity;
import com.evnedor.dolly_android.R;
import com.evnedor.dolly_android.enums.PodcastPlayerState;
import com.evnedor.dolly_android.events.PodcastPlayerEvent;
import com.evnedor.dolly_android.model.PodcastItem;
import com.evnedor.dolly_android.receivers.MediaButtonEventReceiver;
import com.evnedor.dolly_android.utils.HumanReadableUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import unnamed.PodcastProgressUpdater;
import unnamed.PodcastMediaSessionCallback;

public class PodcastService extends Service implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Handed to same-process clients in onBind; it holds this instance, so a client can call
     * getService and use the service directly.
     */
    private final IBinder binder = new PodcastService.LocalBinder(this);
    /**
     * Created with the looper of the thread that builds the service, so runnables posted by
     * schedulePlayerUpdate run on that thread.
     */
    private Handler handler = new Handler();

    public static final String EXTRA_PODCAST_ITEM = "podcast_item";
    public static final String ACTION_PLAY        = "com.gannett.dolly.PLAY";
    public static final String ACTION_PAUSE       = "com.gannett.dolly.PAUSE";
    public static final String ACTION_STOP        = "com.example.dolly.STOP";
    public static final String ACTION_SEEK        = "com.gannett.dolly.SEEK";
    public static final String EXTRA_SEEK_POS     = "seek_pos";
    public static final String ACTION_NOTIFY      = "com.gannett.dolly.NOTIFY";

    /**
     * Set when a play intent carries a podcast item; in the shown code only setPlayRequested
     * changes it afterwards.
     */
    private boolean            playRequested = false;
    private boolean            updatePosted  = false;
    /**
     * Starts as STOPPED, which also makes position and duration read as zero until playback
     * reaches PLAYING or PAUSED.
     */
    private PodcastPlayerState playerState   = PodcastPlayerState.STOPPED;

    private NotificationManagerCompat notificationManager;
    private PendingIntent             contentIntent, deleteIntent;
    private NotificationCompat.Action playAction, pauseAction;
    private android.support.v7.app.NotificationCompat.MediaStyle mediaStyle;
    private Bitmap                    largeIcon;

    private MediaSessionCompat   mediaSession;
    private MediaControllerCompat mediaController;
    private AudioManager         audioManager;
    private MediaPlayer          mediaPlayer;
    private WifiManager.WifiLock wifiLock;
    private PodcastItem          podcastItem;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each part is built at most once per instance. The media session must exist before
        // handleIntent runs, because every action except NOTIFY goes through its controller.
        if (notificationManager == null) {
            initNotifications();
        }
        if (mediaSession == null) {
            initMediaSession();
        }
        if (mediaPlayer == null) {
            initMediaPlayer();
        }

        handleIntent(intent);

        return super.onStartCommand(intent, flags, startId);
    }

    private void initNotifications() {
        notificationManager = NotificationManagerCompat.from(this);

        // Both actions target this service, so tapping them arrives back in onStartCommand as
        // ACTION_PLAY or ACTION_PAUSE.
        playAction = createAction(R.drawable.ic_play_arrow_white_24dp, "Play", ACTION_PLAY);
        pauseAction = createAction(R.drawable.ic_pause_white_24dp, "Pause", ACTION_PAUSE);
        largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.gammaplayer_art_large);
        mediaStyle = new android.support.v7.app.NotificationCompat.MediaStyle();

        Intent launchIntent = new Intent(this, MainActivity.class);
        launchIntent.putExtra("launch_loader", "PodcastLoader");

        Intent stopIntent = new Intent(this, PodcastService.class);
        stopIntent.setAction(ACTION_STOP);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent for this launch. The delete
        // intent fires when the notification is swiped away and sends ACTION_STOP back to this
        // service.
        contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        deleteIntent = PendingIntent.getService(this, 1, stopIntent, 0);
    }

    private void initMediaSession() {
        // The session is registered with a broadcast pending intent and the
        // MediaButtonEventReceiver component, so hardware media buttons reach this app.
        PendingIntent mediaButtonIntent = PendingIntent.getBroadcast(this, 99,
                new Intent(Intent.ACTION_MEDIA_BUTTON), PendingIntent.FLAG_UPDATE_CURRENT);
        ComponentName mediaButtonReceiver = new ComponentName(this.getPackageName(),
                MediaButtonEventReceiver.class.getName());

        mediaSession = new MediaSessionCompat(this, "Dolly Media Session", mediaButtonReceiver, mediaButtonIntent);
        mediaSession.setCallback(new PodcastMediaSessionCallback(this, null));
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaController = mediaSession.getController();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Wifi lock held while streaming
        WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifi_lock");
        // Not counted: onPlay acquires it again, and a single release must let it go.
        wifiLock.setReferenceCounted(false);
    }

    private void initMediaPlayer() {
        Log.d("PodcastService", "Initializing the MediaPlayer");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // A partial wake lock keeps the CPU running during playback with the screen off; the wifi
        // lock covers the network side.
        mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
    }

    private void loadAndPrepare() {
        try {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed, so a new item can load after an earlier one.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(podcastItem.audio.url);
            wifiLock.acquire();
            // prepareAsync returns at once; buffering happens in the background, and onPrepared
            // starts playback when it ends.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If setDataSource throws, the wifi lock has not been taken yet. The error is logged
            // and subscribers are told playback stopped.
            e.printStackTrace();
            applyPlayerState(PodcastPlayerState.STOPPED);
        }
    }

    /**
     * Posts a player update unless one is already pending
     */
    private synchronized void schedulePlayerUpdate() {
        // Calls made while an update is still pending are dropped. The flag is cleared only
        // through setUpdatePosted, so without that call no further update is ever posted.
        if (!updatePosted) {
            updatePosted = true;

            handler.post(new PodcastProgressUpdater(this));
        }
    }

    private void postPlayerEvent() {
        // Skips building the event, and reading the player, when no subscriber is registered for
        // PodcastPlayerEvent.
        if (EventBus.getDefault().hasSubscriberForEvent(PodcastPlayerEvent.class)) {
            EventBus.getDefault().post(
                    new PodcastPlayerEvent(podcastItem, getCurrentPositionSeconds(), getDurationSeconds(), playerState)
            );
        }
    }

    // Get the current position in seconds
    private int getCurrentPositionSeconds() {
        int currentPosition = 0;
        // Position is read only in PLAYING or PAUSED, so a stopped or released player is never
        // queried. Milliseconds become whole seconds by integer division: 125900 ms gives 125.
        if (playerState == PodcastPlayerState.PLAYING || playerState == PodcastPlayerState.PAUSED) {
            currentPosition = mediaPlayer.getCurrentPosition() / 1000;
        }
        return currentPosition;
    }

    private int getDurationSeconds() {
        int duration = 0;
        if (playerState == PodcastPlayerState.PLAYING || playerState == PodcastPlayerState.PAUSED) {
            duration = mediaPlayer.getDuration() / 1000;
        }
        return duration;
    }

    @Override public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Every state change goes through here. The field is set first so the posted event and the
     * notification both reflect the new state.
     */
    private void applyPlayerState(PodcastPlayerState playerState) {
        this.playerState = playerState;
        // Request an update of the player views
        postPlayerEvent();

        // Check initiation status
        if (notificationManager == null) {
            // Covers callers that reach here before any start command, such as a service that was
            // only bound and is now being torn down.
            initNotifications();
        }

        if (this.playerState == PodcastPlayerState.STOPPED) {
            // Notification id 1 is shared by cancel and notify, so stopping removes the same
            // notification that playing and pausing update.
            notificationManager.cancel(1);

        } else {
            Notification notification = buildNotification();
            // buildNotification returns null when no podcast item is set, and then nothing is
            // posted.
            if (notification != null) {
                notificationManager.notify(1, notification);
            }
        }
    }


    @Override public void onPrepared(MediaPlayer mp) {
        // Playback starts before the state change so the PLAYING event already reports the
        // prepared duration.
        mp.start();
        applyPlayerState(PodcastPlayerState.PLAYING);
    }

    @Override public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false means the error was not handled, so MediaPlayer goes on to call
        // onCompletion, which releases resources.
        return false;
    }

    @Override public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                if(mediaPlayer == null) initMediaPlayer();
                if (!(playerState == PodcastPlayerState.PLAYING)) {
                    applyPlayerState(PodcastPlayerState.PLAYING);
                    mediaPlayer.start();
                }
                // Restores full volume, undoing the 0.1 ducking level set on
                // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK.
                mediaPlayer.setVolume(1.0f, 1.0f);
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Permanent loss tears everything down. State goes to STOPPED first, which cancels
                // the notification and stops reads from the player; then the player is released
                // and nulled, focus is abandoned and the wifi lock is let go.
                applyPlayerState(PodcastPlayerState.STOPPED);
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                audioManager.abandonAudioFocus(this);
                if (wifiLock.isHeld()) wifiLock.release();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time: pause playback
                // without releasing the media player
                applyPlayerState(PodcastPlayerState.PAUSED);
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time: keep playing
                // at an attenuated level
                if (mediaPlayer.isPlaying()) mediaPlayer.setVolume(0.1f, 0.1f);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the media-style notification from the current state and item; a fresh builder is set
     * up on each state change.
     */
    private Notification buildNotification() {
        Notification notification = null;

        if (podcastItem != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(deleteIntent)
                    .setSmallIcon(R.drawable.ic_radio_white_24dp)
                    .setLargeIcon(largeIcon)
                    .setOngoing(!(playerState == PodcastPlayerState.PAUSED))
                    .setShowWhen(false)
                    .setContentTitle(podcastItem.title)
                    .setStyle(mediaStyle);

            // Shows position over duration: 75 s of 3725 s reads "1:15 / 1:02:05". Both read 0:00
            // unless playing or paused.
            String time = HumanReadableUtils.durationToHuman(getCurrentPositionSeconds()) + " / " + HumanReadableUtils.durationToHuman(getDurationSeconds());
            builder.setContentText(time);
            // Exactly one action is added, play while paused and pause otherwise, which is why the
            // compact view below shows index 0.
            builder.addAction(playerState == PodcastPlayerState.PAUSED ? playAction : pauseAction);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }

            mediaStyle.setShowActionsInCompactView(0);

            notification = builder.build();
        }

        return notification;
    }

    private NotificationCompat.Action createAction(int iconId, String title, String intentAction) {
        Intent intent = new Intent(this, PodcastService.class);
        intent.setAction(intentAction);
        // Every action shares request code 1 and flags 0, yet each gets its own pending intent
        // because the intent actions differ. Calls with the same action reuse the existing one.
        PendingIntent pendingIntent = PendingIntent.getService(this, 1, intent, 0);
        return new NotificationCompat.Action.Builder(iconId, title, pendingIntent).build();
    }

    private void handleIntent(Intent intent) {
        // A null intent, as the system delivers when it restarts a sticky service, is ignored.
        if (intent == null) return;

        // Actions are routed to the session's transport controls, which call the callback set in
        // initMediaSession, so that callback decides the actual player work.
        switch (intent.getAction()) {
            case ACTION_PLAY:
                // A play intent without the extra resumes the current item and leaves
                // playRequested as it was.
                if (intent.hasExtra(EXTRA_PODCAST_ITEM)) {
                    playRequested = true;
                    podcastItem = (PodcastItem) intent.getSerializableExtra(EXTRA_PODCAST_ITEM);
                }
                mediaController.getTransportControls().play();
                break;
            case ACTION_PAUSE:
                mediaController.getTransportControls().pause();
                break;
            case ACTION_STOP:
                mediaController.getTransportControls().stop();
                break;
            case ACTION_SEEK:
                long pos = intent.getLongExtra(EXTRA_SEEK_POS, 0);
                mediaController.getTransportControls().seekTo(pos);
                break;
            case ACTION_NOTIFY:
                postPlayerEvent();
                break;
        }
    }

    /**
     * Releases the audio focus, the wifi lock and the media player
     */
    private void releaseResources() {
        // STOPPED is applied first, which cancels the notification and makes position reads return
        // 0 before the player is released.
        this.applyPlayerState(PodcastPlayerState.STOPPED);

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Both are null when the service was only bound, never started.
        if (audioManager != null) audioManager.abandonAudioFocus(this);
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    @Override public void onDestroy() {
        Log.d("PodcastService", "onDestroy");
        super.onDestroy();
        // Resources are freed before the media session is released; the session exists only if a
        // start command ever ran.
        releaseResources();
        if (mediaSession != null) mediaSession.release();
    }

    @Override public boolean onUnbind(Intent intent) {
        Log.d("PodcastService", "onUnbind");
        // Unbinding the last client tears playback down and stops the service, even if it was also
        // started. Returning the base value (false) means onRebind is not used.
        releaseResources();
        stopSelf();
        return super.onUnbind(intent);
    }

    @Override public void onCompletion(MediaPlayer mp) {
        Log.d("PodcastService", "onCompletion");
        // Reached at the end of the item and after unhandled errors. The media session stays, and
        // a later start command rebuilds the player because mediaPlayer is now null.
        releaseResources();
    }

    // Static accessors for PodcastMediaSessionCallback and PodcastProgressUpdater.
    public static AudioManager getAudioManager(PodcastService service) {
        return service.audioManager;
    }

    public static boolean isPlayRequested(PodcastService service) {
        return service.playRequested;
    }

    public static void setPlayRequested(PodcastService service, boolean value) {
        service.playRequested = value;
    }

    public static PodcastPlayerState getPlayerState(PodcastService service) {
        return service.playerState;
    }

    public static void setPlayerState(PodcastService service, PodcastPlayerState state) {
        // Routes through applyPlayerState, so outside callers also trigger the event and the
        // notification update.
        service.applyPlayerState(state);
    }

    public static MediaPlayer getMediaPlayer(PodcastService service) {
        return service.mediaPlayer;
    }

    public static WifiManager.WifiLock getWifiLock(PodcastService service) {
        return service.wifiLock;
    }

    public static PodcastItem getPodcastItem(PodcastService service) {
        return service.podcastItem;
    }

    public static NotificationManagerCompat getNotificationManager(PodcastService service) {
        return service.notificationManager;
    }

    public static Handler getHandler(PodcastService service) {
        return service.handler;
    }

    public static void setUpdatePosted(PodcastService service, boolean value) {
        service.updatePosted = value;
    }

    public static void prepareMedia(PodcastService service) {
        service.loadAndPrepare();
    }

    public static void scheduleUpdate(PodcastService service) {
        service.schedulePlayerUpdate();
    }

    public static void firePlayerEvent(PodcastService service) {
        service.postPlayerEvent();
    }

    public static Notification getNotification(PodcastService service) {
        return service.buildNotification();
    }

    /**
     * Binder for same-process clients; getService hands back the running instance.
     */
    public static class LocalBinder extends Binder
    {
        final PodcastService service;

        public LocalBinder(PodcastService service) {
            this.service = service;
        }

        public PodcastService getService()
        {
            return service;
        }
    }
}
