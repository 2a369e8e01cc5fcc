/*
 * Shows the ID-photo fragment in flHomeFragment and routes each entry to its screen, handing over
 * what that screen needs through the screen's static fields before starting it. Every route first
 * asks for a permission through StkPermissionHelper and only goes on in onGranted: the camera for
 * shooting, and media access for picking pictures and for the video editors. Picked pictures come
 * back from the system picker to onPicturesPicked, which turns them into file paths for
 * PicSplitActivity.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.UriUtils;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.IdentificationFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Home: the ID photo page, and one entry for each part that nothing else opens: shooting a photo or a video,
 * stitching pictures into a long one, and the eight video editors.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<String> mPickPictures =
            registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), this::onPicturesPicked);

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // After a recreation the fragment manager restores the fragment itself; adding it
        // unconditionally would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.flHomeFragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flHomeFragment, new IdentificationFragment()).commit();
        }
        mDataBinding.tvHomeShotPhoto.setOnClickListener(this);
        mDataBinding.tvHomeShotVideo.setOnClickListener(this);
        mDataBinding.tvHomePicSplit.setOnClickListener(this);
        mDataBinding.tvHomeVideoClip.setOnClickListener(this);
        mDataBinding.tvHomeVideoText.setOnClickListener(this);
        mDataBinding.tvHomeVideoSpeed.setOnClickListener(this);
        mDataBinding.tvHomeVideoInverted.setOnClickListener(this);
        mDataBinding.tvHomeVideoFilter.setOnClickListener(this);
        mDataBinding.tvHomeVideoSticker.setOnClickListener(this);
        mDataBinding.tvHomeVideoSplit.setOnClickListener(this);
        mDataBinding.tvHomeVideoRotate.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvHomeShotPhoto || id == R.id.tvHomeShotVideo) {
            // ShotActivity records a video for code 20 and takes a photo otherwise.
            int type = id == R.id.tvHomeShotPhoto ? 19 : 20;
            StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc(getString(R.string.home_camera_permission_desc)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    ShotActivity.shotType = type;
                    startActivity(ShotActivity.class);
                }
            }).request();
        } else if (id == R.id.tvHomePicSplit) {
            // Several pictures can be picked at once; the result arrives in onPicturesPicked.
            requestMedia(() -> mPickPictures.launch("image/*"));
        } else {
            // The video editors' codes in the order of their entries, as SelectVideoActivity takes them.
            int[] ids = {R.id.tvHomeVideoClip, R.id.tvHomeVideoText, R.id.tvHomeVideoSpeed, R.id.tvHomeVideoInverted,
                    R.id.tvHomeVideoFilter, R.id.tvHomeVideoSticker, R.id.tvHomeVideoSplit, R.id.tvHomeVideoRotate};
            // At most one entry matches the id; an id not in the array matches none and nothing
            // happens.
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == id) {
                    // Example: tvHomeVideoSpeed sits at index 2, so SelectVideoActivity gets code
                    // 11; the codes run from 9 for clipping to 16 for rotating.
                    int type = 9 + i;
                    requestMedia(() -> {
                        SelectVideoActivity.selectVideoType = type;
                        startActivity(SelectVideoActivity.class);
                    });
                }
            }
        }
    }

    /**
     * Runs action only from onGranted; no other outcome of the request is handled here.
     */
    private void requestMedia(Runnable action) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.home_media_permission_desc)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                action.run();
            }
        }).request();
    }

    private void onPicturesPicked(List<Uri> uris) {
        List<String> paths = new ArrayList<>();
        // Uris that can't be mapped to a file are skipped, so there may be fewer paths than picked
        // items.
        for (Uri uri : uris) {
            File file = UriUtils.uri2File(uri);
            if (file != null) {
                paths.add(file.getPath());
            }
        }
        // A cancelled picker gives an empty list; in that case, or when no uri resolved,
        // PicSplitActivity is not opened.
        if (!paths.isEmpty()) {
            PicSplitActivity.picSplitList = paths;
            startActivity(PicSplitActivity.class);
        }
    }
}
