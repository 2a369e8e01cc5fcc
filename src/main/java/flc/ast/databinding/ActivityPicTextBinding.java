/*
 * Keeps final, typed references to seven views of one layout: an StkEditText, back and right
 * ImageViews, a confirm TextView, a zoomable ImageViewTouch, a RecyclerView and a TextStickerView.
 * Unlike the other bindings here, it holds no root-layout field. The root it passes to
 * ViewDataBinding stays reachable through the base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.StkEditText;

public abstract class ActivityPicTextBinding extends ViewDataBinding {
    @NonNull
    public final StkEditText etPicText;
    @NonNull
    public final ImageView ivPicTextBack;
    @NonNull
    public final TextView ivPicTextConfirm;
    @NonNull
    public final ImageViewTouch ivPicTextImg;
    @NonNull
    public final ImageView ivPicTextRight;
    @NonNull
    public final RecyclerView rvPicTextColor;
    @NonNull
    public final TextStickerView textStickerView;

    /**
     * Parameters are stored by position under different names: editText becomes etPicText,
     * backImage ivPicTextBack, confirmText ivPicTextConfirm, imageTouchView ivPicTextImg,
     * rightImage ivPicTextRight, recyclerView rvPicTextColor and stickerView textStickerView.
     */
    public ActivityPicTextBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEditText editText, ImageView backImage, TextView confirmText, ImageViewTouch imageTouchView, ImageView rightImage, RecyclerView recyclerView, TextStickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPicText = editText;
        this.ivPicTextBack = backImage;
        this.ivPicTextConfirm = confirmText;
        this.ivPicTextImg = imageTouchView;
        this.ivPicTextRight = rightImage;
        this.rvPicTextColor = recyclerView;
        this.textStickerView = stickerView;
    }
}
