/*
 * Binds the video-editing dialog's layout by finding eight id-tagged views and handing them to the
 * DialogVideoBinding constructor. sViewsWithIds gives each id a slot from 1 to 8, and mapBindings
 * fills a 9-slot array with the root at slot 0. The private constructor passes the slots in the
 * base class's parameter order. The dirty flag set by invalidateAll and cleared by executeBindings
 * is the only state, since nothing is data-bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.mypzxj.sjcnc.R;

public class DialogVideoBindingImpl extends DialogVideoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers are indexes into the array read by the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoClip, 1);
        sViewsWithIds.put(R.id.ivVideoText, 2);
        sViewsWithIds.put(R.id.ivVideoSpeed, 3);
        sViewsWithIds.put(R.id.ivVideoInverted, 4);
        sViewsWithIds.put(R.id.ivVideoFilter, 5);
        sViewsWithIds.put(R.id.ivVideoSticker, 6);
        sViewsWithIds.put(R.id.ivVideoSplit, 7);
        sViewsWithIds.put(R.id.ivVideoRotate, 8);
    }

    public DialogVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = 8 ids + root. Example: ivVideoClip, slot 1, is passed first, and ivVideoText, slot
        // 2, is passed last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to LinearLayout; a different view type at one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 1 and requests the first executeBindings.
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
        // Returns true for any variable id without storing the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag only; no view is written, and hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
