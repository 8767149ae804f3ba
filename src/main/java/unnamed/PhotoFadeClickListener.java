/*
 * On click, fades the caption in and then back out, setting the timing of the fragment's shared
 * fadeIn and fadeOut animations again on each click before running them together.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationSet;

import com.evnedor.dolly_android.PhotoDetailFragment;

public class PhotoFadeClickListener implements View.OnClickListener {
    final PhotoDetailFragment fragment;

    public PhotoFadeClickListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.fadeIn.setDuration(1200);
        fragment.fadeIn.setFillAfter(true);
        fragment.fadeOut.setDuration(1200);
        fragment.fadeOut.setFillAfter(true);
        // With a fadeIn offset of 0, fadeIn runs 0 to 1200 ms, fillAfter holds the caption until
        // 2400 ms, and fadeOut runs 2400 to 3600 ms.
        fragment.fadeOut.setStartOffset(2400 + fragment.fadeIn.getStartOffset());
        // A view runs one animation at a time, so both fades go in one set.
        AnimationSet fade = new AnimationSet(false);
        fade.addAnimation(fragment.fadeIn);
        fade.addAnimation(fragment.fadeOut);
        fade.setFillAfter(true);
        PhotoDetailFragment.getCaptionView(fragment).startAnimation(fade);
    }
}
