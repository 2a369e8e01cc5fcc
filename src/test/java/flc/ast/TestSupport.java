package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared setup for the app's tests: blankj and Glide per test, looper idling, toasts, the device's album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class TestSupport {
    /**
     * The Robolectric application for the current test; setUpApp sets it, so it is still null
     * while field initialisers run.
     */
    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // blankj's utilities need the application before any screen that uses them is launched.
        Utils.init(app);
    }

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance, so it is torn down after each test to stop its
        // state from reaching the next test.
        Glide.tearDown();
    }

    /** Idles the main looper, with background threads running, until cond holds. */
    protected static void waitFor(BooleanSupplier cond) {
        // The limit is 60 s of wall-clock time, not looper time, because the work being waited on
        // runs on real background threads.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs the main-thread tasks posted so far so that results from background threads are
            // delivered; the 5 ms sleep then gives those threads real time to post more.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        // Runs only the tasks already due on the main looper without moving its clock, so delayed
        // posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (blankj's toasts carry a custom view). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown in this test.
        if (toast == null) {
            return null;
        }
        // A toast with a custom view keeps its text in the view's android.R.id.message TextView;
        // any other toast falls back to the text the shadow recorded.
        if (toast.getView() != null) {
            View message = toast.getView().findViewById(android.R.id.message);
            if (message instanceof TextView) {
                return ((TextView) message).getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // the returned activity is already laid out and can be clicked.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The next screen of the app's own that `from` started (system intents such as pickers are skipped). */
    protected static Intent nextOwnStart(Activity from) {
        Intent intent;
        // Each call takes one started intent off the queue; intents with no component, such as
        // implicit system actions, are skipped, and null is returned once the queue is empty.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Starts the screen that `from` started, as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextOwnStart(from);
        assertTrue("no screen started from " + from, intent != null);
        // The assertion message is the class name that was actually started, so a wrong screen
        // names itself in the failure.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        // The new activity is built with the exact intent that was started, so its extras reach it
        // as they would on a device.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Draws a view as the user sees it. */
    protected static Bitmap draw(View view) {
        // Uses the view's laid-out size; an unmeasured view has width or height 0, and
        // createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    protected static void writePng(Bitmap bitmap, File file) throws IOException {
        // Creates the parent directories first; the quality value of 100 has no effect for
        // lossless PNG.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Makes a short test video with ffmpeg. */
    protected File makeVideo(String name, int seconds, String size) throws Exception {
        File out = new File(app.getCacheDir(), name);
        // Needs ffmpeg on the PATH. It combines the lavfi test pattern at 10 fps with a sine tone,
        // for example 2 s at 160x120; -shortest ends at the shorter stream and -y overwrites any
        // earlier file.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-hide_banner", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=" + size + ":rate=10",
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p",
                "-c:v", "mpeg4", "-c:a", "aac", out.getAbsolutePath()).redirectErrorStream(true).start();
        // Reads the merged output fully before waiting, so the process cannot stall on a full
        // pipe.
        p.getInputStream().readAllBytes();
        // Fails if ffmpeg runs longer than 60 s; success is judged here by a non-empty output
        // file, not by the exit code.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertTrue(out.length() > 0);
        return out;
    }

    /** The device's album (MediaStore): Robolectric's own refuses blankj's "image/*", so this one stands in. */
    public static class AlbumProvider extends ContentProvider {
        /**
         * Every file inserted so far, in order, across all instances; it is static so tests can
         * read it without holding the provider, and install clears it.
         */
        public static final List<File> saved = new ArrayList<>();
        /**
         * Maps the ids that insert hands out to their files; it belongs to each instance, so a
         * newly installed provider does not know earlier ids.
         */
        private final Map<Long, File> mFiles = new HashMap<>();
        /**
         * Ids start at 1 and only increase, so a deleted id is never handed out again.
         */
        private long mNextId = 1;

        public static AlbumProvider install() {
            saved.clear();
            // Registers the provider under the MediaStore authority for this test, after emptying
            // the static list so save counts start at zero.
            return Robolectric.setupContentProvider(AlbumProvider.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Uses the caller's RELATIVE_PATH, or the Pictures directory when none is given.
            String dir = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            // Like the device, a name already taken gets a new file (blankj names by the millisecond).
            File file = new File(new File(Environment.getExternalStorageDirectory(), dir == null ? Environment.DIRECTORY_PICTURES : dir),
                    saved.size() + "_" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // The file name is prefixed with the number of saves so far, so two inserts of x.mp4
            // become 0_x.mp4 and 1_x.mp4; the directory is created now because the caller writes
            // through openFile next.
            file.getParentFile().mkdirs();
            long id = mNextId++;
            mFiles.put(id, file);
            saved.add(file);
            // Returns the caller's collection uri with the new id appended, which is the form that
            // openFile, query, update and delete parse back.
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = mFiles.get(ContentUris.parseId(uri));
            if (file == null) {
                throw new FileNotFoundException(uri.toString());
            }
            // MODE_CREATE is added because insert only records a path, so the file first appears
            // on disk when the caller opens it for writing.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Offers only the DATA column, whatever projection is requested; an unknown id gives
            // an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            File file = mFiles.get(ContentUris.parseId(uri));
            if (file != null) {
                cursor.addRow(new Object[]{file.getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports any update to a known id as one changed row, without storing the values.
            return mFiles.containsKey(ContentUris.parseId(uri)) ? 1 : 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Removes only the id mapping; the file on disk and its entry in saved remain.
            return mFiles.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }
    }
}
