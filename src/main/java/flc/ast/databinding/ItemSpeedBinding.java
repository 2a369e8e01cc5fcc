/*
 * Abstract binding for the speed list item. It keeps the root frame as a non-null field, and the
 * concrete subclass supplies the views it finds in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ItemSpeedBinding extends ViewDataBinding {
    @NonNull
    public final StkFrameLayout rootFrame;

  public ItemSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkFrameLayout rootFrame, TextView tvSpeedName) {
    super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
  }
}
