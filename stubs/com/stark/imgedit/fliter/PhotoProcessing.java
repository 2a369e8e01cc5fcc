/*
 * Stand-in for the image-edit library's PhotoProcessing (not served by any registry): twelve picture
 * filters applied in place to a mutable bitmap. Index order (the `filters` string array follows it):
 * 0 original, 1 black and white, 2 sepia, 3 invert, 4 warm, 5 cool, 6 high contrast, 7 vintage,
 * 8 brighten, 9 darken, 10 posterize, 11 sharpen.
 */
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;

public class PhotoProcessing {

    /** Filters the mutable bitmap in place with filter number index (0 leaves it unchanged). */
    public static void a(Bitmap bitmap, int index) {
        if (bitmap == null || index <= 0 || index > 11) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        if (index == 10) {
            posterize(pixels, 4);
        } else if (index == 11) {
            pixels = sharpen(pixels, w, h);
        } else {
            applyColorMatrix(pixels, colorMatrix(index));
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** The 4x5 colour matrix (as ColorMatrix uses it) for filters 1 to 9. */
    private static float[] colorMatrix(int index) {
        ColorMatrix cm = new ColorMatrix();
        switch (index) {
            case 1:
                cm.setSaturation(0f);
                break;
            case 2:
                cm.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case 3:
                cm.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            case 4:
                cm.set(new float[]{
                        1.1f, 0, 0, 0, 20,
                        0, 1.0f, 0, 0, 5,
                        0, 0, 0.8f, 0, -10,
                        0, 0, 0, 1, 0});
                break;
            case 5:
                cm.set(new float[]{
                        0.8f, 0, 0, 0, -10,
                        0, 1.0f, 0, 0, 5,
                        0, 0, 1.15f, 0, 25,
                        0, 0, 0, 1, 0});
                break;
            case 6:
                cm.set(new float[]{
                        1.6f, 0, 0, 0, -0.6f * 128,
                        0, 1.6f, 0, 0, -0.6f * 128,
                        0, 0, 1.6f, 0, -0.6f * 128,
                        0, 0, 0, 1, 0});
                break;
            case 7:
                // Faded, slightly yellow and desaturated.
                cm.setSaturation(0.5f);
                cm.postConcat(new ColorMatrix(new float[]{
                        0.8f, 0, 0, 0, 45,
                        0, 0.75f, 0, 0, 40,
                        0, 0, 0.6f, 0, 30,
                        0, 0, 0, 1, 0}));
                break;
            case 8:
                cm.set(new float[]{
                        1, 0, 0, 0, 50,
                        0, 1, 0, 0, 50,
                        0, 0, 1, 0, 50,
                        0, 0, 0, 1, 0});
                break;
            default:
                cm.setScale(0.6f, 0.6f, 0.6f, 1f);
                break;
        }
        return cm.getArray();
    }

    private static void applyColorMatrix(int[] pixels, float[] m) {
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = Color.red(c);
            int g = Color.green(c);
            int b = Color.blue(c);
            int a = Color.alpha(c);
            pixels[i] = Color.argb(
                    clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]),
                    clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]),
                    clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]),
                    clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]));
        }
    }

    /** Rounds each channel to one of the given number of levels. */
    private static void posterize(int[] pixels, int levels) {
        float step = 255f / (levels - 1);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = Color.argb(Color.alpha(c),
                    Math.round(Math.round(Color.red(c) / step) * step),
                    Math.round(Math.round(Color.green(c) / step) * step),
                    Math.round(Math.round(Color.blue(c) / step) * step));
        }
    }

    /** 3x3 sharpen kernel (centre 5, edges -1); border pixels repeat the edge. */
    private static int[] sharpen(int[] src, int w, int h) {
        int[] dst = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src[y * w + x];
                int up = src[Math.max(0, y - 1) * w + x];
                int down = src[Math.min(h - 1, y + 1) * w + x];
                int left = src[y * w + Math.max(0, x - 1)];
                int right = src[y * w + Math.min(w - 1, x + 1)];
                dst[y * w + x] = Color.argb(Color.alpha(c),
                        clamp(5 * Color.red(c) - Color.red(up) - Color.red(down) - Color.red(left) - Color.red(right)),
                        clamp(5 * Color.green(c) - Color.green(up) - Color.green(down) - Color.green(left) - Color.green(right)),
                        clamp(5 * Color.blue(c) - Color.blue(up) - Color.blue(down) - Color.blue(left) - Color.blue(right)));
            }
        }
        return dst;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }
}
