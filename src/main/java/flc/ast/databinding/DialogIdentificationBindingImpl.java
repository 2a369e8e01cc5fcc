/*
 * Binds the identification dialog's layout by finding eight id-tagged views and passing them to
 * the DialogIdentificationBinding constructor. sViewsWithIds assigns each id a slot from 1 to 8,
 * and mapBindings fills a 9-slot array with the root at slot 0. The private constructor then
 * reorders the slots into the base class's parameter order. The dirty flag is set by invalidateAll
 * during construction and cleared by executeBindings, which binds no data.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.mypzxj.sjcnc.R;

public class DialogIdentificationBindingImpl extends DialogIdentificationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here are the indexes read by the private constructor; a new id needs a new
        // slot and a larger size in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIdentificationOneInch, 1);
        sViewsWithIds.put(R.id.ivIdentificationTwoInch, 2);
        sViewsWithIds.put(R.id.ivIdentificationSmallOneInch, 3);
        sViewsWithIds.put(R.id.ivIdentificationSmallTwoInch, 4);
        sViewsWithIds.put(R.id.ivIdentificationIdCard, 5);
        sViewsWithIds.put(R.id.ivIdentificationDrivingLicense, 6);
        sViewsWithIds.put(R.id.ivIdentificationXuexinNetwork, 7);
        sViewsWithIds.put(R.id.ivIdentificationSocialGuarantee, 8);
    }

    public DialogIdentificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = 8 ids + root. Example: ivIdentificationDrivingLicense maps to slot 6, so bindings[6]
        // becomes the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogIdentificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is cast to LinearLayout, so a different view type under any of these ids
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[7]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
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
        // Accepts any variable id and drops the value; nothing in this binding uses variables.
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
            // Only resets the flag, so pending bindings end without any view being touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
