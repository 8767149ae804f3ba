package com.evnedor.dolly_android;

/**
 * Ids passed to MenuInflater.inflate; type byte 0x10, entry index in the low 16 bits.
 */
public final class R$menu {
    public static final int main = 0x7f100000;
    public static final int menu_video_player = 0x7f100001;
}
