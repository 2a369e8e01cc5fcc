/*
 * Gives typed, non-null references to the tailor screen's views, among them a
 * ScrollClipVideoTrackView, a SeekBar and a VideoView. A generated subclass finds each view and
 * passes it to the constructor. The constructor initialises ViewDataBinding and then assigns each
 * final field once.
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

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

/**
 * Holds references to this layout's views. Unlike the other bindings here, the constructor takes
 * trackView before container.
 */
public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
    /**
     * Filled from the view with id bottomTrackView, so the field name and the layout id differ.
     */
    @NonNull
    public final ScrollClipVideoTrackView trackView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoTailorBack;
    @NonNull
    public final TextView ivVideoTailorConfirm;
    @NonNull
    public final ImageView ivVideoTailorPlay;
    /**
     * Filled from the view with id sbVideoTailor.
     */
    @NonNull
    public final SeekBar sbVideoTailorProgress;
    @NonNull
    public final TextView tvVideoTailorEndTime;
    @NonNull
    public final TextView tvVideoTailorStartTime;
    @NonNull
    public final VideoView videoView;

    public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollClipVideoTrackView trackView, RelativeLayout container, ImageView ivVideoTailorBack,
            TextView ivVideoTailorConfirm, ImageView ivVideoTailorPlay, SeekBar sbVideoTailorProgress,
            TextView tvVideoTailorEndTime, TextView tvVideoTailorStartTime, VideoView videoView) {
        // Runs before the field assignments, as Java requires. The subclass passes 0 as the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.trackView = trackView;
        this.container = container;
        this.ivVideoTailorBack = ivVideoTailorBack;
        this.ivVideoTailorConfirm = ivVideoTailorConfirm;
        this.ivVideoTailorPlay = ivVideoTailorPlay;
        this.sbVideoTailorProgress = sbVideoTailorProgress;
        this.tvVideoTailorEndTime = tvVideoTailorEndTime;
        this.tvVideoTailorStartTime = tvVideoTailorStartTime;
        this.videoView = videoView;
    }

}
