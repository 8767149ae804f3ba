package com.evnedor.dolly_android;

/**
 * Mipmap ids; ic_launcher is entry 0 of type byte 0x03.
 */
public final class R$mipmap {
    public static final int ic_launcher = 0x7f030000;
}
