/*
 * Gives typed access to a scan screen: a CropScanImgView frame, the ImageView beneath it and a
 * back button. The constructor hands the binding component, root and field count to
 * ViewDataBinding before storing the three views in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CropScanImgView;

/**
 * View references for the person scan screen. scanView is the cropView frame and ivScanImage
 * the ivPhoneScanImage picture under it.
 */
public abstract class ActivityScanImageBinding extends ViewDataBinding {
  @NonNull
  public final CropScanImgView scanView;

  @NonNull
  public final ImageView ivScanImage;

  @NonNull
  public final ImageView ivScanImageBack;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public ActivityScanImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropScanImgView scanView, ImageView ivScanImage, ImageView ivScanImageBack) {
    // Runs first, as Java requires, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.scanView = scanView;
    this.ivScanImage = ivScanImage;
    this.ivScanImageBack = ivScanImageBack;
  }
}
