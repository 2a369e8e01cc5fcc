/*
 * Runs the video editing screens end to end on real videos. Each test builds a few small clips
 * with ffmpeg, sets the screen's static input path or type, and launches the screen. It then hands
 * the VideoView a fake prepared MediaPlayer with the clip's real duration and size, and drives
 * taps and drags. Finally it waits for the editor to open the preview and checks the output with
 * ffprobe and extracted frames. Background work is awaited in real time, and colours are compared
 * with a tolerance because mpeg4 encoding shifts them slightly. VideoStore takes the place of the
 * MediaStore provider, so the picker lists only the videos a test installs.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.banshengyanyu.bottomtrackviewlib.clip.ClipVideoTrackView;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import cszf.mypzxj.sjcnc.R;
import flc.ast.activity.PreviewActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.activity.ShotResultActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoInvertedActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoTailorActivity;
import flc.ast.activity.VideoTextActivity;
import videocutter.VideoCutterFactory;
import videocutter.SplitListener;

/** The video editors, the picker, the shot video's result screen and the preview, each on tiny videos made with ffmpeg. */
public class VideoEditorsTest extends TestSupport {
    /**
     * Strong, well-separated colours, so each one stays within assertColor's tolerance after lossy
     * encoding and cannot be mistaken for another.
     */
    private static final int RED = Color.rgb(230, 20, 20);
    private static final int GREEN = Color.rgb(20, 200, 20);
    private static final int BLUE = Color.rgb(20, 20, 230);
    private static final int YELLOW = Color.rgb(240, 230, 20);

    /** Home's video entries: the picker lists MediaStore's videos that exist, refuses an empty confirm and returns the pick for 17. */
    @Test
    public void pickerListsDeviceVideosAndReturnsThePick() throws Exception {
        File a = clip("a.mp4", 10, 1, solid(160, 120, RED));
        File b = clip("b.mp4", 10, 2, solid(160, 120, BLUE));
        // Three entries in this order; the middle file is never created, so the picker must drop
        // it and list a then b.
        VideoStore.install(a, 1000, new File(app.getCacheDir(), "gone.mp4"), 5000, b, 2000);
        // The picker reads this static type when it is created; per the docstring, 17 is the mode
        // that returns the pick as a result.
        SelectVideoActivity.selectVideoType = 17;
        // A zone half an hour off UTC must not shift the durations shown.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        SelectVideoActivity picker = launch(SelectVideoActivity.class);
        RecyclerView list = picker.findViewById(R.id.rvSelectVideo);
        // The list is filled in the background, so this waits in real time until items arrive.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        idle();
        TextView time = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSelectVideoTime);
        // Reading 2000 ms as a wall-clock time in a zone half an hour off UTC would give 30:02, so
        // 00:02 shows the zone has no effect on the display.
        assertEquals("00:02", time.getText().toString());
        TimeZone.setDefault(zone);
        SelectMediaEntity second = (SelectMediaEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1);
        // Position 1 holds b because the missing file between a and b was dropped.
        assertEquals(b.getPath(), second.getPath());
        assertEquals(2000, second.getDuration());

        // Confirming with nothing selected shows the tip and keeps the picker open.
        picker.findViewById(R.id.ivSelectVideoConfirm).performClick();
        assertEquals(app.getString(R.string.select_video_tips), latestToast());
        assertFalse(picker.isFinishing());

