/*
 * Joins the image files listed in the static picSplitList into one picture, shows it in a
 * subsampling scale view, and saves it as PNG on confirm. Each file is decoded and rotated by the
 * degree ImageUtils reads from that file. The files are then folded left to right into a running
 * result: pintu stacks them vertically, and horizontalPintu places them side by side. initView
 * always asks for the vertical joining. The background step sets isPicTooLarge, and accept reads
 * it to show a warning.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicSplitBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.List;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.RxUtil;

public class PicSplitActivity extends BaseAc<ActivityPicSplitBinding> {
    /**
     * Must hold at least one file path before the screen starts, because the join reads entry 0
     * first.
     */
    public static List<String> picSplitList;
    private Bitmap mLongFigureBitmap;
    /**
     * Written on the background thread and read in accept, which runs after the emit, to decide on
     * the warning toast.
     */
    private boolean isPicTooLarge;

    /**
     * isPinTu set to true joins the pictures with pintu (vertical); false uses horizontalPintu.
     */
    private void getLongFigureImage(boolean isPinTu) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }
                if (bitmap != null) {
                    mDataBinding.scaleImageView.setImage(ImageSource.bitmap(bitmap));
                    mLongFigureBitmap = bitmap;
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Reset on every run, so a warning from an earlier run does not carry over.
                isPicTooLarge = false;
                Bitmap resultBitmap = null;
                try {
                    // The first file becomes the starting result, rotated about its centre.
                    resultBitmap = BitmapFactory.decodeFile(picSplitList.get(0));
                    resultBitmap = ImageUtils.rotate(resultBitmap, ImageUtils.getRotateDegree(picSplitList.get(0)),
                        resultBitmap.getWidth() / 2, resultBitmap.getHeight() / 2, true);
                    // Each later file is joined onto the growing result, so memory use grows with
                    // each picture; each pass replaces resultBitmap with the new, larger bitmap.
                    for (int i = 1; i < picSplitList.size(); i++) {
                        Bitmap bitmap = BitmapFactory.decodeFile(picSplitList.get(i));
                        Bitmap pinTuBitMap = ImageUtils.rotate(bitmap, ImageUtils.getRotateDegree(picSplitList.get(i)),
                            bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                        if (isPinTu) {
                            resultBitmap = pintu(resultBitmap, pinTuBitMap);
                        } else {
                            resultBitmap = horizontalPintu(resultBitmap, pinTuBitMap);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    isPicTooLarge = true;
                }
                // RxJava takes no null, so with no picture at all accept is run on the main thread.
                if (resultBitmap == null) {
                    runOnUiThread(() -> accept(null));
                } else {
                    emitter.onNext(resultBitmap);
                }
            }
        });
    }

    /**
     * 水平拼接
     */
    private Bitmap horizontalPintu(Bitmap headBitmap, Bitmap bodyBitmap) {
        // The result height is capped at 1024. A taller head is scaled to 1024 with its ratio
        // kept, and the body is scaled to the head's height. For example, a head of 800x2048
        // becomes 400x1024, and a body of 600x300 becomes 2048x1024 (600 * 1024 / 300), giving
        // 2448x1024. Integer division truncates the widths.
        Bitmap newBitmap;
        int needHeight = headBitmap.getHeight();
        if (needHeight > 1024) {
            int needWidth = headBitmap.getWidth() * 1024 / headBitmap.getHeight();
            headBitmap = ImageUtils.scale(headBitmap, needWidth, 1024, true);
            needHeight = 1024;
        }
        // When the body is already the target height, it is drawn as is, with no scaling.
        if (bodyBitmap.getHeight() != needHeight) {
            int bodyWidth = bodyBitmap.getWidth() * needHeight / bodyBitmap.getHeight();
            newBitmap = Bitmap.createBitmap(headBitmap.getWidth() + bodyWidth, needHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            bodyBitmap = ImageUtils.scale(bodyBitmap, bodyWidth, needHeight, true);
            canvas.drawBitmap(headBitmap, 0, 0, null);
            canvas.drawBitmap(bodyBitmap, headBitmap.getWidth(), 0, null);
        } else {
            newBitmap = Bitmap.createBitmap(headBitmap.getWidth() + bodyBitmap.getWidth(),
                needHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(headBitmap, 0, 0, null);
            canvas.drawBitmap(bodyBitmap, headBitmap.getWidth(), 0, null);
        }
        return newBitmap;
    }

    /**
     * 垂直拼接
     */
    private Bitmap pintu(Bitmap headBitmap, Bitmap bodyBitmap) {
        // The result width is capped at 1024. A wider head is scaled to 1024 wide, and the body is
        // scaled to the head's width. For example, a head of 2048x1000 becomes 1024x500, and a
        // body of 512x256 becomes 1024x512 (256 * 1024 / 512), giving 1024x1012. Integer division
        // truncates the heights.
        Bitmap newBitmap;
        int needWidth = headBitmap.getWidth();
        if (needWidth > 1024) {
            int needHeight = headBitmap.getHeight() * 1024 / headBitmap.getWidth();
            headBitmap = ImageUtils.scale(headBitmap, 1024, needHeight, true);
            needWidth = 1024;
        }
        // When the body is already the target width, it is drawn below the head unscaled.
        if (bodyBitmap.getWidth() != needWidth) {
            int bodyHeight = bodyBitmap.getHeight() * needWidth / bodyBitmap.getWidth();
            newBitmap = Bitmap.createBitmap(needWidth, headBitmap.getHeight() + bodyHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            bodyBitmap = ImageUtils.scale(bodyBitmap, needWidth, bodyHeight, true);
            canvas.drawBitmap(headBitmap, 0, 0, null);
            canvas.drawBitmap(bodyBitmap, 0, headBitmap.getHeight(), null);
        } else {
            newBitmap = Bitmap.createBitmap(needWidth,
                headBitmap.getHeight() + bodyBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(headBitmap, 0, 0, null);
            canvas.drawBitmap(bodyBitmap, 0, headBitmap.getHeight(), null);
        }
        return newBitmap;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rootLayout);
        isPicTooLarge = false;
        // Passing true selects vertical joining with pintu.
        getLongFigureImage(true);

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicSplitBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Saves mLongFigureBitmap, which stays null until a join has reached accept with a
        // non-null bitmap.
        if (v.getId() == R.id.ivPicSplitConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }

                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    emitter.onNext(ImageUtils.save2Album(mLongFigureBitmap, Bitmap.CompressFormat.PNG));
                }
            });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_split;
    }
}
