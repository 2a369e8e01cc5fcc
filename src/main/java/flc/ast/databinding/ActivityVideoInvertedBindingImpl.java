/*
 * Creates the inverted screen binding. mapBindings walks the view tree and returns an eleven-slot
 * array in which each view listed in viewIndexMap sits at its slot, and slot 0 holds the root
 * LinearLayout. The private constructor casts those slots in the superclass constructor's
 * parameter order, then registers the binding on the root and marks it dirty. With no variables or
 * observed fields, dirtyFlags is the only state, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.StkTextView;

public class ActivityVideoInvertedBindingImpl extends ActivityVideoInvertedBinding {


    public ActivityVideoInvertedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 to 10. It must stay one above the highest slot in
        // viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private ActivityVideoInvertedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (StkTextView) bindings[9]
                , (ImageView) bindings[5]
                , (StkTextView) bindings[10]
                , (SeekBar) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (VideoView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // After the root's tag is cleared, this records the binding on the root view so the
        // binding can later be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.ivVideoInvertedBack, 1);
        viewsWithIds.put(R.id.ivVideoInvertedConfirm, 2);
        // The container id comes from the stark library's R class, not the app's, so slot 3
        // depends on that library's resources.
        viewsWithIds.put(stark.common.api.R.id.container, 3);
        viewsWithIds.put(R.id.videoView, 4);
        viewsWithIds.put(R.id.ivVideoInvertedPlay, 5);
        viewsWithIds.put(R.id.sbVideoInverted, 6);
        viewsWithIds.put(R.id.tvVideoInvertedStartTime, 7);
        viewsWithIds.put(R.id.tvVideoInvertedEndTime, 8);
        // Slots 9 and 10 feed the two StkTextView parameters. In the constructor call above, slot
        // 9 comes before 5, which comes before 10. That order follows the superclass parameter
        // list, not slot order.
        viewsWithIds.put(R.id.ivVideoInvertedNormal, 9);
        viewsWithIds.put(R.id.ivVideoInvertedStatus, 10);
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
