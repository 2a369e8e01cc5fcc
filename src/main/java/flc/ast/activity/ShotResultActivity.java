/*
 * Previews a captured photo or video and routes it onward: to picture or video editors, to
 * scanning, to sharing, or to saving in the public album. Callers set shotResultType,
 * shotResultBitmap and shotResultPath before starting it. jumpPicActivity and jumpVideoActivity
 * pass the same bitmap or path to an editor by writing that editor's static field, and the nested
 * handlers carry this activity into the pick dialogs. Video playback keeps the seek bar and time
 * labels in milliseconds through a Handler that reruns mTaskUpdateTime every second between
 * startTime and stopTime. Saving and sharing run in the background through RxUtil behind a loading
 * dialog.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import cszf.mypzxj.sjcnc.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotResultBinding;
import flc.ast.dialog.IdentificationDialog;
import flc.ast.dialog.PicDialog;
import flc.ast.dialog.VideoDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import util.TimeFormatUtil;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Shows the outcome of a capture, driven by static fields that callers set before starting it.
 * shotResultType 20 shows the video at shotResultPath, and 19 shows shotResultBitmap with
 * picture edit actions. Any other value shows the bitmap with recognition actions.
 */
public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {
    /**
     * Created only for type 20, so startTime and stopTime, which dereference it, must only run for
     * video.
     */
    private Handler mHandler;
    /**
     * Shared with the editor and scan screens, which receive this same object rather than a copy
     * made here.
     */
    public static Bitmap shotResultBitmap;
    public static String shotResultPath;
    /**
     * Besides 19 and 20, the value 21 is treated specially by the next-step button. Any other
     * value is handed to scanning as the scan type.
     */
    public static int shotResultType;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public void initView() {
        switch (shotResultType) {
            case 20:
                mHandler = new Handler();
                mDataBinding.resultImage.setVisibility(View.GONE);
                mDataBinding.identificationActionsLayout.setVisibility(View.GONE);
                mDataBinding.videoEditLabel.setVisibility(View.VISIBLE);
                mDataBinding.videoSaveButton.setVisibility(View.VISIBLE);
                mDataBinding.videoView.setVisibility(View.VISIBLE);
                mDataBinding.videoActionsLayout.setVisibility(View.VISIBLE);
                mDataBinding.picActionsLayout.setVisibility(View.GONE);
                mDataBinding.videoView.setVideoPath(shotResultPath);
                // Positions the preview at 1 ms; completion and onResume return to the same spot.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mDataBinding.timeText.setText("00:00");
                        // The seek bar maximum is the duration in ms, so progress,
                        // getCurrentPosition and seekTo share one unit. For example, a 90000 ms
                        // clip gives a bar from 0 to 90000.
                        mDataBinding.seekBar.setMax(mp.getDuration());
                        mDataBinding.durationText.setText("/" + TimeFormatUtil.format(mp.getDuration(), "mm:ss"));
                    }
                });
                mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mDataBinding.timeText.setText("00:00");
                        mDataBinding.seekBar.setProgress(0);
                        // Rewinds and calls stopTime so the play icon and the timer loop are reset
                        // for the next play.
                        mp.seekTo(1);
                        stopTime();
                    }
                });
                mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeks only when the finger lifts, so dragging does not restart playback
                        // position at each step.
                        mDataBinding.videoView.seekTo(seekBar.getProgress());
                    }
                });
                break;
            case 19:
                Glide.with(mContext).load(shotResultBitmap).into(mDataBinding.resultImage);
                mDataBinding.resultImage.setVisibility(View.VISIBLE);
                mDataBinding.identificationActionsLayout.setVisibility(View.GONE);
                mDataBinding.videoEditLabel.setVisibility(View.GONE);
                mDataBinding.videoSaveButton.setVisibility(View.GONE);
                mDataBinding.videoView.setVisibility(View.GONE);
                mDataBinding.videoActionsLayout.setVisibility(View.GONE);
                mDataBinding.picActionsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                Glide.with(mContext).load(shotResultBitmap).into(mDataBinding.resultImage);
                mDataBinding.resultImage.setVisibility(View.VISIBLE);
                mDataBinding.identificationActionsLayout.setVisibility(View.VISIBLE);
                mDataBinding.videoEditLabel.setVisibility(View.GONE);
                mDataBinding.videoSaveButton.setVisibility(View.GONE);
                mDataBinding.videoView.setVisibility(View.GONE);
                mDataBinding.videoActionsLayout.setVisibility(View.GONE);
                mDataBinding.picActionsLayout.setVisibility(View.GONE);
                break;
        }
        // Listeners are registered whatever the type, including for views hidden above.
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.identificationAgainText.setOnClickListener(this);
        mDataBinding.picEditButton.setOnClickListener(this);
        mDataBinding.videoEditButton.setOnClickListener(this);
        mDataBinding.videoSaveButton.setOnClickListener(this);
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.identificationNextButton.setOnClickListener(this);
        mDataBinding.shareButton.setOnClickListener(this);
        mDataBinding.saveButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShotResultBack:
            // Back and retake both just close this screen, returning to whatever started it.
            case R.id.tvShotResultIdentificationAgain:
                finish();
                break;
            case R.id.tvShotResultVideoEdit:
                VideoDialog videoDialog = new VideoDialog(mContext);
                videoDialog.setListener(new VideoResultHandler(this));
                videoDialog.show();
                break;
            case R.id.ivShotResultPicEdit:
                PicDialog picDialog = new PicDialog(mContext);
                picDialog.setListener(new PicResultHandler(this));
                picDialog.show();
                break;
            case R.id.ivShotResultPlay:
                // The play button toggles: it pauses while playing and otherwise starts playback
                // and the timer loop.
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.tvShotResultIdentificationNext:
                // Type 21 first asks for a kind through the dialog, whose handler starts scanning
                // with that kind. Every other type goes straight to scanning with shotResultType
                // as the kind.
                if (shotResultType == 21) {
                    IdentificationDialog identificationDialog = new IdentificationDialog(mContext);
                    identificationDialog.setListener(new IdentificationResultHandler(this));
                    identificationDialog.show();
                } else {
                    ScanImageActivity.scanImageType = shotResultType;
                    ScanImageActivity.scanImageBitmap = shotResultBitmap;
                    startActivity(ScanImageActivity.class);
                }
                break;
            case R.id.ivShotResultShare:
                showDialog(getString(R.string.share_loading));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    // Set in doBackground and read in accept, which runs after the emit, so the
                    // shared path is the file just written.
                    private String filePath;

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        filePath = FileUtil.generateFilePath("/shotVideoName", ".png");
                        // Saves as PNG at quality 100; the false argument asks ImageUtils not to
                        // recycle the bitmap, which other actions still read from the static
                        // field.
                        emitter.onNext(ImageUtils.save(shotResultBitmap, FileUtils.getFileByPath(filePath), Bitmap.CompressFormat.PNG, 100, false));
                    }

                    @Override
                    public void accept(Boolean saved) {
                        dismissDialog();
                        // A file that could not be written is not shared.
                        if (saved) {
                            // Shares only after a successful write, from the path generated above.
                            IntentUtil.shareImage(mContext, "", filePath);
                        } else {
                            ToastUtils.showShort(R.string.save_album_fail);
                        }
                    }
                });
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Left null for ids other than the two saves, so the check below runs nothing for them.
        RxUtil.Callback callback = null;
        if (id == R.id.ivShotResultSave) {
            showDialog(getString(R.string.save_loading));
            callback = new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // Writes the bitmap as a PNG into the public album; once a value arrives the
                    // dialog closes and success is shown.
                    emitter.onNext(ImageUtils.save2Album(shotResultBitmap, Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }
            };
        } else if (id == R.id.tvShotResultVideoSave) {
            showDialog(getString(R.string.save_loading));
            callback = new RxUtil.Callback<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    // Copies the private recording into public storage, then shows the same
                    // success toast.
                    emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, shotResultPath));
                }

                @Override
                public void accept(Uri uri) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }
            };
        }
        if (callback != null) {
            RxUtil.create(callback);
        }
    }

    /**
     * Maps a picture edit code to its editor and passes shotResultBitmap through that editor's
     * static field before starting it. Codes 1 to 6 and 8 are handled; any other code leaves cls
     * null and starts nothing.
     */
    public final void jumpPicActivity(int type) {
        Class<?> cls = null;
        switch (type) {
            case 1:
                cls = PicTailorActivity.class;
                PicTailorActivity.picTailorBitmap = shotResultBitmap;
                break;
            case 2:
                cls = PicTextActivity.class;
                PicTextActivity.picTextBitmap = shotResultBitmap;
                break;
            case 3:
                cls = PicTonalActivity.class;
                PicTonalActivity.picTonalBitmap = shotResultBitmap;
                break;
            case 4:
                cls = PicPaintBrushActivity.class;
                PicPaintBrushActivity.paintBrushBitmap = shotResultBitmap;
                break;
            case 5:
                cls = PicFilterActivity.class;
                PicFilterActivity.picFilterBitmap = shotResultBitmap;
                break;
            case 6:
                cls = PicStickerActivity.class;
                PicStickerActivity.picStickerBitmap = shotResultBitmap;
                break;
            case 8:
                cls = PicCutActivity.class;
                PicCutActivity.picCutBitmap = shotResultBitmap;
                break;
        }
        if (cls != null) {
            startActivity(cls);
        }
    }

    /**
     * Uses the same codes as the video list screen, with shotResultPath as the source. For code 9
     * the duration is read from the file through MediaUtil. Codes 17 and 18 return the path under
     * selectSplitPath and close this screen, so nothing is started for them.
     */
    public final void jumpVideoActivity(int type) {
        Class<?> cls = null;
        switch (type) {
            case 9:
                cls = VideoTailorActivity.class;
                VideoTailorActivity.videoTailorPath = shotResultPath;
                VideoTailorActivity.videoTailorDuration = MediaUtil.getDuration(shotResultPath);
                break;
            case 10:
                cls = VideoTextActivity.class;
                VideoTextActivity.videoTextPath = shotResultPath;
                break;
            case 11:
                cls = VideoSpeedActivity.class;
                VideoSpeedActivity.videoSpeedPath = shotResultPath;
                break;
            case 12:
                cls = VideoInvertedActivity.class;
                VideoInvertedActivity.videoInvertedPath = shotResultPath;
                break;
            case 13:
                cls = VideoFilterActivity.class;
                VideoFilterActivity.videoFilterPath = shotResultPath;
                break;
            case 14:
                cls = VideoStickerActivity.class;
                VideoStickerActivity.videoStickerPath = shotResultPath;
                break;
            case 15:
                cls = VideoSplitActivity.class;
                VideoSplitActivity.videoSplitPath = shotResultPath;
                break;
            case 16:
                cls = VideoRotateActivity.class;
                VideoRotateActivity.videoRotatePath = shotResultPath;
                break;
            case 17:
            case 18:
                // hand the recorded path back to the caller
                Intent intent = new Intent();
                intent.putExtra("selectSplitPath", shotResultPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        if (cls != null) {
            startActivity(cls);
        }
    }

    private void startTime() {
        // Starts playback, swaps the icon, and posts the updater, which runs at once and then
        // reschedules itself.
        mDataBinding.videoView.start();
        mDataBinding.playButton.setImageResource(R.drawable.icon_zt);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.playButton.setImageResource(R.drawable.icon_bf);
        // Removing the callbacks ends the self-posting chain; without it the updater would keep
        // firing after pause.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // refreshes the elapsed time and progress once a second while playing
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Reads the current position in ms for both the label and the seek bar, matching the
            // maximum set in onPrepared.
            mDataBinding.timeText.setText(TimeFormatUtil.format(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            // Reschedules every 1000 ms; the chain ends only through removeCallbacks in stopTime.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and rewinds the preview to 1 ms. It also runs
        // for photo types, where the video view is hidden.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because mHandler is only created for type 20, and stopTime uses it.
        if (shotResultType == 20) {
            stopTime();
        }
    }

    /** What the picture edit dialog opens: the editor of the chosen code. */
    public static class PicResultHandler implements PicDialog.PicListener {
        /**
         * The activity the dialog choice acts on.
         */
        public final ShotResultActivity activity;

        public PicResultHandler(ShotResultActivity activity) {
            this.activity = activity;
        }
    }

    /** What the video edit dialog opens: the editor of the chosen code. */
    public static class VideoResultHandler implements VideoDialog.VideoListener {
        /**
         * The activity the dialog choice acts on.
         */
        public final ShotResultActivity activity;

        public VideoResultHandler(ShotResultActivity activity) {
            this.activity = activity;
        }
    }

    /** Goes on to scanning with the ID photo kind chosen in the dialog. */
    public static class IdentificationResultHandler implements IdentificationDialog.IdentificationListener {
        public final ShotResultActivity activity;

        public IdentificationResultHandler(ShotResultActivity activity) {
            this.activity = activity;
        }

        /**
         * Sends the kind picked in the dialog as the scan type, with the static shotResultBitmap,
         * and starts scanning from the held activity.
         */
        public void onTypeSelected(int type) {
            ScanImageActivity.scanImageType = type;
            ScanImageActivity.scanImageBitmap = shotResultBitmap;
            activity.startActivity(ScanImageActivity.class);
        }
    }
}
