/*
 * Applies one of twelve filters to a picture and saves the result to the album. The picture
 * arrives in the static picFilterBitmap and is loaded at half screen size on a background thread
 * into mResultBitmap, which stays unfiltered. Each tap in the horizontal list marks that item and
 * filters a fresh copy of mResultBitmap for its position, so filters never stack; the copy becomes
 * tmpBitmap and is shown. Confirm saves whatever tmpBitmap holds. initView creates the adapter
 * that initData's list fills, so the two must run in that order.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PicFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicFilterActivity extends BaseAc<ActivityPicFilterBinding> {
    public static Bitmap picFilterBitmap;
    private PicFilterAdapter mPicFilterAdapter;
    private List<FilterBean> mFilterBeanList;
    /**
     * Position of the selected filter item; 0 at start, matching the unfiltered picture shown
     * after loading.
     */
    private int tmpPos;
    /**
     * The unfiltered scaled picture, used as the source for every filter run and never changed
     * after loading.
     */
    private Bitmap mResultBitmap;
    /**
     * The picture currently shown, which confirm saves.
     */
    private Bitmap tmpBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_filter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        mFilterBeanList = new ArrayList<>();
        tmpPos = 0;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The picture is requested at half the screen width and height, so filters and the
                // saved file work at this scaled size.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(picFilterBitmap).submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted, so mResultBitmap and tmpBitmap stay null.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    // Item 0, the original, starts selected, so the unfiltered picture is the
                    // result until a filter is applied.
                    tmpBitmap = bitmap;
                    mDataBinding.ivPicFilterImage.setImageBitmap(mResultBitmap);
                    mDataBinding.ivPicFilterImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });
        mDataBinding.ivPicFilterBack.setOnClickListener(this);
        mDataBinding.ivPicFilterConfirm.setOnClickListener(this);

        mDataBinding.rvPicFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicFilterAdapter = new PicFilterAdapter();
        mDataBinding.rvPicFilter.setAdapter(mPicFilterAdapter);
        mPicFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getFilterData();
    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.ivPicFilterConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // Saves tmpBitmap, the picture shown: the loaded one, or the last filtered result.
                    File aimFile = ImageUtils.save2Album(tmpBitmap, Bitmap.CompressFormat.PNG);
                    emitter.onNext(aimFile);
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivPicFilterBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the old item before setting the new one keeps a repeated tap on the same item
        // selected.
        mPicFilterAdapter.getItem(tmpPos).setSelected(false);
        mPicFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicFilterAdapter.notifyDataSetChanged();

        // The dialog stays up until this filter run's result arrives in accept.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // A mutable ARGB_8888 copy is filtered, so mResultBitmap is never altered:
                // choosing filter 3 then filter 5 gives only filter 5 applied to the original.
                Bitmap bitmap = Bitmap.createBitmap(mResultBitmap.copy(Bitmap.Config.ARGB_8888, true));
                // The tapped list position is passed straight through, so list order decides which
                // value each item sends.
                PhotoProcessing.a(bitmap, position);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The latest finished run replaces tmpBitmap, which is what confirm saves.
                    tmpBitmap = bitmap;
                    mDataBinding.ivPicFilterImage.setImageBitmap(tmpBitmap);
                }
            }
        });
    }

    private void getFilterData() {
        // R.array.filters must hold at least twelve names, because indexes 0 to 11 are read
        // directly.
        String[] filters = getResources().getStringArray(R.array.filters);
        // Every item uses the same lj drawable; only the name differs, and the item's list
        // position is the value sent on a tap.
        mFilterBeanList.add(new FilterBean(filters[0], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[1], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[2], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[3], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[4], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[5], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[6], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[7], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[8], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[9], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[10], R.drawable.lj));
        mFilterBeanList.add(new FilterBean(filters[11], R.drawable.lj));

        // Item 0 is marked before the list reaches the adapter, so the first draw already shows it
        // selected.
        mFilterBeanList.get(tmpPos).setSelected(true);
        mPicFilterAdapter.setList(mFilterBeanList);
    }
}
