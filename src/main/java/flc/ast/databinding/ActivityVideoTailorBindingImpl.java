/*
 * Builds the tailor screen binding. mapBindings fills a ten-slot array from viewIndexMap, with the
 * root LinearLayout at slot 0 and nine views at slots 1 to 9. The private constructor casts them
 * in the superclass parameter order, which starts with the track view at slot 9. It then attaches
 * itself to the root and calls invalidateAll. There are no variables or observed fields, so
 * executeBindings has nothing to apply beyond clearing dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import cszf.mypzxj.sjcnc.R;

public class ActivityVideoTailorBindingImpl extends ActivityVideoTailorBinding {


    public ActivityVideoTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private ActivityVideoTailorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is read first because trackView leads the superclass parameter list.
        super(bindingComponent, root, 0
                , (ScrollClipVideoTrackView) bindings[9]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (SeekBar) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (VideoView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.ivVideoTailorBack, 1);
        viewsWithIds.put(R.id.ivVideoTailorConfirm, 2);
        viewsWithIds.put(stark.common.api.R.id.container, 3);
        viewsWithIds.put(R.id.videoView, 4);
        viewsWithIds.put(R.id.ivVideoTailorPlay, 5);
        viewsWithIds.put(R.id.sbVideoTailor, 6);
        viewsWithIds.put(R.id.tvVideoTailorStartTime, 7);
        viewsWithIds.put(R.id.tvVideoTailorEndTime, 8);
        // The track view's layout id is bottomTrackView. Slot 9 is the highest, which gives the
        // count of 10.
        viewsWithIds.put(R.id.bottomTrackView, 9);
    }


    /**
     * A value of -1 sets all 64 bits. It lasts only until the constructor's invalidateAll replaces
     * it with 1.
     */
    public long dirtyFlags = -1;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting to 0 makes hasPendingBindings report false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
