/*
 * Stand-in for the stark library's PhotoModelView (not served by any registry): a frame holding the
 * cut-out person image, fitted in the centre on a transparent ground so the parent's colour shows through.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoModelView extends FrameLayout {

    private final ImageView mTfImgView;

    public PhotoModelView(Context context) {
        this(context, null);
    }

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTfImgView = new ImageView(context);
        mTfImgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mTfImgView.setBackgroundColor(Color.TRANSPARENT);
        addView(mTfImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The image view that shows the person. */
    public ImageView getTfImgView() {
        return mTfImgView;
    }
}
