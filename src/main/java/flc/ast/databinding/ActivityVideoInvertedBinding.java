/*
 * Gives typed, non-null handles to the video inverted screen's views, including two StkTextView
 * controls from the stark library. A generated subclass looks up the views and passes them in one
 * constructor call. That call first initialises ViewDataBinding and then assigns each final field
 * exactly once, and nothing is reassigned afterwards.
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

import stark.common.basic.view.StkTextView;

public abstract class ActivityVideoInvertedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoInvertedBack;
    @NonNull
    public final TextView ivVideoInvertedConfirm;
    /**
     * StkTextView comes from stark.common.basic.view. The cast that fills this field fails if the
     * layout uses a different class for this view.
     */
    @NonNull
    public final StkTextView ivVideoInvertedNormal;
    @NonNull
    public final ImageView ivVideoInvertedPlay;
    @NonNull
    public final StkTextView ivVideoInvertedStatus;
    @NonNull
    public final SeekBar sbVideoInverted;
    @NonNull
    public final TextView tvVideoInvertedEndTime;
    @NonNull
    public final TextView tvVideoInvertedStartTime;
    @NonNull
    public final RelativeLayout container;
    /**
     * Filled from the view whose id is videoView, so the field name differs from the layout id.
     */
    @NonNull
    public final VideoView videoViewInverted;

    public ActivityVideoInvertedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivVideoInvertedBack, TextView ivVideoInvertedConfirm,
            StkTextView ivVideoInvertedNormal, ImageView ivVideoInvertedPlay, StkTextView ivVideoInvertedStatus,
            SeekBar sbVideoInverted, TextView tvVideoInvertedEndTime, TextView tvVideoInvertedStartTime,
            VideoView videoViewInverted) {
        // Must be the first statement. The generated subclass passes 0 as the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoInvertedBack = ivVideoInvertedBack;
        this.ivVideoInvertedConfirm = ivVideoInvertedConfirm;
        this.ivVideoInvertedNormal = ivVideoInvertedNormal;
        this.ivVideoInvertedPlay = ivVideoInvertedPlay;
        this.ivVideoInvertedStatus = ivVideoInvertedStatus;
        this.sbVideoInverted = sbVideoInverted;
        this.tvVideoInvertedEndTime = tvVideoInvertedEndTime;
        this.tvVideoInvertedStartTime = tvVideoInvertedStartTime;
        this.videoViewInverted = videoViewInverted;
    }

}
