/*
 * Shows the bitmap from scanImageBitmap under a scan animation sized to the image's displayed
 * bounds. It sends the bitmap to the human body segmentation API. When a segmented bitmap comes
 * back, it is passed with scanImageType to MakeActivity through that activity's static fields
 * before MakeActivity starts. A missing result shows a failure toast instead. Either way this
 * screen then closes.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityScanImageBinding;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.ViewUtil;

public class ScanImageActivity extends BaseAc<ActivityScanImageBinding> {
    /**
     * Read in initView and initData, so it must be assigned before this activity starts.
     */
    public static Bitmap scanImageBitmap;
    /**
     * Not used here; it is copied to MakeActivity.makeType with a successful result.
     */
    public static int scanImageType;

    @Override
    public int onCreate() {
        return R.layout.activity_scan_image;
    }

    @Override
    public void initView() {
        mDataBinding.ivScanImage.setImageBitmap(scanImageBitmap);
        mDataBinding.scanView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the image's displayed size is measured after layout.
                Point size = ViewUtil.getImgSize(mDataBinding.ivScanImage);
                mDataBinding.scanView.adjustForImg(size.x, size.y);
            }
        });
        mDataBinding.ivScanImageBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The scan animation starts 100 ms later, while segmentation starts immediately below;
        // a result that comes first cancels the start.
        Handler handler = new Handler();
        handler.postDelayed(() -> mDataBinding.scanView.startScan(), 100);

        ApiManager.humanApi().hmBodySegBmp(this, scanImageBitmap, (success, msg, data) -> {
            Bitmap bmp = (Bitmap) data;

            // Removes the pending startScan if the result arrives within the 100 ms delay;
            // stopScan handles a scan that has already started.
            handler.removeCallbacksAndMessages(null);
            mDataBinding.scanView.stopScan();

            if (bmp != null) {
                // Both static fields are set before startActivity, since MakeActivity reads its
                // input from them.
                MakeActivity.makeType = scanImageType;
                MakeActivity.makeBitmap = bmp;
                startActivity(MakeActivity.class);
            } else {
                ToastUtils.showShort(R.string.scan_fail_tips);
            }

            // Called on both outcomes, so the user leaves this screen once a result arrives.
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivScanImageBack) {
            finish();
        }
    }
}
