/*
 * Plays a video under a text sticker, lets the user type the text and pick its color, and exports
 * the result. The static videoTextPath must be set before launch. onPrepared records the video
 * size, which TextOverlayExporter later uses to size the overlay. A color grid backed by
 * mTextBeanList tracks one selected entry through tmpPos. Confirming hides the sticker's help box
 * and hands off to TextOverlayExporter, while a Handler loop mirrors the playback position during
 * play.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszf.mypzxj.sjcnc.R;

import colortext.ColorTextHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.PicTextAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import util.TimeFormatUtil;

import stark.common.basic.utils.RxUtil;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    public static String videoTextPath;

    private PicTextAdapter mTextAdapter;
    private Handler mHandler;
    private List<TextBean> mTextBeanList;
    /**
     * Index of the selected color in mTextBeanList. It starts at 0, so it matches the first color
     * added in getTextData.
     */
    private int tmpPos;
    /**
     * Package-private so TextOverlayExporter can read them. Both stay 0 until the player is
     * prepared.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Reposts itself every 1000 ms until stopTime removes it. Progress is in ms because the bar
     * max is the duration.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTextCurrent.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoTextProgress.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        mHandler = new Handler();
        mDataBinding.videoView.setVideoPath(videoTextPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // These are the video's pixel size, not the view size, and the export draws the
                // overlay at these dimensions.
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                mDataBinding.tvVideoTextCurrent.setText("00:00");
                mDataBinding.sbVideoTextProgress.setMax(mp.getDuration());
                mDataBinding.endTimeView.setText(TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keep the text layer the same size as the video
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.textStickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.textStickerView.setLayoutParams(layoutParams);
                // Posting defers the relayout until after the current layout pass, so the new size
                // is applied rather than requested in the middle of a pass.
                mDataBinding.textStickerView.post(mDataBinding.textStickerView::requestLayout);
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTextCurrent.setText("00:00");
                mDataBinding.sbVideoTextProgress.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmView.setOnClickListener(this);
        mDataBinding.ivVideoTextPlay.setOnClickListener(this);
        mDataBinding.rightImage.setOnClickListener(this);
        mDataBinding.sbVideoTextProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        // Eight columns for the eight colors added in getTextData keeps them all on one row.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
        mTextAdapter = new PicTextAdapter();
        mDataBinding.recyclerView.setAdapter(mTextAdapter);
        mTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // getTextData relies on mTextAdapter and mTextBeanList, both created in initView.
        getTextData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoTextBack:
                finish();
                break;
            case R.id.ivVideoTextPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.ivVideoTextRight:
                // An empty field leaves the sticker's current text unchanged and only shows a tip.
                if (TextUtils.isEmpty(mDataBinding.contentEditText.getText().toString())) {
                    ToastUtils.showShort(R.string.et_text_content_tips);
                } else {
                    mDataBinding.textStickerView.setText(mDataBinding.contentEditText.getText().toString());
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivVideoTextConfirm) {
            stopTime();
            showDialog(getString(R.string.video_text_loading, 0, "%"));
            // The help box is hidden before the exporter captures the sticker view, so it is not
            // drawn into the overlay image.
            mDataBinding.textStickerView.setShowHelpBox(false);
            // The exporter reads this activity's binding, videoWidth, videoHeight and
            // videoTextPath.
            RxUtil.create(new TextOverlayExporter(this));
        }
    }

    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.icon_zt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.icon_bf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void getTextData() {
        ColorTextHelper.addColor("#000000", mTextBeanList);
        ColorTextHelper.addColor("#D8D8D8", mTextBeanList);
        ColorTextHelper.addColor("#FFFFFF", mTextBeanList);
        ColorTextHelper.addColor("#FFE602", mTextBeanList);
        ColorTextHelper.addColor("#06CF67", mTextBeanList);
        ColorTextHelper.addColor("#0078FF", mTextBeanList);
        ColorTextHelper.addColor("#9236FF", mTextBeanList);
        ColorTextHelper.addColor("#FF320D", mTextBeanList);
        // Marks the entry at tmpPos (0) and gives the sticker that same first color, so the grid
        // and the text agree when the screen first shows.
        mTextBeanList.get(tmpPos).setSelected(true);
        mDataBinding.textStickerView.setTextColor(Color.parseColor("#000000"));
        mTextAdapter.setList(mTextBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the old flag before setting the new one leaves exactly one item selected.
        // Tapping the item that is already selected clears it and then sets it again, so it stays
        // selected.
        mTextAdapter.getItem(tmpPos).setSelected(false);
        mTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // A full refresh is used because both the old item and the new item changed.
        mTextAdapter.notifyDataSetChanged();
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mTextAdapter.getItem(position).getTextColor()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to 1 ms on every resume, moving the player back to the start.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting loop so it does not run after the views are destroyed.
        stopTime();
        // Remove temporary images created for the text layer
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/image");
    }
}
