/*
 * Drives the ID photo flow through Robolectric, from the home screen's size cards to the saved
 * photo. Screens pass their picture and type through static fields such as shotType,
 * shotResultBitmap, scanImageType and makeBitmap. Each test sets the statics its first screen
 * reads, launches that screen, and follows the started activity to check what the next screen
 * received. Camera and picker results are played by writing the picture files and delivering the
 * results by hand.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cszf.mypzxj.sjcnc.R;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MakeActivity;
import flc.ast.activity.ScanImageActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.activity.ShotResultActivity;

/** ID photo: from a size card to a saved photo on its background. */
public class IdPhotoTest extends TestSupport {

    /**
     * Runs after every test, so a bitmap left in a static field cannot reach the next test's
     * screens.
     */
    @After
    public void clearStatics() {
        ShotResultActivity.shotResultBitmap = null;
        ScanImageActivity.scanImageBitmap = null;
        MakeActivity.makeBitmap = null;
    }

    /** A person-like picture: a blue figure on a white background. */
    private static Bitmap portrait() {
        // The figure spans x 20..39 and y 15..79 and so touches the bottom edge: (30, 75) is its
        // feet and (2, 2) is background.
        Bitmap bitmap = solid(60, 80, Color.WHITE);
        for (int x = 20; x < 40; x++) {
            for (int y = 15; y < 80; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return bitmap;
    }

    private HomeActivity homeWithTips(int cardId) {
        // Idles before the click so the home screen's pending work has run, and after it so the
        // tips dialog is shown.
        HomeActivity home = launch(HomeActivity.class);
        idle();
        home.findViewById(cardId).performClick();
        idle();
        assertNotNull(home.findViewById(cardId));
        return home;
    }

    private static void clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Failing here means the click before never opened a dialog, rather than a click silently
        // going to a hidden one.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        idle();
    }

    /** A card opens the tips dialog; "shoot" with the camera granted opens the camera screen with the card's type. */
    @Test
    public void cardThenShootOpensCameraWithCardType() {
        // Granting first means the shoot tap takes the granted path with no request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = homeWithTips(R.id.ivIdentificationDrivingLicense);
        clickInLatestDialog(R.id.tvTipsShot);
        follow(home, ShotActivity.class);
        // The driving licence card is asserted to carry 27 to the camera screen.
        assertEquals(27, ShotActivity.shotType);
    }

    /** The camera's photo reaches the result screen with the shot type, showing the ID actions. */
    @Test
    public void shotPhotoReachesResultWithType() throws Exception {
        ShotActivity.shotType = 23;
        ShotActivity shot = launch(ShotActivity.class);
        // ShotActivity starts the capture at once; the test plays the camera by writing a JPEG to
        // the EXTRA_OUTPUT uri.
        ShadowActivity.IntentForResult camera = shadowOf(shot).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            portrait().compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The result comes back with no data, so the photo has to be read from the output uri.
        shadowOf(shot).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShotResultActivity result = follow(shot, ShotResultActivity.class);
        assertTrue(shot.isFinishing());
        assertEquals(23, ShotResultActivity.shotResultType);
        // Width 60 shows the photo arrived at its own size.
        assertEquals(60, ShotResultActivity.shotResultBitmap.getWidth());
        assertEquals(View.VISIBLE, result.findViewById(R.id.llShotResultIdentification).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.rlShotResultPic).getVisibility());
    }

