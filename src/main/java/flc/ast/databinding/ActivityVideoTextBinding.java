/*
 * Holds typed references to the views of a video text-editing screen: a video view with a play
 * button, a seek bar and two time labels, a text sticker overlay, a text input, a list, and
 * top-bar image and text buttons. All twelve fields are final and are set once in the constructor
 * from its arguments. A subclass therefore finds the views in the inflated layout and passes them
 * in. The base ViewDataBinding keeps the root view and binding component through the super call,
 * and nothing here reads or changes the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.StkEditText;

/**
 * @Description 视频添加文本类
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView confirmView;

    //播放
    @NonNull
    public final ImageView ivVideoTextPlay;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar sbVideoTextProgress;

    @NonNull
    public final TextView tvVideoTextCurrent;

    @NonNull
    public final TextView endTimeView;

    @NonNull
    public final VideoView videoView;

    //编辑文本
    @NonNull
    public final StkEditText contentEditText;

    @NonNull
    public final TextStickerView textStickerView;

    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * Parameter order is not field order. Callers must pass views in exactly this order:
     * endTimeView and tvVideoTextCurrent share a type, so swapping them compiles without error.
     */
    public ActivityVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerLayout, StkEditText contentEditText, ImageView backImage, TextView confirmView, ImageView ivVideoTextPlay, ImageView rightImage, RecyclerView recyclerView, SeekBar sbVideoTextProgress, TextView endTimeView, TextView tvVideoTextCurrent, TextStickerView textStickerView, VideoView videoView) {
        // Java requires the super call first; it stores the binding component, the root view and
        // the number of observed local fields, which ActivityVideoTextBindingImpl passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentEditText = contentEditText;
        this.backImage = backImage;
        this.confirmView = confirmView;
        this.ivVideoTextPlay = ivVideoTextPlay;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
        this.sbVideoTextProgress = sbVideoTextProgress;
        this.endTimeView = endTimeView;
        // In ActivityVideoTextBindingImpl this receives the view with id tvVideoTextStartTime from
        // slot 8, while endTimeView above receives tvVideoTextEndTime from slot 9.
        this.tvVideoTextCurrent = tvVideoTextCurrent;
        this.textStickerView = textStickerView;
        this.videoView = videoView;
    }
}
