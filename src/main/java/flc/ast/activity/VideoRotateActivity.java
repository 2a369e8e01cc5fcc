/*
 * Previews a video, collects a rotation and mirror choice, then hands them to the shared video
 * cutter and opens the result in PreviewActivity. The caller sets the static videoRotatePath
 * first. Taps in onClick only change degree, hasMirror and hasVerticalMirror; nothing is applied
 * to the preview, and the values are read once when confirm runs. startTime and stopTime start and
 * stop playback together with a once-a-second runnable that moves the time label and seek bar.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoRotateBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import util.TimeFormatUtil;

import videocutter.VideoCutterFactory;
import videocutter.SplitListener;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    public static String videoRotatePath;
    private Handler mHandler;
    /**
     * Starts at 90 in initView, and the rotate buttons step it by 90 while keeping it within
     * -360..360.
     */
    private int degree; //角度
    private boolean hasMirror; //是否镜像
    /**
     * Starts false by field default, since initView does not set it.
     */
    private boolean hasVerticalMirror;


    /**
     * Reposts itself every 1000 ms until stopTime removes it. Positions in ms fit the seek bar,
     * whose max is the duration in ms.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoRotateTime.setText(TimeFormatUtil.format(mDataBinding.videoViewRotate.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoRotate.setProgress(mDataBinding.videoViewRotate.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Rotation always runs with the current values. Confirming without any taps rotates by the
        // default 90 with no mirror. A vertical mirror is a left-right one after a further 180.
        if (id == R.id.ivVideoRotateConfirm) {
            stopTime();
            // The dialog starts at 0, with the % sign passed as a format argument; onProgress then
            // updates it.
            showDialog(getString(R.string.rotate_loading, 0, "%"));
            VideoCutterFactory.videoCutter
                    .rotate(videoRotatePath, hasVerticalMirror ? degree + 180 : degree, hasMirror != hasVerticalMirror, new SplitListener() {
                        @Override
                        public void onError(String message) {
                            // On failure the dialog closes and a centred toast shows. The chosen
                            // values stay, so confirm can be tried again.
                            dismissDialog();
                            ToastUtils t = new ToastUtils();
                            t.setGravity(Gravity.CENTER, 0, 0);
                            t.show(R.string.rotate_fail);
                        }

                        @Override
                        public void onProgress(int progress) {
                            showDialog(getString(R.string.rotate_loading, progress, "%"));
                        }

                        @Override
                        public void onSuccess(String outputFile) {
                            dismissDialog();
                            // Puts the output path in the static field before the preview opens.
                            PreviewActivity.previewPath = outputFile;
                            startActivity(PreviewActivity.class);
                        }
                    });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mHandler = new Handler();
        hasMirror = false;
        degree = 90;
        mDataBinding.videoViewRotate.setVideoPath(videoRotatePath);
        // Seeking to 1 ms makes the paused view show a frame rather than stay blank.
        mDataBinding.videoViewRotate.seekTo(1);
        mDataBinding.videoViewRotate.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoRotateTime.setText("00:00");
                // The seek bar range is the duration in ms, matching getCurrentPosition and
                // seekTo.
                mDataBinding.sbVideoRotate.setMax(mp.getDuration());
                mDataBinding.tvVideoRotateDuration.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });

        mDataBinding.videoViewRotate.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoRotateTime.setText("00:00");
                mDataBinding.sbVideoRotate.setProgress(0);
                mp.seekTo(1);
                // Stops the runnable as well, so it does not keep reposting after the clip ends.
                stopTime();
            }
        });
        mDataBinding.ivVideoRotateBack.setOnClickListener(this);
        mDataBinding.ivVideoRotateConfirm.setOnClickListener(this);
        mDataBinding.ivVideoRotatePlay.setOnClickListener(this);
        mDataBinding.tvVideoRotateLeft.setOnClickListener(this);
        mDataBinding.tvVideoRotateRight.setOnClickListener(this);
        mDataBinding.tvVideoRotateHorizontal.setOnClickListener(this);
        mDataBinding.tvVideoRotateVertical.setOnClickListener(this);
        mDataBinding.sbVideoRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released.
                mDataBinding.videoViewRotate.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoRotateBack) {
            finish();
        } else if (id == R.id.ivVideoRotatePlay) {
            if (mDataBinding.videoViewRotate.isPlaying()) {
                stopTime();
            } else {
                startTime();
            }
        } else if (id == R.id.tvVideoRotateLeft) {
            // Trace from 90: left taps give 0, -90, -180, -270 and -360. At -360 the value resets
            // to 0, so the next tap gives -90 and it never goes below -360.
            if (degree == -360) {
                degree = 0;
            }
            degree -= 90;
        } else if (id == R.id.tvVideoRotateRight) {
            // Trace from 90: right taps give 180, 270 and 360. At 360 the value resets to 0, so
            // the next tap gives 90 and it never goes above 360.
            if (degree == 360) {
                degree = 0;
            }
            degree += 90;
        } else if (id == R.id.tvVideoRotateHorizontal) {
            // Each mirror button turns its own mirror on, and off again on the next tap.
            hasMirror = !hasMirror;
        } else if (id == R.id.tvVideoRotateVertical) {
            hasVerticalMirror = !hasVerticalMirror;
        } else {
            // Confirm is not matched here, so it falls through to the base class.
            super.onClick(v);
        }
    }

    private void startTime() {
        mDataBinding.videoViewRotate.start();
        mDataBinding.ivVideoRotatePlay.setImageResource(R.drawable.icon_zt);
        // Posting right away refreshes the label without waiting a second.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoViewRotate.pause();
        mDataBinding.ivVideoRotatePlay.setImageResource(R.drawable.icon_bf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // Once playback is stopped, deletes the work/video folder under the app's files path.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst()+"/work/video");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewinds to 1 ms on return, so the view shows a frame again.
        mDataBinding.videoViewRotate.seekTo(1);
    }
}
