/*
 * Gives one cell of the video picker grid its three views: a RoundImageView for the picture, an
 * ImageView used as the selection mark, and a StkTextView for the time text. They are final and
 * set once in the constructor, so the cell is bound through these fields alone.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

/**
 * View references for one video in the picker grid.
 */
public abstract class ItemSelectVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivSelectVideoImage;

  @NonNull
  public final ImageView ivSelectVideoSelector;

  @NonNull
  public final StkTextView tvSelectVideoTime;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public ItemSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivSelectVideoImage, ImageView ivSelectVideoSelector,
      StkTextView tvSelectVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectVideoImage = ivSelectVideoImage;
    this.ivSelectVideoSelector = ivSelectVideoSelector;
    this.tvSelectVideoTime = tvSelectVideoTime;
  }
}
