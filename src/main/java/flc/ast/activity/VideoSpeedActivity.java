/*
 * Plays the source video with play/pause, a 1-second timer and a seek bar, and offers five speed
 * factors in a grid. Nothing is selected at first: tmpPos stays -1 until a tap, and confirm
 * refuses to export until then. Confirm passes the chosen factor to EpEditor.changeSpeed with a
 * new output path from WorkPathUtil. Progress updates the shared dialog, and success hands the
 * output to PreviewActivity through that screen's static field.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import java.util.ArrayList;
import java.util.List;

import videocutter.VideoCutterFactory;
import videocutter.SplitListener;
import videocutter.EditorCallback;
import util.TimeFormatUtil;

import stark.common.basic.utils.WorkPathUtil;

/**
 * Plays the video at videoSpeedPath (set before this screen starts) and writes a copy at the
 * chosen speed.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    public static String videoSpeedPath;
    private Handler mHandler;
    private SpeedAdapter mSpeedAdapter;
    /**
     * Index of the chosen speed, -1 until one is tapped.
     */
    private int tmpPos;
    /**
     * Moves the elapsed-time text and the seek bar to the playback position in milliseconds, then
     * re-posts itself every 1000 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoSpeedStartTime.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoSpeed.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        // A value of -1 means no speed has been chosen yet; both the item click and confirm check
        // it.
        tmpPos = -1;
        mDataBinding.videoView.setVideoPath(videoSpeedPath);
        // Seeking to 1 ms shows the first frame while nothing plays.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoSpeedStartTime.setText("00:00");
                // The range is in milliseconds, matching the positions the timer sets and the seek
                // uses.
                mDataBinding.sbVideoSpeed.setMax(mp.getDuration());
                mDataBinding.tvVideoSpeedEndTime.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoSpeedStartTime.setText("00:00");
                mDataBinding.sbVideoSpeed.setProgress(0);
                // Rewinds to the first frame and stops the timer, so the screen is reset for the
                // next play.
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoSpeedBack.setOnClickListener(this);
        mDataBinding.ivVideoSpeedConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSpeedPlay.setOnClickListener(this);
        mDataBinding.sbVideoSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The video jumps only once the thumb is released.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        // Five columns, so the five speeds sit in one row.
        mDataBinding.rvVideoSpeed.setLayoutManager(new GridLayoutManager(mContext, 5));
        mSpeedAdapter = new SpeedAdapter();
        mDataBinding.rvVideoSpeed.setAdapter(mSpeedAdapter);
        mSpeedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<SpeedBean> list = new ArrayList<>();
        // Each item pairs a label with the factor that changeSpeed gets; 1.0x is not offered, so
        // every choice changes the speed.
        list.add(new SpeedBean("0.5x", 0.5f));
        list.add(new SpeedBean("0.75x", 0.75f));
        list.add(new SpeedBean("1.25x", 1.25f));
        list.add(new SpeedBean("1.5x", 1.5f));
        list.add(new SpeedBean("2.0x", 2.0f));
        mSpeedAdapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoSpeedBack) {
            finish();
        } else if (id == R.id.ivVideoSpeedPlay) {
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // With no earlier choice there is nothing to clear. Example: a first tap on 1.5x at index
        // 3 only selects it, and a later tap on 0.5x clears index 3 and selects index 0.
        if (tmpPos >= 0) {
            mSpeedAdapter.getItem(tmpPos).setSelected(false);
        }
        mSpeedAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // Rebinds every row, since both the old and the new item may have changed.
        mSpeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoSpeedConfirm) {
            // Without a chosen speed the tip is shown and nothing is exported.
            if (tmpPos < 0) {
                ToastUtils.showShort(R.string.video_speed_tips);
                return;
            }
            stopTime();
            // Shows the dialog at 0 before the first progress arrives; later calls reuse the same
            // dialog.
            showDialog(getString(R.string.video_speed_loading, 0, "%"));
            String outputPath = WorkPathUtil.generateVideoFilePath(videoSpeedPath);
            // The factor comes from the selected bean; for example, the last item passes 2.0f.
            EpEditor.changeSpeed(videoSpeedPath, outputPath, mSpeedAdapter.getItem(tmpPos).getSpeed(),
                    new EditorCallback(VideoCutterFactory.videoCutter, new SplitListener() {
                        @Override
                        public void onProgress(int progress) {
                            // Each progress value is shown followed by "%", in the same text as
                            // the opening 0.
                            showDialog(getString(R.string.video_speed_loading, progress, "%"));
                        }

                        @Override
                        public void onSuccess(String outputFile) {
                            dismissDialog();
                            // Set before starting PreviewActivity, which reads it in its initView.
                            PreviewActivity.previewPath = outputFile;
                            startActivity(PreviewActivity.class);
                        }

                        @Override
                        public void onError(String message) {
                            dismissDialog();
                            // The failure toast is centred on the screen rather than shown at the
                            // default toast position.
                            ToastUtils t = new ToastUtils();
                            t.setGravity(Gravity.CENTER, 0, 0);
                            t.show(R.string.video_speed_fail);
                        }
                    }, outputPath, null));
        }
    }

    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.icon_zt);
        // Posting at once updates the time text without waiting a second.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.icon_bf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back redraws the first frame; the earlier position is not kept.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it doesn't post again after the screen is gone.
        stopTime();
        // Removes the work/video folder the changed copy was written into.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }
}
