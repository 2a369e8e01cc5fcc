/*
 * Stand-in for the image-edit library's StickerItem (not served by any registry): one sticker bitmap
 * and its placement (matrix from bitmap pixels to StickerView coordinates).
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public class StickerItem {

    public Bitmap bitmap;
    /** Maps bitmap pixels to view coordinates: scale, then rotate, about the centre, then move. */
    public Matrix matrix = new Matrix();
    /** The sticker's unrotated box in view coordinates (centre and scaled size), kept from matrix. */
    public RectF rect = new RectF();
    /** Rotation in degrees, clockwise. */
    public float rotation;

    private float mScale = 1f;
    private final PointF mCenter = new PointF();

    /** Places the bitmap centred in a view of the given size, its longer side a third of the view's shorter one. */
    public StickerItem(Bitmap bitmap, int viewWidth, int viewHeight) {
        this.bitmap = bitmap;
        float side = Math.min(viewWidth, viewHeight) / 3f;
        float longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        mScale = side > 0 && longer > 0 ? side / longer : 1f;
        mCenter.set(viewWidth / 2f, viewHeight / 2f);
        update();
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    public void moveBy(float dx, float dy) {
        mCenter.offset(dx, dy);
        update();
    }

    public void scaleAndRotate(float scaleFactor, float degrees) {
        mScale = Math.max(0.05f, mScale * scaleFactor);
        rotation = (rotation + degrees) % 360f;
        update();
    }

    public PointF center() {
        return mCenter;
    }

    private void update() {
        float w = bitmap.getWidth() * mScale;
        float h = bitmap.getHeight() * mScale;
        matrix.reset();
        matrix.postScale(mScale, mScale);
        matrix.postTranslate(mCenter.x - w / 2f, mCenter.y - h / 2f);
        matrix.postRotate(rotation, mCenter.x, mCenter.y);
        rect.set(mCenter.x - w / 2f, mCenter.y - h / 2f, mCenter.x + w / 2f, mCenter.y + h / 2f);
    }
}
