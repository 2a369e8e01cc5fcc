/*
 * Builds the rotate screen binding from the inflated layout. mapBindings fills a twelve-slot array
 * using viewIndexMap, with slot 0 being the root LinearLayout, and the private constructor casts
 * slots 1 to 11 into the superclass constructor. No container id is mapped here, so every slot
 * belongs to an id from this app's R class. Rebinding only toggles dirtyFlags between 1 and 0,
 * since the layout declares no variables.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszf.mypzxj.sjcnc.R;

public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding {


    public ActivityVideoRotateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    private ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven slots are cast to TextView: 2, 7, 10, 8, 9, 6 and 11. Because they share one type,
        // swapping two of them still compiles and runs but hands each field the wrong view. The
        // order must therefore track the superclass parameters exactly.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (SeekBar) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (VideoView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.ivVideoRotateBack, 1);
        viewsWithIds.put(R.id.ivVideoRotateConfirm, 2);
        viewsWithIds.put(R.id.videoView, 3);
        viewsWithIds.put(R.id.ivVideoRotatePlay, 4);
        viewsWithIds.put(R.id.sbVideoRotate, 5);
        viewsWithIds.put(R.id.tvVideoRotateStartTime, 6);
        viewsWithIds.put(R.id.tvVideoRotateEndTime, 7);
        // Slots 8 to 11 hold the tvVideoRotateLeft, Right, Horizontal and Vertical views. Adding
        // another view means using slot 12 and raising the count in the public constructor to 13.
        viewsWithIds.put(R.id.tvVideoRotateLeft, 8);
        viewsWithIds.put(R.id.tvVideoRotateRight, 9);
        viewsWithIds.put(R.id.tvVideoRotateHorizontal, 10);
        viewsWithIds.put(R.id.tvVideoRotateVertical, 11);
    }


    public long dirtyFlags = -1;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value, because the layout has no variables to
     * set.
     */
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
            this.dirtyFlags = 0;
        }
    }
}
