/*
 * Adjusts brightness, contrast or saturation of the bitmap from picTonalBitmap with sliders and
 * saves the result to the photo album. Glide loads a copy capped at half the screen size in the
 * background and shows it fitted to the screen. Three tabs choose which slider row is visible.
 * Each slider change filters mResultBitmap through a ColorMatrix into a new adjustBitmap and shows
 * it. Confirm saves adjustBitmap and refuses while no adjustment has been made.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicTonalBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicTonalActivity extends BaseAc<ActivityPicTonalBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Read only in initView as the Glide source, so it must be assigned before this activity
     * starts.
     */
    public static Bitmap picTonalBitmap;

    /**
     * The unfiltered source that every slider change starts from.
     */
    private Bitmap mResultBitmap;
    /**
     * The latest filtered preview and the bitmap that is saved. It stays null until the first
     * slider change after loading.
     */
    private Bitmap adjustBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tonal;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int maxWidth = DensityUtil.getWith(mContext) / 2;
                int maxHeight = DensityUtil.getHeight(mContext) / 2;

                try {
                    Bitmap bm = Glide.with(mContext).asBitmap().load(picTonalBitmap).submit(maxWidth, maxHeight).get();
                    emitter.onNext(bm);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bmp) {
                if (bmp != null) {
                    mResultBitmap = bmp;
                    mDataBinding.ivPicTonalImg.setImageBitmap(bmp);
                    mDataBinding.ivPicTonalImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.ivPicTonalBack.setOnClickListener(this);
        mDataBinding.ivPicTonalConfirm.setOnClickListener(this);
        mDataBinding.tvTintBrightness.setOnClickListener(this);
        mDataBinding.tvTintContrast.setOnClickListener(this);
        mDataBinding.tvTintSaturation.setOnClickListener(this);

        mDataBinding.sbBrightness.setOnSeekBarChangeListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        // Runs the brightness branch of onClick, so the brightness tab starts selected and its
        // slider row starts visible.
        mDataBinding.tvTintBrightness.performClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicTonalBack) {
            finish();
        } else if (id == R.id.tvTintBrightness) {
            // Clearing every tab and row first leaves exactly one tab selected and one row visible
            // after each branch.
            initControl();
            mDataBinding.tvTintBrightness.setSelected(true);
            mDataBinding.llBrightness.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintContrast) {
            initControl();
            mDataBinding.tvTintContrast.setSelected(true);
            mDataBinding.llContrast.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTintSaturation) {
            initControl();
            mDataBinding.tvTintSaturation.setSelected(true);
            mDataBinding.llSaturation.setVisibility(View.VISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPicTonalConfirm) {
            // Null means no slider has moved since loading, so there is nothing new to save.
            if (adjustBitmap == null) {
                ToastUtils.showShort(R.string.pic_tonal_tips);
                return;
            }

            showDialog(getString(R.string.save_loading));

            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    emitter.onNext(ImageUtils.save2Album(adjustBitmap, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }
            });
        }
    }

    private void initControl() {
        mDataBinding.tvTintBrightness.setSelected(false);
        mDataBinding.tvTintContrast.setSelected(false);
        mDataBinding.tvTintSaturation.setSelected(false);
        mDataBinding.llBrightness.setVisibility(View.GONE);
        mDataBinding.llContrast.setVisibility(View.GONE);
        mDataBinding.llSaturation.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change starts again from mResultBitmap, so only the slider just moved takes effect.
        // Adjustments do not stack; before mResultBitmap is loaded a move does nothing.
        if (mResultBitmap == null) {
            return;
        }
        // A fresh bitmap of the same size as mResultBitmap, which the filtered draw below covers
        // completely.
        adjustBitmap = Bitmap.createBitmap(mResultBitmap.copy(Bitmap.Config.ARGB_8888, true));

        ColorMatrix cMatrix = new ColorMatrix();
        // A new ColorMatrix is the identity, so an unmatched id draws the image unchanged.
        switch (seekBar.getId()) {
            case R.id.sbBrightness:
                // The same offset is added to R, G and B: progress 127 gives 0, 200 adds 73 and 0
                // subtracts 127.
                float value = progress - 127;
                cMatrix.set(new float[]{1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0});
                mDataBinding.tvBrightnessValue.setText(progress + "");
                break;
            case R.id.sbContrast:
                // R, G and B are multiplied with no offset: progress 64 gives 1.0 (unchanged), 0
                // gives 0.5 and 192 gives 2.0.
                float contrast = (float) ((progress + 64) / 128.0);
                cMatrix.set(new float[]{contrast, 0, 0, 0, 0, 0, contrast, 0, 0, 0, 0, 0, contrast, 0, 0, 0, 0, 0, 1, 0});
                mDataBinding.tvContrastValue.setText(progress + "");
                break;
            case R.id.sbSaturation:
                // Progress 100 gives 1.0 (unchanged) and 0 gives full grayscale.
                float saturation = (float) (progress / 100.0);
                cMatrix.setSaturation(saturation);
                mDataBinding.tvSaturationValue.setText(progress + "");
                break;
        }
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
        // The original, not the previous preview, is drawn through the filter, which is why only
        // the slider just moved takes effect.
        new Canvas(adjustBitmap).drawBitmap(mResultBitmap, 0, 0, paint);
        mDataBinding.ivPicTonalImg.setImageBitmap(adjustBitmap);
    }

    /**
     * Only progress changes need handling; touch start and stop do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
