/*
 * Stand-in for the EpMedia library's VideoHandle.EpDraw (not served by any registry): a picture
 * drawn over a video, scaled to width x height with its top left at x,y (video pixels) and turned
 * by the given degrees around its centre. EpEditor draws it with ffmpeg's overlay filter.
 */
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int picX;
    final int picY;
    final float picWidth;
    final float picHeight;
    double rotate;

    /**
     * The isAnimation argument is dropped in this stub, while EpMedia keeps it for animated
     * pictures.
     */
    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picPath = picPath;
        this.picX = picX;
        this.picY = picY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
    }

    /** Degrees, clockwise. */
    public void setRotate(double rotate) {
        this.rotate = rotate;
    }
}
