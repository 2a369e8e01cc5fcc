/*
 * Keeps final, typed references to six views of one layout: a root RelativeLayout, a back
 * ImageView, a confirm TextView, a zoomable ImageViewTouch, a RecyclerView and a StickerView. A
 * concrete subclass finds the views and passes them in. The constructor forwards the binding
 * component, root and field count to ViewDataBinding, then stores each view in its field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicStickerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final ImageViewTouch imageTouchView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StickerView stickerView;

    /**
     * Views are matched by position, not by id, so a caller must pass them in exactly this
     * parameter order or the fields will point at the wrong views.
     */
    public ActivityPicStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, FrameLayout flPicSticker, ImageView backImage, TextView confirmText, ImageViewTouch imageTouchView, RecyclerView recyclerView, StickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.confirmText = confirmText;
        this.imageTouchView = imageTouchView;
        this.recyclerView = recyclerView;
        this.stickerView = stickerView;
    }
}
