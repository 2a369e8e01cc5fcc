/*
 * Lets the user place sticker images over a video preview and exports the result through
 * ExportCallback. The video path arrives through the static videoStickerPath. Tapping an item in
 * the horizontal list adds that sticker to the overlay view and records its resource. The overlay
 * is resized to the video view on every layout change, and the prepared video's pixel size is
 * kept. Together these let the export map the overlay rectangle onto video pixels. ExportCallback
 * reads and writes the package-private fields selectStickerIcon, videoWidth, videoHeight, item and
 * rotateAngle.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityVideoStickerBinding;

import sticker.StickerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import util.TimeFormatUtil;

import stark.common.basic.utils.RxUtil;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {
    public static String videoStickerPath;
    private Handler mHandler;
    private PicStickerAdapter mPicStickerAdapter;
    private List<StickerBean> mStickerBeanList;
    /**
     * Null until a sticker is tapped; holds the drawable resource of the last one tapped, which is
     * the image exported.
     */
    Integer selectStickerIcon;
    /**
     * Source frame size in pixels, known only after the player is prepared.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Filled by ExportCallback with the sticker whose rect and rotation the export uses.
     */
    StickerItem item;
    float rotateAngle;

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mStickerBeanList = new ArrayList<>();
        mHandler = new Handler();
        mDataBinding.videoView.setVideoPath(videoStickerPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                mDataBinding.tvVideoStickerStartTime.setText("00:00");
                mDataBinding.seekBar.setMax(mp.getDuration());
                mDataBinding.tvVideoStickerEndTime.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Gives the overlay the video view's exact size, for example 1080 by 608 when the
                // view spans those bounds, so sticker rectangles share the frame the export maps
                // from.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.stickerView.setLayoutParams(layoutParams);
                // The relayout is posted so it runs after the current layout pass.
                mDataBinding.stickerView.post(mDataBinding.stickerView::requestLayout);
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end the preview returns to the start and pauses; stopTime also cancels
                // the label updates.
                mDataBinding.tvVideoStickerStartTime.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoStickerBack.setOnClickListener(this);
        mDataBinding.ivVideoStickerConfirm.setOnClickListener(this);
        mDataBinding.ivVideoStickerPlay.setOnClickListener(this);
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seek bar values are milliseconds, since its maximum is the duration.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.rvVideoSticker.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.rvVideoSticker.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoStickerBack:
                finish();
                break;
            case R.id.ivVideoStickerPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoStickerConfirm:
                // Export needs a chosen sticker; both null and 0 count as none.
                if (selectStickerIcon == null || selectStickerIcon == 0) {
                    ToastUtils.showShort(R.string.select_sticker_tips);
                    return;
                }
                stopTime();
                showDialog(getString(R.string.video_sticker_loading, 0, "%"));
                // Export runs in two steps: doBackground writes the sticker image, then accept
                // builds and starts the encode.
                RxUtil.create(new ExportCallback(this));
                break;
        }
    }


    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivVideoStickerPlay.setImageResource(R.drawable.icon_zt);
        // Posts the first update at once; the task then repeats every 1000 ms until stopTime
        // removes it.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivVideoStickerPlay.setImageResource(R.drawable.icon_bf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoStickerStartTime.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            // Position and seek bar share milliseconds, so 65000 ms shows 01:05 and sets progress
            // to 65000.
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Writes the drawable as a PNG named by the current time in milliseconds in internal files
     * storage, and returns its path. The resource must be a bitmap drawable because of the cast.
     * If writing fails, the error is only printed and the path is still returned.
     */
    final String getDrawableUrl(Context context, @DrawableRes int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String filePath = context.getFilesDir() + File.separator + System.currentTimeMillis() + ".png";
        try {
            OutputStream outputStream = new FileOutputStream(filePath);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    private void getStickerData() {
        // Nine stickers in fixed order; list positions map one to one onto these entries.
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StickerBean stickerBean = mPicStickerAdapter.getItem(position);
        // Each tap adds one more sticker to the overlay and replaces selectStickerIcon with the
        // tapped one.
        selectStickerIcon = stickerBean.getStickerIcon();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectStickerIcon);
        mDataBinding.stickerView.addSticker(bitmap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repositions to 1 ms whenever the screen returns, not only at creation.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopTime pauses the player and removes the pending time update.
        stopTime();
    }

}
