/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter (not served by any registry here): holds the
 * data list, hands out items and the RecyclerView's context, and reports taps on an item's view to the
 * OnItemClickListener with the item's adapter position.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected final List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    /** Replaces the data (a copy of list; null clears it) and redraws. */
    public void setList(Collection<? extends T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        // Counts only the data rows; the library's adapter also counts its header, footer,
        // empty-view and load-more rows, none of which this stub has.
        return mData.size();
    }

    /** The context of the RecyclerView this adapter is attached to. */
    public Context getContext() {
        if (mContext == null) {
            throw new IllegalStateException("Adapter is not attached to a RecyclerView");
        }
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    /** Makes a tap on the holder's item view reach the item click listener. */
    protected void bindViewClickListener(final VH holder, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
    }
}
