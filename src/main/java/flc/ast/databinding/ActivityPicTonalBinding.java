/*
 * Gives typed access to an image adjust screen: a zoomable ImageViewTouch, back and confirm
 * controls, and three parallel sets for brightness, contrast and saturation, each made of a row
 * LinearLayout, a SeekBar, a value label and a tint label. A subclass supplies every view through
 * the constructor, which passes the binding component, root and observed field count to
 * ViewDataBinding and then stores each view in a final field. No listener or value handling lives
 * here, so slider ranges and label text are set by callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * View references for the adjust screen. ivPicTonalImg is the ivAdjustImage view, and the
 * tvXxxValue labels are the tvXxxCount views.
 */
public abstract class ActivityPicTonalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageViewTouch ivPicTonalImg;

  @NonNull
  public final ImageView ivPicTonalBack;

  /**
   * Typed TextView, not ImageView, despite its prefix.
   */
  @NonNull
  public final TextView ivPicTonalConfirm;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llContrast;

  @NonNull
  public final LinearLayout llSaturation;

  /**
   * The three SeekBars are the only inputs; each pairs by name with one value label, one tint
   * label and one row layout.
   */
  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbContrast;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final TextView tvBrightnessValue;

  @NonNull
  public final TextView tvContrastValue;

  @NonNull
  public final TextView tvSaturationValue;

  @NonNull
  public final TextView tvTintBrightness;

  @NonNull
  public final TextView tvTintContrast;

  @NonNull
  public final TextView tvTintSaturation;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public ActivityPicTonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageViewTouch ivPicTonalImg, ImageView ivPicTonalBack,
      TextView ivPicTonalConfirm, LinearLayout llBrightness, LinearLayout llContrast,
      LinearLayout llSaturation, SeekBar sbBrightness, SeekBar sbContrast, SeekBar sbSaturation,
      TextView tvBrightnessValue, TextView tvContrastValue, TextView tvSaturationValue,
      TextView tvTintBrightness, TextView tvTintContrast, TextView tvTintSaturation) {
    // Must be the first statement, so the fields below are still unset while ViewDataBinding's
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPicTonalImg = ivPicTonalImg;
    this.ivPicTonalBack = ivPicTonalBack;
    this.ivPicTonalConfirm = ivPicTonalConfirm;
    this.llBrightness = llBrightness;
    this.llContrast = llContrast;
    this.llSaturation = llSaturation;
    this.sbBrightness = sbBrightness;
    this.sbContrast = sbContrast;
    this.sbSaturation = sbSaturation;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvContrastValue = tvContrastValue;
    this.tvSaturationValue = tvSaturationValue;
    this.tvTintBrightness = tvTintBrightness;
    this.tvTintContrast = tvTintContrast;
    this.tvTintSaturation = tvTintSaturation;
  }
}
