/*
 * Holds non-null references to the views of a screen pairing an ImageViewTouch with a
 * RecyclerView, so callers work with fields instead of lookups. ActivityPicFilterBindingImpl
 * provides each view through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivPicFilterBack;

  @NonNull
  public final TextView ivPicFilterConfirm;

  @NonNull
  public final ImageViewTouch ivPicFilterImage;

  @NonNull
  public final RecyclerView rvPicFilter;

  /**
   * ActivityPicFilterBindingImpl passes array slots in this parameter order, so reordering the
   * parameters means reordering its casts too.
   */
  public ActivityPicFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivPicFilterBack, TextView ivPicFilterConfirm,
      ImageViewTouch ivPicFilterImage, RecyclerView rvPicFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPicFilterBack = ivPicFilterBack;
    this.ivPicFilterConfirm = ivPicFilterConfirm;
    this.ivPicFilterImage = ivPicFilterImage;
    this.rvPicFilter = rvPicFilter;
  }
}
