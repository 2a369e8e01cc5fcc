/*
 * Checks each picture editor end to end through Robolectric. openEditor reaches an editor the way
 * a user does, through the shot result screen's edit button and the PicDialog entry, and waits for
 * its picture to load. drag and tapItem act on views, and save taps confirm and decodes the files
 * AlbumProvider records. Pictures are built pixel by pixel so that expected colours can be worked
 * out, and view points are mapped to picture pixels through the inverted image matrix before
 * comparing.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntBinaryOperator;

import cszf.mypzxj.sjcnc.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PicCutActivity;
import flc.ast.activity.PicFilterActivity;
import flc.ast.activity.PicPaintBrushActivity;
import flc.ast.activity.PicSplitActivity;
import flc.ast.activity.PicStickerActivity;
import flc.ast.activity.PicTailorActivity;
import flc.ast.activity.PicTextActivity;
import flc.ast.activity.PicTonalActivity;
import flc.ast.activity.ShotResultActivity;
import flc.ast.dialog.PicDialog;
import sticker.StickerItem;

public class PicEditorsTest extends TestSupport {

    /** Shot photo: "save" puts it in the album, "share" writes it to a file handed to the share sheet. */
    @Test
    public void shotPhotoSavesAndShares() throws Exception {
        AlbumProvider.install();
        // Four flat quarters make any change or shift in the saved pixels show up.
        Bitmap photo = quarters(40, 20);
        ShotResultActivity.shotResultType = 19;
        ShotResultActivity.shotResultBitmap = photo;
        ShotResultActivity shot = launch(ShotResultActivity.class);
        // The saved pixels must match exactly, so the save may not alter a single colour.
        assertArrayEquals(pixels(photo), pixels(save(shot, shot.findViewById(R.id.ivShotResultSave), 1).get(0)));
        shot.findViewById(R.id.ivShotResultShare).performClick();
        // The chooser starts only after the file is written, so the test waits for it.
        waitFor(() -> shadowOf(shot).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(shot).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, whose stream uri is read back through the
        // content resolver.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(pixels(photo), pixels(BitmapFactory.decodeStream(in)));
        }
    }

    /** Tailor: the frame starts on the shown image; dragging its top-left corner to the middle saves the bottom-right quarter. */
    @Test
    public void tailorSavesThePartInsideTheFrame() {
        AlbumProvider.install();
        PicTailorActivity a = openEditor(quarters(80, 40), R.id.ivHomeTailor, PicTailorActivity.class);
        // The frame gets its rect after layout, so the test waits until the rect is no longer
        // empty.
        waitFor(() -> !a.mDataBinding.cropView.getCropRect().isEmpty());
        RectF shown = a.mDataBinding.ivPicTailorImg.getBitmapRect();
        assertEquals(shown, a.mDataBinding.cropView.getCropRect());
        // The 80x40 quarters are red top left, green top right, blue bottom left and yellow bottom
        // right. Moving the corner to the centre leaves the 40x20 yellow quarter.
        drag(a.mDataBinding.cropView, shown.left, shown.top, shown.centerX(), shown.centerY());
        Bitmap out = save(a, a.mDataBinding.ivPicTailorConfirm, 1).get(0);
        // One pixel of slack covers rounding between view and picture pixels.
        assertEquals(40, out.getWidth(), 1);
        assertEquals(20, out.getHeight(), 1);
        assertEquals(Color.YELLOW, out.getPixel(1, 1));
        assertEquals(Color.YELLOW, out.getPixel(out.getWidth() - 1, out.getHeight() - 1));
    }

    /** Text: the typed text in the picked colour lands where the sticker was dragged, nowhere else. */
    @Test
    public void textIsDrawnInTheChosenColourWhereTheStickerSits() {
        AlbumProvider.install();
        PicTextActivity a = openEditor(solid(640, 320, Color.WHITE), R.id.ivHomeText, PicTextActivity.class);
        // Colour item 7 is asserted below to draw 0xFFFF320D.
        tapItem(a.mDataBinding.rvPicTextColor, 7);
        a.mDataBinding.etPicText.setText("WW");
        // The right button places the typed text on the sticker view at layoutX, layoutY.
        a.mDataBinding.ivPicTextRight.performClick();
        TextStickerView sticker = a.mDataBinding.textStickerView;
        RectF shown = a.mDataBinding.ivPicTextImg.getBitmapRect();
        // The drag starts on the sticker itself and ends a quarter of the way into the shown
        // picture.
        drag(sticker, sticker.layoutX, sticker.layoutY, shown.left + shown.width() / 4, shown.top + shown.height() / 4);
        // Read after the drag, so this is where the sticker ended up, in picture pixels.
        float[] at = toPicture(a.mDataBinding.ivPicTextImg, sticker.layoutX, sticker.layoutY);
        Bitmap out = save(a, a.mDataBinding.ivPicTextConfirm, 1).get(0);
        RectF text = boundsOf(out, 0xFFFF320D);
        // boundsOf gives an empty rect when no pixel matches, so missing text fails here.
        assertTrue("no text drawn", text.width() > 20);
        assertEquals(at[0], text.centerX(), 8);
        assertEquals(at[1], text.centerY(), 8);
        // Staying in the top-left quarter of the 640x320 picture shows the text was drawn nowhere
        // else.
        assertTrue(text.right < 320 && text.bottom < 160);
    }

    /** Tone: brightness adds, contrast multiplies, saturation 0 greys; the last one moved is saved. */
    @Test
    public void tonalSlidersChangeThePicture() {
        AlbumProvider.install();
        // The left half is rgb(100, 50, 20) and the right half is rgb(20, 60, 120).
        PicTonalActivity a = openEditor(picture(40, 20, (x, y) -> x < 20 ? Color.rgb(100, 50, 20) : Color.rgb(20, 60, 120)), R.id.ivHomeAdjust, PicTonalActivity.class);
        a.mDataBinding.sbBrightness.setProgress(200);
        // Progress 200 adds 73 to each channel: 100+73, 50+73 and 20+73.
        assertColor(Color.rgb(173, 123, 93), shown(a.mDataBinding.ivPicTonalImg).getPixel(5, 5));
        a.mDataBinding.tvTintContrast.performClick();
        // Progress 192 doubles each channel of the original, not of the brightened picture: 100,
        // 50 and 20 become 200, 100 and 40.
        a.mDataBinding.sbContrast.setProgress(192);
        assertColor(Color.rgb(200, 100, 40), shown(a.mDataBinding.ivPicTonalImg).getPixel(5, 5));
        assertColor(Color.rgb(40, 120, 240), shown(a.mDataBinding.ivPicTonalImg).getPixel(35, 5));
        a.mDataBinding.tvTintSaturation.performClick();
        a.mDataBinding.sbSaturation.setProgress(0);
        Bitmap out = save(a, a.mDataBinding.ivPicTonalConfirm, 1).get(0);
        // Saturation 0 gives luminance grey. For the left half, 21.3 + 35.75 + 1.44 rounds to 58,
        // and the right half gives 56. Only this last slider is in the saved picture.
        int grey = Math.round(0.213f * 100 + 0.715f * 50 + 0.072f * 20);
        assertColor(Color.rgb(grey, grey, grey), out.getPixel(5, 5));
        grey = Math.round(0.213f * 20 + 0.715f * 60 + 0.072f * 120);
        assertColor(Color.rgb(grey, grey, grey), out.getPixel(35, 5));
    }

    /** Brush: a stroke in the picked colour and width, cut through by the eraser, is in the saved picture. */
    @Test
    public void paintBrushStrokesAndEraserAreSaved() {
        AlbumProvider.install();
        // A flat grey lets both the stroke and the erased gap be measured as runs.
        int bg = Color.rgb(200, 200, 200);
        PicPaintBrushActivity a = openEditor(solid(200, 200, bg), R.id.ivHomePaint, PicPaintBrushActivity.class);
        // Colour item 5 draws 0xFF0078FF, as asserted below.
        tapItem(a.mDataBinding.rvColor, 5);
        a.mDataBinding.sbPaintWidth.setProgress(10);
        RectF r = a.mDataBinding.ivImage.getBitmapRect();
        // A horizontal stroke through the middle, from 10% to 90% of the shown width.
        drag(a.mDataBinding.paintView, r.left + r.width() / 10, r.centerY(), r.right - r.width() / 10, r.centerY());
        a.mDataBinding.llErase.performClick();
        a.mDataBinding.sbPaintWidth.setProgress(20);
        // The eraser, at progress 20, cuts a vertical band through the middle of the stroke.
        drag(a.mDataBinding.paintView, r.centerX(), r.top + 2, r.centerX(), r.bottom - 2);
        Bitmap out = save(a, a.mDataBinding.ivPicPaintBrushConfirm, 1).get(0);
        // View pixels per picture pixel; dividing a view length by it gives picture pixels.
        float scale = r.width() / 200f;
        assertColor(0xFF0078FF, out.getPixel(50, 100));
        // At progress 10 the stroke is 25 view pixels thick, so its vertical run at (50, 100) is
        // 25 / scale picture pixels, within 2.
        assertEquals(25 / scale, run(out, 50, 100, 0, 1, 0xFF0078FF), 2);
        assertEquals(bg, out.getPixel(100, 100));
        // At progress 20 the erased band is 45 view pixels wide, and the grey run across it at the
        // centre measures that.
        assertEquals(45 / scale, run(out, 100, 100, 1, 0, bg), 2);
        // Above the stroke the grey is untouched.
        assertEquals(bg, out.getPixel(50, 30));
    }

    /** Filter: with none tapped the picture itself is saved; the twelve entries show twelve different pictures, the first the picture itself; the last shown is saved. */
    @Test
    public void filterEntriesApplyTwelveFilters() {
        AlbumProvider.install();
        Bitmap photo = picture(40, 40, (x, y) -> Color.rgb(30 + x * 5, 40 + y * 4, 200 - x * 3));
        PicFilterActivity a = openEditor(photo, R.id.ivHomeFilter, PicFilterActivity.class);
        ImageView iv = a.mDataBinding.ivPicFilterImage;
        // With no entry tapped, confirm saves the picture exactly as it was loaded.
        assertArrayEquals(pixels(photo), pixels(save(a, a.mDataBinding.ivPicFilterConfirm, 1).get(0)));
        List<int[]> seen = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Bitmap before = shown(iv);
            tapItem(a.mDataBinding.rvPicFilter, i);
            // Filtering sets a new bitmap on the image view, so the wait is for a different bitmap
            // object, not for changed pixels.
            waitFor(() -> shown(iv) != before);
            seen.add(pixels(shown(iv)));
        }
        assertArrayEquals(pixels(photo), seen.get(0));
        // Every pair of the twelve results must differ, which is 66 comparisons in all.
        for (int i = 0; i < 12; i++) {
            for (int j = i + 1; j < 12; j++) {
                assertFalse(i + " = " + j, Arrays.equals(seen.get(i), seen.get(j)));
            }
        }
        // The save holds the last filter tapped, entry 11.
        assertArrayEquals(seen.get(11), pixels(save(a, a.mDataBinding.ivPicFilterConfirm, 1).get(0)));
    }

    /** Sticker: each tapped sticker is drawn where it sits on the picture (one dragged, one left centred). */
    @Test
    public void stickersAreDrawnWhereTheySit() {
        AlbumProvider.install();
        PicStickerActivity a = openEditor(solid(200, 200, Color.WHITE), R.id.ivHomeSticker, PicStickerActivity.class);
        ImageViewTouch iv = a.mDataBinding.imageTouchView;
        // Tapping a sticker entry places that sticker on the picture.
        tapItem(a.mDataBinding.recyclerView, 0);
        RectF r = iv.getBitmapRect();
        StickerItem first = a.mDataBinding.stickerView.stickerItems.values().iterator().next();
        // The first sticker is dragged from its centre to a fifth of the way into the shown
        // picture.
        drag(a.mDataBinding.stickerView, first.center().x, first.center().y, r.left + r.width() / 5, r.top + r.height() / 5);
        tapItem(a.mDataBinding.recyclerView, 1);
        // items.get(0) is taken as the dragged sticker and get(1) as the centred one, by the map's
        // iteration order.
        List<StickerItem> items = new ArrayList<>(a.mDataBinding.stickerView.stickerItems.values());
        assertEquals(2, items.size());
        float[] p1 = toPicture(iv, items.get(0).center().x, items.get(0).center().y);
        float[] p2 = toPicture(iv, items.get(1).center().x, items.get(1).center().y);
        Bitmap out = save(a, a.mDataBinding.confirmText, 1).get(0);
        // Each sticker's own middle pixel is expected where its centre lands in the saved picture.
        assertColor(middle(R.drawable.sticker_1), out.getPixel((int) p1[0], (int) p1[1]));
        assertColor(middle(R.drawable.sticker_2), out.getPixel((int) p2[0], (int) p2[1]));
        // A corner far from both stickers stays white.
        assertEquals(Color.WHITE, out.getPixel(190, 190));
    }

    /** Cut: the frame fits the shown picture; 2x2 saves four pieces, 3x3 nine, each its part of the picture. */
    @Test
    public void cutSavesFourThenNinePieces() {
        // AlbumProvider.saved starts empty for this test.
        AlbumProvider.saved.clear();
        AlbumProvider.install();
        // A 120x120 picture made of 6x6 cells of 20 pixels, each cell coloured from its column and
        // row.
        PicCutActivity a = openEditor(picture(120, 120, (x, y) -> cell(x / 20, y / 20)), R.id.ivHomeCut, PicCutActivity.class);
        waitFor(() -> !a.mDataBinding.cropImgView.getCropRect().isEmpty());
        assertEquals(a.mDataBinding.ivPicCutImage.getBitmapRect(), a.mDataBinding.cropImgView.getCropRect());
        // The 2x2 grid is the starting layout, and tapping nine then switches to 3x3.
        checkPieces(save(a, a.mDataBinding.ivPicCutConfirm, 4), 2);
        a.mDataBinding.ivPicCutNine.performClick();
        // n is 3 here, so nine pieces of 40 pixels each.
        checkPieces(save(a, a.mDataBinding.ivPicCutConfirm, 9), 3);
    }

    /** Home, pick pictures: they are joined top to bottom at the first one's width, shown, and saved. */
    @Test
    public void splitJoinsPickedPicturesTopToBottom() throws Exception {
        AlbumProvider.install();
        File top = new File(app.getCacheDir(), "top.png");
        File bottom = new File(app.getCacheDir(), "bottom.png");
        writePng(solid(40, 20, Color.RED), top);
        writePng(solid(20, 20, Color.BLUE), bottom);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = launch(HomeActivity.class);
        // The join entry opens the system picker for one or more pictures.
        home.findViewById(R.id.tvHomePicSplit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent data = new Intent();
        // Two uris in ClipData are how a multi-pick result arrives.
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(top));
        clip.addItem(new ClipData.Item(Uri.fromFile(bottom)));
        data.setClipData(clip);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, data);
        PicSplitActivity a = follow(home, PicSplitActivity.class);
        // The image loads after the activity starts, so the test waits for a width.
        waitFor(() -> a.mDataBinding.scaleImageView.getSWidth() > 0);
        assertEquals(40, a.mDataBinding.scaleImageView.getSWidth());
        // At the first picture's width of 40, the 20x20 blue picture is scaled to 40x40, so the
        // height is 20 + 40 = 60.
        assertEquals(60, a.mDataBinding.scaleImageView.getSHeight());
        Bitmap out = save(a, a.mDataBinding.confirmText, 1).get(0);
        assertEquals(40, out.getWidth());
        assertEquals(60, out.getHeight());
        assertEquals(Color.RED, out.getPixel(20, 10));
        // y 10 lies in the red top band, and y 40 in the blue band below it.
        assertEquals(Color.BLUE, out.getPixel(20, 40));
    }

    /** Empty text and confirming untouched tones only toast their tips; a tone slider moved before the picture loads does nothing. */
    @Test
    public void emptyInputsToastTips() {
        AlbumProvider.install();
        PicTextActivity t = openEditor(solid(40, 40, Color.WHITE), R.id.ivHomeText, PicTextActivity.class);
        // Nothing is typed, so the right button only shows a toast.
        t.mDataBinding.ivPicTextRight.performClick();
        assertEquals(t.getString(R.string.et_text_content_tips), latestToast());
        PicTonalActivity p = openEditor(solid(40, 40, Color.WHITE), R.id.ivHomeAdjust, PicTonalActivity.class);
        // No slider was moved, so confirm shows the tips toast instead of saving.
        p.mDataBinding.ivPicTonalConfirm.performClick();
        idle();
        assertEquals(p.getString(R.string.pic_tonal_tips), latestToast());
        // A TestScheduler never advances unless told to, so the io work that loads the picture
        // never runs and the screen stays without one.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        try {
            PicTonalActivity.picTonalBitmap = solid(40, 40, Color.WHITE);
            PicTonalActivity early = launch(PicTonalActivity.class);
            early.mDataBinding.sbBrightness.setProgress(200);
            // The slider change does nothing while no picture is shown.
            assertNull(early.mDataBinding.ivPicTonalImg.getDrawable());
        } finally {
            // Restores the real schedulers so later tests load their pictures again.
            RxJavaPlugins.reset();
        }
        // None of the three steps saved anything.
        assertTrue(AlbumProvider.saved.isEmpty());
    }

    // ---- helpers ----

    /** Shot result with the photo, "edit", the dialog's item: the editor it starts, its picture loaded. */
    private <T extends Activity> T openEditor(Bitmap photo, int itemId, Class<T> cls) {
        // Every editor test starts from type 19 and the given bitmap.
        ShotResultActivity.shotResultType = 19;
        ShotResultActivity.shotResultBitmap = photo;
        ShotResultActivity shot = launch(ShotResultActivity.class);
        shot.findViewById(R.id.ivShotResultPicEdit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PicDialog);
        dialog.findViewById(itemId).performClick();
        // The entry tap must also dismiss the dialog.
        assertFalse(dialog.isShowing());
        T editor = follow(shot, cls);
        // Editors without an ImageViewTouch end the wait at once, and the others wait until their
        // picture is set.
        waitFor(() -> {
            ImageView iv = findZoomView(editor.getWindow().getDecorView());
            return iv == null || iv.getDrawable() != null;
        });
        idle();
        return editor;
    }

    private static ImageView findZoomView(View v) {
        // Searches depth first in child order. The first ImageViewTouch found wins, and null means
        // there is none.
        if (v instanceof ImageViewTouch) {
            return (ImageView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ImageView found = findZoomView(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps confirm, waits for the success toast, returns the album's new pictures. */
    private List<Bitmap> save(Activity a, View confirm, int expected) {
        // Counts are taken before the tap, so saves earlier in the same test are skipped.
        int before = AlbumProvider.saved.size();
        int toasts = ShadowToast.shownToastCount();
        confirm.performClick();
        // Waits for a new toast rather than any toast, since an old one may still be the latest.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(a.getString(R.string.save_album_success), latestToast());
        assertEquals(before + expected, AlbumProvider.saved.size());
        List<Bitmap> out = new ArrayList<>();
        // Only the files added by this save are decoded, and a null decode fails with the file's
        // path.
        for (File f : AlbumProvider.saved.subList(before, before + expected)) {
            Bitmap b = BitmapFactory.decodeFile(f.getPath());
            assertNotNull(f.getPath(), b);
            out.add(b);
        }
        return out;
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are in v's own space, since the events go straight to v.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Four moves at quarter steps, 10 ms apart: from (0, 0) to (100, 40) they hit (25, 10),
        // (50, 20), (75, 30) and (100, 40), then comes the up at 50 ms.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    private static void checkPieces(List<Bitmap> pieces, int n) {
        // k is the number of cells per piece side: 3 for the 2x2 grid and 2 for 3x3.
        int k = 6 / n;
        for (int i = 0; i < pieces.size(); i++) {
            Bitmap p = pieces.get(i);
            // Pieces are expected row by row: with n 3, piece 5 is row 1, column 2.
            int row = i / n;
            int col = i % n;
            assertEquals(120 / n, p.getWidth(), 1);
            assertEquals(120 / n, p.getHeight(), 1);
            // Ten pixels in from each corner lands in the piece's first and last cells. For piece
            // 5 of 3x3 these are cell (4, 2) = rgb(180, 100, 128) and cell (5, 3) = rgb(220, 140,
            // 128).
            assertEquals(cell(col * k, row * k), p.getPixel(10, 10));
            assertEquals(cell(col * k + k - 1, row * k + k - 1), p.getPixel(p.getWidth() - 10, p.getHeight() - 10));
        }
    }

    private static int cell(int cx, int cy) {
        // Columns and rows 0..5 give 20..220 in steps of 40, and blue is fixed at 128.
        return Color.rgb(cx * 40 + 20, cy * 40 + 20, 128);
    }

    private int middle(int drawable) {
        Bitmap b = BitmapFactory.decodeResource(app.getResources(), drawable);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static Bitmap shown(ImageView iv) {
        // Throws ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        // Row-major ARGB with the stride equal to the width, so arrays compare pixel for pixel.
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    /** A view point in the picture's pixels, through the inverted image matrix. */
    private static float[] toPicture(ImageViewTouch iv, float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted leaves inverse as the identity, so the point comes back
        // unchanged.
        iv.getImageViewMatrix().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p;
    }

    /** Bounds of the pixels close to the colour. */
    private static RectF boundsOf(Bitmap b, int color) {
        RectF r = null;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                // A tolerance of 12 per channel, alpha included, lets pixels slightly off the
                // colour count.
                if (near(color, b.getPixel(x, y), 12)) {
                    if (r == null) {
                        r = new RectF(x, y, x + 1, y + 1);
                    } else {
                        // union(x, y) stretches the rect to reach the point, so right and bottom
                        // end at the last pixel's x and y, not one past it.
                        r.union(x, y);
                    }
                }
            }
        }
        // Returns an empty rect, of width 0, when no pixel matches.
        return r == null ? new RectF() : r;
    }

    /** Length of the run of the colour through (x, y) along (dx, dy), both ways. */
    private static int run(Bitmap b, int x, int y, int dx, int dy, int color) {
        int n = 0;
        for (int s = -1; s <= 1; s += 2) {
            // The backward pass starts at 0 and counts (x, y) itself, and the forward pass starts
            // at 1 so that point is not counted twice. With the colour at x 45..55, starting at x
            // 50 along (1, 0), this gives 6 back plus 5 forward, or 11.
            for (int i = s < 0 ? 0 : 1; ; i++) {
                int px = x + s * i * dx;
                int py = y + s * i * dy;
                // The run ends at the picture edge or at the first pixel that is off the colour by
                // more than 12.
                if (px < 0 || py < 0 || px >= b.getWidth() || py >= b.getHeight() || !near(color, b.getPixel(px, py), 12)) {
                    break;
                }
                n++;
            }
        }
        return n;
    }

    private static boolean near(int a, int b, int tol) {
        // Every channel, alpha too, must be within tol, inclusive.
        return Math.abs(Color.red(a) - Color.red(b)) <= tol && Math.abs(Color.green(a) - Color.green(b)) <= tol
                && Math.abs(Color.blue(a) - Color.blue(b)) <= tol && Math.abs(Color.alpha(a) - Color.alpha(b)) <= tol;
    }

    private static void assertColor(int expected, int actual) {
        // Three levels of slack absorb rounding in the colour maths, and the message shows both
        // values in hex.
        assertTrue(Integer.toHexString(expected) + " != " + Integer.toHexString(actual), near(expected, actual, 3));
    }

    private static void tapItem(RecyclerView rv, int position) {
        // Measuring and laying out at the current size makes the item's holder exist before it is
        // looked up.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** Red, green / blue, yellow quarters. */
    private static Bitmap quarters(int w, int h) {
        // The halves split at w / 2 and h / 2: for 40x20, red is x < 20 and y < 10.
        return picture(w, h, (x, y) -> y < h / 2 ? (x < w / 2 ? Color.RED : Color.GREEN) : (x < w / 2 ? Color.BLUE : Color.YELLOW));
    }

    private static Bitmap picture(int w, int h, IntBinaryOperator colour) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // colour is called with (x, y) and returns the ARGB value for that pixel.
                b.setPixel(x, y, colour.applyAsInt(x, y));
            }
        }
        return b;
    }
}
