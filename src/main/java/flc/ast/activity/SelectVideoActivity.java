/*
 * Lists the device's videos in a three-column grid, lets the user mark one, and on confirm hands
 * its path to the next screen. Loading runs off the UI thread through RxUtil behind a progress
 * dialog, and entries whose file is missing are dropped. A tap moves the single checked mark and
 * records the path in mSelectPath. Confirm reads that path together with the static
 * selectVideoType to pick the target: codes 9 to 16 write the path into a static field of an
 * editor activity and start it, while 17 and 18 return the path as a result and close this screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import media.MediaQueryUtil;

import stark.common.basic.utils.RxUtil;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {
    private SelectVideoAdapter mSelectVideoAdapter;
    /**
     * Position of the item carrying the checked mark; it starts at 0, so the first tap clears item
     * 0 before checking the tapped one.
     */
    private int tmpPos;
    /**
     * Path of the checked video; it stays empty until a tap, and confirm refuses an empty path
     * with a toast.
     */
    private String mSelectPath;
    /**
     * Set by the caller before starting this activity and read only on confirm. Values outside 9
     * to 18 pass the path check but start nothing and return nothing.
     */
    public static int selectVideoType;

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        tmpPos = 0;
        mSelectPath = "";
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectVideoAdapter = new SelectVideoAdapter();
        mDataBinding.recyclerView.setAdapter(mSelectVideoAdapter);
        mSelectVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getVideoData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSelectVideoBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSelectVideoConfirm) {
            startConfirmActivity();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Keeps exactly one mark: the previous item is cleared before the new one is set. For
        // example, with item 2 checked, tapping 5 unchecks 2, checks 5, sets tmpPos to 5 and takes
        // item 5's path. The whole list is redrawn because two rows changed.
        SelectMediaEntity currentEntity = mSelectVideoAdapter.getItem(position);
        mSelectVideoAdapter.getItem(tmpPos).setChecked(false);
        currentEntity.setChecked(true);
        tmpPos = position;
        mSelectVideoAdapter.notifyDataSetChanged();
        mSelectPath = currentEntity.getPath();
    }

    /**
     * Queries videos in the background, then on the main thread fills the adapter and closes the
     * loading dialog opened here.
     */
    private void getVideoData() {
        showDialog(getString(R.string.get_video_loading));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> entities = MediaQueryUtil.getMediaList(mContext, MediaQueryUtil.TYPE_VIDEO);
                // drop entries whose file no longer exists
                for (int i = 0; i < entities.size(); i++) {
                    if (!FileUtils.isFileExists(entities.get(i).getPath())) {
                        entities.remove(i);
                        // Step back so the element that shifted into slot i is checked too. For
                        // [a, b, c] with a and b missing, a is removed at i=0, i returns to 0, b
                        // is removed, and c is kept.
                        i--;
                    }
                }
                emitter.onNext(entities);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // Replaces the list wholesale; tmpPos still points at 0 from initView.
                mSelectVideoAdapter.setList(list);
                dismissDialog();
            }
        });
    }

    /**
     * Leads to the screen chosen by selectVideoType, but only once a video has been checked.
     */
    private void startConfirmActivity() {
        if (TextUtils.isEmpty(mSelectPath)) {
            ToastUtils.showShort(R.string.select_video_tips);
            return;
        }
        Class<?> cls = null;
        switch (selectVideoType) {
            case 9:
                cls = VideoTailorActivity.class;
                VideoTailorActivity.videoTailorPath = mSelectPath;
                // tmpPos and mSelectPath change together on each tap, so this duration belongs to
                // the same item as the path.
                VideoTailorActivity.videoTailorDuration = mSelectVideoAdapter.getItem(tmpPos).getDuration();
                break;
            case 10:
                cls = VideoTextActivity.class;
                VideoTextActivity.videoTextPath = mSelectPath;
                break;
            case 11:
                cls = VideoSpeedActivity.class;
                VideoSpeedActivity.videoSpeedPath = mSelectPath;
                break;
            case 12:
                cls = VideoInvertedActivity.class;
                VideoInvertedActivity.videoInvertedPath = mSelectPath;
                break;
            case 13:
                cls = VideoFilterActivity.class;
                VideoFilterActivity.videoFilterPath = mSelectPath;
                break;
            case 14:
                cls = VideoStickerActivity.class;
                VideoStickerActivity.videoStickerPath = mSelectPath;
                break;
            case 15:
                cls = VideoSplitActivity.class;
                VideoSplitActivity.videoSplitPath = mSelectPath;
                break;
            case 16:
                cls = VideoRotateActivity.class;
                VideoRotateActivity.videoRotatePath = mSelectPath;
                break;
            case 17:
            case 18:
                // hand the chosen path back to the caller
                Intent intent = new Intent();
                // The caller reads the chosen path under the selectSplitPath key.
                intent.putExtra("selectSplitPath", mSelectPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        // cls stays null for 17, 18 and unknown codes, so no activity is started for them.
        if (cls != null) {
            startActivity(cls);
        }
    }
}
