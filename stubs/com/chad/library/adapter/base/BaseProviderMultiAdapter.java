/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3's BaseProviderMultiAdapter (not served by any registry here):
 * each position's view type comes from getItemType, and the provider registered for that type creates and
 * binds the row.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> mProviders = new SparseArray<>();

    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        mProviders.put(provider.getItemViewType(), provider);
    }

    /**
     * Unlike the library, which gives empty, header, footer and load-more rows view types of their
     * own, this stub maps each position straight to getItemType.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemType(mData, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = getProvider(viewType).onCreateViewHolder(parent, viewType);
        bindViewClickListener(holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        getProvider(holder.getItemViewType()).convert(holder, getItem(position));
    }

    private BaseItemProvider<T> getProvider(int viewType) {
        BaseItemProvider<T> provider = mProviders.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No item provider for view type " + viewType);
        }
        return provider;
    }
}
