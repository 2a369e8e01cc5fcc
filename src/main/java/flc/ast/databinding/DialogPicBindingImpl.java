/*
 * Binds the picture-editing dialog's layout by finding seven id-tagged views and handing them to
 * the DialogPicBinding constructor. sViewsWithIds gives the ids slots 1 to 7, mapBindings fills an
 * 8-slot array with the root at slot 0, and the private constructor passes the slots in the base
 * class's parameter order. A dirty flag set by invalidateAll and cleared by executeBindings is the
 * only state, because no data is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.mypzxj.sjcnc.R;

public class DialogPicBindingImpl extends DialogPicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number is an index into the array that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHomeTailor, 1);
        sViewsWithIds.put(R.id.ivHomeText, 2);
        sViewsWithIds.put(R.id.ivHomeAdjust, 3);
        sViewsWithIds.put(R.id.ivHomePaint, 4);
        sViewsWithIds.put(R.id.ivHomeFilter, 5);
        sViewsWithIds.put(R.id.ivHomeSticker, 6);
        sViewsWithIds.put(R.id.ivHomeCut, 7);
    }

    public DialogPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = 7 ids + root. Example: ivHomeAdjust sits in slot 3 and is passed first, while
        // ivHomeTailor, slot 1, is passed sixth.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All slots are cast to LinearLayout; any other view type under these ids throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 after the all-ones initializer and schedules executeBindings.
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
        // Any variable id is reported as set, and the value is not kept.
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
            // Clears the flag only; with nothing bound, hasPendingBindings turns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
