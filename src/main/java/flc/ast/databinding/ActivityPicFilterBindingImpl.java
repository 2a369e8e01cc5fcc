/*
 * Creates the concrete ActivityPicFilterBinding. mapBindings fills a six-entry array from the
 * root's view tree using the static id table, and the private constructor casts each slot and
 * passes it to the superclass. No layout variables exist, so the dirty flag set by invalidateAll
 * only marks a pending rebind, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cszf.mypzxj.sjcnc.R;

public class ActivityPicFilterBindingImpl extends ActivityPicFilterBinding {

    /**
     * The container id is resolved from stark.common.api.R rather than the app's R, so that view's
     * id belongs to that library's resources. It still lands in slot 3 and becomes the container
     * field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicFilterBack, 1);
        sViewsWithIds.put(R.id.ivPicFilterConfirm, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivPicFilterImage, 4);
        sViewsWithIds.put(R.id.rvPicFilter, 5);
    }

    public ActivityPicFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0, the LinearLayout, plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityPicFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the binding starts with a pending rebind that executeBindings will
        // clear.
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
