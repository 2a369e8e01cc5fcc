/*
 * Concrete binding for the home layout: a static table maps each view id to a slot, mapBindings
 * fills a 13-slot array from the root, and the private constructor casts each slot into the base
 * class fields. The dirty-flag methods track whether a binding pass is pending; since the layout
 * binds no variables, a pass only clears the flags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cszf.mypzxj.sjcnc.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root view; 12 ids plus the root give the 13
        // slots requested below.
        sViewsWithIds.put(R.id.flHomeFragment, 1);
        sViewsWithIds.put(R.id.tvHomePicSplit, 2);
        sViewsWithIds.put(R.id.tvHomeShotPhoto, 3);
        sViewsWithIds.put(R.id.tvHomeShotVideo, 4);
        sViewsWithIds.put(R.id.tvHomeVideoClip, 5);
        sViewsWithIds.put(R.id.tvHomeVideoFilter, 6);
        sViewsWithIds.put(R.id.tvHomeVideoInverted, 7);
        sViewsWithIds.put(R.id.tvHomeVideoRotate, 8);
        sViewsWithIds.put(R.id.tvHomeVideoSpeed, 9);
        sViewsWithIds.put(R.id.tvHomeVideoSplit, 10);
        sViewsWithIds.put(R.id.tvHomeVideoSticker, 11);
        sViewsWithIds.put(R.id.tvHomeVideoText, 12);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed field count because no observable data is tracked; for example,
        // bindings[1] becomes flHomeFragment because R.id.flHomeFragment maps to 1.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after its plain tag is cleared; invalidateAll then
        // marks the binding dirty so that a first pass is requested.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
