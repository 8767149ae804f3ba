package unnamed;

import android.view.View;

import com.evnedor.dolly_android.PhotoDetailFragment;

public class PhotoFadeClickListener implements View.OnClickListener {
    final PhotoDetailFragment fragment;

    public PhotoFadeClickListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        PhotoDetailFragment.getCaptionView(fragment).startAnimation(fragment.fadeIn);
        PhotoDetailFragment.getCaptionView(fragment).startAnimation(fragment.fadeOut);
        // With fillAfter, both fades keep their end state instead of snapping back.
        fragment.fadeIn.setDuration(1200);
        fragment.fadeIn.setFillAfter(true);
        fragment.fadeOut.setDuration(1200);
        fragment.fadeOut.setFillAfter(true);
        // With a fadeIn offset of 0, fadeOut starts at 2400 ms, which is 1200 ms after fadeIn
        // ends.
        fragment.fadeOut.setStartOffset(2400 + fragment.fadeIn.getStartOffset());
    }
}
