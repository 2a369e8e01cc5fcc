/*
 * Lets the user place a colored text sticker over the bitmap from picTextBitmap and save the
 * result to the photo album. Glide loads a copy capped at half the screen size in the background
 * and shows it fitted to the screen with zoom off. Typed text goes to the sticker when the right
 * button is tapped. The color grid changes the sticker color, and the selected item is tracked
 * both in the TextBean flags and in tmpPos. On confirm, the sticker is drawn onto a mutable copy
 * of mResultBitmap using translation and scale from the normalized image matrix. The copy is saved
 * as PNG, and then the sticker and input are cleared.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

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
import flc.ast.databinding.ActivityPicTextBinding;

import matrix.MatrixHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicTextActivity extends BaseAc<ActivityPicTextBinding> {
    /**
     * Read only in initView as the Glide source, so it must be assigned before this activity
     * starts.
     */
    public static Bitmap picTextBitmap;

    /**
     * The displayed copy; each save draws on a fresh copy of it, so the sticker is never burned
     * into this bitmap.
     */
    private Bitmap mResultBitmap;

    private List<TextBean> mTextBeanList;
    private PicTextAdapter mPicTextAdapter;
    /**
     * Index of the currently selected color item. It starts at 0 and is used to clear the old
     * selection before marking a new one.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_text;
    }

    @Override
    public void initView() {
        // getTextData in initData uses this list and the adapter created below.
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int maxWidth = DensityUtil.getWith(mContext) / 2;
                int maxHeight = DensityUtil.getHeight(mContext) / 2;

                try {
                    Bitmap bm = Glide.with(mContext).asBitmap().load(picTextBitmap).submit(maxWidth, maxHeight).get();
                    emitter.onNext(bm);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bmp) {
                if (bmp != null) {
                    mResultBitmap = bmp;
                    mDataBinding.ivPicTextImg.setImageBitmap(bmp);
                    mDataBinding.ivPicTextImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.ivPicTextImg.setScaleEnabled(false);
                }
            }
        });

        mDataBinding.ivPicTextBack.setOnClickListener(this);
        mDataBinding.ivPicTextConfirm.setOnClickListener(this);
        mDataBinding.ivPicTextRight.setOnClickListener(this);

        // Eight columns, one for each of the eight colors added in getTextData.
        mDataBinding.rvPicTextColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        mPicTextAdapter = new PicTextAdapter();
        mDataBinding.rvPicTextColor.setAdapter(mPicTextAdapter);
        mPicTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous item is cleared before the new one is marked, so tapping the already
        // selected item leaves it selected. notifyDataSetChanged then redraws every cell.
        mPicTextAdapter.getItem(tmpPos).setSelected(false);
        mPicTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicTextAdapter.notifyDataSetChanged();
        // The item's hex string, e.g. "#0078FF", is parsed into the sticker's text color.
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mPicTextAdapter.getItem(position).getTextColor()));
    }

    private void getTextData() {
        // These calls set the grid's colors and order.
        ColorTextHelper.addColor("#000000", mTextBeanList);
        ColorTextHelper.addColor("#D8D8D8", mTextBeanList);
        ColorTextHelper.addColor("#FFFFFF", mTextBeanList);
        ColorTextHelper.addColor("#FFE602", mTextBeanList);
        ColorTextHelper.addColor("#06CF67", mTextBeanList);
        ColorTextHelper.addColor("#0078FF", mTextBeanList);
        ColorTextHelper.addColor("#9236FF", mTextBeanList);
        ColorTextHelper.addColor("#FF320D", mTextBeanList);
        // The sticker's starting color and the item marked selected at tmpPos are set separately,
        // so changing one means changing the other.
        mDataBinding.textStickerView.setTextColor(Color.parseColor("#000000"));
        mTextBeanList.get(tmpPos).setSelected(true);
        mPicTextAdapter.setList(mTextBeanList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPicTextBack) {
            finish();
        } else if (id == R.id.ivPicTextRight) {
            // Empty input shows a tip and leaves the sticker's current text unchanged.
            String read = mDataBinding.etPicText.getText().toString();
            if (TextUtils.isEmpty(read)) {
                ToastUtils.showShort(R.string.et_text_content_tips);
                return;
            }
            mDataBinding.textStickerView.setText(read);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivPicTextConfirm) {
            showDialog(getString(R.string.save_loading));

            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    //图片矩阵
                    Matrix m = mDataBinding.ivPicTextImg.getImageViewMatrix();

                    // A mutable ARGB_8888 copy is needed because Canvas draws into the bitmap it
                    // wraps.
                    Bitmap bmp = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);

                    Canvas canvas = new Canvas(bmp);

                    //还原到原图的过程
                    float[] values = new float[9];
                    m.getValues(values);
                    // The image view matrix is normalized through MatrixHelper and read back, and
                    // only its translation and scale entries are used below. Skew and perspective
                    // entries do not affect the drawing.
                    MatrixHelper helper = new MatrixHelper(values).normalize();
                    Matrix cropMatrix = new Matrix();
                    cropMatrix.setValues(helper.toValues());
                    float[] valuesTmp = new float[9];
                    cropMatrix.getValues(valuesTmp);

                    //图片位移
                    int translateX = (int) valuesTmp[Matrix.MTRANS_X];
                    // Offsets are truncated to int, so a translation of 12.8 draws at 12.
                    int translateY = (int) valuesTmp[Matrix.MTRANS_Y];
                    //图片缩放
                    float scaleX = (valuesTmp[Matrix.MSCALE_X]);
                    float scaleY = (valuesTmp[Matrix.MSCALE_Y]);

                    canvas.save();
                    canvas.translate(translateX, translateY);
                    // drawText then applies the sticker's own position, scale and rotation inside
                    // this translated and scaled space.
                    canvas.scale(scaleX, scaleY);

                    //绘制文字
                    mDataBinding.textStickerView.drawText(canvas, mDataBinding.textStickerView.layoutX, mDataBinding.textStickerView.layoutY, mDataBinding.textStickerView.textScale, mDataBinding.textStickerView.rotateAngle);

                    // Undoes the translate and scale applied after save.
                    canvas.restore();

                    emitter.onNext(ImageUtils.save2Album(bmp, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    // The sticker and input are reset only after a successful save; the chosen
                    // color stays.
                    mDataBinding.textStickerView.clearText();
                    mDataBinding.textStickerView.resetView();
                    mDataBinding.etPicText.setText("");
                    ToastUtils.showShort(R.string.save_album_success);
                }
            });
        }
    }
}
