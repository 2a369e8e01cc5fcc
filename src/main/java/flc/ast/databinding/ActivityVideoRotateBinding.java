/*
 * Gives typed access to a video rotate screen: a VideoView with a play button, a SeekBar and two
 * time labels, four TextView choices for left, right, horizontal and vertical, and back and
 * confirm controls. The constructor passes the binding component, root and field count to
 * ViewDataBinding, then stores each view in a final field for callers to wire.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the video rotate screen. tvVideoRotateTime and tvVideoRotateDuration are
 * the start and end time labels, videoViewRotate the videoView.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoRotateBack;

  /**
   * Typed TextView despite its prefix.
   */
  @NonNull
  public final TextView ivVideoRotateConfirm;

  @NonNull
  public final ImageView ivVideoRotatePlay;

  @NonNull
  public final SeekBar sbVideoRotate;

  @NonNull
  public final TextView tvVideoRotateDuration;

  /**
   * The four direction choices are all TextViews, so a caller can tell them apart only by field,
   * not by type.
   */
  @NonNull
  public final TextView tvVideoRotateHorizontal;

  @NonNull
  public final TextView tvVideoRotateLeft;

  @NonNull
  public final TextView tvVideoRotateRight;

  @NonNull
  public final TextView tvVideoRotateTime;

  @NonNull
  public final TextView tvVideoRotateVertical;

  @NonNull
  public final VideoView videoViewRotate;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoRotateBack, TextView ivVideoRotateConfirm, ImageView ivVideoRotatePlay,
      SeekBar sbVideoRotate, TextView tvVideoRotateDuration, TextView tvVideoRotateHorizontal,
      TextView tvVideoRotateLeft, TextView tvVideoRotateRight, TextView tvVideoRotateTime,
      TextView tvVideoRotateVertical, VideoView videoViewRotate) {
    // Eleven view arguments follow, and seven of them are TextView, so order alone ties each view
    // to its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoRotateBack = ivVideoRotateBack;
    this.ivVideoRotateConfirm = ivVideoRotateConfirm;
    this.ivVideoRotatePlay = ivVideoRotatePlay;
    this.sbVideoRotate = sbVideoRotate;
    this.tvVideoRotateDuration = tvVideoRotateDuration;
    this.tvVideoRotateHorizontal = tvVideoRotateHorizontal;
    this.tvVideoRotateLeft = tvVideoRotateLeft;
    this.tvVideoRotateRight = tvVideoRotateRight;
    this.tvVideoRotateTime = tvVideoRotateTime;
    this.tvVideoRotateVertical = tvVideoRotateVertical;
    this.videoViewRotate = videoViewRotate;
  }
}
