/*
 * Binds catalogue DataModel entries to grid cells inflated from recycler_view_item. Each cell
 * shows the entry's text, an icon resource and a background colour parsed from a string, and
 * tapping a cell passes its entry to the ItemListener. The nested ViewHolder is package-visible
 * and also serves NextRecyclerViewAdapter, so changing its layout or setData changes both grids.
 * updateList replaces the list wholesale when search results come in.
 */
package com.syvarix.electronicsproject_part1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid of catalogue entries. Tapping a cell hands its entry to the listener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    ArrayList<DataModel> mValues;
    Context mContext;
    ItemListener mListener;

    public RecyclerViewAdapter(Context context, ArrayList<DataModel> values, ItemListener itemListener) {
        mContext = context;
        mValues = values;
        mListener = itemListener;
    }

    /**
     * One cell: the entry's text and icon on its colour. NextRecyclerViewAdapter uses it too.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        ViewHolder(Context context, ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the cell to the parent itself; the
            // parent is passed so the cell's layout params resolve.
            super(LayoutInflater.from(context).inflate(R.layout.recycler_view_item, parent, false));
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }

        void setData(String text, int drawable, String color, View.OnClickListener onClick) {
            textView.setText(text);
            imageView.setImageResource(drawable);
            // Color.parseColor throws IllegalArgumentException on a string it can't read, so every
            // entry's color must be a valid colour string, e.g. "#09A9FF" gives the opaque
            // 0xFF09A9FF.
            itemView.setBackgroundColor(Color.parseColor(color));
            // This is set on every bind, replacing the listener left over from the cell's previous
            // entry.
            itemView.setOnClickListener(onClick);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataModel item = mValues.get(position);
        holder.setData(item.text, item.drawable, item.color, v -> mListener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Keeps the caller's list without copying and redraws every cell; an empty list shows an empty
     * grid.
     */
    public void updateList(ArrayList<DataModel> list) {
        mValues = list;
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onItemClick(DataModel item);
    }
}
