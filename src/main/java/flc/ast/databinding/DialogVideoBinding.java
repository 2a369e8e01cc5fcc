/*
 * Holds the eight entry rows of the video edit dialog as final LinearLayout references, each set
 * once in the constructor from the views a concrete subclass inflates. The class adds nothing
 * beyond what ViewDataBinding gives, and screens reach the rows through these fields to react to
 * taps.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the video edit dialog: one tappable entry per editor.
 */
public abstract class DialogVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivVideoClip;

  @NonNull
  public final LinearLayout ivVideoFilter;

  @NonNull
  public final LinearLayout ivVideoInverted;

  @NonNull
  public final LinearLayout ivVideoRotate;

  @NonNull
  public final LinearLayout ivVideoSpeed;

  @NonNull
  public final LinearLayout ivVideoSplit;

  @NonNull
  public final LinearLayout ivVideoSticker;

  @NonNull
  public final LinearLayout ivVideoText;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public DialogVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivVideoClip, LinearLayout ivVideoFilter, LinearLayout ivVideoInverted,
      LinearLayout ivVideoRotate, LinearLayout ivVideoSpeed, LinearLayout ivVideoSplit,
      LinearLayout ivVideoSticker, LinearLayout ivVideoText) {
    // The base ViewDataBinding is built first with the root view and the other two binding
    // arguments unchanged, and the eight rows are then stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoClip = ivVideoClip;
    this.ivVideoFilter = ivVideoFilter;
    this.ivVideoInverted = ivVideoInverted;
    this.ivVideoRotate = ivVideoRotate;
    this.ivVideoSpeed = ivVideoSpeed;
    this.ivVideoSplit = ivVideoSplit;
    this.ivVideoSticker = ivVideoSticker;
    this.ivVideoText = ivVideoText;
  }
}
