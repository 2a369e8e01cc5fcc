/*
 * Holds the seven entry rows of the picture edit dialog as final LinearLayout references. The
 * constructor sets each one once and nothing changes it afterwards. A concrete subclass inflates
 * the layout and hands each row in, and callers then attach behaviour to the rows, as the tests do
 * when they click the matching view ids.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the picture edit dialog: one tappable entry per editor.
 */
public abstract class DialogPicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivHomeAdjust;

  @NonNull
  public final LinearLayout ivHomeCut;

  @NonNull
  public final LinearLayout ivHomeFilter;

  @NonNull
  public final LinearLayout ivHomePaint;

  @NonNull
  public final LinearLayout ivHomeSticker;

  @NonNull
  public final LinearLayout ivHomeTailor;

  @NonNull
  public final LinearLayout ivHomeText;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public DialogPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivHomeAdjust, LinearLayout ivHomeCut, LinearLayout ivHomeFilter,
      LinearLayout ivHomePaint, LinearLayout ivHomeSticker, LinearLayout ivHomeTailor,
      LinearLayout ivHomeText) {
    // ViewDataBinding has to be built before any field is assigned, and the three binding
    // arguments pass to it unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeAdjust = ivHomeAdjust;
    this.ivHomeCut = ivHomeCut;
    this.ivHomeFilter = ivHomeFilter;
    this.ivHomePaint = ivHomePaint;
    this.ivHomeSticker = ivHomeSticker;
    this.ivHomeTailor = ivHomeTailor;
    this.ivHomeText = ivHomeText;
  }
}
