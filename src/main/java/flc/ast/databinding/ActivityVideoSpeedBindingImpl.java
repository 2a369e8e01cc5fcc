/*
 * Builds the speed binding from an inflated root: mapBindings walks the views and places each one
 * whose id is in viewIndexMap at that id's slot, then the private constructor casts the slots into
 * the base fields. dirtyFlags, read and written under the object's lock, tracks whether a binding
 * pass is pending; executeBindings only clears it because no variables are bound.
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

public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {


    public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 9 are the ids in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9] becomes rvVideoSpeed, and the end time label (slot 8) comes before the start
        // time label (slot 7); each cast must match the view registered for that slot or
        // construction throws ClassCastException.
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
        // Runs after the root's plain tag is cleared; invalidateAll then sets dirtyFlags to 1 and
        // requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.ivVideoSpeedBack, 1);
        viewsWithIds.put(R.id.ivVideoSpeedConfirm, 2);
        viewsWithIds.put(stark.common.api.R.id.container, 3);
        viewsWithIds.put(R.id.videoView, 4);
        viewsWithIds.put(R.id.ivVideoSpeedPlay, 5);
        viewsWithIds.put(R.id.sbVideoSpeed, 6);
        viewsWithIds.put(R.id.tvVideoSpeedStartTime, 7);
        viewsWithIds.put(R.id.tvVideoSpeedEndTime, 8);
        viewsWithIds.put(R.id.rvVideoSpeed, 9);
    }


    /**
     * Every bit is set at construction, and hasPendingBindings returns true for any non-zero
     * value.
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
        // Clearing the flags is the whole pass, since no view depends on a variable; afterwards
        // hasPendingBindings is false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
