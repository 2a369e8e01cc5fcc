/*
 * Plays the source video in a VideoView with play/pause, a 1-second timer and a seek bar, and
 * shows the filters as a horizontal list. Tapping an item moves the single selection kept in
 * tmpPos. Confirm builds an EpVideo with that item's ffmpeg filter and runs it through
 * EpEditor.exec into a new path from WorkPathUtil. The listener updates the shared dialog with
 * progress, and on success it hands the output to PreviewActivity through that screen's static
 * field.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.VideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;

import java.util.ArrayList;
import java.util.List;

import videocutter.VideoCutterFactory;
import videocutter.SplitListener;
import videocutter.EditorCallback;
import util.TimeFormatUtil;

import stark.common.basic.utils.WorkPathUtil;

/**
 * Plays the video at videoFilterPath (set before this screen starts) and writes a copy with the
 * chosen filter.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * ffmpeg filters in the order of the video_filters names; entry 0 (the original) has none.
     */
    private static final String[] FILTERS = {"", "hue=s=0",
            "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131",
            "colorbalance=rs=.25:gs=.05:bs=-.2", "colorbalance=rs=-.2:gs=.05:bs=.25", "eq=saturation=1.8",
            "eq=brightness=.12:contrast=1.1", "negate"};

    public static String videoFilterPath;
    private Handler mHandler;
    private VideoFilterAdapter mFilterAdapter;
    /**
     * Index of the chosen filter. Entry 0 is the original video and starts selected.
     */
    private int tmpPos;
    /**
     * Moves the elapsed-time text and the seek bar to the playback position in milliseconds, then
     * re-posts itself every 1000 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoFilterStartTime.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoFilter.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        // Set here because initData, which runs after initView, reads it to mark the first item.
        tmpPos = 0;
        mDataBinding.videoView.setVideoPath(videoFilterPath);
        // Seeking to 1 ms shows the first frame while nothing plays.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoFilterStartTime.setText("00:00");
                // The range is in milliseconds, matching the positions that the timer sets and
                // that the seek uses.
                mDataBinding.sbVideoFilter.setMax(mp.getDuration());
                mDataBinding.tvVideoFilterEndTime.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoFilterStartTime.setText("00:00");
                mDataBinding.sbVideoFilter.setProgress(0);
                // Rewinds to the first frame and stops the timer, so the screen is reset for the
                // next play.
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoFilterBack.setOnClickListener(this);
        mDataBinding.ivVideoFilterConfirm.setOnClickListener(this);
        mDataBinding.ivVideoFilterPlay.setOnClickListener(this);
        mDataBinding.sbVideoFilter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        // A single horizontal row, one item per filter.
        mDataBinding.rvVideoFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new VideoFilterAdapter();
        mDataBinding.rvVideoFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        String[] names = getResources().getStringArray(R.array.video_filters);
        List<VideoFilterBean> list = new ArrayList<>();
        // Names are read from video_filters at the same index, so that array needs at least as
        // many entries as FILTERS or this loop throws.
        for (int i = 0; i < FILTERS.length; i++) {
            list.add(new VideoFilterBean(names[i], FILTERS[i]));
        }
        // Marks the original, index 0, as chosen, so one item is always selected.
        list.get(tmpPos).setSelected(true);
        mFilterAdapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoFilterBack) {
            finish();
        } else if (id == R.id.ivVideoFilterPlay) {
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
        // Clears the old selection before setting the new one, so exactly one item stays selected.
        // Tapping the selected item again leaves it selected. Example: from index 0, tapping index
        // 3 clears 0, selects 3 and sets tmpPos to 3.
        mFilterAdapter.getItem(tmpPos).setSelected(false);
        mFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // Rebinds every row, since both the old and the new item changed.
        mFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoFilterConfirm) {
            // Index 0 has no filter, so the tip is shown instead of exporting an unchanged copy.
            if (tmpPos == 0) {
                ToastUtils.showShort(R.string.video_filter_tips);
                return;
            }
            // Pauses playback and its timer before the export starts.
            stopTime();
            // Shows the dialog at 0 before the first progress arrives; later calls reuse the same
            // dialog.
            showDialog(getString(R.string.video_filter_loading, 0, "%"));
            // A new output path is made from the source path by WorkPathUtil.
            String outputPath = WorkPathUtil.generateVideoFilePath(videoFilterPath);
            EpVideo epVideo = new EpVideo(videoFilterPath);
            // The filter string comes from FILTERS through the bean built in initData.
            epVideo.addFilter(mFilterAdapter.getItem(tmpPos).getFilter());
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath),
                    new EditorCallback(VideoCutterFactory.videoCutter, new SplitListener() {
                        @Override
                        public void onProgress(int progress) {
                            // Each progress value is shown followed by "%", in the same text as
                            // the opening 0.
                            showDialog(getString(R.string.video_filter_loading, progress, "%"));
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
                            t.show(R.string.video_filter_fail);
                        }
                    }, outputPath, null));
        }
    }

    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivVideoFilterPlay.setImageResource(R.drawable.icon_zt);
        // Posting at once updates the time text without waiting a second.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivVideoFilterPlay.setImageResource(R.drawable.icon_bf);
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
        // Removes the work/video folder the filtered copy was written into.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }
}
