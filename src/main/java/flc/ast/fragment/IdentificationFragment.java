/*
 * Shows ID-photo tiles and turns a tap into a numeric photo type. A TipsDialog then lets the user
 * pick a gallery image or shoot one, through IdentificationFragmentTipsHandler. The type and the
 * image reach ShotActivity or ShotResultActivity through their static fields, not through the
 * intent. A picked image is loaded as an upright bitmap before it is handed on. The shot tile
 * skips the dialog and, once camera permission is granted, opens ShotActivity with type 21.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.UriUtils;

import cszf.mypzxj.sjcnc.R;

import flc.ast.activity.ShotActivity;
import flc.ast.activity.ShotResultActivity;
import flc.ast.databinding.FragmentIdentificationBinding;
import flc.ast.dialog.TipsDialog;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

import java.io.File;

public class IdentificationFragment extends BaseNoModelFragment<FragmentIdentificationBinding> {
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed, which the Activity Result API requires to be before the fragment is created.
     */
    private final ActivityResultLauncher<String> mPickPhoto =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPhotoPicked);
    /**
     * Remembers which tile's type a gallery pick belongs to, because the picker result arrives
     * later in onPhotoPicked with only a Uri.
     */
    private int mPickType;

    public IdentificationFragment() {
    }

    @Override
    public void initView() {
        mDataBinding.shotImage.setOnClickListener(this);
        mDataBinding.oneInchLayout.setOnClickListener(this);
        mDataBinding.twoInchLayout.setOnClickListener(this);
        mDataBinding.smallOneInchLayout.setOnClickListener(this);
        mDataBinding.smallTwoInchLayout.setOnClickListener(this);
        mDataBinding.idCardLayout.setOnClickListener(this);
        mDataBinding.drivingLicenseLayout.setOnClickListener(this);
        mDataBinding.xuexinLayout.setOnClickListener(this);
        mDataBinding.socialGuaranteeLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_identification;
    }

    @Override
    public void onClickCallback(View view) {
        // Every case that breaks assigns type and every other case returns, so type is always set
        // when showTipsDialog runs.
        int type;
        // Each tile ID maps to a fixed type from 22 to 29, which later goes to
        // ShotActivity.shotType or ShotResultActivity.shotResultType.
        switch (view.getId()) {
            case R.id.ivIdentificationDrivingLicense:
                type = 27;
                break;
            case R.id.ivIdentificationIdCard:
                type = 26;
                break;
            case R.id.ivIdentificationOneInch:
                type = 22;
                break;
            case R.id.ivIdentificationShot:
                // Only onGranted is handled, so if the camera permission is refused nothing
                // happens after the request.
                StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc("证件照拍照功能，需申请相机权限，是否申请权限？").callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        ShotActivity.shotType = 21;
                        startActivity(ShotActivity.class);
                    }
                }).request();
                return;
            case R.id.ivIdentificationSmallOneInch:
                type = 24;
                break;
            case R.id.ivIdentificationSmallTwoInch:
                type = 25;
                break;
            case R.id.ivIdentificationSocialGuarantee:
                type = 29;
                break;
            case R.id.ivIdentificationTwoInch:
                type = 23;
                break;
            case R.id.ivIdentificationXuexinNetwork:
                type = 28;
                break;
            default:
                return;
        }
        showTipsDialog(type);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * Each dialog gets its own handler that carries the tile's type, so a later pick or shot uses
     * the tile that opened it.
     */
    private void showTipsDialog(int imgState) {
        TipsDialog tipsDialog = new TipsDialog(mContext);
        tipsDialog.setListener(new IdentificationFragmentTipsHandler(this, imgState));
        tipsDialog.show();
    }

    private void onPhotoPicked(Uri uri) {
        // A cancelled pick gives a null Uri. That case, an unresolvable file or an unreadable
        // bitmap all end quietly with no screen opened.
        File file = uri == null ? null : UriUtils.uri2File(uri);
        Bitmap bitmap = file == null ? null : ShotActivity.getUprightBitmap(file.getPath());
        if (bitmap != null) {
            // Both static fields are set before startActivity so the result screen can read them
            // when it starts.
            ShotResultActivity.shotResultType = mPickType;
            ShotResultActivity.shotResultBitmap = bitmap;
            startActivity(ShotResultActivity.class);
        }
    }

    /**
     * What the tips dialog of one card does: pick a photo or shoot one, both going on with the card's type.
     */
    public static class IdentificationFragmentTipsHandler implements TipsDialog.TipsListener {
        public final IdentificationFragment fragment;
        public final int type;

        public IdentificationFragmentTipsHandler(IdentificationFragment fragment, int type) {
            this.fragment = fragment;
            this.type = type;
        }

        public void pickPhoto() {
            // Stored before launch, so the fragment's onPhotoPicked sees this tile's type when the
            // image arrives.
            fragment.mPickType = type;
            fragment.mPickPhoto.launch("image/*");
        }

        public void shoot() {
            // Unlike the shot tile, this path starts ShotActivity without requesting camera
            // permission first.
            ShotActivity.shotType = type;
            fragment.startActivity(ShotActivity.class);
        }
    }
}
