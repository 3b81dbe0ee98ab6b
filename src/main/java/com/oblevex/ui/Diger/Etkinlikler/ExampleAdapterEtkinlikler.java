/*
 * Turns a caller's list of ExampleItemEtkinlikler into rows that show only the name. Taps come
 * back as positions, and the caller looks the item up in its own list. The adapter keeps the
 * caller's list reference, so items the caller adds appear once it calls notifyDataSetChanged.
 */
package com.oblevex.ui.Diger.Etkinlikler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblevex.OnSingleClickListener;
import com.oblevex.R;

import java.util.ArrayList;

/**
 * Binds category names to rows and reports a tap by position through OnItemClickListener.
 */
public class ExampleAdapterEtkinlikler extends RecyclerView.Adapter<ExampleAdapterEtkinlikler.ExampleViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller, not copied; the positions that clicks report index this same list.
     */
    private ArrayList<ExampleItemEtkinlikler> mExampleList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewKategori;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            mTextViewKategori = itemView.findViewById(R.id.text_view_kategori_adi);

            // Each holder gets its own OnSingleClickListener, so the drop window is per row view.
            // mListener is read at tap time, so a listener set after rows exist still receives
            // taps.
            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mListener != null) {
                        int position = getAdapterPosition();
                        // A holder being removed or rebound can report NO_POSITION; such taps are
                        // dropped rather than passed on.
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public ExampleAdapterEtkinlikler(Context context, ArrayList<ExampleItemEtkinlikler> exampleList) {
        mContext = context;
        mExampleList = exampleList;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.example_item_etkinlikler, parent, false);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        holder.mTextViewKategori.setText(mExampleList.get(position).getmKategoriAdi());
    }

    @Override
    public int getItemCount() {
        return mExampleList.size();
    }
}
