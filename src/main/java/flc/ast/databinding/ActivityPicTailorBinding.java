/*
 * Keeps final, typed references to five views of one layout: a root RelativeLayout, a
 * CropImageView, a back ImageView, an StkTextView confirm control and an ImageViewTouch. The
 * constructor's parameter names differ from the field names, so each view is assigned by position:
 * rootLayout to container, cropImageView to cropView, imageView to ivPicTailorBack, titleText to
 * ivPicTailorConfirm and imageTouchView to ivPicTailorImg.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.StkTextView;

public abstract class ActivityPicTailorBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CropImageView cropView;
    @NonNull
    public final ImageView ivPicTailorBack;
    @NonNull
    public final StkTextView ivPicTailorConfirm;
    @NonNull
    public final ImageViewTouch ivPicTailorImg;

    public ActivityPicTailorBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, CropImageView cropImageView, ImageView imageView, StkTextView titleText, ImageViewTouch imageTouchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = rootLayout;
        this.cropView = cropImageView;
        this.ivPicTailorBack = imageView;
        this.ivPicTailorConfirm = titleText;
        this.ivPicTailorImg = imageTouchView;
    }
}
