/*
 * Binds the tips dialog's layout by finding three id-tagged views and passing them to the
 * DialogTipsBinding constructor. sViewsWithIds gives them slots 1 to 3, and mapBindings fills a
 * 4-slot array with the root at slot 0. The only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.StkTextView;

public class DialogTipsBindingImpl extends DialogTipsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the array indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llShotResultIdentification, 1);
        sViewsWithIds.put(R.id.tvTipsSelectPic, 2);
        sViewsWithIds.put(R.id.tvTipsShot, 3);
    }

    public DialogTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = 3 ids + root. Example: tvTipsShot is slot 3 and is cast to StkTextView to become
        // shotView, and tvTipsSelectPic, slot 2, becomes selectPicView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts throw ClassCastException if the layout places another view type under these ids.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (StkTextView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves the flag from its all-ones initial value to 1 and schedules the first rebind.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all that binding does here, as no values flow into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
