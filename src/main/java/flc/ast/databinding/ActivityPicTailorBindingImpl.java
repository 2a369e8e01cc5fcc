/*
 * Fills the five view fields of ActivityPicTailorBinding from an inflated layout and keeps a dirty
 * flag for the ViewDataBinding rebind cycle. mapBindings collects the views named in sViewsWithIds
 * into a six-slot array. The private constructor casts them into place, tags the root and calls
 * invalidateAll. executeBindings later clears the flag, since no data is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.StkTextView;

public class ActivityPicTailorBindingImpl extends ActivityPicTailorBinding {

    /**
     * Slot 0 is left for the top LinearLayout, and the ids take slots 1 to 5. The private
     * constructor reads these slots in a different order than they are listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicTailorBack, 1);
        sViewsWithIds.put(stark.common.api.R.id.container, 2);
        sViewsWithIds.put(R.id.ivPicTailorImage, 3);
        sViewsWithIds.put(R.id.cropImgView, 4);
        sViewsWithIds.put(R.id.ivPicTailorConfirm, 5);
    }

    public long mDirtyFlags = -1L;

    public ActivityPicTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPicTailorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 2 becomes container, 4 cropView, 1
        // ivPicTailorBack, 5 ivPicTailorConfirm and 3 ivPicTailorImg. Slot 5 is cast to
        // StkTextView, so the confirm view in the layout must be of that type.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (CropImageView) bindings[4], (ImageView) bindings[1], (StkTextView) bindings[5], (ImageViewTouch) bindings[3]);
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