        // With b chosen, confirm finishes the picker with RESULT_OK and b's path under
        // selectSplitPath, and starts no other screen.
        clickItem(list, 1);
        picker.findViewById(R.id.ivSelectVideoConfirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(b.getPath(), shadowOf(picker).getResultIntent().getStringExtra("selectSplitPath"));
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    /** Picker (9) -> tailor: the sliders' range [1 s, 2 s] of a red|green|blue video is cut out. */
    @Test
    public void tailorCutsTheSliderRange() throws Exception {
        // Three one-second pictures at 10 fps: red from 0 to 1 s, green from 1 to 2 s and blue
        // from 2 to 3 s.
        File in = clip("rgb.mp4", 10, 1, solid(160, 120, RED), solid(160, 120, GREEN), solid(160, 120, BLUE));
        VideoStore.install(in, 3000);
        // Type 9 makes confirm open the tailor instead of returning a result.
        SelectVideoActivity.selectVideoType = 9;
        SelectVideoActivity picker = launch(SelectVideoActivity.class);
        RecyclerView list = picker.findViewById(R.id.rvSelectVideo);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        clickItem(list, 0);
        picker.findViewById(R.id.ivSelectVideoConfirm).performClick();
        VideoTailorActivity tailor = follow(picker, VideoTailorActivity.class);
        assertEquals(3000, VideoTailorActivity.videoTailorDuration);
        // The VideoView never prepares on its own under Robolectric, so prepared calls its
        // listener with the probed duration and frame size.
        prepared(tailor.findViewById(R.id.videoView), in);
        idle();

        ClipVideoTrackView track = tailor.mDataBinding.trackView.getClipVideoTrackView();
        // Each handle is taken as 14 dp wide, so the range track starts one handle in and its
        // width excludes both handles.
        float handle = 14 * track.getResources().getDisplayMetrics().density;
        float left = handle;
        float width = track.getWidth() - 2 * handle;
        assertTrue(width > 0);
        // Drags the left handle from its centre, half a handle before the range start, to one
        // third of the way along the track.
        drag(track, left - handle / 2, left + width / 3 - handle / 2);
        // Drags the right handle from its centre to two thirds of the way along, which keeps about
        // 1 s to 2 s of the 3 s video.
        drag(track, left + width + handle / 2, left + width * 2 / 3 + handle / 2);
        tailor.findViewById(R.id.ivVideoTailorConfirm).performClick();

        // Blocks until the cut has finished and the preview is open.
        File out = preview(tailor);
        // the cutter's progress reached the dialog, up to 100 %
        assertEquals(app.getString(R.string.video_tailor_loading, 100, "%"),
                shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // One second is kept, with a tolerance of 0.25 s either way.
        assertEquals(1.0, probe(out).get("duration"), 0.25);
        // 0.5 s into the cut falls in the middle of the original green second.
        assertColor(GREEN, frame(out, 0.5).getPixel(80, 60));
    }

    /** The text typed, applied and coloured yellow is burnt into the middle of a blue video. */
    @Test
    public void textIsBurntIn() throws Exception {
        // Two seconds of solid blue at 160x120.
        File in = clip("blue.mp4", 10, 2, solid(160, 120, BLUE));
        VideoTextActivity.videoTextPath = in.getPath();
        VideoTextActivity text = launch(VideoTextActivity.class);
        prepared(text.mDataBinding.videoView, in);
        idle();
        // Wide capital letters give the drawn text enough pixels to count.
        text.mDataBinding.contentEditText.setText("WWWWWWWW");
        // rightImage applies the typed text, and item 3 of the colour list is the yellow that the
        // count below looks for.
        text.mDataBinding.rightImage.performClick();
        clickItem(text.mDataBinding.recyclerView, 3);
        text.mDataBinding.confirmView.performClick();

        File out = preview(text);
        Map<String, Double> p = probe(out);
        assertEquals(160, p.get("width"), 0);
        assertEquals(2.0, p.get("duration"), 0.25);
        Bitmap frame = frame(out, 1);
        // Counts yellowish pixels in the central 120x40 box; the blue background fails both the
        // red and green tests, so it adds nothing.
        int yellow = 0;
        for (int x = 20; x < 140; x++) {
            for (int y = 40; y < 80; y++) {
                int c = frame.getPixel(x, y);
                yellow += Color.red(c) > 150 && Color.green(c) > 150 && Color.blue(c) < 120 ? 1 : 0;
            }
        }
        // A threshold of 30 allows small, anti-aliased text but still fails when nothing was
        // drawn.
        assertTrue("yellow text pixels: " + yellow, yellow > 30);
        // The corner pixel must still be blue, so the text does not cover the whole frame.
        assertColor(BLUE, frame.getPixel(5, 5));
    }

    /** The last speed SpeedAdapter lists (2.0x) halves a 3 s video. */
    @Test
    public void speedChangesTheDuration() throws Exception {
        // makeVideo's test pattern is enough here, because only the length is checked.
        File in = makeVideo("speed.mp4", 3, "160x120");
        VideoSpeedActivity.videoSpeedPath = in.getPath();
        VideoSpeedActivity speed = launch(VideoSpeedActivity.class);
        prepared(speed.mDataBinding.videoView, in);
        idle();
        RecyclerView speeds = speed.mDataBinding.rvVideoSpeed;
        // Five speeds are listed, and the last one, index 4, is the 2.0x that the duration check
        // relies on.
        assertEquals(5, speeds.getAdapter().getItemCount());
        clickItem(speeds, 4);
        speed.mDataBinding.ivVideoSpeedConfirm.performClick();

        File out = preview(speed);
        // A 3 s clip at 2.0x gives 3 / 2 = 1.5 s.
        assertEquals(1.5, probe(out).get("duration"), 0.25);
    }

    /** A red-then-blue video is reversed, shown in the editor, then previewed: blue first, red last. */
    @Test
    public void invertedReversesShowsThenPreviews() throws Exception {
        // Red from 0 to 1.5 s, then blue from 1.5 to 3 s.
        File in = clip("rb.mp4", 10, 1.5, solid(160, 120, RED), solid(160, 120, BLUE));
        // Robolectric's retriever returns no metadata unless told, so the 3000 ms duration is
        // registered for this path; clips under 2 s are refused.
        ShadowMediaMetadataRetriever.addMetadata(in.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        VideoInvertedActivity.videoInvertedPath = in.getPath();
        VideoInvertedActivity inverted = launch(VideoInvertedActivity.class);
        prepared(inverted.mDataBinding.videoViewInverted, in);
        VideoView view = inverted.mDataBinding.videoViewInverted;
        // The status button starts the reversal in the background.
        inverted.mDataBinding.ivVideoInvertedStatus.performClick();
        // Stops waiting once the view's path changes to the reversed file, or once a toast
        // appears; a toast makes the next assertion fail.
        waitFor(() -> !in.getPath().equals(shadowOf(view).getVideoPath()) || latestToast() != null);
        assertNull(latestToast());
        // Once the reversal is done, the editor plays the new file at once.
        assertTrue(view.isPlaying());
        String shown = shadowOf(view).getVideoPath();
        inverted.mDataBinding.ivVideoInvertedConfirm.performClick();

        File out = preview(inverted);
        // Confirm must hand on the file already shown instead of reversing again.
        assertEquals(shown, out.getPath());
        assertEquals(3.0, probe(out).get("duration"), 0.3);
        // 0.3 s into the reversed clip comes from the original's blue end, and 2.6 s comes from
        // its red start.
        assertColor(BLUE, frame(out, 0.3).getPixel(80, 60));
        assertColor(RED, frame(out, 2.6).getPixel(80, 60));
    }

    /** VideoFilterAdapter's second filter (black and white) turns a red video grey. */
    @Test
    public void filterRecolours() throws Exception {
        File in = clip("red.mp4", 10, 2, solid(160, 120, RED));
        VideoFilterActivity.videoFilterPath = in.getPath();
        VideoFilterActivity filter = launch(VideoFilterActivity.class);
        prepared(filter.mDataBinding.videoView, in);
        idle();
        // Eight filters are listed; index 1 is the black-and-white filter.
        assertEquals(8, filter.mDataBinding.rvVideoFilter.getAdapter().getItemCount());
        clickItem(filter.mDataBinding.rvVideoFilter, 1);
        filter.mDataBinding.ivVideoFilterConfirm.performClick();

        File out = preview(filter);
        int c = frame(out, 1).getPixel(80, 60);
        // Grey here means each channel is within 15 of the next; the pixel's hex value is the
        // failure message.
        assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.green(c)) < 15 && Math.abs(Color.green(c) - Color.blue(c)) < 15);
        assertEquals(2.0, probe(out).get("duration"), 0.25);
    }

    /** The sticker tapped is added in the middle of the view and exported in the middle of a green video. */
    @Test
    public void stickerIsDrawnOver() throws Exception {
        File in = clip("green.mp4", 10, 2, solid(160, 120, GREEN));
        VideoStickerActivity.videoStickerPath = in.getPath();
        VideoStickerActivity sticker = launch(VideoStickerActivity.class);
        prepared(sticker.mDataBinding.videoView, in);
        idle();
        // The sticker layer must match the video view exactly, so positions on it map one to one
        // onto the frame.
        assertEquals(sticker.mDataBinding.videoView.getWidth(), sticker.mDataBinding.stickerView.getWidth());
        assertEquals(sticker.mDataBinding.videoView.getHeight(), sticker.mDataBinding.stickerView.getHeight());
        clickItem(sticker.mDataBinding.rvVideoSticker, 0);
        sticker.mDataBinding.ivVideoStickerConfirm.performClick();

        File out = preview(sticker);
        // The sticker's own pixel at (32, 32) is the colour expected at the frame centre (80, 60),
        // because the sticker is placed in the middle.
        int stickerColor = BitmapFactory.decodeResource(app.getResources(), R.drawable.sticker_1).getPixel(32, 32);
        Bitmap frame = frame(out, 1);
        assertColor(stickerColor, frame.getPixel(80, 60));
        // The corner must stay green, so the sticker does not fill the frame.
        assertColor(GREEN, frame.getPixel(5, 5));
    }

    /** Split: the first clip played to its end alone plays again; the first clip replaced through the picker (17), a second at another frame rate added (18), swapped, joined: blue then red. */
    @Test
    public void splitJoinsTheSwappedClipsInOrder() throws Exception {
        // Green (1 s at 10 fps) is the starting clip; red (2 s at 10 fps) and blue (1 s at 25 fps)
        // are in the store for the picker.
        File green = clip("g1.mp4", 10, 1, solid(160, 120, GREEN));
        File red = clip("r2.mp4", 10, 2, solid(160, 120, RED));
        File blue = clip("b1.mp4", 25, 1, solid(160, 120, BLUE));
        // The store holds red then blue, so picker position 0 is red and position 1 is blue.
        VideoStore.install(red, 2000, blue, 1000);
        VideoSplitActivity.videoSplitPath = green.getPath();
        VideoSplitActivity split = launch(VideoSplitActivity.class);
        prepared(split.mDataBinding.videoView, green);
        // When the single clip plays to its end, the same file is played again; playback does not
        // move on.
        shadowOf(split.mDataBinding.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(green.getPath(), shadowOf(split.mDataBinding.videoView).getVideoPath());
        // Tapping the first slot opens the picker as type 17, and picking red replaces green.
        pickThrough(split, split.mDataBinding.oneImage, 17, 0);
        assertEquals(red.getPath(), shadowOf(split.mDataBinding.videoView).getVideoPath());
        // Tapping the second slot opens the picker as type 18; blue is added and becomes the clip
        // shown.
        pickThrough(split, split.mDataBinding.flVideoSplitTwo, 18, 1);
        assertEquals(blue.getPath(), shadowOf(split.mDataBinding.videoView).getVideoPath());

        // Swaps the two clips, so the joined video runs blue then red even though their frame
        // rates differ.
        split.mDataBinding.ivVideoSplitChange.performClick();
        split.mDataBinding.ivVideoSplitConfirm.performClick();
        File out = preview(split);
        // 1 s of blue plus 2 s of red makes 3 s; the frames at 0.4 s and 2.5 s fall inside each
        // clip.
        assertEquals(3.0, probe(out).get("duration"), 0.3);
        assertColor(BLUE, frame(out, 0.4).getPixel(80, 60));
        assertColor(RED, frame(out, 2.5).getPixel(80, 60));
    }

    /** Rotate: one tap right (90 -> 180 degrees), a vertical mirror and a left-right one tapped on and off again: the quadrants mirrored left-right only. */
    @Test
    public void rotateTurnsAndMirrors() throws Exception {
        // Starts from the quads picture: red top-left, green top-right, blue bottom-left and
        // yellow bottom-right.
        File in = clip("quads.mp4", 10, 2, quads());
        VideoRotateActivity.videoRotatePath = in.getPath();
        VideoRotateActivity rotate = launch(VideoRotateActivity.class);
        prepared(rotate.mDataBinding.videoViewRotate, in);
        // A half turn followed by a top-to-bottom flip equals a single left-to-right flip, and the
        // two horizontal taps cancel each other out.
        rotate.mDataBinding.tvVideoRotateRight.performClick();
        rotate.mDataBinding.tvVideoRotateHorizontal.performClick();
        rotate.mDataBinding.tvVideoRotateVertical.performClick();
        rotate.mDataBinding.tvVideoRotateHorizontal.performClick();
        rotate.mDataBinding.ivVideoRotateConfirm.performClick();

        File out = preview(rotate);
        Map<String, Double> p = probe(out);
        // A half turn keeps the 160x120 size; a quarter turn would have swapped width and height.
        assertEquals(160, p.get("width"), 0);
        assertEquals(120, p.get("height"), 0);
        Bitmap frame = frame(out, 1);
        // Checks the quadrant centres: green and red trade sides on top, and yellow and blue trade
        // sides below.
        assertColor(GREEN, frame.getPixel(40, 30));
        assertColor(RED, frame.getPixel(120, 30));
        assertColor(YELLOW, frame.getPixel(40, 90));
        assertColor(BLUE, frame.getPixel(120, 90));
    }

    /** Shoot a video with the camera -> result (20): play, pause, seek, save to the album, edit -> VideoDialog -> the rotate editor. */
    @Test
    public void shotVideoPlaysSavesAndOpensAnEditor() throws Exception {
        File in = makeVideo("shot.mp4", 2, "160x120");
        // Starts with an empty video list; the album part records the save.
        VideoStore.install();
        ShotActivity.shotType = 20;
        ShotActivity camera = launch(ShotActivity.class);
        // The camera screen asks the system to capture a video into the uri in EXTRA_OUTPUT.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        // Acts as the camera by writing the ffmpeg clip to the app's output uri; VideoStore's
        // openFile backs that uri with a real file.
        try (OutputStream out = app.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(in.toPath()));
        }
        // Delivers RESULT_OK as if recording had finished, which makes the camera screen start the
        // result screen.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        ShotResultActivity shot = follow(camera, ShotResultActivity.class);
        assertEquals(20, ShotResultActivity.shotResultType);
        VideoView view = shot.mDataBinding.videoView;
        in = new File(ShotResultActivity.shotResultPath);
        // The result screen plays the file at the path it was given.
        assertEquals(in.getPath(), shadowOf(view).getVideoPath());
        prepared(view, in);
        // The seek bar's maximum follows the prepared duration in ms, about 2000 for a 2 s clip.
        assertEquals(2000, shot.mDataBinding.seekBar.getMax(), 150);
        // The play button toggles: the first tap plays and the second pauses.
        shot.mDataBinding.playButton.performClick();
        assertTrue(view.isPlaying());
        shot.mDataBinding.playButton.performClick();
        assertFalse(view.isPlaying());
        SeekBar bar = shot.mDataBinding.seekBar;
        bar.setProgress(1200);
        // The seek happens when the drag ends, so the listener is called after the progress is
        // set, and the view's position becomes 1200 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(1200, view.getCurrentPosition());

        shot.mDataBinding.videoSaveButton.performClick();
        // Saving runs in the background and reports through a toast.
        waitFor(() -> latestToast() != null);
        assertEquals(app.getString(R.string.save_album_success), latestToast());
        assertEquals(1, AlbumProvider.saved.size());
        // The album copy must match the source byte for byte.
        assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(AlbumProvider.saved.get(0).toPath()));

        shot.mDataBinding.videoEditButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing rotate in the dialog closes it and opens the rotate editor on the shot file.
        dialog.findViewById(R.id.ivVideoRotate).performClick();
        assertFalse(dialog.isShowing());
        VideoRotateActivity rotate = follow(shot, VideoRotateActivity.class);
        assertEquals(in.getPath(), shadowOf(rotate.mDataBinding.videoViewRotate).getVideoPath());
    }

