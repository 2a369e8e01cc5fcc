/*
 * Stand-in for the stark library's ApiManager (a client of a remote human-segmentation service that cannot be
 * had here): humanApi().hmBodySegBmp cuts the person out of a photo locally, by clearing the pixels that match
 * the background colour sampled along the photo's border, and answers on the main thread. A photo with nothing
 * but that colour (no person) fails, as the service does.
 */
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiManager {
    private static final HumanApi HUMAN_API = new HumanApi();

    public static HumanApi humanApi() {
        return HUMAN_API;
    }

    public interface IReqRetCallback<T> {
        void onResult(boolean success, String msg, @Nullable T data);
    }

    public static class HumanApi {
        /** Squared RGB distance under which a pixel counts as background. */
        private static final int BACKGROUND_DISTANCE = 60 * 60;
        private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
        private final Handler mMain = new Handler(Looper.getMainLooper());

        public void hmBodySegBmp(LifecycleOwner owner, Bitmap bitmap, IReqRetCallback<Bitmap> callback) {
            mExecutor.execute(() -> {
                Bitmap result = bitmap == null || bitmap.isRecycled() ? null : segment(bitmap);
                mMain.post(() -> callback.onResult(result != null, result != null ? "success" : "segmentation failed", result));
            });
        }

        private static Bitmap segment(Bitmap src) {
            int w = src.getWidth();
            int h = src.getHeight();
            int[] pixels = new int[w * h];
            src.getPixels(pixels, 0, w, 0, 0, w, h);
            long r = 0, g = 0, b = 0;
            int n = 0;
            for (int x = 0; x < w; x++) {
                for (int y : new int[]{0, h - 1}) {
                    int c = pixels[y * w + x];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
            for (int y = 0; y < h; y++) {
                for (int x : new int[]{0, w - 1}) {
                    int c = pixels[y * w + x];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
            int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
            boolean person = false;
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                int dr = Color.red(c) - br, dg = Color.green(c) - bg, db = Color.blue(c) - bb;
                if (dr * dr + dg * dg + db * db < BACKGROUND_DISTANCE) {
                    pixels[i] = Color.TRANSPARENT;
                } else {
                    person = true;
                }
            }
            if (!person) {
                return null;
            }
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            out.setPixels(pixels, 0, w, 0, 0, w, h);
            return out;
        }
    }
}
