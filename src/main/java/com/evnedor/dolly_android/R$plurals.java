package com.evnedor.dolly_android;

/**
 * Read through getQuantityString, which picks the form from a count argument.
 */
public final class R$plurals {
    public static final int tw__time_hours = 0x7f090000;
    public static final int tw__time_mins = 0x7f090001;
    public static final int tw__time_secs = 0x7f090002;
}
