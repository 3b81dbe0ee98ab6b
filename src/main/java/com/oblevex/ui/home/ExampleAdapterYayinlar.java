/*
 * RecyclerView adapter that shows ExampleItemYayinlar entries as rows with a category name and a
 * count, the count drawn in white on a background colour taken from the item. Rows are inflated
 * from example_item_yayinlar_renkli, and a click reports the row position to the listener's
 * onItemClickYayinlar.
 */
package com.oblevex.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblevex.OnSingleClickListener;
import com.oblevex.R;

import java.util.ArrayList;

public class ExampleAdapterYayinlar extends RecyclerView.Adapter<ExampleAdapterYayinlar.ExampleViewHolder>{
    private Context mContext;
    private ArrayList<ExampleItemYayinlar> mExampleList;

    public  interface OnItemClickListener {

        void onItemClickYayinlar(int position );
    }


    /**
     * Null until setOnItemClickListener is called; the click handler checks it at click time and
     * skips the call while it is null.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){

        mListener = listener;

    }

    public class ExampleViewHolder extends RecyclerView.ViewHolder{ // Layout dan gelen içerikleri tutmak için
        public TextView mTextViewCreator;
        public TextView mTextViewCreatorTarih;


        public  ExampleViewHolder(View itemView)
        {
            super(itemView);//bizim layout tasarımımızı içeri aldığımızı belirtiyoruz

            mTextViewCreator=itemView.findViewById(R.id.text_view_YayinKategorisiAdi);
            mTextViewCreatorTarih=itemView.findViewById(R.id.text_view_YayinAdetSayisi);


            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    if(mListener !=null){

                        int position = getAdapterPosition();
                        if(position!=RecyclerView.NO_POSITION){
                            mListener.onItemClickYayinlar(position);
                        }

                    }

                }
            });//atama işlemini itemview ile yapıyoruz
        }
    }

    public ExampleAdapterYayinlar(Context context, ArrayList<ExampleItemYayinlar> exampleList){

        mContext=context;
        mExampleList=exampleList;
    }


    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // Burada kendimiz için bir Viewholder yapmış olduk

        View v = LayoutInflater.from(mContext).inflate(R.layout.example_item_yayinlar_renkli,parent,false);
        ExampleViewHolder evh = new ExampleViewHolder(v);
        return evh;
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder  holder, int position) { // veri adapterını tasarıma bağlıyacağız


        // getItemCount always reports three rows, so the list must hold at least three items or
        // get throws IndexOutOfBoundsException.
        ExampleItemYayinlar currentItem = mExampleList.get(position);

        String KategoriAdi = currentItem.getmKategoriAdi();
        String KategoriSayi = currentItem.getmKategoriYayinSayisi();
        String RenkKodu = currentItem.getmRenkKodu();
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for text it cannot read, which stops the binding; for example
        // #FF0000 gives an opaque red behind the count.
        int RenkKoduCoder=Color.parseColor(RenkKodu);
        holder.mTextViewCreator.setText(KategoriAdi);
        holder.mTextViewCreatorTarih.setText(KategoriSayi);
        holder.mTextViewCreatorTarih.setTextColor(Color.WHITE);
        holder.mTextViewCreatorTarih.setBackgroundColor(RenkKoduCoder);


    }

    @Override
    public int getItemCount() {
        // Fixed at three regardless of the list's length; items after the third are never shown.
        return 3;
    }




}