    /** The preview plays its file and saves a copy to the album. */
    @Test
    public void previewPlaysAndSaves() throws Exception {
        File in = makeVideo("result.mp4", 2, "160x120");
        VideoStore.install();
        // The preview reads this static path when it is created.
        PreviewActivity.previewPath = in.getPath();
        PreviewActivity preview = launch(PreviewActivity.class);
        assertEquals(in.getPath(), shadowOf(preview.mDataBinding.videoView).getVideoPath());
        prepared(preview.mDataBinding.videoView, in);
        preview.mDataBinding.ivPreviewPlay.performClick();
        assertTrue(preview.mDataBinding.videoView.isPlaying());
        preview.mDataBinding.ivPreviewSave.performClick();
        // Tapping save also pauses playback.
        assertFalse(preview.mDataBinding.videoView.isPlaying());
        waitFor(() -> latestToast() != null);
        assertEquals(app.getString(R.string.save_album_success), latestToast());
        assertEquals(1, AlbumProvider.saved.size());
        assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(AlbumProvider.saved.get(0).toPath()));
    }

    /** No range, a clip under 2 s to reverse, a failed reversal, no sticker, no second clip: each toasts its tip and starts nothing. */
    @Test
    public void refusalsToastTheirTips() throws Exception {
        File in = makeVideo("short.mp4", 1, "160x120");
        // Registers 1000 ms for the one-second clip, so the editors see it as shorter than two
        // seconds.
        ShadowMediaMetadataRetriever.addMetadata(in.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");

        VideoTailorActivity.videoTailorPath = in.getPath();
        // Set by hand, because no picker runs here.
        VideoTailorActivity.videoTailorDuration = 1000;
        VideoTailorActivity tailor = launch(VideoTailorActivity.class);
        // Confirming without having dragged a range shows the tailor tip.
        tailor.mDataBinding.ivVideoTailorConfirm.performClick();
        assertEquals(app.getString(R.string.video_tailor_tips), latestToast());

        VideoInvertedActivity.videoInvertedPath = in.getPath();
        VideoInvertedActivity inverted = launch(VideoInvertedActivity.class);
        inverted.mDataBinding.ivVideoInvertedStatus.performClick();
        assertEquals(app.getString(R.string.video_invert_tips), latestToast());
        // The status button must not stay selected when the reversal is refused.
        assertFalse(inverted.mDataBinding.ivVideoInvertedStatus.isSelected());
        File bad = new File(app.getCacheDir(), "bad.mp4");
        // A file named like a video but holding text; its registered 3000 ms passes the length
        // check, so a reversal is attempted on it.
        Files.write(bad.toPath(), "not a video".getBytes());
        ShadowMediaMetadataRetriever.addMetadata(bad.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        VideoInvertedActivity.videoInvertedPath = bad.getPath();
        VideoInvertedActivity failed = launch(VideoInvertedActivity.class);
        failed.mDataBinding.ivVideoInvertedStatus.performClick();
        // Waits for the loading toast; confirm then has no reversed result and shows the inverted
        // tip.
        waitFor(() -> app.getString(R.string.video_inverted_loading).equals(latestToast()));
        failed.mDataBinding.ivVideoInvertedConfirm.performClick();
        assertEquals(app.getString(R.string.video_inverted_tips), latestToast());

        VideoStickerActivity.videoStickerPath = in.getPath();
        VideoStickerActivity sticker = launch(VideoStickerActivity.class);
        // Confirm with no sticker picked.
        sticker.mDataBinding.ivVideoStickerConfirm.performClick();
        assertEquals(app.getString(R.string.select_sticker_tips), latestToast());

        VideoSplitActivity.videoSplitPath = in.getPath();
        VideoSplitActivity split = launch(VideoSplitActivity.class);
        // Confirm with only one clip present.
        split.mDataBinding.ivVideoSplitConfirm.performClick();
        assertEquals(app.getString(R.string.video_split_tips), latestToast());

        // Runs delayed posts up to one second ahead, so any late screen start is recorded before
        // the checks below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Activity a : new Activity[]{tailor, inverted, failed, sticker, split}) {
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    /** The cutter on a file that is no video: onError (no success, no output left) on the main thread. */
    @Test
    public void cutterReportsFailureOnTheMainThread() throws Exception {
        File bad = new File(app.getCacheDir(), "bad.mp4");
        Files.write(bad.toPath(), "not a video".getBytes());
        List<String> calls = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        // Cuts 0 to 500 from a file that is not a video; the listener records which callbacks ran
        // and whether onError ran on the main thread.
        VideoCutterFactory.videoCutter.cut(bad.getPath(), 0, 500, new SplitListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String outputPath) {
                calls.add("success " + outputPath);
            }

            @Override
            public void onError(String message) {
                calls.add("error");
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        // The callback is delivered through the main looper, which waitFor keeps draining.
        waitFor(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("error"), calls);
        assertEquals(Arrays.asList(true), onMain);
        // Work files go under work/video in blankj's external-first files path; after a failure
        // none may remain, and a missing directory counts as empty.
        File work = new File(PathUtils.getFilesPathExternalFirst(), "work/video");
        String[] left = work.list();
        assertTrue(Arrays.toString(left), left == null || left.length == 0);
    }

    // --- helpers ---

    /** Waits for the editor to open the preview, opens it as the system would and returns its file. */
    private File preview(Activity editor) {
        // Stops waiting when the editor starts a screen or a toast appears, and a toast then fails
        // the next assertion; peek leaves the intent queued for follow to take.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null || latestToast() != null);
        assertNull(latestToast());
        PreviewActivity preview = follow(editor, PreviewActivity.class);
        // The editor hands the output over through the static previewPath, which the preview
        // reads.
        File out = new File(PreviewActivity.previewPath);
        assertEquals(out.getPath(), shadowOf(preview.mDataBinding.videoView).getVideoPath());
        assertTrue(out.length() > 0);
        return out;
    }

    /** What the device's player reports once the video is ready: its real duration and frame size. */
    private void prepared(VideoView view, File video) throws Exception {
        Map<String, Double> p = probe(video);
        // ffprobe's seconds are rounded to whole milliseconds; 2.04 s gives 2040.
        int duration = (int) Math.round(p.get("duration") * 1000);
        int width = p.get("width").intValue();
        int height = p.get("height").intValue();
        // Calls the listener the VideoView registered, passing a MediaPlayer subclass that reports
        // only the probed duration and frame size.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getDuration() {
                return duration;
            }

            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        });
    }

    /** Taps `slot`, picks item `position` in the picker it opens (as `type`) and hands the result back. */
    private void pickThrough(VideoSplitActivity split, View slot, int type, int position) {
        slot.performClick();
        assertEquals(type, SelectVideoActivity.selectVideoType);
        // The request is peeked before follow takes it off the queue, so the result can later be
        // delivered against the same intent.
        Intent pick = shadowOf(split).peekNextStartedActivity();
        SelectVideoActivity picker = follow(split, SelectVideoActivity.class);
        RecyclerView list = picker.findViewById(R.id.rvSelectVideo);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        clickItem(list, position);
        picker.findViewById(R.id.ivSelectVideoConfirm).performClick();
        // Returns the picker's result code and data to the split screen, as the system would once
        // the picker finishes.
        shadowOf(split).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void clickItem(RecyclerView list, int position) {
        // Idles first so the list has bound its item views, and again after the click so the
        // effects it posts run.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when that position is not bound, for example when it is off screen or not yet laid
        // out.
        assertNotNull("no item view at " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    private static void drag(View view, float fromX, float toX) {
        // One gesture of down, a move to the midpoint, a move to the end and up, 50 ms apart, all
        // at the view's vertical centre.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static void assertColor(int expected, int actual) {
        // Takes the largest per-channel difference and ignores alpha; (230,20,20) against
        // (200,40,30) differs by 30 and passes, while 50 or more fails.
        int d = Math.max(Math.abs(Color.red(expected) - Color.red(actual)),
                Math.max(Math.abs(Color.green(expected) - Color.green(actual)), Math.abs(Color.blue(expected) - Color.blue(actual))));
        assertTrue("expected ~" + Integer.toHexString(expected) + " got " + Integer.toHexString(actual), d < 50);
    }

    /** 160x120, red | green over blue | yellow. */
    private static Bitmap quads() {
        Bitmap b = solid(160, 120, RED);
        Canvas c = new Canvas(b);
        Paint paint = new Paint();
        paint.setColor(GREEN);
        // Paints over the red base: green top-right, blue bottom-left and yellow bottom-right,
        // which leaves red top-left.
        c.drawRect(80, 0, 160, 60, paint);
        paint.setColor(BLUE);
        c.drawRect(0, 60, 80, 120, paint);
        paint.setColor(YELLOW);
        c.drawRect(80, 60, 160, 120, paint);
        return b;
    }

    /** A video (with a tone) showing each picture for `each` seconds in turn. */
    private File clip(String name, int fps, double each, Bitmap... pictures) throws Exception {
        File out = new File(app.getCacheDir(), name);
        // Each picture becomes a looped still input lasting `each` seconds at fps, and the concat
        // filter joins them in input order.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-hide_banner", "-loglevel", "error"));
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < pictures.length; i++) {
            File png = new File(app.getCacheDir(), name + i + ".png");
            writePng(pictures[i], png);
            cmd.addAll(Arrays.asList("-loop", "1", "-framerate", String.valueOf(fps), "-t", String.valueOf(each), "-i", png.getPath()));
            // Builds the input labels [0:v][1:v] and so on in picture order; they feed concat.
            graph.append('[').append(i).append(":v]");
        }
        // For example, three pictures at 1 s each give 3 s, which is used for the tone's length
        // and the final -t.
        double total = each * pictures.length;
        // The sine input is added after the pictures, so its index equals pictures.length, and it
        // is mapped as the audio track.
        cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + total, "-filter_complex",
                graph + "concat=n=" + pictures.length + ":v=1:a=0,format=yuv420p[v]", "-map", "[v]", "-map", pictures.length + ":a",
                "-c:v", "mpeg4", "-q:v", "2", "-c:a", "aac", "-t", String.valueOf(total), out.getPath()));
        run(cmd);
        assertTrue(out.length() > 0);
        return out;
    }

    /** ffprobe's duration (s), width and height of the first video stream. */
    private static Map<String, Double> probe(File video) throws Exception {
        // Prints width, height and duration as plain key=value lines, for the first video stream
        // only.
        String text = run(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "default=nw=1", video.getPath()));
        Map<String, Double> map = new HashMap<>();
        for (String line : text.split("\n")) {
            // Any line that does not split into exactly one key and one value is skipped.
            String[] kv = line.trim().split("=");
            if (kv.length == 2) {
                map.put(kv[0], Double.parseDouble(kv[1]));
            }
        }
        // Duration and width are required; the raw ffprobe output becomes the failure message.
        assertTrue(text, map.containsKey("duration") && map.containsKey("width"));
        return map;
    }

    /** The frame at `seconds`, decoded. */
    private Bitmap frame(File video, double seconds) throws Exception {
        // The nanoTime suffix gives each extracted frame its own file.
        File png = new File(app.getCacheDir(), "frame" + System.nanoTime() + ".png");
        // -ss before -i seeks in the input, and a single frame is then written as PNG.
        run(Arrays.asList("ffmpeg", "-y", "-hide_banner", "-loglevel", "error", "-ss", String.valueOf(seconds), "-i", video.getPath(),
                "-frames:v", "1", png.getPath()));
        Bitmap bitmap = BitmapFactory.decodeFile(png.getPath());
        assertNotNull(bitmap);
        return bitmap;
    }

    private static String run(List<String> cmd) throws Exception {
        // Errors are merged into the output, which is read fully before waiting so the process
        // cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String text = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // A non-zero exit fails the test with the tool's output as the message.
        assertEquals(text, 0, p.exitValue());
        return text;
    }

    /** The device's MediaStore: the album of TestSupport plus a video list (path, duration) for MediaQueryUtil. */
    public static class VideoStore extends AlbumProvider {
        /**
         * Rows of path and duration in install order, shared by every instance.
         */
        static final List<Object[]> videos = new ArrayList<>();

        /** Pairs of file and duration in ms, newest first. */
        static void install(Object... pathAndDuration) {
            videos.clear();
            // Arguments alternate between file and duration: install(a, 1000, b, 2000) gives rows
            // [a, 1000] and [b, 2000]; an odd count throws on the missing duration.
            for (int i = 0; i < pathAndDuration.length; i += 2) {
                videos.add(new Object[]{((File) pathAndDuration[i]).getPath(), pathAndDuration[i + 1]});
            }
            saved.clear();
            // Registers this subclass under the MediaStore authority, so album inserts still go
            // through AlbumProvider.
            Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the external video collection is answered from the list; every other uri falls
            // back to the album lookup by id.
            if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                return super.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            // The columns follow the caller's projection: DATA gets the path, DURATION gets the ms
            // value and any other column gets null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] video : videos) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(MediaStore.Video.Media.DATA) ? video[0]
                            : projection[i].equals(MediaStore.Video.Media.DURATION) ? video[1] : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }
}
