/*
 * Creates the concrete ActivityPicPaintBrushBinding. mapBindings fills a twelve-entry array from
 * the root's view tree using the static id table, and the private constructor casts each slot to
 * its view type and hands them to the superclass in parameter order. The layout binds no
 * variables, so invalidateAll only sets the dirty flag and requests a rebind, and executeBindings
 * only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cszf.mypzxj.sjcnc.R;

public class ActivityPicPaintBrushBindingImpl extends ActivityPicPaintBrushBinding {

    /**
     * Layout ids keep the longer names, so R.id.customPaintView feeds paintView,
     * R.id.ivPicPaintBrushErase feeds ivErase and R.id.rvPicPaintBrush feeds rvColor. The
     * container id comes from stark.common.api.R, not the app's R.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicPaintBrushBack, 1);
        sViewsWithIds.put(R.id.ivPicPaintBrushConfirm, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivPicPaintBrushImage, 4);
        sViewsWithIds.put(R.id.customPaintView, 5);
        sViewsWithIds.put(R.id.llPaint, 6);
        sViewsWithIds.put(R.id.ivPicPaintBrushPaint, 7);
        sViewsWithIds.put(R.id.llErase, 8);
        sViewsWithIds.put(R.id.ivPicPaintBrushErase, 9);
        sViewsWithIds.put(R.id.sbPicPaintBrush, 10);
        sViewsWithIds.put(R.id.rvPicPaintBrush, 11);
    }

    public ActivityPicPaintBrushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0, the LinearLayout, plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityPicPaintBrushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in parameter order, not numeric order. For example, the two
        // StkFrameLayouts come from slot 8 then slot 6, to match llErase then llPaint.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.stark.imgedit.view.CustomPaintView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (stark.common.basic.view.container.StkFrameLayout) bindings[8]
            , (stark.common.basic.view.container.StkFrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.SeekBar) bindings[10]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
