package flc.ast.fragment;

import android.view.View;

import cszf.mypzxj.sjcnc.R;

import flc.ast.activity.ShotActivity;
import flc.ast.databinding.FragmentIdentificationBinding;
import flc.ast.dialog.TipsDialog;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

public class IdentificationFragment extends BaseNoModelFragment<FragmentIdentificationBinding> {
    public IdentificationFragment() {
    }

    @Override
    public void initView() {
        ((FragmentIdentificationBinding) this.mDataBinding).d.setOnClickListener(this);
        ((FragmentIdentificationBinding) this.mDataBinding).c.setOnClickListener(this);
        ((FragmentIdentificationBinding) this.mDataBinding).h.setOnClickListener(this);
        ((FragmentIdentificationBinding) this.mDataBinding).e.setOnClickListener(this);
        ((FragmentIdentificationBinding) this.mDataBinding).f.setOnClickListener(this);
        ((FragmentIdentificationBinding) this.mDataBinding).b.setOnClickListener(this);
        ((FragmentIdentificationBinding) this.mDataBinding).a.setOnClickListener(this);
        ((FragmentIdentificationBinding) this.mDataBinding).i.setOnClickListener(this);
        ((FragmentIdentificationBinding) this.mDataBinding).g.setOnClickListener(this);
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
        // Every case that breaks assigns i and every other case returns, so i is always set when
        // showTipsDialog runs.
        int i;
        // Each card id maps to a fixed type code from 22 to 29; unknown ids return without opening
        // a dialog.
        switch (view.getId()) {
            case R.id.ivIdentificationDrivingLicense:
                i = 27;
                break;
            case R.id.ivIdentificationIdCard:
                i = 26;
                break;
            case R.id.ivIdentificationOneInch:
                i = 22;
                break;
            case R.id.ivIdentificationShot:
                // ShotActivity opens only if the camera permission is granted; on denial nothing
                // happens.
                StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc("证件照拍照功能，需申请相机权限，是否申请权限？").callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // shotType is a static field rather than an intent extra, so it must be
                        // assigned before the activity starts.
                        ShotActivity.shotType = 21;
                        startActivity(ShotActivity.class);
                    }
                }).request();
                // The shot card returns here so it never opens the tips dialog.
                return;
            case R.id.ivIdentificationSmallOneInch:
                i = 24;
                break;
            case R.id.ivIdentificationSmallTwoInch:
                i = 25;
                break;
            case R.id.ivIdentificationSocialGuarantee:
                i = 29;
                break;
            case R.id.ivIdentificationTwoInch:
                i = 23;
                break;
            case R.id.ivIdentificationXuexinNetwork:
                i = 28;
                break;
            default:
                return;
        }
        showTipsDialog(i);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    private void showTipsDialog(int imgState) {
        TipsDialog tipsDialog = new TipsDialog(mContext);
        tipsDialog.setListener(new TipsDialog.TipsListener() {
        });
        tipsDialog.show();
    }
}
