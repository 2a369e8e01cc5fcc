/*
 * Binds a picture sticker list item: mapBindings fills a 2-slot array with the StkFrameLayout root
 * at slot 0 and the image with id ivPicStickerShowImage at slot 1. The private constructor passes
 * that image to ItemPicStickerBinding. The only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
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

public class ItemPicStickerBindingImpl extends ItemPicStickerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the index the private constructor reads.
        sViewsWithIds.put(R.id.ivPicStickerShowImage, 1);
    }

    public ItemPicStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 = 1 id + root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemPicStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view at ivPicStickerShowImage is not an
        // ImageView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        ((StkFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones flag with 1 and schedules the first executeBindings.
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
            // Clearing the flag is the whole rebind, as nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
