// Stand-in for the Brightcove player SDK's com.brightcove.player.view.BrightcoveVideoView: Android's VideoView
// that plays a Video's "url" property and emits "play"/"pause" events to its emitter.
package com.brightcove.player.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;

public class BrightcoveVideoView extends VideoView {
    private final EventEmitter eventEmitter = new EventEmitter();

    public BrightcoveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public void add(Video video) {
        setVideoURI(Uri.parse((String) video.getProperties().get("url")));
    }

    @Override
    public void start() {
        super.start();
        eventEmitter.emit(EventType.PLAY);
    }

    @Override
    public void pause() {
        super.pause();
        eventEmitter.emit(EventType.PAUSE);
    }
}
