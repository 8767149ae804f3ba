package com.evnedor.dolly_android;

/**
 * Raw files are read as byte streams by id, for example through openRawResource.
 */
public final class R$raw {
    public static final int ff__homepage = 0x7f070000;
    public static final int gtm_analytics = 0x7f070001;
    public static final int tw__cacerts = 0x7f070002;
}
