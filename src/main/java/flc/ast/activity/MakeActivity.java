/*
 * Shows a photo passed in through the static makeBitmap field on a frame whose background color
 * the user picks from five swatches, then saves that frame as a PNG in the album. makeBitmap and
 * makeType must be set before the activity starts, and makeType only picks the size labels.
 * initView creates the adapter and grid, and initData then fills them, so the swatch list depends
 * on that order. tmpPos links the two steps: it marks the selected swatch, whose color is also the
 * frame's background.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszf.mypzxj.sjcnc.R;

import colortext.ColorTextHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.MakeAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityMakeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.RxUtil;

public class MakeActivity extends BaseAc<ActivityMakeBinding> {

    private List<TextBean> mTextBeanList;
    private MakeAdapter mMakeAdapter;
    /**
     * Position of the selected swatch; it starts at 0, the first color.
     */
    private int tmpPos;

    /**
     * Read by initView to fill the photo view, so it must be set before the activity starts.
     */
    public static Bitmap makeBitmap;
    /**
     * Picks the size labels; any value outside 22 to 29 leaves the labels as the layout sets them.
     */
    public static int makeType;

    @Override
    public int onCreate() {
        return R.layout.activity_make;
    }

    @Override
    public void initView() {
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;

        // pixel size labels per certificate photo type
        switch (makeType) {
            case 22:
                mDataBinding.tvMakePixelW.setText("295px / 25mm");
                mDataBinding.tvMakePixelH.setText("413px / 35mm");
                break;
            case 23:
                mDataBinding.tvMakePixelW.setText("413px / 35mm");
                mDataBinding.tvMakePixelH.setText("579px / 49mm");
                break;
            case 24:
                mDataBinding.tvMakePixelW.setText("260px / 22mm");
                mDataBinding.tvMakePixelH.setText("377px / 32mm");
                break;
            case 25:
                mDataBinding.tvMakePixelW.setText("413px / 35mm");
                mDataBinding.tvMakePixelH.setText("531px / 45mm");
                break;
            case 26:
            case 27:
            case 29:
                mDataBinding.tvMakePixelW.setText("358px / 26mm");
                mDataBinding.tvMakePixelH.setText("441px / 32mm");
                break;
            case 28:
                mDataBinding.tvMakePixelW.setText("413px / 35mm");
                mDataBinding.tvMakePixelH.setText("578px / 49mm");
                break;
        }

        mDataBinding.photoModelView.getTfImgView().setImageBitmap(makeBitmap);
        mDataBinding.ivMakeBack.setOnClickListener(this);
        mDataBinding.tvMakeConfirm.setOnClickListener(this);

        // Five columns, so the five swatches fill a single row.
        mDataBinding.rvMake.setLayoutManager(new GridLayoutManager(mContext, 5));
        mMakeAdapter = new MakeAdapter();
        mDataBinding.rvMake.setAdapter(mMakeAdapter);
        mMakeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivMakeBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.tvMakeConfirm) {
            showDialog(getString(R.string.save_loading));

            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {

                    // Captures flMake as it is currently drawn, including the selected background
                    // color.
                    Bitmap bitmapFromView = ImageUtils.view2Bitmap(mDataBinding.flMake);
                    //save bitmap
                    File aimFile = ImageUtils.save2Album(bitmapFromView, Bitmap.CompressFormat.PNG);
                    emitter.onNext(aimFile);
                }

                @Override
                public void accept(File file) {
                    // Closes the dialog opened before the save task started.
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TextBean textBean = mMakeAdapter.getItem(position);
        // The old item is cleared before the new one is set, so tapping the selected swatch again
        // leaves it selected.
        mMakeAdapter.getItem(tmpPos).setSelected(false);
        textBean.setSelected(true);
        tmpPos = position;
        // Redraws every swatch, because both the old and the new item may have changed.
        mMakeAdapter.notifyDataSetChanged();
        // Example: tapping position 3 selects #FF0000 and paints the frame red.
        mDataBinding.flMake.setBackgroundColor(Color.parseColor(textBean.getTextColor()));
    }

    /**
     * Adds the five colors in order to the shared list, so positions 0 to 4 map to these colors.
     * It then applies swatch tmpPos (0, #438EDB) to the frame and marks it selected before handing
     * the list to the adapter.
     */
    private void getTextData() {
        ColorTextHelper.addColor("#438EDB", mTextBeanList);
        ColorTextHelper.addColor("#00BFF3", mTextBeanList);
        ColorTextHelper.addColor("#FFFFFF", mTextBeanList);
        ColorTextHelper.addColor("#FF0000", mTextBeanList);
        ColorTextHelper.addColor("#D9001B", mTextBeanList);
        mDataBinding.flMake.setBackgroundColor(Color.parseColor(mTextBeanList.get(tmpPos).getTextColor()));
        mTextBeanList.get(tmpPos).setSelected(true);
        mMakeAdapter.setList(mTextBeanList);
    }
}
