/*
 * Holds typed, non-null references to the views of the video filter screen, so callers reach them
 * without lookups. A generated subclass finds each view and passes it to the constructor. The
 * constructor hands the binding bookkeeping to ViewDataBinding first and then fills each final
 * field once.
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

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoFilterBack;
    /**
     * This is a TextView, not an ImageView. If the layout changes this view's type, both this
     * field and the cast that fills it must change with it.
     */
    @NonNull
    public final TextView ivVideoFilterConfirm;
    @NonNull
    public final ImageView ivVideoFilterPlay;
    @NonNull
    public final RecyclerView rvVideoFilter;
    @NonNull
    public final SeekBar sbVideoFilter;
    @NonNull
    public final TextView tvVideoFilterEndTime;
    @NonNull
    public final TextView tvVideoFilterStartTime;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final VideoView videoView;

    public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivVideoFilterBack, TextView ivVideoFilterConfirm,
            ImageView ivVideoFilterPlay, RecyclerView rvVideoFilter, SeekBar sbVideoFilter,
            TextView tvVideoFilterEndTime, TextView tvVideoFilterStartTime, VideoView videoView) {
        // The superclass has to be set up before any field is assigned. The local field count is
        // passed through unchanged, and the generated subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoFilterBack = ivVideoFilterBack;
        this.ivVideoFilterConfirm = ivVideoFilterConfirm;
        this.ivVideoFilterPlay = ivVideoFilterPlay;
        this.rvVideoFilter = rvVideoFilter;
        this.sbVideoFilter = sbVideoFilter;
        this.tvVideoFilterEndTime = tvVideoFilterEndTime;
        this.tvVideoFilterStartTime = tvVideoFilterStartTime;
        this.videoView = videoView;
    }

}
