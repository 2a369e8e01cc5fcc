/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3's BaseItemProvider (not served by any registry here): one view
 * type of a BaseProviderMultiAdapter; inflates its layout and binds an item to the holder.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {
    private Context mContext;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);

    /** The context of the list this provider creates views for (set when its first view is made). */
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }
}
