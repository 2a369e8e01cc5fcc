/*
 * Lets one listener class serve two seek bars: each instance keeps its fragment and a fixed mode,
 * both set once in the constructor.
 */
package app.welsarix;

import com.stark.imgedit.fragment.WelsaRixFragment;
import com.stark.imgedit.view.CenterSeekBar;

// Forwards seek bar progress to one of two WelsaRixFragment handlers, chosen by mode
public final class WelsaRixProgressListener implements CenterSeekBar.c {
    public final int mode;
    public final WelsaRixFragment fragment;

    public WelsaRixProgressListener(WelsaRixFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(int p) {
        // Mode 0 calls d; every other value, not only 1, goes to f.
        switch (mode) {
            case 0:
                WelsaRixFragment.d(fragment, p);
                return;
						  default:
                WelsaRixFragment.f(fragment, p);
                return;
				}
    }
}
