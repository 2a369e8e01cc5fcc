/*
 * Stand-in for the stark library's StkProviderMultiAdapter (not served by any registry): a provider adapter with
 * one real item provider. Every item uses that provider's view type; a null entry in the list is drawn by the
 * StkEmptyProvider (a blank spacer), when one is added. spanCount is the column count of the list: it makes the
 * layout manager (a GridLayoutManager) when the RecyclerView has none yet.
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final int mSpanCount;
    private int mItemViewType;

    public StkProviderMultiAdapter(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (!(provider instanceof StkEmptyProvider)) {
            mItemViewType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.VIEW_TYPE : mItemViewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), mSpanCount));
        }
    }

    @Override
    protected void bindViewClickListener(BaseViewHolder holder, int viewType) {
        // a blank spacer is not an item the user can pick
        if (viewType != StkEmptyProvider.VIEW_TYPE) {
            super.bindViewClickListener(holder, viewType);
        }
    }
}
