/*
 * Splits a picture into a 2×2 or 3×3 grid of tiles and saves each tile to the album. The picture
 * comes in through the static picCutBitmap and is loaded at reduced size on a background thread
 * into mResultBitmap. It is shown with zoom off under a square crop overlay. The four and nine
 * buttons set count and the overlay's grid type together, and initData clicks the four button, so
 * count is 2 before any confirm. On confirm the overlay's rectangle is mapped through the image
 * view's matrix, cropped from mResultBitmap, cut into count×count tiles and saved in index order.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import cszf.mypzxj.sjcnc.R;

import app.imagepiece.ImagePiece;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicCutBinding;

import matrix.MatrixHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicCutActivity extends BaseAc<ActivityPicCutBinding> {
    /**
     * Must be set before the activity starts; only the scaled copy loaded from it is cut.
     */
    public static Bitmap picCutBitmap;
    /**
     * Scaled copy that the crop rectangle is cut from; null until the load finishes.
     */
    private Bitmap mResultBitmap;
    private List<ImagePiece> mImageSplitList;
    /**
     * Tiles per side, 2 or 3, as set by the grid buttons.
     */
    private int count;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_cut;
    }

    @Override
    public void initView() {
        mImageSplitList = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Glide requests the image at half the screen width and height; all crop maths
                // below works on this scaled copy, never on picCutBitmap itself.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(picCutBitmap).submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted, so accept does not run for this load.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivPicCutImage.setImageBitmap(mResultBitmap);
                    mDataBinding.ivPicCutImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.ivPicCutImage.setScaleEnabled(false);
                    // Confirm maps the crop through this view's image matrix, so the overlay must
                    // sit over the picture as displayed here.
                    mDataBinding.ivPicCutImage.post(new ImageLoadedRunnable(PicCutActivity.this));
                }
            }
        });
        mDataBinding.ivPicCutBack.setOnClickListener(this);
        mDataBinding.ivPicCutConfirm.setOnClickListener(this);
        mDataBinding.ivPicCutFour.setOnClickListener(this);
        mDataBinding.ivPicCutNine.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Clicking the four button sets count to 2 and the overlay to its four-square grid as the
        // default.
        mDataBinding.ivPicCutFour.performClick();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPicCutBack) {
            finish();
        } else if (id == R.id.ivPicCutFour) {
            count = 2;
            mDataBinding.ivPicCutFour.setSelected(true);
            mDataBinding.ivPicCutNine.setSelected(false);
            // The overlay grid and count change together, so the tiles that are cut match the
            // lines drawn.
            mDataBinding.cropImgView.setSquareType(CropImageView.a_2.FOUR);
        } else if (id == R.id.ivPicCutNine) {
            count = 3;
            mDataBinding.ivPicCutFour.setSelected(false);
            mDataBinding.ivPicCutNine.setSelected(true);
            mDataBinding.cropImgView.setSquareType(CropImageView.a_2.NINE);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPicCutConfirm) {
            showDialog(getString(R.string.save_loading));

            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    // The crop rectangle is in view coordinates; mapRect below overwrites it in
                    // place with the mapped rectangle.
                    RectF bounds = mDataBinding.cropImgView.getCropRect();
                    Matrix imageViewMatrix = mDataBinding.ivPicCutImage.getImageViewMatrix();
                    float[] data = new float[9];
                    imageViewMatrix.getValues(data);
                    // The view matrix values pass through MatrixHelper before use, and the
                    // resulting matrix is what maps the rectangle onto mResultBitmap.
                    MatrixHelper helper = new MatrixHelper(data).normalize();
                    float[] values = helper.toValues();
                    Matrix m = new Matrix();
                    m.setValues(values);
                    m.mapRect(bounds);

                    // The int casts truncate the float bounds, and createBitmap throws if the
                    // rectangle falls outside mResultBitmap.
                    Bitmap cropBitmap = Bitmap.createBitmap(
                            mResultBitmap,
                            (int) bounds.left,
                            (int) bounds.top,
                            (int) bounds.width(),
                            (int) bounds.height());

                    List<ImagePiece> pieces = new ArrayList<>(count * count);
                    int width = cropBitmap.getWidth();
                    int height = cropBitmap.getHeight();
                    // Integer division drops the remainder: a 301×302 crop with count 3 gives
                    // 100×100 tiles and leaves the last column and the last two rows uncut.
                    int pieceWidth = width / count;
                    int pieceHeight = height / count;
                    for (int i = 0; i < count; i++) {
                        for (int j = 0; j < count; j++) {
                            ImagePiece piece = new ImagePiece();
                            // Row-major index: with count 3, row 1, column 2 gets 2 + 1 × 3 = 5.
                            piece.index = j + i * count;
                            int xValue = j * pieceWidth;
                            int yValue = i * pieceHeight;
                            piece.bitmap = Bitmap.createBitmap(cropBitmap, xValue, yValue, pieceWidth, pieceHeight);
                            pieces.add(piece);
                        }
                    }

                    // The new tiles replace the whole list before they are saved in index order.
                    mImageSplitList = pieces;

                    for (ImagePiece piece : mImageSplitList) {
                        ImageUtils.save2Album(piece.bitmap, Bitmap.CompressFormat.PNG);
                    }

                    emitter.onNext(true);
                }

                @Override
                public void accept(Boolean aBoolean) {
                    dismissDialog();
                    // Runs only after every tile is saved, because the emit follows the save loop.
                    ToastUtils.showShort(R.string.save_album_success);
                }
            });
        }
    }
}
