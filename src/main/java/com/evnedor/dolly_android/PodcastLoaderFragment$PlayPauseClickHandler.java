package com.evnedor.dolly_android;

import android.content.Intent;
import android.view.View;

import com.evnedor.dolly_android.enums.PodcastPlayerState;
import com.evnedor.dolly_android.services.PodcastService;

public class PodcastLoaderFragment$PlayPauseClickHandler implements View.OnClickListener {
    final PodcastLoaderFragment fragment;

    public PodcastLoaderFragment$PlayPauseClickHandler(PodcastLoaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent toService = new Intent(fragment.getActivity(), PodcastService.class);

        // Every state other than PLAYING, including null before any event, sends PLAY. No item is
        // attached, so it acts on whatever the service already holds.
        if (fragment.playerState == PodcastPlayerState.PLAYING) {
            toService.setAction("com.gannett.dolly.PAUSE");
        } else { 
            toService.setAction("com.gannett.dolly.PLAY");
        }
        
        fragment.getActivity().startService(toService);
    }
}
