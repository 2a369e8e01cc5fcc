/*
 * Fills the three view fields of ActivitySelectVideoBinding from an inflated layout and tracks a
 * dirty flag for the ViewDataBinding rebind cycle. mapBindings puts the views named in
 * sViewsWithIds into a four-slot array. The private constructor casts them into place and marks
 * the binding dirty. executeBindings clears the flag, as no data is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.StkTextView;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the top LinearLayout. The confirm control takes slot 3 even though it
        // is the base class's second field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelectVideoBack, 1);
        sViewsWithIds.put(R.id.rvSelectVideo, 2);
        sViewsWithIds.put(R.id.ivSelectVideoConfirm, 3);
    }

    public long mDirtyFlags = -1L;

    public ActivitySelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 1, 3, 2 to match the base parameters backImage, confirmText and
        // recyclerView. Slot 3 must be an StkTextView in the layout, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (StkTextView) bindings[3], (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
            mDirtyFlags = 0;
        }
    }
}
