/*
 * Plays up to two chosen clips in one VideoView and, on confirm, passes both to the video cutter,
 * first clip then second. The first clip's path arrives through the static videoSplitPath. The
 * second is picked in SelectVideoActivity and arrives in onActivityResult. playType records which
 * slot the player holds, and the completion listener uses it to alternate between the clips.
 * startTime and stopTime pair playback with a handler task that refreshes the time label and seek
 * bar once a second.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoSplitBinding;

import java.util.ArrayList;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import util.TimeFormatUtil;

import videocutter.VideoCutterFactory;
import videocutter.SplitListener;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * Path of the first clip; read when the screen is built and rewritten by a swap or by picking
     * a new first clip.
     */
    public static String videoSplitPath;
    private Handler mHandler;
    private String selectSplitPath;
    /**
     * False while the player holds the first clip, true while it holds the second.
     */
    private boolean playType;

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        playType = false;

        Glide.with(mContext).load(videoSplitPath).into(mDataBinding.oneImage);
        mDataBinding.videoView.setVideoPath(videoSplitPath);
        // Moves to 1 ms before anything plays; onResume repeats this each time the screen returns.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.tvVideoSplitStartTime.setText("00:00");
                // Runs again after each setVideoPath, so the seek bar's range, in milliseconds,
                // matches the clip now loaded; for a 90000 ms clip the end label reads /01:30.
                mDataBinding.sbVideoSplit.setMax(mp.getDuration());
                mDataBinding.tvVideoSplitEndTime.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With no second clip yet the first one simply plays again.
                if (playType || TextUtils.isEmpty(selectSplitPath)) {
                    mDataBinding.videoView.setVideoPath(videoSplitPath);
                    playType = false;
                } else {
                    mDataBinding.videoView.setVideoPath(selectSplitPath);
                    playType = true;
                }
                // The next clip starts at once, so with two clips they play in turn: first,
                // second, first, and so on.
                startTime();
            }
        });
        mDataBinding.ivVideoSplitBack.setOnClickListener(this);
        mDataBinding.ivVideoSplitConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSplitPlay.setOnClickListener(this);
        mDataBinding.oneImage.setOnClickListener(this);
        mDataBinding.ivVideoSplitChange.setOnClickListener(this);
        mDataBinding.flVideoSplitTwo.setOnClickListener(this);
        mDataBinding.sbVideoSplit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress values are milliseconds because the maximum is the clip duration, so
                // they pass straight to seekTo.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ivVideoSplitBack:
                finish();
                break;
            case R.id.ivVideoSplitChange:
                // A swap needs both slots filled.
                if (TextUtils.isEmpty(selectSplitPath)) {
                    ToastUtils.showShort(R.string.video_split_tips);
                    return;
                }
                // Swaps the two paths and reloads both thumbnails. The player is left as it is,
                // and playType flips so that it still names the slot of the clip loaded.
                String temp = videoSplitPath;
                videoSplitPath = selectSplitPath;
                selectSplitPath = temp;
                playType = !playType;
                Glide.with(mContext).load(videoSplitPath).into(mDataBinding.oneImage);
                Glide.with(mContext).load(selectSplitPath).into(mDataBinding.ivVideoSplitTwo);
                break;
            case R.id.flVideoSplitTwo:
                stopTime();
                // Type 18 with request code 100 marks a pick for the second slot; onActivityResult
                // stores that result in selectSplitPath.
                SelectVideoActivity.selectVideoType = 18;
                intent = new Intent(mContext, SelectVideoActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.ivVideoSplitOne:
                stopTime();
                // Type 17 with request code 200 marks a pick for the first slot, which replaces
                // videoSplitPath.
                SelectVideoActivity.selectVideoType = 17;
                intent = new Intent(mContext, SelectVideoActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.ivVideoSplitPlay:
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
        // Confirm is refused until a second clip has been chosen.
        if (v.getId() == R.id.ivVideoSplitConfirm) {
            if (TextUtils.isEmpty(selectSplitPath)) {
                ToastUtils.showShort(R.string.video_split_tips);
                return;
            }
            // Pausing also cancels the once-a-second label updates while the cutter works.
            stopTime();
            ArrayList<String> paths = new ArrayList<>();
            paths.add(videoSplitPath);
            paths.add(selectSplitPath);
            // The percent sign goes in as a format argument, so the text starts at 0 and each
            // onProgress value, such as 42, is formatted the same way.
            showDialog(getString(R.string.video_split_loading, 0, "%"));
            VideoCutterFactory.videoCutter.split(paths, new SplitListener() {
                @Override
                public void onProgress(int progress) {
                    showDialog(getString(R.string.video_split_loading, progress, "%"));
                }

                @Override
                public void onSuccess(String path) {
                    dismissDialog();
                    // The result path is handed over through PreviewActivity's static field before
                    // that screen opens.
                    PreviewActivity.previewPath = path;
                    startActivity(PreviewActivity.class);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.show(R.string.video_split_fail);
                }
            });
        }
    }

    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.icon_zt);
        // Starts the refresh chain at once; mTaskUpdateTime then reschedules itself every 1000 ms
        // until stopTime removes it.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.icon_bf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // The player position in milliseconds feeds both the mm:ss label and the seek bar, so
            // 65000 shows 01:05 and sets progress to 65000.
            mDataBinding.tvVideoSplitStartTime.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoSplit.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both paths and the player as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Both request codes read the path from the same extra key.
                    selectSplitPath = data.getStringExtra("selectSplitPath");
                    // The second slot's placeholder is hidden only on the first pick, while it is
                    // still visible.
                    if (mDataBinding.tvVideoSplitTwoTips.getVisibility() == View.VISIBLE) {
                        mDataBinding.tvVideoSplitTwoTips.setVisibility(View.GONE);
                        mDataBinding.llVideoSplitTwo.setVisibility(View.GONE);
                    }
                    Glide.with(mContext).load(selectSplitPath).into(mDataBinding.ivVideoSplitTwo);
                    mDataBinding.videoView.setVideoPath(selectSplitPath);
                    startTime();
                    // Marks the second slot as loaded, so when it ends the completion listener
                    // goes back to the first clip.
                    playType = true;
                    break;
                case 200:
                    videoSplitPath = data.getStringExtra("selectSplitPath");
                    Glide.with(mContext).load(videoSplitPath).into(mDataBinding.oneImage);
                    mDataBinding.videoView.setVideoPath(videoSplitPath);
                    startTime();
                    playType = false;
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // stopTime removes the pending label update. Then the work/video folder under the app's
        // files path, external storage first, is deleted with its contents.
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/video");
    }

}
