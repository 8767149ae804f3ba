/*
 * Runnable that reports player progress. While the player is playing or buffering it reposts
 * itself every 500 ms on the service's handler. Otherwise it clears the service's update-posted
 * flag so a new update can be scheduled.
 */
package unnamed;

import com.evnedor.dolly_android.enums.PodcastPlayerState;
import com.evnedor.dolly_android.services.PodcastService;

public class PodcastProgressUpdater implements Runnable {

    final PodcastService service;

    public PodcastProgressUpdater(PodcastService podcastService) {
        service = podcastService;
    }

    @Override
    public void run() {
        // The player event fires only when a media player exists, but the state check below runs
        // either way.
        if (PodcastService.getMediaPlayer(service) != null) {
            PodcastService.firePlayerEvent(service);
        }
        PodcastPlayerState podcastPlayerState = PodcastService.getPlayerState(service);
        if (podcastPlayerState == PodcastPlayerState.PLAYING || podcastPlayerState ==
                PodcastPlayerState.BUFFERING) {
            // Reposting this runnable keeps the notification's progress bar updated
            PodcastService.getNotificationManager(service).notify(1,
                    PodcastService.getNotification(service));
            PodcastService.getHandler(service).postDelayed(this, 500);
        } else {
            // Clearing the flag ends the loop; nothing runs this again until an update is
            // scheduled anew.
            PodcastService.setUpdatePosted(service, false);
        }
    }

}
