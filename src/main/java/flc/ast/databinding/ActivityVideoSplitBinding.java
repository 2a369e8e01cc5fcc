/*
 * Exposes typed, non-null references to the split screen's views. Among them is a second area made
 * of a StkFrameLayout, a RoundImageView, a tip TextView and a LinearLayout. A generated subclass
 * finds the views and supplies them through the single constructor, which initialises
 * ViewDataBinding before assigning each final field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkFrameLayout;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    @NonNull
    public final StkFrameLayout flVideoSplitTwo;
    @NonNull
    public final ImageView ivVideoSplitBack;
    @NonNull
    public final ImageView ivVideoSplitChange;
    @NonNull
    public final TextView ivVideoSplitConfirm;
    /**
     * Filled from the view with id ivVideoSplitOne, so the field name and the layout id differ.
     * Searching for that id will not find this field by name.
     */
    @NonNull
    public final RoundImageView oneImage;
    @NonNull
    public final ImageView ivVideoSplitPlay;
    /**
     * Also a RoundImageView, like oneImage. The two fields differ only in which view fills them.
     */
    @NonNull
    public final RoundImageView ivVideoSplitTwo;
    @NonNull
    public final LinearLayout llVideoSplitTwo;
    @NonNull
    public final SeekBar sbVideoSplit;
    @NonNull
    public final TextView tvVideoSplitEndTime;
    @NonNull
    public final TextView tvVideoSplitStartTime;
    @NonNull
    public final TextView tvVideoSplitTwoTips;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final VideoView videoView;

    /**
     * Takes fourteen views after the three bookkeeping arguments. A subclass must follow this
     * parameter order, not the field order.
     */
    public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, StkFrameLayout flVideoSplitTwo, ImageView ivVideoSplitBack,
            ImageView ivVideoSplitChange, TextView ivVideoSplitConfirm, RoundImageView oneImage,
            ImageView ivVideoSplitPlay, RoundImageView ivVideoSplitTwo, LinearLayout llVideoSplitTwo,
            SeekBar sbVideoSplit, TextView tvVideoSplitEndTime, TextView tvVideoSplitStartTime,
            TextView tvVideoSplitTwoTips, VideoView videoView) {
        // Runs first, as Java requires. The count arrives as 0 from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.flVideoSplitTwo = flVideoSplitTwo;
        this.ivVideoSplitBack = ivVideoSplitBack;
        this.ivVideoSplitChange = ivVideoSplitChange;
        this.ivVideoSplitConfirm = ivVideoSplitConfirm;
        this.oneImage = oneImage;
        this.ivVideoSplitPlay = ivVideoSplitPlay;
        this.ivVideoSplitTwo = ivVideoSplitTwo;
        this.llVideoSplitTwo = llVideoSplitTwo;
        this.sbVideoSplit = sbVideoSplit;
        this.tvVideoSplitEndTime = tvVideoSplitEndTime;
        this.tvVideoSplitStartTime = tvVideoSplitStartTime;
        this.tvVideoSplitTwoTips = tvVideoSplitTwoTips;
        this.videoView = videoView;
    }

}
