/*
 * Stand-in for the stark library's StkFrameLayout (not served by any registry): the library's FrameLayout.
 */
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkFrameLayout extends FrameLayout {

    public StkFrameLayout(Context context) {
        super(context);
    }

    public StkFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
