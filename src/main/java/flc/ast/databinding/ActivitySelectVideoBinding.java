/*
 * Keeps final, typed references to three views of one layout: a back ImageView, a confirm
 * StkTextView and a RecyclerView. The constructor sets them once, after handing the binding
 * component, root and field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkTextView confirmText;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivitySelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, StkTextView confirmText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.confirmText = confirmText;
        this.recyclerView = recyclerView;
    }
}
