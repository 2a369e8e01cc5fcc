/*
 * Finds the video text screen's views by id and hands them to ActivityVideoTextBinding. The static
 * table gives each layout id a slot number, mapBindings fills a 13-slot array by walking the root
 * view, and the private constructor casts the slots into the base constructor's argument order. A
 * single dirty flag links invalidateAll, hasPendingBindings and executeBindings. Construction sets
 * the flag and requests a rebind, and executeBindings only clears it again, since nothing is bound
 * to data.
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
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.StkEditText;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root view and the ids take slots 1 to 12; each number is the
        // index the private constructor later reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoTextBack, 1);
        sViewsWithIds.put(R.id.ivVideoTextConfirm, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.videoView, 4);
        sViewsWithIds.put(R.id.txtStickerView, 5);
        sViewsWithIds.put(R.id.ivVideoTextPlay, 6);
        sViewsWithIds.put(R.id.sbVideoText, 7);
        sViewsWithIds.put(R.id.tvVideoTextStartTime, 8);
        sViewsWithIds.put(R.id.tvVideoTextEndTime, 9);
        sViewsWithIds.put(R.id.etVideoTextContent, 10);
        sViewsWithIds.put(R.id.ivVideoTextRight, 11);
        sViewsWithIds.put(R.id.rvVideoText, 12);
    }

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: 12 mapped ids plus the root at index 0. For example, the view with
        // id ivVideoTextBack lands in bindings[1] and becomes backImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order; each
        // cast throws ClassCastException here if the layout holds a different view type under that
        // id.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (StkEditText) bindings[10]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (RecyclerView) bindings[12]
                , (SeekBar) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextStickerView) bindings[5]
                , (VideoView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones
        // mDirtyFlags value with 1 and schedules the first executeBindings.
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
        // Reports any variable id as set and discards the value, because this class has no
        // variable fields to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to write into views;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
