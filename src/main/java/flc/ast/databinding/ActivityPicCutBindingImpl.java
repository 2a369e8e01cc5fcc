/*
 * Creates the concrete ActivityPicCutBinding. mapBindings fills an array from the root's view
 * tree, guided by the static id table, and the private constructor casts each slot and passes it
 * to the superclass in parameter order. With no layout variables, the dirty flag only tracks
 * whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cszf.mypzxj.sjcnc.R;

public class ActivityPicCutBindingImpl extends ActivityPicCutBinding {

    /**
     * Slots 1 to 6 come from this table. Slot 0 is the LinearLayout whose tag the constructor
     * clears, so the array needs seven entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicCutBack, 1);
        sViewsWithIds.put(R.id.ivPicCutConfirm, 2);
        sViewsWithIds.put(R.id.ivPicCutImage, 3);
        sViewsWithIds.put(R.id.cropImgView, 4);
        sViewsWithIds.put(R.id.ivPicCutFour, 5);
        sViewsWithIds.put(R.id.ivPicCutNine, 6);
    }

    public ActivityPicCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * Slots are read out of numeric order, e.g. cropImgView from slot 4 and ivPicCutImage from
     * slot 3, to follow the superclass parameter list.
     */
    private ActivityPicCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.stark.imgedit.view.CropImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so a rebind is requested and hasPendingBindings reports true
        // until executeBindings clears the flag.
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
