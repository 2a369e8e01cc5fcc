/*
 * Fills the four view fields of ActivityPicSplitBinding from an inflated layout and keeps one
 * dirty flag for the ViewDataBinding rebind cycle. The public constructor calls mapBindings with
 * sViewsWithIds to collect views into a five-slot array. The private constructor casts each slot
 * into the base fields, tags the root and marks everything dirty. No variables or observable
 * fields are bound, so executeBindings only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import cszf.mypzxj.sjcnc.R;

public class ActivityPicSplitBindingImpl extends ActivityPicSplitBinding {

    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is left for the top
     * LinearLayout read from bindings[0], so the listed ids use slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicSplitBack, 1);
        sViewsWithIds.put(R.id.ivPicSplitConfirm, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.scaleImgView, 4);
    }

    public long mDirtyFlags = -1L;

    public ActivityPicSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the highest slot, 4, plus one, so an id added to sViewsWithIds needs this count
        // raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityPicSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (SubsamplingScaleImageView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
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
        // Nothing is bound to any view, so a rebind only resets the flag to 0, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
