/*
 * Exposes the views of a screen built around a CropImageView and an ImageViewTouch as final typed
 * fields, so callers use them directly. ActivityPicCutBindingImpl passes every view in through the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicCutBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImgView;

  @NonNull
  public final ImageView ivPicCutBack;

  @NonNull
  public final TextView ivPicCutConfirm;

  @NonNull
  public final TextView ivPicCutFour;

  @NonNull
  public final ImageViewTouch ivPicCutImage;

  @NonNull
  public final TextView ivPicCutNine;

  /**
   * Several parameters share the TextView type. The order here must therefore stay in step with
   * the slots ActivityPicCutBindingImpl casts, or labels would be swapped without any compile
   * error.
   */
  public ActivityPicCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImgView, ImageView ivPicCutBack, TextView ivPicCutConfirm,
      TextView ivPicCutFour, ImageViewTouch ivPicCutImage, TextView ivPicCutNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImgView = cropImgView;
    this.ivPicCutBack = ivPicCutBack;
    this.ivPicCutConfirm = ivPicCutConfirm;
    this.ivPicCutFour = ivPicCutFour;
    this.ivPicCutImage = ivPicCutImage;
    this.ivPicCutNine = ivPicCutNine;
  }
}
