/*
 * Stand-in for the stark library's ViewUtil (not served by any registry): sizes of what a view shows.
 */
package stark.common.basic.utils;

import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ViewUtil {

    /** The size in view pixels of the image an ImageView shows (after its scale type). */
    public static Point getImgSize(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return new Point(0, 0);
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
        return new Point(Math.round(rect.width()), Math.round(rect.height()));
    }

    /**
     * Maps a rect in the coordinates of a view that shows a video fitted and centred to the video's own pixels.
     */
    public static RectF getRealRect(View view, int videoWidth, int videoHeight, RectF rect) {
        if (videoWidth <= 0 || videoHeight <= 0 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return new RectF(rect);
        }
        float scale = Math.min(view.getWidth() / (float) videoWidth, view.getHeight() / (float) videoHeight);
        float dx = (view.getWidth() - videoWidth * scale) / 2f;
        float dy = (view.getHeight() - videoHeight * scale) / 2f;
        return new RectF((rect.left - dx) / scale, (rect.top - dy) / scale,
                (rect.right - dx) / scale, (rect.bottom - dy) / scale);
    }
}
