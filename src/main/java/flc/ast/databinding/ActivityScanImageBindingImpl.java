/*
 * Fills the three view fields of ActivityScanImageBinding, a CropScanImgView and two ImageViews,
 * from an inflated layout and tracks a dirty flag for the ViewDataBinding rebind cycle.
 * mapBindings gathers the views named in sViewsWithIds into a four-slot array. The private
 * constructor casts them into the base constructor, tags the root and marks everything dirty.
 * executeBindings then clears the flag.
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

import stark.common.basic.view.CropScanImgView;

public class ActivityScanImageBindingImpl extends ActivityScanImageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the top LinearLayout. The two images take slots 1 and 2, and the crop
        // view takes slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivScanImageBack, 1);
        sViewsWithIds.put(R.id.ivPhoneScanImage, 2);
        sViewsWithIds.put(R.id.cropView, 3);
    }

    public long mDirtyFlags = -1L;

    public ActivityScanImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityScanImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in reverse, 3, 2, 1, to follow the base constructor's parameter order.
        super(bindingComponent, root, 0, (CropScanImgView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1]);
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
            // Any nonzero flag counts as pending. After construction the flag is 1 until
            // executeBindings sets it to 0.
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
