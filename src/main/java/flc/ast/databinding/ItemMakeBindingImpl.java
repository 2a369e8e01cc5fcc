/*
 * Binds a list item layout whose root is a StkFrameLayout and which has one id-tagged image.
 * mapBindings fills a 2-slot array: the root at slot 0 and ivMakeSelector at slot 1. The private
 * constructor passes both to ItemMakeBinding, and the dirty flag is then set by invalidateAll and
 * cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.container.StkFrameLayout;

public class ItemMakeBindingImpl extends ItemMakeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the index the private constructor reads for this image.
        sViewsWithIds.put(R.id.ivMakeSelector, 1);
    }

    public ItemMakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 = 1 id + root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemMakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root itself, cast to StkFrameLayout and stored as rootFrame; a
        // different root type throws ClassCastException.
        super(bindingComponent, root, 0
                , (StkFrameLayout) bindings[0]
                , (ImageView) bindings[1]
        );
        // rootFrame is the same view as the root, so this clears the root's plain tag before
        // setRootTag attaches this binding to it.
        rootFrame.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports any variable id as set without storing the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag only; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
