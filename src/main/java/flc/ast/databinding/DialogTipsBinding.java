/*
 * Keeps final references to two views of the tips dialog, a picture-selection text view and a
 * shooting button. Both are set once from constructor arguments that a subclass finds in the
 * layout and passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogTipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView selectPicView;

    //拍摄
    @NonNull
    public final StkTextView shotView;

    public DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll, TextView selectPicView, StkTextView shotView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectPicView = selectPicView;
        this.shotView = shotView;
    }
}
