/*
 * Lets the user pick a time range of a video on a clip track and cut it out. The path and duration
 * arrive through the two static fields, which must be set before the activity starts. The clip
 * slider callbacks keep tailorStartTime and tailorEndTime current. Confirming passes them to the
 * cutter, whose listener refreshes a progress dialog and, on success, hands the result path to
 * PreviewActivity. A Handler loop started by startTime and stopped by stopTime mirrors the
 * playback position onto the seek bar and label.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoTailorBinding;

import listener.TrackViewListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import util.TimeFormatUtil;

import videocutter.VideoCutterFactory;
import videocutter.SplitListener;

public class VideoTailorActivity extends BaseAc<ActivityVideoTailorBinding> implements TrackViewListener {

    /**
     * Read in initView for both the player and the track view, so it must be set before this
     * screen is launched.
     */
    public static String videoTailorPath;
    public static long videoTailorDuration;

    /**
     * Both stay 0 until a clip slider moves, and the confirm check relies on that to tell that no
     * range was chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    private Handler mHandler;
    /**
     * Reposts itself every 1000 ms, so once posted it keeps running until stopTime removes it. The
     * seek bar max is the duration in ms, so progress equals the position in ms, for example 65000
     * of 120000.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTailorStartTime.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoTailorProgress.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        mDataBinding.videoView.setVideoPath(videoTailorPath);
        // Seeks to 1 ms, the same position the completion listener rewinds to.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoTailorStartTime.setText("00:00");
                // Sets the seek bar range in milliseconds, so values from getCurrentPosition and
                // seekBar progress can be passed between the bar and the player directly.
                mDataBinding.sbVideoTailorProgress.setMax(mp.getDuration());
                mDataBinding.tvVideoTailorEndTime.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTailorStartTime.setText("00:00");
                mDataBinding.sbVideoTailorProgress.setProgress(0);
                mp.seekTo(1);
                // Stops the update loop and restores the play icon once playback ends, leaving the
                // player at 1 ms for the next tap on play.
                stopTime();
            }
        });
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        // Gives the track the same video path and its full duration, from 0 to
        // videoTailorDuration.
        mDataBinding.trackView.a(videoTailorPath, videoTailorDuration, true, 0, videoTailorDuration, 1);
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#B378FF"));
        mDataBinding.trackView.setClipVideoListener(this);
        mDataBinding.ivVideoTailorBack.setOnClickListener(this);
        mDataBinding.ivVideoTailorConfirm.setOnClickListener(this);
        mDataBinding.ivVideoTailorPlay.setOnClickListener(this);
        mDataBinding.sbVideoTailorProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, not on each progress change, so the player gets
                // one seek per drag.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoTailorBack:
                finish();
                break;
            case R.id.ivVideoTailorPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            // Confirm has no case here, so its click falls through to super.onClick.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoTailorConfirm) {
            // Only the untouched state is rejected: a range from 0 to 5000 passes because the end
            // is nonzero.
            if (tailorEndTime == 0 && tailorStartTime == 0) {
                ToastUtils.showShort(R.string.video_tailor_tips);
            } else {
                stopTime();
                // The progress value and "%" are format arguments. onProgress rebuilds the same text.
                showDialog(getString(R.string.video_tailor_loading, 0, "%"));
                // The times are passed exactly as the track view reported them. The dialog is
                // redrawn on each progress step and dismissed on both success and error.
                VideoCutterFactory.videoCutter.cut(videoTailorPath, tailorStartTime, tailorEndTime, new SplitListener() {
                    @Override
                    public void onProgress(int progress) {
                        showDialog(getString(R.string.video_tailor_loading, progress, "%"));
                    }

                    @Override
                    public void onSuccess(String videoPath) {
                        dismissDialog();
                        // The result path is handed over through a static field, assigned before
                        // the next screen is started.
                        PreviewActivity.previewPath = videoPath;
                        startActivity(PreviewActivity.class);
                    }

                    @Override
                    public void onError(String error) {
                        dismissDialog();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setGravity(Gravity.CENTER, 0, 0);
                        toastUtils.show(R.string.video_tailor_fail);
                    }
                });
            }
        }
    }

    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.icon_zt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.icon_bf);
        // Removing the callback ends the self-reposting loop. Calling this when nothing is posted
        // does nothing further.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to 1 ms on every resume, so coming back to this screen shows the start of the
        // video rather than the paused position.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here removes the pending runnable, so the loop does not keep updating views
        // after destruction.
        stopTime();
        // Remove temporary files created while cutting
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }

    /**
     * The crop and split callbacks stay empty. Only the clip callbacks below record a range,
     * matching the CLIP mode set in initView.
     */
    @Override
    public void cropFirstLeftSliderChange(long leftDuration, long rightDuration, long inc, long min, long max) {
    }

    @Override
    public void cropFirstRightSliderChange(long leftDuration, long rightDuration, long inc, long min, long max) {

    }

    @Override
    public void cropSecondLeftSliderChange(long leftDuration, long rightDuration, long inc, long min, long max) {

    }

    @Override
    public void cropSecondRightSliderChange(long leftDuration, long rightDuration, long inc, long min, long max) {

    }

    @Override
    public void splitFirstSliderChange(long leftDuration, long rightDuration, long inc, long min, long max) {
    }

    @Override
    public void splitSecondSliderChange(long leftDuration, long rightDuration, long inc, long min, long max) {
    }

    /**
     * Both clip callbacks store the same pair, so whichever slider moved last, the fields hold the
     * whole current range.
     */
    @Override
    public void clipLeftSliderChange(long duration, long startTime, long endTime, long min, long max) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void clipRightSliderChange(long duration, long startTime, long endTime, long min, long max) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }
}
