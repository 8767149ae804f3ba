package com.evnedor.dolly_android;

/**
 * Integer resource IDs.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131558402;
    public static final int abc_config_activityShortDur = 2131558403;
    public static final int abc_max_action_buttons = 2131558400;
    public static final int cancel_button_image_alpha = 2131558404;
    public static final int default_animation_timeout = 2131558405;
    /**
     * This holds the ID of an integer resource, not the number itself. Resources.getInteger with
     * this ID reads the actual value.
     */
    public static final int google_play_services_version = 2131558406;
    public static final int status_bar_notification_info_maxnum = 2131558407;
    public static final int ua_iam_animation_duration = 2131558401;

    public R$integer() {
    }
}
