package com.evnedor.dolly_android.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog fragment without a title bar.
 */
public class DialogFragmentNoTitle extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }
}
