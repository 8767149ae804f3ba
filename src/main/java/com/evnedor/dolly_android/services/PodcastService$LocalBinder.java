package com.evnedor.dolly_android.services;

import android.os.Binder;

/**
 * Gives bound clients the service instance that created it.
 */
public class PodcastService$LocalBinder extends Binder
{
    final PodcastService service;

    public PodcastService$LocalBinder(PodcastService service) {
        this.service = service;
    }

    public PodcastService getService()
    {
        return service;
    }
}
