/*
 * Binds law-document rows to list cells: each cell shows the title, the date, a formatted document
 * number, an institution name looked up from a numeric code, and a fixed PDF icon. Taps pass
 * through OnSingleClickListener and are reported as adapter positions to the one listener set by
 * setOnItemClickListener. The adapter keeps a reference to the caller's list, so the caller's
 * position lookups and the bound rows refer to the same items.
 */
package com.oblevex.ui.Diger.MevzuatPdf;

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

public class ExampleAdapterMevzuat extends RecyclerView.Adapter<ExampleAdapterMevzuat.ExampleViewHolder> {

    /**
     * Recomputed in every onBindViewHolder call before it is used, so no value carries over
     * between rows.
     */
    String creatormevzuat;


    private Context mContext;
    private ArrayList<ExampleItemMevzuat> mExampleList;
    /**
     * Null until setOnItemClickListener is called; taps before that are ignored.
     */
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
        public TextView mTextViewCreatorMevzuatno;
        public TextView mTextViewCreatorKurum;




        public ExampleViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view_mevzuat);

            mTextViewCreator = itemView.findViewById(R.id.text_view_creator_mevzuat);

            mTextViewCreatorTarih = itemView.findViewById(R.id.text_view_creator_mevzuat_tarih);

            mTextViewCreatorMevzuatno = itemView.findViewById(R.id.text_view_creator_mevzuat_mevzuatno);
            mTextViewCreatorKurum = itemView.findViewById(R.id.text_view_creator_mevzuat_kurum);





            itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (mListener != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION while an item is being removed or
                        // a layout is pending, so such taps are dropped instead of indexing the
                        // list.
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(position);
                        }
                    }
                }

            });
        }
    }

    public ExampleAdapterMevzuat(Context context, ArrayList<ExampleItemMevzuat> exampleList) {
        mContext = context;
        mExampleList = exampleList;

    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.example_item_mevzuat, parent, false);
        ExampleViewHolder evh = new ExampleViewHolder(v);
        return evh;
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        ExampleItemMevzuat currentItem = mExampleList.get(position);
        // Institution codes "1" through "6" map to names; any other value leaves the name empty,
        // so the cell reads just "Kurum :".
        String mkurumstring = currentItem.getMkurum();

        String kurumAdıString = "";

        if(mkurumstring.equals("1"))
        {
            kurumAdıString = "Ticaret Bakanlığı";
        }
        else if(mkurumstring.equals("2"))
        {
            kurumAdıString = "Bilgi Teknolojileri ve İletişim";

        }else if(mkurumstring.equals("3"))
        {
            kurumAdıString = "Bankacılık Düzenleme ve Denetleme";

        }else if(mkurumstring.equals("4"))
        {
            kurumAdıString = "Hazine ve Maliye Bakanlığı";

        }else if(mkurumstring.equals("5"))
        {
            kurumAdıString =  "Ulaştırma ve Altyapı Bakanlığı";

        }else if(mkurumstring.equals("6"))
        {
            kurumAdıString =  "Kişisel Verileri Koruma Kurumu";

        }





        String creator = currentItem.getCreator();

        String creatorTarih = currentItem.getmCreatorTarih();

        // A document number of "0" is shown as a dash: "0" gives "Mevzuat No: - ", while "5651"
        // gives "Mevzuat No:5651".
        if(!currentItem.getMmevzuatNo().equals("0"))
        {
            creatormevzuat = "Mevzuat No:" + currentItem.getMmevzuatNo();

        }else
        {
            creatormevzuat = "Mevzuat No: - ";
        }



        String creatorMevzuatkurum = "Kurum :" + kurumAdıString;






        holder.mTextViewCreator.setText(creator);
        holder.mTextViewCreatorTarih.setText(creatorTarih);
        holder.mTextViewCreatorMevzuatno.setText(creatormevzuat);
        holder.mTextViewCreatorKurum.setText(creatorMevzuatkurum);


        // The icon is a bundled mipmap, the same for every row, scaled to fit inside the
        // ImageView.
        Picasso.with(mContext).load(R.mipmap.mevzuatpdfimagem).fit().centerInside().into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mExampleList.size();
    }





}
