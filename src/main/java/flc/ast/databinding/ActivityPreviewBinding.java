/*
 * Gives typed access to a video preview screen: a VideoView, a play button, a SeekBar with start
 * and end time labels, and back and save controls inside a RelativeLayout container.
 * ActivityPreviewBindingImpl looks up each view and passes it here; the constructor forwards the
 * binding component, root and field count to ViewDataBinding and stores the views.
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

/**
 * Holds references to this layout's views. Each field is final and assigned once in the
 * constructor.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPreviewBack;
    @NonNull
    public final TextView ivPreviewSave;
    @NonNull
    public final ImageView ivPreviewPlay;
    @NonNull
    public final SeekBar sbPreview;
    @NonNull
    public final TextView tvPreviewEndTime;
    @NonNull
    public final TextView tvPreviewStartTime;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final VideoView videoView;

    /**
     * The container comes first although its slot in the subclass is 3, so argument position, not
     * slot number, decides which field each view fills.
     */
    public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivPreviewBack, TextView ivPreviewSave,
            ImageView ivPreviewPlay, SeekBar sbPreview, TextView tvPreviewEndTime,
            TextView tvPreviewStartTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivPreviewBack = ivPreviewBack;
        this.ivPreviewSave = ivPreviewSave;
        this.ivPreviewPlay = ivPreviewPlay;
        this.sbPreview = sbPreview;
        this.tvPreviewEndTime = tvPreviewEndTime;
        this.tvPreviewStartTime = tvPreviewStartTime;
        this.videoView = videoView;
    }

}
