/*
 * Fills the view fields of ActivityShotResultBinding from an inflated layout and tracks a dirty
 * flag for the ViewDataBinding rebind cycle. sViewsWithIds names eighteen views, among them
 * several ImageViews, a VideoView, a SeekBar with start and end time texts, two LinearLayouts and
 * a RelativeLayout. mapBindings gathers them into a nineteen-slot array, and the private
 * constructor casts each slot. executeBindings only clears the flag.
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

import cszf.mypzxj.sjcnc.R;

import stark.common.basic.view.StkTextView;

public class ActivityShotResultBindingImpl extends ActivityShotResultBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the top LinearLayout, and the ids take slots 1 to 18 in the order
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivShotResultBack, 1);
        sViewsWithIds.put(R.id.tvShotResultTitle, 2);
        sViewsWithIds.put(R.id.tvShotResultVideoEdit, 3);
        sViewsWithIds.put(R.id.ivShotResultImage, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.llShotResultIdentification, 6);
        sViewsWithIds.put(R.id.tvShotResultIdentificationAgain, 7);
        sViewsWithIds.put(R.id.tvShotResultIdentificationNext, 8);
        sViewsWithIds.put(R.id.llShotResultVideo, 9);
        sViewsWithIds.put(R.id.ivShotResultPlay, 10);
        sViewsWithIds.put(R.id.sbShotResult, 11);
        sViewsWithIds.put(R.id.tvShotResultStartTime, 12);
        sViewsWithIds.put(R.id.tvShotResultEndTime, 13);
        sViewsWithIds.put(R.id.tvShotResultVideoSave, 14);
        sViewsWithIds.put(R.id.rlShotResultPic, 15);
        sViewsWithIds.put(R.id.ivShotResultPicEdit, 16);
        sViewsWithIds.put(R.id.ivShotResultSave, 17);
        sViewsWithIds.put(R.id.ivShotResultShare, 18);
    }

    public long mDirtyFlags = -1L;

    public ActivityShotResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order. First come the images (1, 4, 16,
        // 10, 17, 18), then the layouts (6, 9, 15), the SeekBar (11), the texts (13, 7, 8, 12, 2,
        // 3, 14) and finally the VideoView (5). Slots 8 and 14 are cast to StkTextView and the
        // other texts to TextView, so the layout must use those types or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[16], (ImageView) bindings[10], (ImageView) bindings[17], (ImageView) bindings[18], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (RelativeLayout) bindings[15], (SeekBar) bindings[11], (TextView) bindings[13], (TextView) bindings[7], (StkTextView) bindings[8], (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[3], (StkTextView) bindings[14], (VideoView) bindings[5]);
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
        // No variable is stored: variableSet stays true, so every variableId is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the lock so hasPendingBindings turns false. No view values are
        // written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
