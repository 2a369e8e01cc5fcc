/*
 * Lets the user place stickers on a picture and save the result. The picture comes from the static
 * picStickerBitmap, which must be set before this screen starts. It is loaded off the main thread,
 * scaled by Glide to fit half the screen size, and shown in a zoomable image view. Tapping a
 * thumbnail in the horizontal list decodes that drawable and adds it to the sticker view. On
 * confirm, each sticker is drawn onto a mutable copy of the loaded bitmap. Each sticker uses its
 * own matrix followed by the converted image-view matrix. The copy is saved to the album as PNG,
 * and the sticker view is then emptied.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityPicStickerBinding;

import matrix.MatrixHelper;

import sticker.StickerItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicStickerActivity extends BaseAc<ActivityPicStickerBinding> {

    /**
     * Source picture handed in by the launching code; it is only read on the background thread in
     * initView.
     */
    public static Bitmap picStickerBitmap;
    private PicStickerAdapter mPicStickerAdapter;
    private List<StickerBean> mStickerBeanList;
    /**
     * Stays null until the background load emits a bitmap; the confirm step copies it as the base
     * for the saved image.
     */
    private Bitmap mResultBitmap;

    /**
     * The order of the nine drawables fixes which resource each list position stands for in
     * onItemClickCallback.
     */
    private void getStickerData() {
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_1));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_2));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_3));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_4));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_5));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_6));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_7));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_8));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_9));
        mPicStickerAdapter.setList(mStickerBeanList);
    }

    @Override
    public void initData() {
        // Uses the list and adapter created in initView, so it must run after initView.
        getStickerData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        mStickerBeanList = new ArrayList<>();

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.imageTouchView.setImageBitmap(bitmap);
                    mDataBinding.imageTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(picStickerBitmap).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.recyclerView.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicStickerBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicStickerConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void accept(File file) {
                    dismissDialog();
                    StickerView stickerView = mDataBinding.stickerView;
                    // Runs on the main thread after the save. It empties the sticker view's item
                    // list and redraws, so the stickers just saved leave the screen.
                    stickerView.stickerItems.clear();
                    stickerView.invalidate();
                    ToastUtils.showShort(R.string.save_album_success);
                }

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    Matrix oriMatrix = mDataBinding.imageTouchView.getImageViewMatrix();
                    // createBitmap(src) may give back an immutable bitmap, and a Canvas needs a
                    // mutable target, so a mutable ARGB_8888 copy is drawn on instead.
                    Bitmap dstBmp = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(dstBmp);
                    float[] values = new float[9];
                    oriMatrix.getValues(values);
                    // The view matrix goes through MatrixHelper.normalize and is rebuilt into a
                    // new Matrix, which is then applied after each sticker's own transform.
                    values = new MatrixHelper(values).normalize().toValues();
                    oriMatrix = new Matrix();
                    oriMatrix.setValues(values);
                    // Draw every sticker onto the image with the converted view transform appended
                    LinkedHashMap<Integer, StickerItem> items = mDataBinding.stickerView.getBank();
                    // Stickers are drawn in the map's iteration order, so later entries end up
                    // over earlier ones.
                    for (Integer ic : items.keySet()) {
                        StickerItem item = items.get(ic);
                        // postConcat changes the sticker's own matrix in place, so that matrix
                        // then carries the image transform as well.
                        item.matrix.postConcat(oriMatrix);
                        canvas.drawBitmap(item.bitmap, item.matrix, null);
                    }
                    emitter.onNext(ImageUtils.save2Album(dstBmp, Bitmap.CompressFormat.PNG));
                }
            });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap decodes the drawable again and adds a new sticker, so tapping the same
        // thumbnail twice places two copies.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), mPicStickerAdapter.getItem(position).getStickerIcon());
        mDataBinding.stickerView.addSticker(bm);
    }
}
