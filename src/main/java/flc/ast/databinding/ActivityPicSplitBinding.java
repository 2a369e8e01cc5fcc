/*
 * Keeps final, typed references to four views of one layout, so screen code can use them without
 * looking them up by id: a root RelativeLayout, a back ImageView, a confirm TextView and a
 * SubsamplingScaleImageView. A concrete subclass finds the views and passes them to the
 * constructor. The constructor hands the binding component, root and field count to
 * ViewDataBinding and then stores each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ActivityPicSplitBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final SubsamplingScaleImageView scaleImageView;

    public ActivityPicSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, ImageView backImage, TextView confirmText, SubsamplingScaleImageView scaleImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.confirmText = confirmText;
        this.scaleImageView = scaleImageView;
    }
}
