/*
 * Stand-in for the stark library's StkEmptyProvider (not served by any registry): the provider of the blank
 * spacer that StkProviderMultiAdapter shows for a null entry, a square of the given size in dp.
 */
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkEmptyProvider<T> extends BaseItemProvider<T> {
    /** BaseRecyclerViewAdapterHelper's empty-view type; never a real provider's type. */
    static final int VIEW_TYPE = 0x10000555;
    private final int mSizeDp;

    public StkEmptyProvider(int sizeDp) {
        mSizeDp = sizeDp;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        // no layout: the spacer is made in onCreateViewHolder
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View spacer = new View(parent.getContext());
        int size = Math.round(mSizeDp * parent.getResources().getDisplayMetrics().density);
        spacer.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new BaseViewHolder(spacer);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
        // a spacer shows nothing
    }
}
