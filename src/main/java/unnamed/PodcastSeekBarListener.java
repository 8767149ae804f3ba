/*
 * Keeps the podcast player's elapsed and total time labels in step with the seek bar and, when the
 * user releases the thumb, sends PodcastService a seek intent for the chosen point.
 */
package unnamed;

import android.content.Intent;
import android.widget.SeekBar;

import com.evnedor.dolly_android.PodcastLoaderFragment;
import com.evnedor.dolly_android.services.PodcastService;
import com.evnedor.dolly_android.utils.HumanReadableUtils;

public class PodcastSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PodcastLoaderFragment fragment;

    private PodcastSeekBarListener(PodcastLoaderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The second argument is not used.
     */
    public PodcastSeekBarListener(PodcastLoaderFragment fragment, PodcastLoaderDataListener unused) {
        this(fragment);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Both labels are rewritten on every progress change, including changes not made by the
        // user, since fromUser is not checked.
        PodcastLoaderFragment.getCurrentTimeView(fragment).setText(HumanReadableUtils.durationToHuman(progress));
        PodcastLoaderFragment.getTotalTimeView(fragment).setText(HumanReadableUtils.durationToHuman(seekBar.getMax()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intent intent = new Intent(fragment.getActivity(), PodcastService.class);
        intent.setAction("com.gannett.dolly.SEEK");
        // The cast to long happens before the multiply, so the product is computed in long
        // arithmetic; progress 90 is sent as 90000.
        intent.putExtra("seek_pos", (long) seekBar.getProgress() * 1000);
        fragment.getActivity().startService(intent);
    }
}
