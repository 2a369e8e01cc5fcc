/*
 * Binds the identification screen's layout by finding nine id-tagged views and passing them to the
 * FragmentIdentificationBinding constructor. sViewsWithIds assigns slots 1 to 9, and mapBindings
 * fills a 10-slot array with the root at slot 0. The private constructor reorders the slots into
 * the base parameter order. A dirty flag, set by invalidateAll at construction and cleared by
 * executeBindings, is the only state, since no data is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.mypzxj.sjcnc.R;

public class FragmentIdentificationBindingImpl extends FragmentIdentificationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the indexes the private constructor reads; ivIdentificationShot takes
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIdentificationShot, 1);
        sViewsWithIds.put(R.id.ivIdentificationOneInch, 2);
        sViewsWithIds.put(R.id.ivIdentificationTwoInch, 3);
        sViewsWithIds.put(R.id.ivIdentificationSmallOneInch, 4);
        sViewsWithIds.put(R.id.ivIdentificationSmallTwoInch, 5);
        sViewsWithIds.put(R.id.ivIdentificationIdCard, 6);
        sViewsWithIds.put(R.id.ivIdentificationDrivingLicense, 7);
        sViewsWithIds.put(R.id.ivIdentificationXuexinNetwork, 8);
        sViewsWithIds.put(R.id.ivIdentificationSocialGuarantee, 9);
    }

    public FragmentIdentificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = 9 ids + root. Example: bindings[1] holds ivIdentificationShot and becomes
        // shotImage, while bindings[7] holds ivIdentificationDrivingLicense and becomes
        // drivingLicenseLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentIdentificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView and the others to LinearLayout; a mismatched view type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[8]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 over the all-ones initializer and schedules the first rebind.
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
        // Accepts any variable id and keeps nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, ending the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
