/*
 * Shows the bitmap from picTailorBitmap with a crop box laid over it, and saves the chosen region
 * to the photo album. On a background thread, Glide loads a downscaled copy that becomes
 * mResultBitmap. The view shows it fitted to the screen with zoom turned off, and once laid out
 * the crop box is set to the image's on-screen rectangle. On confirm, the crop rectangle goes
 * through a matrix built from the image view's matrix via MatrixHelper.normalize. That turns it
 * into pixel coordinates of mResultBitmap, and the cut region is saved as PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicTailorBinding;

import matrix.MatrixHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicTailorActivity extends BaseAc<ActivityPicTailorBinding> {

    /**
     * Read only in initView as the Glide source, so it must be assigned before this activity
     * starts.
     */
    public static Bitmap picTailorBitmap;

    /**
     * The downscaled copy that is shown and cropped; crop coordinates must end up in this bitmap's
     * pixel space. It is set only after a successful load.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tailor;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The request targets half the screen in each dimension, e.g. 540 by 1170 on a
                // 1080 by 2340 screen.
                int maxWidth = DensityUtil.getWith(mContext) / 2;
                int maxHeight = DensityUtil.getHeight(mContext) / 2;

                try {
                    // get() blocks, which is why this runs in doBackground; on failure nothing is
                    // emitted, so accept does not run and mResultBitmap stays unset.
                    Bitmap bm = Glide.with(mContext).asBitmap().load(picTailorBitmap).submit(maxWidth, maxHeight).get();
                    emitter.onNext(bm);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bmp) {
                if (bmp != null) {
                    mResultBitmap = bmp;
                    mDataBinding.ivPicTailorImg.setImageBitmap(bmp);
                    mDataBinding.ivPicTailorImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // With zoom off, the image matrix stays as fit-to-screen left it, so the crop
                    // box fitted below keeps matching the image.
                    mDataBinding.ivPicTailorImg.setScaleEnabled(false);
                    //裁剪框贴合图片显示区域
                    mDataBinding.ivPicTailorImg.post(() -> {
                        RectF bitmapRect = mDataBinding.ivPicTailorImg.getBitmapRect();
                        mDataBinding.cropView.setCropRect(bitmapRect);
                    });
                }
            }
        });

        mDataBinding.ivPicTailorBack.setOnClickListener(this);
        mDataBinding.ivPicTailorConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicTailorBack) {
            finish();
        } else {
            // Other ids, including the confirm button, go to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPicTailorConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    //切图
                    RectF cropRect = mDataBinding.cropView.getCropRect();
                    //逆向图片矩阵
                    Matrix m = mDataBinding.ivPicTailorImg.getImageViewMatrix();
                    //还原到原图的过程
                    float[] values = new float[9];
                    m.getValues(values);
                    // The view matrix values are passed through MatrixHelper.normalize and loaded
                    // into a new Matrix used only to map the crop box.
                    MatrixHelper helper = new MatrixHelper(values).normalize();
                    Matrix cropMatrix = new Matrix();
                    cropMatrix.setValues(helper.toValues());
                    //视图层级切图转为原图切图
                    cropMatrix.mapRect(cropRect);
                    //获取原图裁剪Bitmap
                    Bitmap cropBitmap = Bitmap.createBitmap(mResultBitmap, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());

                    // The saved File is emitted, but accept only closes the dialog and shows the
                    // success toast.
                    emitter.onNext(ImageUtils.save2Album(cropBitmap, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }
            });
        }
    }
}
