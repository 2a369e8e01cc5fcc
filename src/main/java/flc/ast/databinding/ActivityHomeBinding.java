/*
 * Gives typed access to the home screen's views: one FrameLayout that hosts a fragment and eleven
 * TextView entries. A subclass looks up each view and passes it to the constructor, which hands
 * the binding component, root and observed field count to ViewDataBinding before storing the views
 * in final fields. Nothing here reacts to data; callers read the fields to attach listeners or to
 * place a fragment.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the home screen: the fragment frame and the entries.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * Container view for a fragment, and the only field that is not a TextView.
     */
    @NonNull
    public final FrameLayout flHomeFragment;

    @NonNull
    public final TextView tvHomePicSplit;

    @NonNull
    public final TextView tvHomeShotPhoto;

    @NonNull
    public final TextView tvHomeShotVideo;

    @NonNull
    public final TextView tvHomeVideoClip;

    @NonNull
    public final TextView tvHomeVideoFilter;

    @NonNull
    public final TextView tvHomeVideoInverted;

    @NonNull
    public final TextView tvHomeVideoRotate;

    @NonNull
    public final TextView tvHomeVideoSpeed;

    @NonNull
    public final TextView tvHomeVideoSplit;

    @NonNull
    public final TextView tvHomeVideoSticker;

    @NonNull
    public final TextView tvHomeVideoText;

    /**
     * Parameter order must match the subclass's super call exactly, because every view argument is
     * positional and eleven of them share the TextView type, so a swap would compile but wire the
     * wrong view.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHomeFragment, TextView tvHomePicSplit, TextView tvHomeShotPhoto, TextView tvHomeShotVideo, TextView tvHomeVideoClip, TextView tvHomeVideoFilter, TextView tvHomeVideoInverted, TextView tvHomeVideoRotate, TextView tvHomeVideoSpeed, TextView tvHomeVideoSplit, TextView tvHomeVideoSticker, TextView tvHomeVideoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeFragment = flHomeFragment;
        this.tvHomePicSplit = tvHomePicSplit;
        this.tvHomeShotPhoto = tvHomeShotPhoto;
        this.tvHomeShotVideo = tvHomeShotVideo;
        this.tvHomeVideoClip = tvHomeVideoClip;
        this.tvHomeVideoFilter = tvHomeVideoFilter;
        this.tvHomeVideoInverted = tvHomeVideoInverted;
        this.tvHomeVideoRotate = tvHomeVideoRotate;
        this.tvHomeVideoSpeed = tvHomeVideoSpeed;
        this.tvHomeVideoSplit = tvHomeVideoSplit;
        this.tvHomeVideoSticker = tvHomeVideoSticker;
        this.tvHomeVideoText = tvHomeVideoText;
    }
}
