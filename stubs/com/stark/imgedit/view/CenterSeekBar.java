/*
 * Stand-in for the image-edit library's CenterSeekBar (not served by any registry). Callers use only its
 * progress listener interface `c` (app.welsarix.WelsaRixProgressListener implements it).
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CenterSeekBar extends SeekBar {

    /** Receives the bar's progress, signed about its centre. */
    public interface c {
        void onProgress(int p);
    }

    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
