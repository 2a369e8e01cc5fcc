/*
 * Gives one filter list row its three views: a selector view, the image that previews the filter,
 * and the filter's name text. All three are final and set once, so a row is bound by writing to
 * these fields without looking views up again.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for one filter item. The selector is a plain View.
 */
public abstract class ItemPicFilterBinding extends ViewDataBinding {
  @NonNull
  public final View ivPicFilterSelector;

  @NonNull
  public final ImageView ivPicFilterShowImage;

  @NonNull
  public final TextView tvPicFilterName;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public ItemPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivPicFilterSelector, ImageView ivPicFilterShowImage, TextView tvPicFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicFilterSelector = ivPicFilterSelector;
    this.ivPicFilterShowImage = ivPicFilterShowImage;
    this.tvPicFilterName = tvPicFilterName;
  }
}
