/*
 * Animates pages during a swipe: pages outside the range -1 to 1 get alpha 0, while pages inside
 * it are scaled, shifted by margins derived from that scale, and faded between half and full
 * opacity.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evnedor.dolly_android.PhotoViewPagerFragment;

public class PhotoViewPagerTransformer implements ViewPager.PageTransformer {
    final PhotoViewPagerFragment fragment;

    private PhotoViewPagerTransformer(PhotoViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    public PhotoViewPagerTransformer(PhotoViewPagerFragment fragment, PhotoViewPagerPageListener listener) {
        this(fragment);
    }

    @Override
    public void transformPage(View view, float position) {
        int pageHeight = view.getHeight();
        int pageWidth = view.getWidth();
        final float minScale = .85f;
        float scaleFactor;

        if (position < -1) { // off-screen to the left
            view.setAlpha(0);
        } else if (position <= 1) { // -1 to 1
            // slide and zoom animation
            // first compute a scale factor from .85 to 1
            scaleFactor = Math.max(minScale,
                    1 - Math.abs(position));
            // distances
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            // scaleFactor above is 1 - |position| floored at 0.85, so a page at 0.1 scales to 0.9
            // and any page past 0.15 stays at 0.85; with height 1000, width 600 and scale 0.9 the
            // margins are 50 and 30.
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
            // scale down
            if (position < 0) {
                // For those numbers a page at -0.1 shifts right by 30 - 50/2 = 5.
                view.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                view.setTranslationY(-horizontalMargin + verticalMargin / 2);
            }
            // The alpha that follows maps scale 0.85 to 0.5 and scale 1 to 1; at 0.9 it is 0.5 +
            // 0.05/0.15*0.5, about 0.67.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade out
            view.setAlpha(0.5f + (scaleFactor - minScale) /
                    (1 - minScale) * 0.5f);
        } else { // off screen to the right
            view.setAlpha(0);
        }
    }
}
