/*
 * Holds a final reference to a list item's root frame, taken from the constructor's first view
 * argument and set once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ItemMakeBinding extends ViewDataBinding {

    @NonNull
    public final StkFrameLayout rootFrame;

    public ItemMakeBinding(Object _bindingComponent, View _root, int _localFieldCount, StkFrameLayout ff, ImageView selectorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = ff;
    }
}
