/*
 * Adapter for the general lists: the caller passes its list and a kategori string, and each row is
 * bound from the item at its position, with Picasso loading the image asynchronously. kategori is
 * fixed for the adapter's life, so all of its rows either show the location line or all hide it.
 * Taps go through a per-row OnSingleClickListener and reach the caller as a position in its own
 * list.
 */
package com.oblevex.ui.Diger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblevex.OnSingleClickListener;
import com.oblevex.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Binds ExampleItemGenel rows: image, title and date, and the location line when kategori is not
 * empty (the events). Taps are reported by position through OnItemClickListener.
 */
public class ExampleAdapterGenel extends RecyclerView.Adapter<ExampleAdapterGenel.ExampleViewHolder> {
    private Context mContext;
    private ArrayList<ExampleItemGenel> mExampleList;
    /**
     * Null and empty are treated alike: both hide the location line.
     */
    private String mKategori;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public TextView mTextViewCreator;
        public TextView mTextViewCreatorTarih;
        public TextView mTextViewYer;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view_genel);
            mTextViewCreator = itemView.findViewById(R.id.text_view_creator_genel);
            mTextViewCreatorTarih = itemView.findViewById(R.id.text_view_creator_tarih_genel);
            mTextViewYer = itemView.findViewById(R.id.text_view_yer_genel);

            // The listener is read when the tap happens, so setOnItemClickListener may be called
            // after rows are built. Taps that report NO_POSITION, from rows being removed or
            // rebound, are dropped.
            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public ExampleAdapterGenel(Context context, ArrayList<ExampleItemGenel> exampleList, String kategori) {
        mContext = context;
        mExampleList = exampleList;
        mKategori = kategori;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.example_item_genel, parent, false);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        ExampleItemGenel currentItem = mExampleList.get(position);
        holder.mTextViewCreator.setText(currentItem.getCreator());
        holder.mTextViewCreatorTarih.setText(currentItem.getmCreatorTarih());
        if (mKategori == null || mKategori.isEmpty()) {
            // Visibility is set in both branches because holders are recycled and must not keep a
            // state from another binding.
            holder.mTextViewYer.setVisibility(View.GONE);
        } else {
            holder.mTextViewYer.setVisibility(View.VISIBLE);
            holder.mTextViewYer.setText(currentItem.getMyer());
        }
        // fit() waits until the ImageView has been measured and resizes the image to its bounds;
        // centerInside keeps the whole image visible without cropping.
        Picasso.with(mContext).load(currentItem.getImageUrl()).fit().centerInside().into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mExampleList.size();
    }
}
