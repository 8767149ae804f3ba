/*
 * Drives the podcast feature end to end under Robolectric: the podcast front lists feed episodes,
 * a row click starts PodcastService, and the player controls, seek bar and audio-focus callbacks
 * change the service's player state and its notification. deliverStartedIntents feeds every intent
 * the app started into one ServiceController, and the tests call it after each action that may
 * send a command, because nothing reaches the service until then. SessionRoute reaches that
 * service through a static field, so MediaController transport calls end up in the service's own
 * MediaSessionCompat. Other tests check the feed parser in PodcastDataProvider, row rendering in
 * PodcastAdapter, and that a destroyed service lets its session go.
 */
package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.SeekBar;

import com.evnedor.dolly_android.enums.PodcastPlayerState;
import com.evnedor.dolly_android.model.PodcastItem;
import com.evnedor.dolly_android.services.PodcastService;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager.RemoteUserInfo;
import android.support.v4.media.session.MediaSessionCompat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evnedor.dolly_android.model.PodcastContainer;
import com.evnedor.dolly_android.providers.PodcastAdapter;
import com.evnedor.dolly_android.providers.PodcastDataProvider;

import contentstub.ContentServer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/**
 * Registering SessionRoute here applies it to every test in this class, so any TransportControls
 * call made by the app is redirected to the service's session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PodcastTest.SessionRoute.class)
public class PodcastTest {
    /**
     * Robolectric has no media session service: this routes a controller's transport controls to
     * the service's own session, as the system does on a device.
     */
    @Implements(MediaController.TransportControls.class)
    public static class SessionRoute {
        /**
         * Set by deliverStartedIntents when it first creates the service. It is static because the
         * shadow instances are made by Robolectric and cannot be handed the service any other way.
         */
        static PodcastService service;

        /**
         * Reads the service's private mediaSession field, takes its framework MediaSession and
         * calls the named dispatch method on it with a RemoteUserInfo for the app's own package,
         * pid 0 and uid 0, as the first argument. For example, seekTo(30000) becomes
         * dispatchSeekTo(info, 30000L). The static service field must already be set before any
         * transport call arrives.
         */
        private void dispatch(String method, ClassParameter<?>... args) {
            MediaSessionCompat compat = ReflectionHelpers.getField(service, "mediaSession");
            // The array is one slot longer than args so the caller info sits at index 0, and the
            // arraycopy moves the caller's arguments to start at index 1.
            ClassParameter<?>[] all = new ClassParameter<?>[args.length + 1];
            all[0] = ClassParameter.from(RemoteUserInfo.class, new RemoteUserInfo("com.evnedor.dolly_android", 0, 0));
            System.arraycopy(args, 0, all, 1, args.length);
            ReflectionHelpers.callInstanceMethod(compat.getMediaSession(), method, all);
        }

        /**
         * Each override maps one transport control to the session's dispatch method for the same
         * action, so the service's callback receives it as a call from the app itself.
         */
        @Implementation protected void play() { dispatch("dispatchPlay"); }
        @Implementation protected void pause() { dispatch("dispatchPause"); }
        @Implementation protected void stop() { dispatch("dispatchStop"); }
        @Implementation protected void seekTo(long pos) { dispatch("dispatchSeekTo", ClassParameter.from(long.class, pos)); }
    }

    /**
     * Null until the first started intent arrives. After that every further intent goes to this
     * same controller, just as repeated startService calls on a device reach one running service.
     */
    private ServiceController<PodcastService> service;

    /** Hands the intents the app sent with startService to the one service, as Android would. */
    private PodcastService deliverStartedIntents() {
        Intent intent;
        // Drains the queue of started-service intents in the order they were sent. The first
        // intent also builds and creates the service, so onCreate runs once before any
        // onStartCommand.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(PodcastService.class, intent).create();
                SessionRoute.service = service.get();
            }
            // Every command is delivered with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
        AppDriver.waitFor(() -> true);
        // If no intent was ever started, the controller is still null and this line throws
        // NullPointerException.
        return service.get();
    }

    /**
     * Reads the notification posted with id 1 from the shadow NotificationManager. It returns null
     * when no notification with that id is showing, and the audio-focus test relies on this after
     * a permanent loss.
     */
    private Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1);
    }

    @Test
    public void podcastFrontListsEpisodesAndPlaysPausesAndSeeks() {
        // The openFront extra opens MainActivity directly on the Podcast front.
        MainActivity main = AppDriver.start(new Intent().putExtra("openFront", "Podcast"));
        final PodcastLoaderFragment fragment = (PodcastLoaderFragment) main.getSupportFragmentManager().findFragmentById(R.id.frontFrameLayout);
        // The fragment loads its feed asynchronously, so the test waits for the list adapter
        // before it reads any rows.
        AppDriver.waitFor(() -> fragment.getListAdapter() != null);
        // Delivers the service intents the front sent while it opened, so that the later row click
        // reaches a service that has already been created.
        deliverStartedIntents();
        ListView list = fragment.getListView();
        // Rows are not laid out on their own here. populateItems turns the adapter's items into
        // child views so that visibleTexts can read them.
        shadowOf(list).populateItems();
        List<String> texts = AppDriver.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Morning Briefing", "12:05", "Sports Weekly", "30:45", "Weather Watch")));
        // The first item's publication time is accepted in either of two renderings, five hours
        // apart.
        assertTrue(texts.toString(), texts.contains("March 3, 2015 at 3:00 PM") || texts.contains("March 3, 2015 at 10:00 AM"));

        PodcastItem second = (PodcastItem) list.getAdapter().getItem(1);
        // Registers a 90000 ms duration with no preparation delay for the second item's URL. This
        // lets the shadow player prepare that source, and it sets the seek bar's maximum checked
        // further down.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.audio.url), new ShadowMediaPlayer.MediaInfo(90000, 0));
        // The click only queues a play intent. It takes effect when the next line hands that
        // intent to the service.
        shadowOf(list).performItemClick(1);
        PodcastService podcastService = deliverStartedIntents();
        MediaPlayer player = PodcastService.getMediaPlayer(podcastService);
        assertEquals(PodcastPlayerState.PLAYING, PodcastService.getPlayerState(podcastService));
        // The player's data source must be the clicked row's audio URL, which shows that the click
        // played item 1 and not item 0.
        assertEquals(DataSource.toDataSource(second.audio.url), ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource());
        // The first notification action is a toggle: it is titled Pause while the episode plays
        // and Play while it is paused.
        assertEquals("Pause", notification().actions[0].title.toString());
        // The player controls bar shows the playing episode's title as its first text.
        assertEquals("Sports Weekly", AppDriver.visibleTexts(main.findViewById(R.id.podcast_player_controls)).get(0));

        // The play/pause button sends another command intent, which changes the state only after
        // it is delivered on the next line.
        main.findViewById(R.id.player_play_pause).performClick();
        deliverStartedIntents();
        assertEquals(PodcastPlayerState.PAUSED, PodcastService.getPlayerState(podcastService));
        assertEquals("Play", notification().actions[0].title.toString());
        // Pausing must also release the Wi-Fi lock the service holds.
        assertFalse(PodcastService.getWifiLock(podcastService).isHeld());

        SeekBar seekBar = (SeekBar) main.findViewById(R.id.podcast_seek_bar);
        // A 90000 ms duration gives a maximum of 90, so the bar counts whole seconds. Progress 30
        // should therefore seek to 30 × 1000 = 30000 ms.
        assertEquals(90, seekBar.getMax());
        seekBar.setProgress(30);
        // The seek is triggered by calling the listener's onStopTrackingTouch directly, as the end
        // of a drag would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        deliverStartedIntents();
        assertEquals(30000, player.getCurrentPosition());
    }

    /**
     * Builds an item whose pubDate is epoch zero and whose art comes from the content server. The
     * audio URL may be null for rows that are only rendered and never played.
     */
    private static PodcastItem item(String title, String duration, String audioUrl) {
        PodcastItem item = new PodcastItem();
        item.title = title;
        item.duration = duration;
        item.pubDate = new Date(0);
        // PodcastImage and PodcastAudio are inner classes, so they are created through the item
        // instance.
        item.image = item.new PodcastImage();
        item.image.url = AppDriver.server().getBaseUrl() + "/podcast/art.png";
        item.audio = item.new PodcastAudio();
        item.audio.url = audioUrl;
        return item;
    }

    @Test
    public void feedParsingMapsTheItemsAndABrokenFeedReachesTheErrorListener() {
        String host = AppDriver.server().getBaseUrl();
        // Registering a path the shared server already serves throws IllegalArgumentException. It
        // is swallowed so the test still runs when an earlier test already added these routes.
        try {
            // The broken feed is a cut-off document that cannot parse, so it exercises the error
            // listener.
            AppDriver.server().handle("/podcast/broken.xml", exchange -> ContentServer.send(exchange, 200, "text/xml",
                    "<rss><channel><item><title>Cut".getBytes(StandardCharsets.UTF_8)));
            AppDriver.server().handle("/podcast/oneline.xml", exchange -> ContentServer.send(exchange, 200, "text/xml",
                    "<?xml version=\"1.0\"?><rss><channel><title>One line</title><item><title>Only</title></item></channel></rss>"
                            .getBytes(StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException alreadyServed) {
        }
        // The listener appends either the parsed container or the error message. Each load waits
        // for the count to grow before the next one starts, so indexes 0, 1 and 2 hold the answers
        // for rss.xml, broken.xml and oneline.xml.
        final List<Object> answers = new ArrayList<Object>();
        PodcastDataProvider.IPodcastDataListener listener = new PodcastDataProvider.IPodcastDataListener() {
            public void onPodcastsLoaded(PodcastContainer podcasts) { answers.add(podcasts); }
            public void onPodcastLoadException(String message) { answers.add(message); }
        };
        PodcastDataProvider.loadPodcastsAsync(RuntimeEnvironment.getApplication(), host + "/podcast/rss.xml", listener);
        AppDriver.waitFor(() -> answers.size() == 1);
        PodcastDataProvider.loadPodcastsAsync(RuntimeEnvironment.getApplication(), host + "/podcast/broken.xml", listener);
        AppDriver.waitFor(() -> answers.size() == 2);
        // a feed whose declaration and root share the first line
        PodcastDataProvider.loadPodcastsAsync(RuntimeEnvironment.getApplication(), host + "/podcast/oneline.xml", listener);
        AppDriver.waitFor(() -> answers.size() == 3);
        // The single-line feed must still yield its one item, which shows that the parser does not
        // need a line break after the declaration.
        assertEquals("Only", ((PodcastContainer) answers.get(2)).items.get(0).title);

        PodcastContainer podcasts = (PodcastContainer) answers.get(0);
        assertEquals("Demo News Podcast", podcasts.title);
        assertEquals(3, podcasts.items.size());
        PodcastItem first = podcasts.items.get(0);
        assertEquals("Morning Briefing", first.title);
        assertEquals(host + "/podcast/1", first.link);
        assertEquals(1425394800000L, first.pubDate.getTime());
        // The audio URL keeps its query string, including the episode parameter.
        assertEquals(host + "/podcast/episode.mp3?ep=1", first.audio.url);
        // The enclosure size and the duration stay as the feed's raw strings, for example "3952"
        // and "00:12:05", rather than numbers.
        assertEquals("3952", first.audio.size);
        assertEquals("audio/mpeg", first.audio.type);
        assertEquals(host + "/podcast/art.png", first.image.url);
        assertEquals("Today's top local stories.", first.summary);
        assertEquals("00:12:05", first.duration);
        // The broken feed's message must begin with the fixed prefix the provider puts in front of
        // the error text.
        assertTrue(String.valueOf(answers.get(1)), ((String) answers.get(1)).startsWith("Error loading data: "));
    }

    @Test
    public void rowsShowDurationsAndMarkThePlayingItem() {
        AppDriver.options();
        Context context = RuntimeEnvironment.getApplication();
        // "1845" is a bare count of seconds: 30 × 60 + 45 = 1845, so the row shows "30:45".
        // "00:12:05" loses its zero hours and shows "12:05", and "47:30" appears unchanged.
        PodcastItem playing = item("B", "1845", null);
        PodcastAdapter adapter = new PodcastAdapter(context, Arrays.asList(item("A", "00:12:05", null), playing, item("C", "47:30", null)));
        adapter.setCurrentlyPlayingItem(playing);
        String[] shown = {"12:05", "30:45", "47:30"};
        // Only the row marked as currently playing gets the grey background; the others stay
        // white.
        int[] backgrounds = {Color.WHITE, Color.parseColor("#E6E6E6"), Color.WHITE};
        for (int i = 0; i < 3; i++) {
            // A null convertView makes the adapter inflate a fresh row each time, and the
            // FrameLayout parent supplies layout params.
            View row = adapter.getView(i, null, new FrameLayout(context));
            assertEquals(shown[i], ((TextView) row.findViewById(R.id.podcast_time_text)).getText().toString());
            assertEquals(backgrounds[i], ((ColorDrawable) row.getBackground()).getColor());
        }
    }

    @Test
    public void audioFocusChangesPauseResumeDuckAndStopThePlayer() {
        AppDriver.options();
        Context context = RuntimeEnvironment.getApplication();
        String url = AppDriver.server().getBaseUrl() + "/podcast/episode.mp3";
        // Registers a 60-second duration for the episode URL so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Sends the play command straight to the service with the item as an extra, without going
        // through the list.
        context.startService(new Intent(context, PodcastService.class).setAction(PodcastService.ACTION_PLAY)
                .putExtra(PodcastService.EXTRA_PODCAST_ITEM, item("A", "60", url)));
        PodcastService podcastService = deliverStartedIntents();
        MediaPlayer player = PodcastService.getMediaPlayer(podcastService);
        ShadowMediaPlayer shadowPlayer = Shadow.extract(player);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The listener is the one the service passed with its last audio-focus request. Calling it
        // stands in for the system reporting focus changes.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audioManager).getLastAudioFocusRequest().listener;
        assertEquals(PodcastPlayerState.PLAYING, PodcastService.getPlayerState(podcastService));

        // A transient loss pauses playback and flips the notification action back to Play.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(PodcastPlayerState.PAUSED, PodcastService.getPlayerState(podcastService));
        assertFalse(player.isPlaying());
        assertEquals("Play", notification().actions[0].title.toString());

        // Regaining focus after a transient loss resumes playback.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(PodcastPlayerState.PLAYING, PodcastService.getPlayerState(podcastService));
        assertTrue(player.isPlaying());

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // A duckable loss lowers the volume to 0.1; only the left channel is checked.
        assertEquals(0.1f, shadowPlayer.getLeftVolume(), 0.001f);

        // A permanent loss stops playback, releases the player so the service returns null for it,
        // and removes the notification.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(PodcastPlayerState.STOPPED, PodcastService.getPlayerState(podcastService));
        assertNull(PodcastService.getMediaPlayer(podcastService));
        assertNull(notification());
    }

    @Test
    public void serviceTearsDownWhenOnlyBoundAndReleasesItsSessionWhenDestroyed() {
        // Bound and unbound with no start command.
        Robolectric.buildService(PodcastService.class).create().bind().unbind().destroy();
        // A started service lets its media session go when it is destroyed.
        Context context = RuntimeEnvironment.getApplication();
        // ACTION_NOTIFY puts the service in the started state rather than only bound, which this
        // part of the test needs.
        ServiceController<PodcastService> started = Robolectric.buildService(PodcastService.class,
                new Intent(context, PodcastService.class).setAction(PodcastService.ACTION_NOTIFY)).create().startCommand(0, 1);
        MediaSessionCompat session = ReflectionHelpers.getField(started.get(), "mediaSession");
        started.destroy();
        // After destroy, the framework session has no callback left, which shows the service let
        // its session go.
        assertNull(ReflectionHelpers.getField(session.getMediaSession(), "mCallback"));
    }
}
