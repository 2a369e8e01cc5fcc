/*
 * Creates the sticker screen binding. mapBindings uses viewIndexMap to put ten views at slots 1 to
 * 10 of an eleven-slot array, with the root at slot 0. The private constructor casts each slot in
 * the superclass parameter order. It then ties itself to the root view and marks itself dirty.
 * Without variables or observable fields, the rebind cycle only sets dirtyFlags to 1 and then back
 * to 0.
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
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;

import cszf.mypzxj.sjcnc.R;

public class ActivityVideoStickerBindingImpl extends ActivityVideoStickerBinding {


    public ActivityVideoStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private ActivityVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The StickerView sits at slot 5, between the VideoView at 4 and the play button at 6.
        // Inserting a view there would shift every later slot and every cast that reads those
        // slots.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[10]
                , (SeekBar) bindings[7]
                , (StickerView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (VideoView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Changes dirtyFlags from the initializer's -1 to 1 and asks for a rebind.
        invalidateAll();
    }

    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.ivVideoStickerBack, 1);
        viewsWithIds.put(R.id.ivVideoStickerConfirm, 2);
        viewsWithIds.put(stark.common.api.R.id.container, 3);
        viewsWithIds.put(R.id.videoView, 4);
        viewsWithIds.put(R.id.stickerView, 5);
        viewsWithIds.put(R.id.ivVideoStickerPlay, 6);
        // The seek bar id sbVideoSticker fills the field seekBar through slot 7.
        viewsWithIds.put(R.id.sbVideoSticker, 7);
        viewsWithIds.put(R.id.tvVideoStickerStartTime, 8);
        viewsWithIds.put(R.id.tvVideoStickerEndTime, 9);
        viewsWithIds.put(R.id.rvVideoSticker, 10);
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

    /**
     * Returns false for every call, since no observable field is registered; the count passed to
     * the superclass is 0.
     */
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
