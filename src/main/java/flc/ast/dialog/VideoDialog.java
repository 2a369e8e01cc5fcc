/*
 * Bottom-anchored dialog, cancellable by touching outside, that offers eight video edit tools.
 * initView registers the dialog as the click listener of each tool image. onClick closes the
 * dialog and, if a listener is set, casts it to ShotResultActivity.VideoResultHandler and calls
 * jumpVideoActivity on its activity with a fixed code. The codes 9 to 16 follow on from the ones
 * PicDialog uses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cszf.mypzxj.sjcnc.R;

import flc.ast.activity.ShotResultActivity;
import flc.ast.databinding.DialogVideoBinding;

import stark.common.basic.base.BaseSmartDialog;

public class VideoDialog extends BaseSmartDialog<DialogVideoBinding> implements View.OnClickListener {

    /**
     * Remains null until setListener runs. onClick checks for null before the cast.
     */
    private VideoListener listener;


    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video;
    }

    public VideoDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Empty marker interface. Dispatch goes through the concrete VideoResultHandler type instead.
     */
    public interface VideoListener {

    }

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // Registration order here is clip, text, speed, inverted, filter, sticker, split, rotate.
        // That order, not the case order in onClick, matches the ascending codes 9 to 16.
        mDataBinding.ivVideoClip.setOnClickListener(this);
        mDataBinding.ivVideoText.setOnClickListener(this);
        mDataBinding.ivVideoSpeed.setOnClickListener(this);
        mDataBinding.ivVideoInverted.setOnClickListener(this);
        mDataBinding.ivVideoFilter.setOnClickListener(this);
        mDataBinding.ivVideoSticker.setOnClickListener(this);
        mDataBinding.ivVideoSplit.setOnClickListener(this);
        mDataBinding.ivVideoRotate.setOnClickListener(this);
    }

    /**
     * Cases are matched by view id, so their order does not matter. Speed appears first but sends
     * 11, and clip sends 9. An unknown id changes nothing and leaves the dialog shown.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ivVideoSpeed:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.VideoResultHandler) listener).activity.jumpVideoActivity(11);
                }
                break;
            case R.id.ivVideoText:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.VideoResultHandler) listener).activity.jumpVideoActivity(10);
                }
                break;
            case R.id.ivVideoClip:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.VideoResultHandler) listener).activity.jumpVideoActivity(9);
                }
                break;
            case R.id.ivVideoInverted:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.VideoResultHandler) listener).activity.jumpVideoActivity(12);
                }
                break;
            case R.id.ivVideoFilter:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.VideoResultHandler) listener).activity.jumpVideoActivity(13);
                }
                break;
            case R.id.ivVideoSticker:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.VideoResultHandler) listener).activity.jumpVideoActivity(14);
                }
                break;
            case R.id.ivVideoSplit:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.VideoResultHandler) listener).activity.jumpVideoActivity(15);
                }
                break;
            // Rotate is the last tool and sends the highest code, 16.
            case R.id.ivVideoRotate:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.VideoResultHandler) listener).activity.jumpVideoActivity(16);
                }
                break;
        }
    }
}
