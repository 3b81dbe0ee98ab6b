/*
 * RecyclerView adapter for the first two ExampleItemAnasayfa entries, each shown with its creator
 * text, mYeri and mCreatorTarih. The image depends on mYeri: when it is empty the item's image URL
 * is loaded, otherwise the image view gets a fixed width and one of two bundled drawables, chosen
 * by the item's event-continue flag. A click reports both the row position and the clickType that
 * was given together with the listener.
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

public class HomeAdapterAnasayfaDuyurular extends RecyclerView.Adapter<HomeAdapterAnasayfaDuyurular.ExampleViewHolder>{
    private Context mContext;
    private ArrayList<ExampleItemAnasayfa> mExampleList;
    private OnItemClickListener mListener;
    /**
     * Holds 1 when the item being bound has its event still continuing and -1 otherwise; it is
     * written and then read within one onBindViewHolder call, so the value left by a previous row
     * has no effect.
     */
    private long baslangickontrol;
    /**
     * Stored with the listener and passed back unchanged on every click, so one listener can serve
     * several adapters and tell their clicks apart.
     */
    private int clickType;

    public  interface OnItemClickListener{

        void onItemClick(int position,int clickType);
    }

    /**
     * Listener and clickType are set together; calling this again replaces both.
     */
    public void setOnItemClickListener(OnItemClickListener listener,int clickTypeExtents){
        mListener = listener;
        clickType=clickTypeExtents;
    }



    public class ExampleViewHolder extends RecyclerView.ViewHolder{ // Layout dan gelen içerikleri tutmak için
        public ImageView mImageView;
        public TextView mTextViewCreator;
        public TextView mTextViewCreatorTarih;
        public TextView mTextViewYeri;

        public  ExampleViewHolder(View itemView)
        {
            super(itemView);//bizim layout tasarımımızı içeri aldığımızı belirtiyoruz
            mImageView=itemView.findViewById(R.id.image_view_resimlogosu_anasayfa_renkli);
            mTextViewCreator=itemView.findViewById(R.id.text_view_creator_duyuru_baslik_anasayfa_renkli);
            mTextViewCreatorTarih=itemView.findViewById(R.id.text_view_creator_duyuru_tarih_anasayfa_renkli);
            mTextViewYeri=itemView.findViewById(R.id.text_view_creator_duyuru_yeri_anasayfa_renkli);


            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(mListener !=null){
                        int position = getAdapterPosition();
                        if(position!=RecyclerView.NO_POSITION){
                            mListener.onItemClick(position,clickType);
                        }
                    }
                }
            });//atama işlemini itemview ile yapıyoruz
        }
    }

    public HomeAdapterAnasayfaDuyurular(Context context, ArrayList<ExampleItemAnasayfa> exampleList){

        mContext=context;
        mExampleList=exampleList;
    }


    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // Burada kendimiz için bir Viewholder yapmış olduk

        View v = LayoutInflater.from(mContext).inflate(R.layout.example_item_anasayfa_duyurular_renkli,parent,false);
        ExampleViewHolder evh = new ExampleViewHolder(v);
        return evh;
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) { // veri adapterını tasarıma bağlıyacağız


        ExampleItemAnasayfa currentItem = mExampleList.get(position);

        String imageUrl = currentItem.getImageUrl();
        String creatorName = currentItem.getCreator();
        String creatorTarih = currentItem.getmCreatorTarih();
        String Yeri = currentItem.getmYeri();


        holder.mTextViewCreator.setText(creatorName);
        holder.mTextViewYeri.setText(Yeri);
        holder.mTextViewCreatorTarih.setText(creatorTarih);


        // Only the exact empty string takes this branch; a null mYeri goes to the else branch like
        // any non-empty value.
        if (""
                .equals(Yeri)) {
            Picasso.with(mContext).load(imageUrl).fit().centerInside().into(holder.mImageView);
        } else {

            // The width is set as a raw pixel count on the view's existing layout params.
            holder.mImageView.getLayoutParams().width = 410;
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Positions 0 and 1 follow the same rule: a continuing event shows the ust drawable,
            // otherwise alt; for example isEventContinue false gives -1, which is below 0, so alt
            // is loaded. No other position is handled here, and getItemCount never produces one.
            if (position == 0) {

                if (currentItem.isEventContinue()) {
                    baslangickontrol = 1;
                } else {
                    baslangickontrol = -1;
                }

                if (baslangickontrol < 0) {
                    Picasso.with(mContext).load(R.drawable.alt).fit().centerInside().into(holder.mImageView); // eğer aktif etkinlik var ise yukaridaki resim yok sa aşağıdaki resim aktif edilsin

                } else {
                    Picasso.with(mContext).load(R.drawable.ust).fit().centerInside().into(holder.mImageView); // eğer aktif etkinlik var ise yukaridaki resim yok sa aşağıdaki resim aktif edilsin
                }


            } else if (position == 1) {

                if (currentItem.isEventContinue()) {
                    baslangickontrol = 1;
                } else {
                    baslangickontrol = -1;
                }

                if (baslangickontrol < 0) {
                    Picasso.with(mContext).load(R.drawable.alt).fit().centerInside().into(holder.mImageView); // eğer aktif etkinlik var ise yukaridaki resim yok sa aşağıdaki resim aktif edilsin

                } else {
                    Picasso.with(mContext).load(R.drawable.ust).fit().centerInside().into(holder.mImageView); // eğer aktif etkinlik var ise yukaridaki resim yok sa aşağıdaki resim aktif edilsin
                }


            }

        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so the list must hold at least two items; the position branches in
        // onBindViewHolder cover exactly these two rows.
        return 2;
    }




}
