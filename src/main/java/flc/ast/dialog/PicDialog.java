/*
 * Bottom-anchored dialog, cancellable by touching outside, that offers seven picture edit tools.
 * initView sets the dialog as the click listener on each tool image. onClick closes the dialog
 * and, if a listener is set, casts it to ShotResultActivity.PicResultHandler and calls
 * jumpPicActivity on that handler's activity field with a fixed code for the tool.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cszf.mypzxj.sjcnc.R;

import flc.ast.activity.ShotResultActivity;
import flc.ast.databinding.DialogPicBinding;

import stark.common.basic.base.BaseSmartDialog;

public class PicDialog extends BaseSmartDialog<DialogPicBinding> implements View.OnClickListener {

    /**
     * Null until setListener is called. When it is null, taps only close the dialog.
     */
    private PicListener listener;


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
        return R.layout.dialog_pic;
    }

    public PicDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Has no methods. onClick reaches the activity through the concrete handler type instead of
     * through this interface.
     */
    public interface PicListener {

    }

    public void setListener(PicListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // Registration order matches the switch cases in onClick, and one listener instance serves
        // all seven images.
        mDataBinding.ivHomeTailor.setOnClickListener(this);
        mDataBinding.ivHomeText.setOnClickListener(this);
        mDataBinding.ivHomeAdjust.setOnClickListener(this);
        mDataBinding.ivHomePaint.setOnClickListener(this);
        mDataBinding.ivHomeFilter.setOnClickListener(this);
        mDataBinding.ivHomeSticker.setOnClickListener(this);
        mDataBinding.ivHomeCut.setOnClickListener(this);
    }

    /**
     * Codes are fixed per id: 1 to 6 for tailor, text, adjust, paint, filter and sticker, then 8
     * for cut. For example, ivHomeFilter passes 5. An unmatched id is ignored and the dialog stays
     * open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ivHomeTailor:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.PicResultHandler) listener).activity.jumpPicActivity(1);
                }
                break;
            case R.id.ivHomeText:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.PicResultHandler) listener).activity.jumpPicActivity(2);
                }
                break;
            case R.id.ivHomeAdjust:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.PicResultHandler) listener).activity.jumpPicActivity(3);
                }
                break;
            case R.id.ivHomePaint:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.PicResultHandler) listener).activity.jumpPicActivity(4);
                }
                break;
            case R.id.ivHomeFilter:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.PicResultHandler) listener).activity.jumpPicActivity(5);
                }
                break;
            case R.id.ivHomeSticker:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.PicResultHandler) listener).activity.jumpPicActivity(6);
                }
                break;
            case R.id.ivHomeCut:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.PicResultHandler) listener).activity.jumpPicActivity(8);
                }
                break;
        }
    }
}
