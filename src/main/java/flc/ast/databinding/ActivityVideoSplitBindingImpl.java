/*
 * Builds the split screen binding. mapBindings reads viewIndexMap to place fourteen views plus the
 * root into a fifteen-slot array, and the private constructor casts each slot to its view type in
 * the superclass parameter order. After filling the fields, it registers itself on the root view
 * and calls invalidateAll, which schedules a rebind. The layout has no variables or observable
 * fields, so dirtyFlags is the only state: invalidateAll sets it to 1 and executeBindings clears
 * it to 0.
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

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkFrameLayout;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding {


    public ActivityVideoSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the highest slot, 14, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexMap));
    }

    private ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9, the view with id ivVideoSplitOne, fills oneImage. Slots are read out of numeric
        // order, such as 3 then 11 then 1, to match the parameters.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (StkFrameLayout) bindings[11]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (TextView) bindings[2]
                , (RoundImageView) bindings[9]
                , (ImageView) bindings[5]
                , (RoundImageView) bindings[12]
                , (LinearLayout) bindings[14]
                , (SeekBar) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (VideoView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.ivVideoSplitBack, 1);
        viewsWithIds.put(R.id.ivVideoSplitConfirm, 2);
        viewsWithIds.put(stark.common.api.R.id.container, 3);
        viewsWithIds.put(R.id.videoView, 4);
        viewsWithIds.put(R.id.ivVideoSplitPlay, 5);
        viewsWithIds.put(R.id.sbVideoSplit, 6);
        viewsWithIds.put(R.id.tvVideoSplitStartTime, 7);
        viewsWithIds.put(R.id.tvVideoSplitEndTime, 8);
        viewsWithIds.put(R.id.ivVideoSplitOne, 9);
        viewsWithIds.put(R.id.ivVideoSplitChange, 10);
        viewsWithIds.put(R.id.flVideoSplitTwo, 11);
        viewsWithIds.put(R.id.ivVideoSplitTwo, 12);
        viewsWithIds.put(R.id.tvVideoSplitTwoTips, 13);
        // Slot 14 is the last one, which sets the array length of 15 used in the public
        // constructor.
        viewsWithIds.put(R.id.llVideoSplitTwo, 14);
    }


    public long dirtyFlags = -1;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any nonzero value, including the initial -1 before invalidateAll has run.
     */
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

    /**
     * There is nothing to copy into the views, so clearing the flags is all a rebind does.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
