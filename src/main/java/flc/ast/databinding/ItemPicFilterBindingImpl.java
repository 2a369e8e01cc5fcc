/*
 * Binds a picture filter list item whose root is a StkFrameLayout and which holds a preview image,
 * a name label and a selector view. mapBindings fills a 4-slot array with the root at slot 0, and
 * the private constructor passes the three child slots to ItemPicFilterBinding. A dirty flag set
 * by invalidateAll and cleared by executeBindings is the only state.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.container.StkFrameLayout;

public class ItemPicFilterBindingImpl extends ItemPicFilterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.ivPicFilterShowImage, 1);
        sViewsWithIds.put(R.id.tvPicFilterName, 2);
        sViewsWithIds.put(R.id.ivPicFilterSelector, 3);
    }

    public ItemPicFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = 3 ids + root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemPicFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: ivPicFilterSelector, slot 3, is passed first as a plain View, so any view type
        // works there; slot 1 must be an ImageView and slot 2 a TextView, or a ClassCastException
        // is thrown.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        ((StkFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 over the all-ones initializer and requests the first rebind.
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
        // Any variable id counts as set, and the value is discarded.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no data reaches the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
