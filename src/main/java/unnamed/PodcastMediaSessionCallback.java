/*
 * Maps media session transport controls onto the podcast service's player. Play asks for music
 * audio focus first. Only when focus is granted does it prepare newly requested media or resume a
 * paused player, then take the Wi-Fi lock and schedule progress updates. Pause and stop set the
 * state, act on the media player and release the Wi-Fi lock if it is held. Stop also gives up
 * audio focus and posts a stopped event.
 */
package unnamed;

import android.media.AudioManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.evnedor.dolly_android.enums.PodcastPlayerState;
import com.evnedor.dolly_android.events.PodcastPlayerEvent;
import com.evnedor.dolly_android.services.PodcastService;

import de.greenrobot.event.EventBus;

public class PodcastMediaSessionCallback extends MediaSessionCompat.Callback {

    final PodcastService service;

    private PodcastMediaSessionCallback(PodcastService podcastService) {
        super();
        service = podcastService;
    }

    // The second argument is not used
    public PodcastMediaSessionCallback(PodcastService podcastService, PodcastProgressUpdater unused) {
        this(podcastService);
    }

    @Override
    public void onPlay() {
        super.onPlay();

        Log.d("MediaSessionCallbacks", "onPlay");

        // If focus is refused, nothing else in onPlay runs and playback stays as it was.
        int result = PodcastService.getAudioManager(service).requestAudioFocus(service,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // A pending play request comes first: the state becomes BUFFERING, and the flag is
            // cleared so a later onPlay resumes the player instead of preparing again.
            if (PodcastService.isPlayRequested(service)) {
                PodcastService.setPlayerState(service, PodcastPlayerState.BUFFERING);
                PodcastService.prepareMedia(service);
                PodcastService.setPlayRequested(service, false);
            }
            else if (PodcastService.getPlayerState(service) == PodcastPlayerState.PAUSED) {
                PodcastService.setPlayerState(service, PodcastPlayerState.PLAYING);
                PodcastService.getMediaPlayer(service).start();
            }
            PodcastService.getWifiLock(service).acquire();
            PodcastService.scheduleUpdate(service);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d("MediaSessionCallbacks", "onPause");
        PodcastService.setPlayerState(service, PodcastPlayerState.PAUSED);
        PodcastService.getMediaPlayer(service).pause();
        // The lock is released only when it is held, because releasing a Wi-Fi lock that is not
        // held throws.
        if (PodcastService.getWifiLock(service).isHeld()) {
            PodcastService.getWifiLock(service).release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d("MediaSessionCallbacks", "onStop");
        PodcastService.setPlayerState(service, PodcastPlayerState.STOPPED);
        PodcastService.getMediaPlayer(service).stop();
        // reset after stop returns the player to its idle state, so it must be prepared again
        // before it can play.
        PodcastService.getMediaPlayer(service).reset();
        PodcastService.getAudioManager(service).abandonAudioFocus(service);
        // The event carries -1 for both progress values and the state just set, STOPPED.
        EventBus.getDefault().post(new PodcastPlayerEvent(PodcastService.getPodcastItem(service),
                -1, -1, PodcastService.getPlayerState(service)));

        if (PodcastService.getWifiLock(service).isHeld()) {
            PodcastService.getWifiLock(service).release();
        }
    }

    @Override
    public void onSeekTo(long position) {
        super.onSeekTo(position);

        Log.d("MediaSessionCallbacks", "onSeekTo: " + position);
        // The long position is narrowed to the int milliseconds that the media player takes.
        PodcastService.getMediaPlayer(service).seekTo((int) position);
    }

}
