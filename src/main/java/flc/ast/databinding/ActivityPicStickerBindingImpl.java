/*
 * Fills the view fields of ActivityPicStickerBinding from an inflated layout and tracks a dirty
 * flag for the ViewDataBinding rebind cycle. mapBindings places each view named in sViewsWithIds
 * into an eight-slot array, and the private constructor casts the slots into the base
 * constructor's parameters. invalidateAll then marks the binding dirty until executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import cszf.mypzxj.sjcnc.R;

public class ActivityPicStickerBindingImpl extends ActivityPicStickerBinding {

    /**
     * Slot numbers here are the indices the private constructor reads, with slot 0 left for the
     * top LinearLayout. Slot 3 takes its container id from the stark.common.api resource class
     * rather than the app's own R class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicStickerBack, 1);
        sViewsWithIds.put(R.id.ivPicStickerConfirm, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.flPicSticker, 4);
        sViewsWithIds.put(R.id.ivPicStickerImage, 5);
        sViewsWithIds.put(R.id.stickerView, 6);
        sViewsWithIds.put(R.id.rvPicSticker, 7);
    }

    public long mDirtyFlags = -1L;

    public ActivityPicStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityPicStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction throws
        // ClassCastException. Slot 4, a FrameLayout, goes in as the second view argument, and
        // slots 7 and 6 are swapped to fit the parameter order.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (FrameLayout) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (ImageViewTouch) bindings[5], (RecyclerView) bindings[7], (StickerView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so scheduling the rebind does not happen
        // while this object's monitor is held.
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
