/*
 * Keeps typed, non-null references to the sticker screen's views, including a RecyclerView and a
 * StickerView from com.stark.imgedit.view. A generated subclass locates the views and passes them
 * to the constructor. The constructor sets up ViewDataBinding before assigning each final field
 * once.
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

import com.stark.imgedit.view.StickerView;

public abstract class ActivityVideoStickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoStickerBack;
    @NonNull
    public final TextView ivVideoStickerConfirm;
    @NonNull
    public final ImageView ivVideoStickerPlay;
    @NonNull
    public final RecyclerView rvVideoSticker;
    /**
     * Named seekBar here, although its layout id is sbVideoSticker.
     */
    @NonNull
    public final SeekBar seekBar;
    /**
     * If the layout swaps StickerView for another class, the cast that fills this field fails.
     */
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final TextView tvVideoStickerEndTime;
    @NonNull
    public final TextView tvVideoStickerStartTime;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final VideoView videoView;

    public ActivityVideoStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivVideoStickerBack, TextView ivVideoStickerConfirm,
            ImageView ivVideoStickerPlay, RecyclerView rvVideoSticker, SeekBar seekBar,
            StickerView stickerView, TextView tvVideoStickerEndTime, TextView tvVideoStickerStartTime,
            VideoView videoView) {
        // Called first. The subclass supplies 0 as the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoStickerBack = ivVideoStickerBack;
        this.ivVideoStickerConfirm = ivVideoStickerConfirm;
        this.ivVideoStickerPlay = ivVideoStickerPlay;
        this.rvVideoSticker = rvVideoSticker;
        this.seekBar = seekBar;
        this.stickerView = stickerView;
        this.tvVideoStickerEndTime = tvVideoStickerEndTime;
        this.tvVideoStickerStartTime = tvVideoStickerStartTime;
        this.videoView = videoView;
    }

}