    /** "Pick" with the media permission granted lets the user pick a photo, which reaches the result screen. */
    @Test
    public void pickedPhotoReachesResultWithType() throws Exception {
        // Both media permissions are granted so the pick path runs without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = homeWithTips(R.id.ivIdentificationOneInch);
        clickInLatestDialog(R.id.tvTipsSelectPic);
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A phone's portrait photo: stored lying on its side, its EXIF orientation says to turn it clockwise.
        Matrix left = new Matrix();
        left.setRotate(-90);
        // Turning the 60x80 portrait by -90 degrees gives an 80x60 picture with the feet on the
        // right edge.
        Bitmap stored = Bitmap.createBitmap(portrait(), 0, 0, 60, 80, left, false);
        File photo = new File(app.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            stored.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // ROTATE_90 tells the reader to turn the stored picture 90 degrees clockwise to show it
        // upright.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        follow(home, ShotResultActivity.class);
        // The one-inch card is asserted to carry 22.
        assertEquals(22, ShotResultActivity.shotResultType);
        Bitmap upright = ShotResultActivity.shotResultBitmap;
        // Width 60 proves the rotation was applied, and the feet pixel proves its direction: a
        // turn the other way leaves the feet at the top and (30, 75) white.
        assertEquals(60, upright.getWidth());
        int feet = upright.getPixel(30, 75);
        // The ranges allow for JPEG's lossy colours instead of expecting exact blue.
        assertTrue(Integer.toHexString(feet), Color.blue(feet) > 200 && Color.red(feet) < 60);
    }

    /** A refused camera permission opens nothing. */
    @Test
    public void refusedPermissionOpensNothing() {
        // No permission is granted here, so tapping shoot shows an AlertDialog whose positive
        // button makes the camera request.
        HomeActivity home = homeWithTips(R.id.ivIdentificationIdCard);
        clickInLatestDialog(R.id.tvTipsShot);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The test answers the request itself with a denial, as the system would.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // Nothing of the app is started after the refusal.
        assertNull(nextOwnStart(home));
    }

    /** "Next" asks for the kind for a free shot (21) and goes straight to scanning for a sized card. */
    @Test
    public void nextAsksKindOnlyForFreeShot() {
        ShotResultActivity.shotResultBitmap = portrait();
        ShotResultActivity.shotResultType = 21;
        ShotResultActivity free = launch(ShotResultActivity.class);
        // Type 21 makes next open a kind dialog, and the card picked there sets the scan type,
        // here 28.
        free.findViewById(R.id.tvShotResultIdentificationNext).performClick();
        idle();
        clickInLatestDialog(R.id.ivIdentificationXuexinNetwork);
        follow(free, ScanImageActivity.class);
        assertEquals(28, ScanImageActivity.scanImageType);

        ShotResultActivity.shotResultType = 25;
        ShotResultActivity sized = launch(ShotResultActivity.class);
        // Type 25 already fixes the size, so the scan screen starts at once with the same type and
        // bitmap.
        sized.findViewById(R.id.tvShotResultIdentificationNext).performClick();
        follow(sized, ScanImageActivity.class);
        assertEquals(25, ScanImageActivity.scanImageType);
        assertEquals(ShotResultActivity.shotResultBitmap, ScanImageActivity.scanImageBitmap);
    }

    /** Scanning cuts the person out and opens MakeActivity with the type; a photo with no person toasts; both close. */
    @Test
    public void scanCutsPersonOutOrToasts() {
        ScanImageActivity.scanImageType = 24;
        ScanImageActivity.scanImageBitmap = portrait();
        ScanImageActivity scan = launch(ScanImageActivity.class);
        // The cut-out ends asynchronously with the screen finishing, so the test waits for that.
        waitFor(scan::isFinishing);
        follow(scan, MakeActivity.class);
        assertEquals(24, MakeActivity.makeType);
        // The white background turns transparent while the blue figure stays.
        assertEquals(Color.TRANSPARENT, MakeActivity.makeBitmap.getPixel(2, 2));
        assertEquals(Color.BLUE, MakeActivity.makeBitmap.getPixel(30, 40));

        // A plain white picture has no person in it, so the scan fails with a toast and starts
        // nothing.
        ScanImageActivity.scanImageBitmap = solid(60, 80, Color.WHITE);
        ScanImageActivity failed = launch(ScanImageActivity.class);
        waitFor(failed::isFinishing);
        assertEquals(app.getString(R.string.scan_fail_tips), latestToast());
        assertNull(nextOwnStart(failed));
    }

    /** MakeActivity labels its type and saves the photo on the chosen colour to the album. */
    @Test
    public void makeSavesPhotoOnChosenColour() {
        // Album saves are recorded in AlbumProvider.saved, which is read below.
        AlbumProvider.install();
        MakeActivity.makeType = 23;
        Bitmap person = portrait();
        // Alpha must be on for the TRANSPARENT pixels set below to keep their zero alpha.
        person.setHasAlpha(true);
        // Clearing the white leaves only the figure, as a cut-out would.
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 80; y++) {
                if (person.getPixel(x, y) == Color.WHITE) {
                    person.setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }
        MakeActivity.makeBitmap = person;
        MakeActivity make = launch(MakeActivity.class);
        idle();
        // Type 23 is labelled with its pixel width and its millimetres.
        assertEquals("413px / 35mm", ((android.widget.TextView) make.findViewById(R.id.tvMakePixelW)).getText().toString());
        RecyclerView colours = make.findViewById(R.id.rvMake);
        assertEquals(5, colours.getAdapter().getItemCount());
        // The fourth of five colours is tapped, and the saved corner shows it is red.
        colours.findViewHolderForAdapterPosition(3).itemView.performClick();
        make.findViewById(R.id.tvMakeConfirm).performClick();
        // Saving is asynchronous, so the test waits for both the file and the toast.
        waitFor(() -> !AlbumProvider.saved.isEmpty() && latestToast() != null);
        assertEquals(app.getString(R.string.save_album_success), latestToast());
        Bitmap saved = BitmapFactory.decodeFile(AlbumProvider.saved.get(0).getPath());
        assertEquals(Color.RED, saved.getPixel(1, 1));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
