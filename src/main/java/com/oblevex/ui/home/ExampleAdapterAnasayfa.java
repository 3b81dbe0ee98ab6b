/*
 * RecyclerView adapter that shows items of an ExampleItemAnasayfa list as rows, each with an image
 * that Picasso loads from the item's image URL and two text views for its creator text and its
 * mCreatorTarih value. Rows are inflated from example_item_anasayfa_duyurular, and a click reports
 * the row's adapter position to the listener set with setOnItemClickListener.
 */
package com.oblevex.ui.home;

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

public class ExampleAdapterAnasayfa extends RecyclerView.Adapter<ExampleAdapterAnasayfa.ExampleViewHolder>{
    private Context mContext;
    private ArrayList<ExampleItemAnasayfa> mExampleList;
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks; while it is null, clicks are ignored.
     */
    private OnItemClickListener mListener;

    public  interface OnItemClickListener{

        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){

        mListener = listener;

    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder{ // Layout dan gelen içerikleri tutmak için
        public ImageView mImageView;
        public TextView mTextViewCreator;
        public TextView mTextViewCreatorTarih;

        public  ExampleViewHolder(View itemView)
        {
            super(itemView);//bizim layout tasarımımızı içeri aldığımızı belirtiyoruz
            mImageView=itemView.findViewById(R.id.image_view_resimlogosu_anasayfa);
            mTextViewCreator=itemView.findViewById(R.id.text_view_creator_duyuru_baslik_anasayfa);
            mTextViewCreatorTarih=itemView.findViewById(R.id.text_view_creator_duyuru_tarih_anasayfa);


            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    if(mListener !=null){

                        int position = getAdapterPosition();
                        // NO_POSITION comes back while the row is being removed or the adapter has
                        // changed and layout is pending; such clicks are dropped instead of
                        // passing an invalid index.
                        if(position!=RecyclerView.NO_POSITION){
                            mListener.onItemClick(position);
                        }

                    }

                }
            });//atama işlemini itemview ile yapıyoruz
        }
    }

    public ExampleAdapterAnasayfa(Context context, ArrayList<ExampleItemAnasayfa> exampleList){

        mContext=context;
        mExampleList=exampleList;
    }


    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // Burada kendimiz için bir Viewholder yapmış olduk

        View v = LayoutInflater.from(mContext).inflate(R.layout.example_item_anasayfa_duyurular,parent,false);
        ExampleViewHolder evh = new ExampleViewHolder(v);
        return evh;
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) { // veri adapterını tasarıma bağlıyacağız


        // getItemCount always reports two rows, so the list must hold at least two items or get
        // throws IndexOutOfBoundsException.
        ExampleItemAnasayfa currentItem = mExampleList.get(position);

        String imageUrl = currentItem.getImageUrl();
        String creatorName = currentItem.getCreator();
        String creatorTarih = currentItem.getmCreatorTarih();


        holder.mTextViewCreator.setText(creatorName);
        holder.mTextViewCreatorTarih.setText(creatorTarih);
        Picasso.with(mContext).load(imageUrl).fit().centerInside().into(holder.mImageView);//gelen url ile resmini yerleştir demek


    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two whatever the list's size; items after the second are never
        // shown.
        return 2;
    }


}
