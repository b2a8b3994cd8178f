/*
 * Feeds a list of NextDataModel pages into the same cell layout and ViewHolder as
 * RecyclerViewAdapter, so both grids look alike. Each bound cell's click hands its page to the
 * ItemListener. updateList swaps the whole list and redraws every cell, which lets a filtered
 * search result replace the pages shown.
 */
package com.syvarix.electronicsproject_part1;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid of one project's pages, in the same cells as RecyclerViewAdapter.
 */
public class NextRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    ArrayList<NextDataModel> mValues;
    Context mContext;
    ItemListener mListener;

    public NextRecyclerViewAdapter(Context context, ArrayList<NextDataModel> values, ItemListener itemListener) {
        mContext = context;
        mValues = values;
        mListener = itemListener;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewAdapter.ViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {
        NextDataModel item = mValues.get(position);
        // The lambda captures this position's item, so a recycled holder gets a new click target
        // on every bind.
        holder.setData(item.text, item.drawable, item.color, v -> mListener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after another
     * notify.
     */
    public void updateList(ArrayList<NextDataModel> list) {
        mValues = list;
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onItemClick(NextDataModel item);
    }
}
