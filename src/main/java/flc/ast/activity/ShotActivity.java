/*
 * Hands the capture to the system camera and passes the result on through ShotResultActivity's
 * static fields. onCreate makes a new empty output file, gives the camera a uri for it and
 * launches either the picture contract or the video intent. The matching callback checks that the
 * camera reported success and actually wrote data. openResult then starts the result screen and
 * closes this one.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

import stark.common.basic.utils.FileUtil;

/**
 * Takes a photo, or a video for type 20, with the system camera and opens ShotResultActivity with it. The
 * caller sets shotType and has the camera permission granted before starting this screen.
 */
public class ShotActivity extends AppCompatActivity {
    public static int shotType;

    /** Photos are read back at most this size, which is plenty for editing and ID photos. */
    private static final int MAX_SIZE = 2048;

    private File mOutFile;

    /**
     * An empty file means the camera wrote nothing, so success also needs a non-zero length;
     * Boolean.TRUE.equals also treats a null result as not taken.
     */
    private final ActivityResultLauncher<Uri> mTakePicture =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
                if (Boolean.TRUE.equals(taken) && mOutFile.length() > 0) {
                    Bitmap bitmap = getUprightBitmap(mOutFile.getPath());
                    // The photo now lives only in the bitmap, so the file is removed; a photo that
                    // couldn't be decoded counts as not taken.
                    FileUtils.delete(mOutFile);
                    ShotResultActivity.shotResultBitmap = bitmap;
                    openResult(bitmap != null);
                } else {
                    openResult(false);
                }
            });

    private final ActivityResultLauncher<Intent> mTakeVideo =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                boolean taken = result.getResultCode() == RESULT_OK && mOutFile.length() > 0;
                // The path is handed over even when nothing was recorded; the result screen is
                // then not opened.
                ShotResultActivity.shotResultPath = mOutFile.getPath();
                openResult(taken);
            });

    /** Reads a photo file at most MAX_SIZE, turned upright by its EXIF orientation; null when it can't be read. */
    public static Bitmap getUprightBitmap(String path) {
        Bitmap bitmap = ImageUtils.getBitmap(path, MAX_SIZE, MAX_SIZE);
        int degree = ImageUtils.getRotateDegree(path);
        // Example: a photo whose EXIF orientation gives 90 is turned 90 degrees about its centre;
        // the last argument recycles the unrotated bitmap.
        if (bitmap != null && degree != 0) {
            bitmap = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, true);
        }
        return bitmap;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera was open: its answer still goes to the same file.
            mOutFile = new File(savedInstanceState.getString("outFile"));
            return;
        }
        boolean video = shotType == 20;
        mOutFile = new File(FileUtil.generateFilePath(video ? "/shotVideo" : "/shotPhoto", video ? ".mp4" : ".jpg"));
        // Creating the file empty lets a later length of 0 show that the camera wrote nothing.
        FileUtils.createOrExistsFile(mOutFile);
        Uri uri = UriUtils.file2Uri(mOutFile);
        if (video) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera app needs these grants on the uri to write the video into a file this app
            // owns.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mTakeVideo.launch(intent);
        } else {
            mTakePicture.launch(uri);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that onCreate after a recreation reads the same path, instead of making a new
        // file and launching the camera again.
        outState.putString("outFile", mOutFile.getPath());
    }

    /** Opens the result screen for what the camera gave, then closes; a cancelled shot just closes. */
    private void openResult(boolean taken) {
        if (taken) {
            ShotResultActivity.shotResultType = shotType;
            startActivity(new Intent(this, ShotResultActivity.class));
        }
        // Always closes, so going back from the result screen skips this empty screen.
        finish();
    }
}
