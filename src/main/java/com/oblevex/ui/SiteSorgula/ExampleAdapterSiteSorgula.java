/*
 * Adapter over a list of ExampleItemSiteSorgula that the caller owns. Each holder looks up its
 * five views once, and onBindViewHolder fills them for the item at that position, loading the logo
 * through Picasso. The list is kept by reference, so the caller's changes show after a notify
 * call. The click listener is read at tap time, so it may be set after the holders already exist.
 */
package com.oblevex.ui.SiteSorgula;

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
 * Binds found sites: the logo (or the no-logo image when it is "null"), the company, app and site
 * lines, and a mark on verified sites. Taps are reported by position.
 */
public class ExampleAdapterSiteSorgula extends RecyclerView.Adapter<ExampleAdapterSiteSorgula.ExampleViewHolder> {
    private Context mContext;
    private ArrayList<ExampleItemSiteSorgula> mExampleList;
    /**
     * Null until setOnItemClickListener is called; taps made before that are ignored.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        public ImageView mLogo;
        public TextView mFirma;
        public TextView mMobil;
        public TextView mSite;
        public TextView mOnay;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            mLogo = itemView.findViewById(R.id.image_view_site_logo);
            mFirma = itemView.findViewById(R.id.text_view_site_firma);
            mMobil = itemView.findViewById(R.id.text_view_site_mobil);
            mSite = itemView.findViewById(R.id.text_view_site_eticaret);
            mOnay = itemView.findViewById(R.id.text_view_site_onay);

            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mListener != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION while the row is being removed or
                        // the adapter has changed without a new layout. Such taps are dropped
                        // rather than reported with -1.
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public ExampleAdapterSiteSorgula(Context context, ArrayList<ExampleItemSiteSorgula> exampleList) {
        mContext = context;
        mExampleList = exampleList;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.example_item_site_sorgula, parent, false);
        return new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        ExampleItemSiteSorgula currentItem = mExampleList.get(position);
        holder.mFirma.setText(currentItem.getmFirma());
        holder.mMobil.setText(currentItem.getmMobilSatiri());
        holder.mSite.setText(currentItem.getmSiteSatiri());
        // Only the exact text "True" shows the mark; "true" or null leave it hidden.
        holder.mOnay.setVisibility("True".equals(currentItem.getmOnay()) ? View.VISIBLE : View.GONE);
        // Compares with the text "null", not with Java null. A logo value that is literally "null"
        // gets the placeholder drawable, while a Java null goes to the else branch.
        if ("null".equals(currentItem.getmLogo())) {
            // fit() waits until the ImageView has a size before decoding, and centerInside keeps
            // the whole image visible within it.
            Picasso.with(mContext).load(R.drawable.logo_site_arama_bulunamadi).fit().centerInside().into(holder.mLogo);
        } else {
            Picasso.with(mContext).load(currentItem.getmLogo()).fit().centerInside().into(holder.mLogo);
        }
    }

    @Override
    public int getItemCount() {
        return mExampleList.size();
    }
}
