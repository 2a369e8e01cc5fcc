/*
 * Lets the user draw over a picture and save the result. The picture comes from the static
 * paintBrushBitmap, which must be set before this screen starts. It is loaded off the main thread,
 * scaled by Glide to fit half the screen size, and shown in a zoomable image view. A paint view
 * lies over it and works in brush or eraser mode. Eight colour swatches and a width seek bar drive
 * that paint view. On confirm, the paint layer is drawn onto a mutable copy of the loaded bitmap,
 * placed by the image view's converted matrix, and saved to the album as PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import cszf.mypzxj.sjcnc.R;

import colortext.ColorTextHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.PicTextAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityPicPaintBrushBinding;

import matrix.MatrixHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicPaintBrushActivity extends BaseAc<ActivityPicPaintBrushBinding> {

    /**
     * Source picture handed in by the launching code; it is only read on the background thread in
     * initView.
     */
    public static Bitmap paintBrushBitmap;
    private PicTextAdapter mPicPaintBrushAdapter;
    private List<TextBean> mPaintBrushBeanList;
    /**
     * Index of the currently selected swatch in mPaintBrushBeanList; it starts at 0, so the first
     * swatch is the selected one.
     */
    private int tmpPos;
    /**
     * Chooses which width setter the seek bar updates: eraser width when true, brush width when
     * false.
     */
    private boolean hasErase;
    /**
     * Starts at 10; after any seek bar move it becomes progress * 2 + 5.
     */
    private int paintWidth;
    /**
     * Stays null until the background load emits a bitmap; the confirm step copies it as the base
     * for the saved image.
     */
    private Bitmap mResultBitmap;

    /**
     * Uses the list and adapter created in initView, so it must run after initView. The swatch
     * order fixes the positions that tmpPos and item clicks index into. The starting paint colour
     * is the same value as swatch 0, so the paint colour matches the highlighted swatch.
     */
    private void getTextData() {
        ColorTextHelper.addColor("#000000", mPaintBrushBeanList);
        ColorTextHelper.addColor("#D8D8D8", mPaintBrushBeanList);
        ColorTextHelper.addColor("#FFFFFF", mPaintBrushBeanList);
        ColorTextHelper.addColor("#FFE602", mPaintBrushBeanList);
        ColorTextHelper.addColor("#06CF67", mPaintBrushBeanList);
        ColorTextHelper.addColor("#0078FF", mPaintBrushBeanList);
        ColorTextHelper.addColor("#9236FF", mPaintBrushBeanList);
        ColorTextHelper.addColor("#FF320D", mPaintBrushBeanList);
        mDataBinding.paintView.setColor(Color.parseColor("#000000"));
        mDataBinding.paintView.setWidth(paintWidth);
        mPaintBrushBeanList.get(tmpPos).setSelected(true);
        mPicPaintBrushAdapter.setList(mPaintBrushBeanList);
    }

    /**
     * Clears the highlight on both mode buttons so that the click handler can then highlight just
     * one.
     */
    private void initControl() {
        mDataBinding.llPaint.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.llErase.setBackgroundColor(Color.TRANSPARENT);
        mDataBinding.ivPaint.setSelected(false);
        mDataBinding.ivErase.setSelected(false);
    }

    @Override
    public void initData() {
        getTextData();
        // Goes through onClick, so the screen opens in brush mode with the brush button
        // highlighted.
        mDataBinding.llPaint.performClick();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mPaintBrushBeanList = new ArrayList<>();
        tmpPos = 0;
        // The seek bar below is set to progress 4 before its listener is attached, so the width
        // stays 10 until the bar moves, rather than becoming 4 * 2 + 5 = 13.
        paintWidth = 10;
        hasErase = false;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivImage.setImageBitmap(bitmap);
                    mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide's submit(...).get() blocks until the image is ready, which is why the call
                // sits in doBackground.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(paintBrushBitmap).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        mDataBinding.ivPicPaintBrushBack.setOnClickListener(this);
        mDataBinding.ivPicPaintBrushConfirm.setOnClickListener(this);
        mDataBinding.llPaint.setOnClickListener(this);
        mDataBinding.llErase.setOnClickListener(this);
        mDataBinding.sbPaintWidth.setMax(20);
        mDataBinding.sbPaintWidth.setProgress(4);
        mDataBinding.sbPaintWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With the max set to 20, progress 0..20 gives widths 5..45; for example, progress
                // 4 gives 13.
                paintWidth = progress * 2 + 5;
                if (hasErase) {
                    mDataBinding.paintView.setEraserWidth(paintWidth);
                } else {
                    mDataBinding.paintView.setWidth(paintWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Eight columns match the eight swatches, so they fill one row.
        mDataBinding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        mPicPaintBrushAdapter = new PicTextAdapter();
        mDataBinding.rvColor.setAdapter(mPicPaintBrushAdapter);
        mPicPaintBrushAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicPaintBrushBack:
                finish();
                break;
            case R.id.llErase:
                initControl();
                mDataBinding.llErase.setBackgroundColor(Color.parseColor("#F2F8FF"));
                mDataBinding.ivErase.setSelected(true);
                hasErase = true;
                mDataBinding.paintView.setEraser(true);
                break;
            case R.id.llPaint:
                initControl();
                mDataBinding.llPaint.setBackgroundColor(Color.parseColor("#F2F8FF"));
                mDataBinding.ivPaint.setSelected(true);
                hasErase = false;
                mDataBinding.paintView.setEraser(false);
                break;
            // Other ids, including the confirm button, go to the base class handler.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicPaintBrushConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    Matrix oriMatrix = mDataBinding.ivImage.getImageViewMatrix();
                    // createBitmap(src) may give back an immutable bitmap, and a Canvas needs a
                    // mutable target, so an ARGB_8888 mutable copy is made; the displayed bitmap
                    // is left as it is.
                    Bitmap dstBmp = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(dstBmp);
                    float[] values = new float[9];
                    oriMatrix.getValues(values);
                    // The view matrix is read into nine floats, passed through
                    // MatrixHelper.normalize, and rebuilt into a new Matrix. Only that result is
                    // used below.
                    values = new MatrixHelper(values).normalize().toValues();
                    oriMatrix = new Matrix();
                    oriMatrix.setValues(values);
                    values = new float[9];
                    oriMatrix.getValues(values);
                    // Only translation and scale are taken from the matrix, and translation is cut
                    // to whole pixels (for example 12.7 becomes 12). Rotation and skew entries are
                    // not used.
                    int transX = (int) values[Matrix.MTRANS_X];
                    int transY = (int) values[Matrix.MTRANS_Y];
                    float scaleX = values[Matrix.MSCALE_X];
                    float scaleY = values[Matrix.MSCALE_Y];
                    // Draw the paint layer onto the image using the converted view transform
                    canvas.save();
                    canvas.translate(transX, transY);
                    canvas.scale(scaleX, scaleY);
                    // When the paint view has no paint bitmap, the saved image is just the copy of
                    // the picture.
                    if (mDataBinding.paintView.getPaintBit() != null) {
                        canvas.drawBitmap(mDataBinding.paintView.getPaintBit(), 0, 0, null);
                    }
                    canvas.restore();
                    emitter.onNext(ImageUtils.save2Album(dstBmp, Bitmap.CompressFormat.PNG));
                }
            });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_paint_brush;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mPicPaintBrushAdapter.getItem(tmpPos).setSelected(false);
        mPicPaintBrushAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // A full refresh redraws both the swatch that was deselected and the one now selected.
        mPicPaintBrushAdapter.notifyDataSetChanged();
        mDataBinding.paintView.setColor(Color.parseColor(mPicPaintBrushAdapter.getItem(position).getTextColor()));
    }
}
