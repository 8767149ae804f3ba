package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PodcastTest.SessionRoute.class)
public class PodcastTest {
    /**
     * Robolectric has no media session service: this routes a controller's transport controls to
     * the service's own session, as the system does on a device.
     */
    @Implements(MediaController.TransportControls.class)
    public static class SessionRoute {
        static PodcastService service;

        private void dispatch(String method, ClassParameter<?>... args) {
            MediaSessionCompat compat = ReflectionHelpers.getField(service, "mediaSession");
            ClassParameter<?>[] all = new ClassParameter<?>[args.length + 1];
            all[0] = ClassParameter.from(RemoteUserInfo.class, new RemoteUserInfo("com.evnedor.dolly_android", 0, 0));
            System.arraycopy(args, 0, all, 1, args.length);
            ReflectionHelpers.callInstanceMethod(compat.getMediaSession(), method, all);
        }

        @Implementation protected void play() { dispatch("dispatchPlay"); }
        @Implementation protected void pause() { dispatch("dispatchPause"); }
        @Implementation protected void stop() { dispatch("dispatchStop"); }
        @Implementation protected void seekTo(long pos) { dispatch("dispatchSeekTo", ClassParameter.from(long.class, pos)); }
    }

    private ServiceController<PodcastService> service;

    /** Hands the intents the app sent with startService to the one service, as Android would. */
    private PodcastService deliverStartedIntents() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(PodcastService.class, intent).create();
                SessionRoute.service = service.get();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
        AppDriver.waitFor(() -> true);
        return service.get();
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1);
    }

    @Test
    public void podcastFrontListsEpisodesAndPlaysPausesAndSeeks() {
        MainActivity main = AppDriver.start(new Intent().putExtra("openFront", "Podcast"));
        final PodcastLoaderFragment fragment = (PodcastLoaderFragment) main.getSupportFragmentManager().findFragmentById(R.id.frontFrameLayout);
        AppDriver.waitFor(() -> fragment.getListAdapter() != null);
        deliverStartedIntents();
        ListView list = fragment.getListView();
        shadowOf(list).populateItems();
        List<String> texts = AppDriver.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Morning Briefing", "12:05", "Sports Weekly", "30:45", "Weather Watch")));
        assertTrue(texts.toString(), texts.contains("March 3, 2015 at 3:00 PM") || texts.contains("March 3, 2015 at 10:00 AM"));

        PodcastItem second = (PodcastItem) list.getAdapter().getItem(1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.audio.url), new ShadowMediaPlayer.MediaInfo(90000, 0));
        shadowOf(list).performItemClick(1);
        PodcastService podcastService = deliverStartedIntents();
        MediaPlayer player = PodcastService.getMediaPlayer(podcastService);
        assertEquals(PodcastPlayerState.PLAYING, PodcastService.getPlayerState(podcastService));
        assertEquals(DataSource.toDataSource(second.audio.url), ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource());
        assertEquals("Pause", notification().actions[0].title.toString());
        assertEquals("Sports Weekly", AppDriver.visibleTexts(main.findViewById(R.id.podcast_player_controls)).get(0));

        main.findViewById(R.id.player_play_pause).performClick();
        deliverStartedIntents();
        assertEquals(PodcastPlayerState.PAUSED, PodcastService.getPlayerState(podcastService));
        assertEquals("Play", notification().actions[0].title.toString());

        SeekBar seekBar = (SeekBar) main.findViewById(R.id.podcast_seek_bar);
        assertEquals(90, seekBar.getMax());
        seekBar.setProgress(30);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        deliverStartedIntents();
        assertEquals(30000, player.getCurrentPosition());
    }
}
