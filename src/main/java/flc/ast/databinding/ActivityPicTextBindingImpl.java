/*
 * Fills the seven view fields of ActivityPicTextBinding from an inflated layout and tracks a dirty
 * flag for the ViewDataBinding rebind cycle. The public constructor has mapBindings gather the
 * views named in sViewsWithIds into an eight-slot array. The private constructor casts them into
 * the base constructor and marks everything dirty. executeBindings only resets the flag, because
 * no variables are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.StkEditText;

public class ActivityPicTextBindingImpl extends ActivityPicTextBinding {

    /**
     * Slot 0 is left for the top LinearLayout. Every listed id comes from the app's own R class
     * and takes one of slots 1 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicTextBack, 1);
        sViewsWithIds.put(R.id.ivPicTextConfirm, 2);
        sViewsWithIds.put(R.id.ivPicTextImage, 3);
        sViewsWithIds.put(R.id.txtStickerView, 4);
        sViewsWithIds.put(R.id.etPicTextContent, 5);
        sViewsWithIds.put(R.id.ivPicTextRight, 6);
        sViewsWithIds.put(R.id.rvPicText, 7);
    }

    public long mDirtyFlags = -1L;

    public ActivityPicTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityPicTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the edit text, is passed first and slot 4, the text sticker view, last. This
        // matches the base constructor's parameter order rather than the slot order.
        super(bindingComponent, root, 0, (StkEditText) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (ImageViewTouch) bindings[3], (ImageView) bindings[6], (RecyclerView) bindings[7], (TextStickerView) bindings[4]);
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
        // No variable is stored: variableSet starts true and is returned unchanged, so every
        // variableId is reported as accepted.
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
