/*
 * Base binding for a picture text list item; its constructor passes only the binding component,
 * root view and field count to ViewDataBinding and keeps no view references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

public abstract class ItemPicTextBinding extends ViewDataBinding {

    public ItemPicTextBinding(Object _bindingComponent, View _root, int _localFieldCount, StkFrameLayout olg, LinearLayout boundView0) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
