// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.MraidView: a plain View whose two
// controllers take what the unnamed/ MRAID commands ask of them (close, expand, play video, open) and keep
// only the expanded state and size. It renders no ad content.
package com.amazon.device.ads;

import android.content.Context;
import android.view.View;

public class MraidView extends View {
    public interface OnReadyListener {
    }

    public interface OnCloseListener {
    }

    public interface OnFailureListener {
    }

    public interface OnOpenListener {
    }

    public interface OnExpandListener {
    }

    public interface OnSpecialUrlClickListener {
    }

    public interface OnCloseButtonStateChangeListener {
    }

    private final DisplayController displayController = new DisplayController();
    private final BrowserController browserController = new BrowserController();

    public MraidView(Context context) {
        super(context);
    }

    public DisplayController l() {
        return displayController;
    }

    public BrowserController k() {
        return browserController;
    }

    public static class DisplayController {
        /** Default width and height used when an expand gives none. */
        public int b;
        public int c;
        public boolean expanded;
        public int expandWidth;
        public int expandHeight;

        /** Close. */
        public void j() {
            expanded = false;
        }

        /** Expand. */
        public void a(String url, int width, int height, boolean useCustomClose, boolean lockOrientation) {
            this.expanded = true;
            this.expandWidth = width;
            this.expandHeight = height;
        }

        /** Play a video (the stand-in plays nothing). */
        public void a(String url, Controller.Dimensions position, Controller.PlayerProperties properties) {
        }
    }

    public static class BrowserController {
        /** Open a URL (the stand-in opens nothing). */
        public void a(String url) {
        }
    }
}
