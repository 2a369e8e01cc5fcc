/*
 * Holds typed, non-null references to the make screen's views, so callers reach them as fields
 * instead of looking them up. ActivityMakeBindingImpl supplies every view through the constructor,
 * which also passes the root and binding component up to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.StkTextView;

public abstract class ActivityMakeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMake;

  @NonNull
  public final ImageView ivMakeBack;

  @NonNull
  public final PhotoModelView photoModelView;

  @NonNull
  public final RecyclerView rvMake;

  @NonNull
  public final StkTextView tvMakeConfirm;

  @NonNull
  public final TextView tvMakePixelH;

  @NonNull
  public final TextView tvMakePixelW;

  /**
   * Argument order must match the order in which ActivityMakeBindingImpl passes its array slots.
   * The two pixel TextView parameters share a type, so swapping them would still compile.
   */
  public ActivityMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMake, ImageView ivMakeBack, PhotoModelView photoModelView, RecyclerView rvMake,
      StkTextView tvMakeConfirm, TextView tvMakePixelH, TextView tvMakePixelW) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMake = flMake;
    this.ivMakeBack = ivMakeBack;
    this.photoModelView = photoModelView;
    this.rvMake = rvMake;
    this.tvMakeConfirm = tvMakeConfirm;
    this.tvMakePixelH = tvMakePixelH;
    this.tvMakePixelW = tvMakePixelW;
  }
}
