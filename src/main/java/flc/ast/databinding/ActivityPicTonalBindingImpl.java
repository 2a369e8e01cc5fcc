/*
 * Fills the view fields of ActivityPicTonalBinding from an inflated layout and tracks a dirty flag
 * for the ViewDataBinding rebind cycle. sViewsWithIds names sixteen views, among them three
 * LinearLayouts, three count TextViews, three SeekBars and three tint TextViews. mapBindings
 * collects them into a seventeen-slot array, and the private constructor casts each slot into the
 * base constructor. executeBindings only clears the flag, because nothing is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import cszf.mypzxj.sjcnc.R;

public class ActivityPicTonalBindingImpl extends ActivityPicTonalBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 stays for the top LinearLayout. Slot 3 takes the container id from the
        // stark.common.api resource class, and the rest come from the app's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicTonalBack, 1);
        sViewsWithIds.put(R.id.ivPicTonalConfirm, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.ivAdjustImage, 4);
        sViewsWithIds.put(R.id.llBrightness, 5);
        sViewsWithIds.put(R.id.tvBrightnessCount, 6);
        sViewsWithIds.put(R.id.sbBrightness, 7);
        sViewsWithIds.put(R.id.llContrast, 8);
        sViewsWithIds.put(R.id.tvContrastCount, 9);
        sViewsWithIds.put(R.id.sbContrast, 10);
        sViewsWithIds.put(R.id.llSaturation, 11);
        sViewsWithIds.put(R.id.tvSaturationCount, 12);
        sViewsWithIds.put(R.id.sbSaturation, 13);
        sViewsWithIds.put(R.id.tvTintBrightness, 14);
        sViewsWithIds.put(R.id.tvTintSaturation, 15);
        sViewsWithIds.put(R.id.tvTintContrast, 16);
    }

    public long mDirtyFlags = -1L;

    public ActivityPicTonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the highest slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityPicTonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type: layouts 5, 8 and 11, seek bars 7, 10 and 13, and counts
        // 6, 9 and 12. The tint views end as 14, 16, 15, so the last two arguments are not in slot
        // order. Each cast must match the layout's view type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (ImageViewTouch) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[11], (SeekBar) bindings[7], (SeekBar) bindings[10], (SeekBar) bindings[13], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[15]);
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, no field change is tracked, and returning false
        // requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
