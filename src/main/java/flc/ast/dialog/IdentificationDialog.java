/*
 * Bottom-anchored dialog, cancellable by touching outside, that offers eight identification
 * options. initView makes the dialog the click listener of each option image. onClick closes the
 * dialog and, if a listener has been set, passes a fixed integer code for that option to
 * ShotResultActivity.IdentificationResultHandler. Call setListener before the user taps an option,
 * or the tap only closes the dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cszf.mypzxj.sjcnc.R;

import flc.ast.activity.ShotResultActivity;
import flc.ast.databinding.DialogIdentificationBinding;

import stark.common.basic.base.BaseSmartDialog;

public class IdentificationDialog extends BaseSmartDialog<DialogIdentificationBinding> implements View.OnClickListener {

    /**
     * May stay null. onClick checks it before use. It must be a
     * ShotResultActivity.IdentificationResultHandler for the cast in onClick to succeed.
     */
    private IdentificationListener listener;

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
        return R.layout.dialog_identification;
    }

    public IdentificationDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Declares no methods. onClick casts the stored listener to a concrete handler instead of
     * calling through this interface.
     */
    public interface IdentificationListener {

    }

    public void setListener(IdentificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // The same instance handles all eight options, and onClick tells them apart by view id.
        mDataBinding.ivIdentificationOneInch.setOnClickListener(this);
        mDataBinding.ivIdentificationTwoInch.setOnClickListener(this);
        mDataBinding.ivIdentificationSmallOneInch.setOnClickListener(this);
        mDataBinding.ivIdentificationSmallTwoInch.setOnClickListener(this);
        mDataBinding.ivIdentificationIdCard.setOnClickListener(this);
        mDataBinding.ivIdentificationDrivingLicense.setOnClickListener(this);
        mDataBinding.ivIdentificationXuexinNetwork.setOnClickListener(this);
        mDataBinding.ivIdentificationSocialGuarantee.setOnClickListener(this);
    }

    /**
     * Each case dismisses before notifying, so the dialog is closed even if the handler throws.
     * The codes run from 22 to 29 in the order the images are registered. For example,
     * ivIdentificationIdCard sends 26. An id with no case does nothing and leaves the dialog open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ivIdentificationOneInch:
                // Dismissing first means the dialog closes on any tap, with or without a listener.
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.IdentificationResultHandler) listener).onTypeSelected(22);
                }
                break;
            case R.id.ivIdentificationTwoInch:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.IdentificationResultHandler) listener).onTypeSelected(23);
                }
                break;
            case R.id.ivIdentificationSmallOneInch:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.IdentificationResultHandler) listener).onTypeSelected(24);
                }
                break;
            case R.id.ivIdentificationSmallTwoInch:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.IdentificationResultHandler) listener).onTypeSelected(25);
                }
                break;
            case R.id.ivIdentificationIdCard:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.IdentificationResultHandler) listener).onTypeSelected(26);
                }
                break;
            case R.id.ivIdentificationDrivingLicense:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.IdentificationResultHandler) listener).onTypeSelected(27);
                }
                break;
            case R.id.ivIdentificationXuexinNetwork:
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.IdentificationResultHandler) listener).onTypeSelected(28);
                }
                break;
            case R.id.ivIdentificationSocialGuarantee:
                // Last option: the social guarantee image maps to 29, the highest code.
                dismiss();
                if (listener != null) {
                    ((ShotResultActivity.IdentificationResultHandler) listener).onTypeSelected(29);
                }
                break;
        }
    }
}
