/*
 * Builds the filter screen binding by mapping the inflated view tree into a ten-slot array and
 * casting each slot into the matching constructor parameter. The static viewIndexMap ties each
 * view id to a slot. The public constructor must run mapBindings with that map before the private
 * constructor can cast the slots. The layout has no variables or observable fields, so the rebind
 * cycle only changes dirtyFlags: invalidateAll sets it to 1 and executeBindings clears it to 0.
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
import androidx.recyclerview.widget.RecyclerView;

import cszf.mypzxj.sjcnc.R;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding {


    public ActivityVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the highest slot in viewIndexMap, which is 9, because slot
        // 0 holds the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that viewIndexMap gave the view's id, in the order the
        // superclass constructor lists its parameters. For example, container comes first and
        // reads slot 3.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[9]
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
        viewsWithIds.put(R.id.ivVideoFilterBack, 1);
        viewsWithIds.put(R.id.ivVideoFilterConfirm, 2);
        viewsWithIds.put(stark.common.api.R.id.container, 3);
        viewsWithIds.put(R.id.videoView, 4);
        viewsWithIds.put(R.id.ivVideoFilterPlay, 5);
        viewsWithIds.put(R.id.sbVideoFilter, 6);
        viewsWithIds.put(R.id.tvVideoFilterStartTime, 7);
        viewsWithIds.put(R.id.tvVideoFilterEndTime, 8);
        viewsWithIds.put(R.id.rvVideoFilter, 9);
    }


    /**
     * Starts at -1, with all bits set. The constructor's call to invalidateAll then sets it to 1.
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
