// Stand-in for the Brightcove player SDK's com.brightcove.player.view.BrightcovePlayer: an Activity that
// holds the video view the subclass sets, pauses it with the activity and stops it when destroyed.
package com.brightcove.player.view;

import android.app.Activity;

public class BrightcovePlayer extends Activity {
    protected BrightcoveVideoView brightcoveVideoView;

    @Override
    protected void onPause() {
        super.onPause();
        if (brightcoveVideoView != null && brightcoveVideoView.isPlaying()) brightcoveVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (brightcoveVideoView != null) brightcoveVideoView.stopPlayback();
    }
}
