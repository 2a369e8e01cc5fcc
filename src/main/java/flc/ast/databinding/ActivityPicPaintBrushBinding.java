/*
 * Holds non-null references to a painting screen's views, so callers reach the CustomPaintView,
 * its ImageViewTouch, the tool toggles, the width SeekBar and the RecyclerView as fields.
 * ActivityPicPaintBrushBindingImpl supplies every view through the constructor, which also passes
 * the root and binding component up to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ActivityPicPaintBrushBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomPaintView paintView;

  @NonNull
  public final ImageView ivPicPaintBrushBack;

  @NonNull
  public final TextView ivPicPaintBrushConfirm;

  @NonNull
  public final ImageView ivErase;

  @NonNull
  public final ImageViewTouch ivImage;

  @NonNull
  public final ImageView ivPaint;

  @NonNull
  public final StkFrameLayout llErase;

  @NonNull
  public final StkFrameLayout llPaint;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final SeekBar sbPaintWidth;

  /**
   * Several parameter names differ from the fields they fill. customPaintView becomes paintView,
   * ivPicPaintBrushErase becomes ivErase, ivPicPaintBrushImage becomes ivImage,
   * ivPicPaintBrushPaint becomes ivPaint, rvPicPaintBrush becomes rvColor, and sbPicPaintBrush
   * becomes sbPaintWidth. Only position matters to callers.
   */
  public ActivityPicPaintBrushBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, CustomPaintView customPaintView,
      ImageView ivPicPaintBrushBack, TextView ivPicPaintBrushConfirm, ImageView ivPicPaintBrushErase,
      ImageViewTouch ivPicPaintBrushImage, ImageView ivPicPaintBrushPaint,
      StkFrameLayout llErase, StkFrameLayout llPaint, RecyclerView rvPicPaintBrush,
      SeekBar sbPicPaintBrush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.paintView = customPaintView;
    this.ivPicPaintBrushBack = ivPicPaintBrushBack;
    this.ivPicPaintBrushConfirm = ivPicPaintBrushConfirm;
    this.ivErase = ivPicPaintBrushErase;
    this.ivImage = ivPicPaintBrushImage;
    this.ivPaint = ivPicPaintBrushPaint;
    this.llErase = llErase;
    this.llPaint = llPaint;
    this.rvColor = rvPicPaintBrush;
    this.sbPaintWidth = sbPicPaintBrush;
  }
}
