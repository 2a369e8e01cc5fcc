/*
 * Previews a chosen video and lets the user switch between the original and a reversed copy, then
 * hand the reversed copy to PreviewActivity. The caller sets the static videoInvertedPath before
 * this screen opens. The reversal runs once, stores its output in resultPath, and that copy is
 * reused on later switches. startTime and stopTime keep playback in step with a self-reposting
 * runnable that moves the time label and seek bar once a second. hasReverse records which mode is
 * selected, and together with resultPath it decides whether confirm may go on.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoInvertedBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import videocutter.VideoCutterFactory;
import videocutter.SplitListener;
import videocutter.EditorCallback;
import util.TimeFormatUtil;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoInvertedActivity extends BaseAc<ActivityVideoInvertedBinding> {

    /**
     * Input path, set by the opening screen before this activity starts. It is read again on every
     * switch back to the original and when the reversal starts.
     */
    public static String videoInvertedPath;
    /**
     * Output file of a successful reversal. It stays empty until then, and while it is empty
     * clickStatus starts a new reversal instead of reusing a stored one.
     */
    private String resultPath;
    private Handler mHandler;
    /**
     * Set as soon as reversed mode is chosen, before the reversal finishes, so on its own it does
     * not mean a reversed file exists.
     */
    private boolean hasReverse; //是否反转

    /**
     * Runs on the main thread through mHandler. The seek bar max is the duration in ms, so the
     * current position in ms serves directly as progress. It reposts itself every 1000 ms until
     * stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoInvertedStartTime.setText(TimeFormatUtil.format(mDataBinding.videoViewInverted.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoInverted.setProgress(mDataBinding.videoViewInverted.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_inverted;
    }

    @Override
    public void initData() {
        // Triggers the normal button's click handling, so the screen opens in original mode with
        // that button highlighted and playback started.
        mDataBinding.ivVideoInvertedNormal.performClick();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        hasReverse = false;
        mDataBinding.videoViewInverted.setVideoPath(videoInvertedPath);
        // Seeking to 1 ms makes the paused view show a frame of the video rather than stay blank;
        // onCompletion and onResume do the same.
        mDataBinding.videoViewInverted.seekTo(1);
        mDataBinding.videoViewInverted.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoInvertedStartTime.setText("00:00");
                // Using ms for the max matches getCurrentPosition and seekTo. For example, a 95000
                // ms clip gives a range of 0..95000 and an end label of /01:35.
                mDataBinding.sbVideoInverted.setMax(mp.getDuration());
                mDataBinding.tvVideoInvertedEndTime.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });

        mDataBinding.videoViewInverted.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoInvertedStartTime.setText("00:00");
                mDataBinding.sbVideoInverted.setProgress(0);
                mp.seekTo(1);
                // Stops the update runnable, which would otherwise keep reposting after playback
                // ended.
                stopTime();
            }
        });
        mDataBinding.ivVideoInvertedBack.setOnClickListener(this);
        mDataBinding.ivVideoInvertedConfirm.setOnClickListener(this);
        mDataBinding.ivVideoInvertedPlay.setOnClickListener(this);
        mDataBinding.ivVideoInvertedStatus.setOnClickListener(this);
        mDataBinding.ivVideoInvertedNormal.setOnClickListener(this);

        mDataBinding.sbVideoInverted.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released, not on every progress change while
                // dragging.
                mDataBinding.videoViewInverted.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoInvertedConfirm) {
            // resultPath is assigned only when reversal succeeds, so a failed run opens nothing.
            if (hasReverse && !TextUtils.isEmpty(resultPath)) {
                // Pauses before leaving, so the video does not keep playing behind the preview.
                stopTime();
                PreviewActivity.previewPath = resultPath;
                startActivity(PreviewActivity.class);
            } else {
                ToastUtils.showShort(R.string.video_inverted_tips);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoInvertedBack) {
            finish();
        } else if (id == R.id.ivVideoInvertedNormal) {
            clickNormal();
        } else if (id == R.id.ivVideoInvertedStatus) {
            // Clips shorter than 2000 ms are refused before any mode change, so the selection and
            // playback stay as they were.
            if (MediaUtil.getDuration(videoInvertedPath) < 2000) {
                ToastUtils.showShort(R.string.video_invert_tips);
                return;
            }
            clickStatus();
        } else if (id == R.id.ivVideoInvertedPlay) {
            if (mDataBinding.videoViewInverted.isPlaying()) {
                stopTime();
            } else {
                startTime();
            }
        } else {
            // Confirm is not matched here, so it falls through to the base class.
            super.onClick(v);
        }
    }

    private void clickNormal() {
        // Clears both buttons first, so only the chosen mode stays highlighted.
        initControl();
        mDataBinding.ivVideoInvertedNormal.setSelected(true);
        mDataBinding.ivVideoInvertedNormal.setBackgroundResource(R.drawable.inverted_bg);
        // Loading the original path again starts playback from the beginning of that file.
        mDataBinding.videoViewInverted.setVideoPath(videoInvertedPath);
        startTime();
        hasReverse = false;
    }

    private void clickStatus() {
        initControl();
        mDataBinding.ivVideoInvertedStatus.setSelected(true);
        mDataBinding.ivVideoInvertedStatus.setBackgroundResource(R.drawable.inverted_bg);
        hasReverse = true;
        // Pauses whatever is playing while the reversal runs or before the stored copy is loaded.
        stopTime();
        // An empty resultPath means no earlier run succeeded, so a new reversal starts; otherwise
        // the stored copy is replayed.
        if (TextUtils.isEmpty(resultPath)) {
            showDialog(getString(R.string.video_invert_loading) + "0%");
            SplitListener listener = new SplitListener() {
                @Override
                public void onError(String message) {
                    // On failure resultPath stays empty, so the next tap on this button tries
                    // again and confirm keeps showing its tip.
                    dismissDialog();
                    ToastUtils t = new ToastUtils();
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show(R.string.video_inverted_loading);
                }

                @Override
                public void onProgress(int progress) {
                    // Each progress report replaces the dialog text; for example, 42 gives the
                    // loading text followed by 42%.
                    showDialog(getString(R.string.video_invert_loading) + progress + "%");
                }

                @Override
                public void onSuccess(String outputFile) {
                    dismissDialog();
                    // Storing the output here lets later switches back to reversed mode skip the
                    // work.
                    resultPath = outputFile;
                    mDataBinding.videoViewInverted.setVideoPath(resultPath);
                    startTime();
                }
            };
            // WorkPathUtil derives the output path from the input path, and the same value goes to
            // both EpEditor and EditorCallback.
            String outputPath = WorkPathUtil.generateVideoFilePath(videoInvertedPath);
            EpEditor.reverse(videoInvertedPath, outputPath, true, true, new EditorCallback(VideoCutterFactory.videoCutter, listener, outputPath, null));
        } else {
            mDataBinding.videoViewInverted.setVideoPath(resultPath);
            startTime();
        }
    }

    /**
     * Resets both mode buttons to unselected with a light grey background; the caller then marks
     * the chosen one.
     */
    private void initControl() {
        mDataBinding.ivVideoInvertedNormal.setSelected(false);
        mDataBinding.ivVideoInvertedStatus.setSelected(false);
        mDataBinding.ivVideoInvertedNormal.setBackgroundColor(Color.parseColor("#F5F5F5"));
        mDataBinding.ivVideoInvertedStatus.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

    /**
     * Posting the runnable right away updates the label without waiting a second.
     */
    private void startTime() {
        mDataBinding.videoViewInverted.start();
        mDataBinding.ivVideoInvertedPlay.setImageResource(R.drawable.icon_zt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoViewInverted.pause();
        mDataBinding.ivVideoInvertedPlay.setImageResource(R.drawable.icon_bf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // After playback stops, removes the work/video folder under the app's files path, along
        // with anything written there.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst()+"/work/video");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen rewinds the view to 1 ms, so it shows a frame again.
        mDataBinding.videoViewInverted.seekTo(1);
    }
}
