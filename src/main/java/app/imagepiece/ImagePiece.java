/*
 * Holds one tile cut from a picture: the tile's bitmap and its row-major position in the grid.
 */
package app.imagepiece;

import android.graphics.Bitmap;

public class ImagePiece {
    public int index = 0;
    public Bitmap bitmap = null;

    @Override
    public String toString() {
        return "ImagePiece{" +
                "index=" + index +
                ", bitmap=" + bitmap +
                '}';
    }
}
