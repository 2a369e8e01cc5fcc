/*
 * Gives typed access to a video speed screen: a VideoView with a play button, a SeekBar and start
 * and end time labels, a RecyclerView, and back and confirm controls inside a RelativeLayout
 * container. ActivityVideoSpeedBindingImpl finds each view and passes it in; the constructor
 * forwards the binding component, root and field count to ViewDataBinding and stores the views.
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

/**
 * Holds references to this layout's views. Each field is final and assigned once in the
 * constructor.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoSpeedBack;
    @NonNull
    public final TextView ivVideoSpeedConfirm;
    @NonNull
    public final ImageView ivVideoSpeedPlay;
    @NonNull
    public final RecyclerView rvVideoSpeed;
    @NonNull
    public final SeekBar sbVideoSpeed;
    @NonNull
    public final TextView tvVideoSpeedEndTime;
    @NonNull
    public final TextView tvVideoSpeedStartTime;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final VideoView videoView;

    /**
     * Argument order differs from the subclass slot order: the container is first here but sits in
     * slot 3, and the RecyclerView, fifth here, sits in slot 9.
     */
    public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivVideoSpeedBack, TextView ivVideoSpeedConfirm,
            ImageView ivVideoSpeedPlay, RecyclerView rvVideoSpeed, SeekBar sbVideoSpeed,
            TextView tvVideoSpeedEndTime, TextView tvVideoSpeedStartTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoSpeedBack = ivVideoSpeedBack;
        this.ivVideoSpeedConfirm = ivVideoSpeedConfirm;
        this.ivVideoSpeedPlay = ivVideoSpeedPlay;
        this.rvVideoSpeed = rvVideoSpeed;
        this.sbVideoSpeed = sbVideoSpeed;
        this.tvVideoSpeedEndTime = tvVideoSpeedEndTime;
        this.tvVideoSpeedStartTime = tvVideoSpeedStartTime;
        this.videoView = videoView;
    }

}
