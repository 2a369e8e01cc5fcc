/*
 * Bottom-anchored dialog, cancellable by touching outside, with two choices that each lead to a
 * runtime permission request. On a matching click it closes and, if a listener is set, casts the
 * listener to IdentificationFragment.IdentificationFragmentTipsHandler. It then asks
 * StkPermissionHelper for a permission, with a description string. A callback object wrapping that
 * handler receives the result, so the work continues in the callback once permission is resolved.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cszf.mypzxj.sjcnc.R;

import flc.ast.databinding.DialogTipsBinding;
import flc.ast.fragment.AlbumPermissionCallback;
import flc.ast.fragment.CameraPermissionCallback;
import flc.ast.fragment.IdentificationFragment;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.StkPermissionHelper;

public class TipsDialog extends BaseSmartDialog<DialogTipsBinding> implements View.OnClickListener {

    /**
     * Null unless setListener is called. The cast in onClick needs it to be an
     * IdentificationFragmentTipsHandler.
     */
    private TipsListener listener;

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
        return R.layout.dialog_tips;
    }

    public TipsDialog(@NonNull Context context) {
        super(context);
    }

    public interface TipsListener {

    }

    public void setListener(TipsListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        // Both registered views share this dialog as their click handler, and onClick dispatches
        // on the clicked view's id.
        mDataBinding.selectPicView.setOnClickListener(this);
        mDataBinding.shotView.setOnClickListener(this);
    }

    /**
     * The two cases differ only in the permission requested, its description, and the callback
     * class: AlbumPermissionCallback for storage and CameraPermissionCallback for the camera.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvTipsSelectPic:
                dismiss();
                if (listener != null) {
                    IdentificationFragment.IdentificationFragmentTipsHandler handler =
                            (IdentificationFragment.IdentificationFragmentTipsHandler) listener;
                    // The request is built fluently: permission name, then the text shown to the
                    // user, then the result callback, and request() starts it.
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                            .reqPermissionDesc("\u8bc1\u4ef6\u7167\u5236\u4f5c\u529f\u80fd\uff0c\u9700\u7533\u8bf7\u6587\u4ef6\u5b58\u50a8\u6743\u9650\uff0c\u662f\u5426\u9700\u8981\u7533\u8bf7\u6743\u9650\uff1f")
                            .callback(new AlbumPermissionCallback(handler)).request();
                }
                break;
            case R.id.tvTipsShot:
                dismiss();
                if (listener != null) {
                    IdentificationFragment.IdentificationFragmentTipsHandler handler =
                            (IdentificationFragment.IdentificationFragmentTipsHandler) listener;
                    StkPermissionHelper.permission("android.permission.CAMERA")
                            .reqPermissionDesc("\u8bc1\u4ef6\u7167\u62cd\u7167\u529f\u80fd\uff0c\u9700\u7533\u8bf7\u76f8\u673a\u6743\u9650\uff0c\u662f\u5426\u7533\u8bf7\u6743\u9650\uff1f")
                            .callback(new CameraPermissionCallback(handler)).request();
                }
                break;
            // Any other id is ignored, and the dialog stays open.
            default:
                break;
        }
    }
}
