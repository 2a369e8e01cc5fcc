/*
 * Plays the video at the static previewPath in a VideoView with a play/pause button and a seek
 * bar, and copies it to the public album on request. Playback and the 1-second timer that moves
 * the elapsed time and the seek bar are started together in startTime and stopped together in
 * stopTime. Saving runs through RxUtil, and the shared progress dialog shows until the result
 * arrives in accept.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import util.TimeFormatUtil;

/**
 * Plays the result of a video editor and saves it to the album. Set previewPath before starting
 * this screen.
 */
public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    public static String previewPath;
    private Handler mHandler;
    /**
     * Re-posts itself every 1000 ms until stopTime removes it; both the text and the seek bar take
     * milliseconds from getCurrentPosition.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPreviewStartTime.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbPreview.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        mDataBinding.videoView.setVideoPath(previewPath);
        // Seeking to 1 ms makes the view draw the first frame instead of staying blank before
        // playing.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvPreviewStartTime.setText("00:00");
                // The seek bar's range is the duration in milliseconds, so its progress maps
                // straight to a seek position; a 1:30 video gives a max of 90000.
                mDataBinding.sbPreview.setMax(mp.getDuration());
                mDataBinding.tvPreviewEndTime.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvPreviewStartTime.setText("00:00");
                mDataBinding.sbPreview.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivPreviewBack.setOnClickListener(this);
        mDataBinding.ivPreviewSave.setOnClickListener(this);
        mDataBinding.ivPreviewPlay.setOnClickListener(this);
        mDataBinding.sbPreview.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released, not on every change while dragging.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Back and play are handled here; other ids go through BaseAc to onClickCallback, where save
     * is handled.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPreviewBack) {
            finish();
        } else if (id == R.id.ivPreviewPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                stopTime();
            } else {
                startTime();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPreviewSave) {
            // Pausing first keeps the timer from updating the screen behind the dialog.
            stopTime();
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    // Emits true when the copy returned a uri and false when it returned null.
                    Uri uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, previewPath);
                    emitter.onNext(uri != null);
                }

                @Override
                public void accept(Boolean saved) {
                    dismissDialog();
                    ToastUtils.showShort(saved ? R.string.save_album_success : R.string.save_album_fail);
                }
            });
        }
    }

    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivPreviewPlay.setImageResource(R.drawable.icon_zt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivPreviewPlay.setImageResource(R.drawable.icon_bf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen redraws the first frame; the position held before leaving is
        // not kept.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses the video and removes the timer, so the timer doesn't keep posting after the
        // activity is gone.
        stopTime();
    }
}
