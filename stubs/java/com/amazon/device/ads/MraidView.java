// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.MraidView: a plain View whose two
// controllers keep what the unnamed/ MRAID commands ask of them (close, expand, play video, open). It renders
// no ad content.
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
        public boolean closed;
        public boolean expanded;
        public String expandUrl;
        public int expandWidth;
        public int expandHeight;
        public boolean useCustomClose;
        public boolean lockOrientation;
        public String videoUrl;
        public Controller.Dimensions videoPosition;
        public Controller.PlayerProperties videoProperties;

        /** Close. */
        public void j() {
            closed = true;
            expanded = false;
        }

        /** Expand. */
        public void a(String url, int width, int height, boolean useCustomClose, boolean lockOrientation) {
            this.expanded = true;
            this.expandUrl = url;
            this.expandWidth = width;
            this.expandHeight = height;
            this.useCustomClose = useCustomClose;
            this.lockOrientation = lockOrientation;
        }

        /** Play a video. */
        public void a(String url, Controller.Dimensions position, Controller.PlayerProperties properties) {
            this.videoUrl = url;
            this.videoPosition = position;
            this.videoProperties = properties;
        }
    }

    public static class BrowserController {
        public String openedUrl;

        /** Open a URL. */
        public void a(String url) {
            this.openedUrl = url;
        }
    }
}
