/*
 * Creates the concrete ActivityMakeBinding from an inflated root view. mapBindings walks the view
 * tree using the static id table to fill an array, and the private constructor casts each slot to
 * its view type and hands it to the superclass. The layout declares no variables, so the dirty
 * flag only records that a rebind is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings merely clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cszf.mypzxj.sjcnc.R;

public class ActivityMakeBindingImpl extends ActivityMakeBinding {

    /**
     * Maps view ids to slots 1 to 7 of the bindings array. Slot 0 is the LinearLayout whose tag
     * the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMakeBack, 1);
        sViewsWithIds.put(R.id.tvMakePixelW, 2);
        sViewsWithIds.put(R.id.tvMakePixelH, 3);
        sViewsWithIds.put(R.id.flMake, 4);
        sViewsWithIds.put(R.id.photoModelView, 5);
        sViewsWithIds.put(R.id.rvMake, 6);
        sViewsWithIds.put(R.id.tvMakeConfirm, 7);
    }

    public ActivityMakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 plus the seven mapped ids. A new id needs a table entry, a
        // larger count and a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityMakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.PhotoModelView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (stark.common.basic.view.StkTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
