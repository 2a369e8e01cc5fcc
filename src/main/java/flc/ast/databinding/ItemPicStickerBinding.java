/*
 * Gives one sticker list row its only view, the ImageView that shows the sticker. It is set once
 * in the constructor and stays final, so a row is bound by writing to that image alone.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for one sticker item.
 */
public abstract class ItemPicStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicStickerShowImage;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public ItemPicStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicStickerShowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicStickerShowImage = ivPicStickerShowImage;
  }
}
