/*
 * Plays one video full screen in a Brightcove player. Callers build the launch Intent with one of
 * the newInstance methods. onCreate sets up the view and looks the video up by reference id or by
 * video id, and the catalog then calls back onVideo, which adds and starts the video, or onError.
 * PLAY and PAUSE events, completion and destruction mark comScore user activity on and off.
 * onResume and onPause start and stop tracking with the page name.
 */
package com.evnedor.dolly_android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.Toast;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.media.Catalog;
import com.brightcove.player.media.VideoListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcovePlayer;
import com.brightcove.player.view.BrightcoveVideoView;
import com.evnedor.dolly_android.utils.LocalyticsHelper;
import com.comscore.analytics.comScore;

import java.util.HashMap;

import unnamed.VideoPlayerExitDialogListener;

/**
 * Main Video Player Display for Brightcove Videos.
 */
public class VideoPlayerActivity extends BrightcovePlayer
        implements MediaPlayer.OnCompletionListener, EventListener, VideoListener {

    private String videoId;

    private String analyticsName;

    private String brightcoveToken;

    private String referenceId;


    /**
     * Reads id, referenceId and token from the link's query, and any missing parameter becomes a
     * null extra. Example: a link ending "?id=123&token=t" gives videoId "123" and a null
     * referenceId, so onCreate looks the video up by id.
     */
    public static Intent newInstance(Activity context, String deepLink, String pageName) {
        Uri videoUrl = Uri.parse(deepLink);

        String videoId = videoUrl.getQueryParameter("id");
        String referenceId = videoUrl.getQueryParameter("referenceId");
        String playerToken = videoUrl.getQueryParameter("token");

        Intent videoPlayer = new Intent(context, VideoPlayerActivity.class);
        videoPlayer.putExtra("pageName", pageName);
        videoPlayer.putExtra("brightcoveToken", playerToken);
        videoPlayer.putExtra("referenceId", referenceId);
        videoPlayer.putExtra("videoId", videoId);
        return videoPlayer;
    }

    /**
     * Sets no referenceId extra, so onCreate looks the video up by videoId.
     */
    public static Intent newInstance(Activity context, String videoId, String brightcoveToken, String pageName) {
        Intent videoPlayer = new Intent(context, VideoPlayerActivity.class);
        videoPlayer.putExtra("pageName", pageName);
        videoPlayer.putExtra("videoId", videoId);
        videoPlayer.putExtra("brightcoveToken", brightcoveToken);
        return videoPlayer;
    }

    /**
     * Instantiating normal variables and creating the video player when the activity is created.
     *
     * @param savedInstanceState The previously saved instance state
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        // Allowing autorotation of the video player
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // setting layout and instantiating the videoView
        setContentView(R.layout.video_player);
        // The view is assigned and its listeners are registered before super.onCreate, so they are
        // in place when the superclass's onCreate runs.
        brightcoveVideoView = (BrightcoveVideoView) findViewById(R.id.brightcove_video_view);

        brightcoveVideoView.setMediaController(new MediaController(this));

        brightcoveVideoView.setKeepScreenOn(true);

        brightcoveVideoView.setOnCompletionListener(this);
        // Only PLAY and PAUSE are registered, the two event types processEvent handles.
        brightcoveVideoView.getEventEmitter().on(EventType.PAUSE, this);
        brightcoveVideoView.getEventEmitter().on(EventType.PLAY, this);
        // Calling the super method
        super.onCreate(savedInstanceState);

        // Getting the videoId Intent
        videoId = getIntent().getStringExtra("videoId");
        brightcoveToken = getIntent().getStringExtra("brightcoveToken");
        referenceId = getIntent().getStringExtra("referenceId");

        // Setting Analytics page name
        analyticsName = getIntent().getStringExtra("pageName") + "|video|";

        Catalog catalog = new Catalog(brightcoveToken);
        // A reference id wins when both ids are present; with neither, the activity shows an error
        // and finishes without a lookup.
        if (referenceId != null) {
            catalog.findVideoByReferenceID(referenceId, this);
        } else if (videoId != null) {
            catalog.findVideoByID(videoId, this);
        } else {
            Log.e("VideoPlayerActivity", "Ids were both NULL, exiting");
            Toast.makeText(this, R.string.error_video_playback, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * When the video ends, alert comscore
     * Finish activity
     *
     * @param mp Unused MediaPlayer object
     */
    @Override public void onCompletion(MediaPlayer mp) {
        // Marks the user inactive before finishing, since playback has ended.
        comScore.onUxInactive();
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Also marks the user inactive when the activity closes before the video ends.
        comScore.onUxInactive();
    }

    @Override public void onPause() {
        super.onPause();
        TrackingHelper.stopActivity();
    }

    @Override public void onResume() {
        super.onResume();
        TrackingHelper.startActivity(this);
        TrackingHelper.trackCustomAppState(analyticsName, "", videoId);
    }

    // Video listener interface

    @Override public void onVideo(Video video) {
        // The catalog calls this with the video it found. When the lookup used the reference id,
        // videoId may be null, and the "id" entry of the event is then null.
        brightcoveVideoView.add(video);
        HashMap<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("id", videoId);
        analyticsMap.put("name", (String)video.getProperties().get("name"));
        analyticsMap.put("type", "brightcove");
        LocalyticsHelper.tagEvent("Video Started", analyticsMap);
        brightcoveVideoView.start();
        comScore.onUxActive();
    }

    @Override public void onError(String error) {
        Log.e("VideoPlayerActivity", error);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The dialog can't be dismissed with back or an outside touch; only its close button,
        // handled by VideoPlayerExitDialogListener, acts on it.
        alertDialog.setMessage("There was an error playing this video.")
                .setCancelable(false)
                .setPositiveButton("close", new VideoPlayerExitDialogListener(this))
                .create()
                .show();

        Log.e("VideoPlayerActivity", error);
        Toast.makeText(this, "Error playing video: " + error, Toast.LENGTH_LONG).show();
    }

    // Event Listener interface

    @Override
    public void processEvent(Event event) {
        // All other event types are ignored.
        switch (event.getType()) {
            case EventType.PLAY:
                comScore.onUxActive();
                break;
            case EventType.PAUSE:
                comScore.onUxInactive();
                break;
        }
    }

}
