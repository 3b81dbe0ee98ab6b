package com.oblevex.ui.Diger.AnketIslemleri;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevex.OnSingleClickListener;
import com.oblevex.R;
import com.oblevex.ui.Diger.SikSorulanSorular.DummyParentDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows every item with the single-choice layout, whatever its answer type.
 */
public class ExampleAdapterAnketSorulariCevaplari extends RecyclerView.Adapter<ExampleAdapterAnketSorulariCevaplari.MyViewHolder> {


    private ArrayList<DummyParentDataItem> dummyParentDataItems;


    private OnItemClickListener mListener;


    private int anasayfaSorulariAc;

    /**
     * The picks made here, as "{Questionid:..,Optionid:..}"; a new pick replaces the last one of its question.
     */
    private List<String> listSecenkler2= new ArrayList<>();


    /**
     * Instantiates a new Example adapter for child.
     *
     * @param dummyParentDataItems the dummy parent data items
     */
// Bu örnekte kullandığımız constructor
    public ExampleAdapterAnketSorulariCevaplari(ArrayList<DummyParentDataItem> dummyParentDataItems,
                                                int anasayfaSorulariAc) {

        this.dummyParentDataItems = dummyParentDataItems;
        this.anasayfaSorulariAc = anasayfaSorulariAc;
    }

    public void setOnItemClickListener(ExampleAdapterAnketSorulariCevaplari.OnItemClickListener listener) {
        mListener = listener;

    }

    /**
     * onOptionChecked receives (option id, question id) on a pick. onAnswerReplaced receives the
     * removed entry text.
     */
    public interface OnItemClickListener {
        void onAnswerReplaced(String answer);

        void onOptionChecked(int cevapid, int questionid);
    }

    // Tüm parentlar tek şıklı soru layout'una bağlanır
    @NonNull
    @Override
    public ExampleAdapterAnketSorulariCevaplari.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is one view type only, so every holder is built from the single-choice layout.
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parntch_listening_singlesurvey, parent, false);


        return new ExampleAdapterAnketSorulariCevaplari.MyViewHolder(v);
    }


    /**
     * Gets selected.
     *
     * @return the selected
     */
    public DummyParentDataItem getSelected() {
        // No row is ever marked selected here, so checkedPosition stays -1 and this returns null.
        if (checkedPosition != -1) {
            return dummyParentDataItems.get(checkedPosition);
        }
        return null;
    }


    private int checkedPosition = -1;

    // Bu örnekte kullandığımız override edilmiş onBindViewHolder metodu
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // İhtiyacimiz olan parent mevcut konumunda tanimliyoruz
        DummyParentDataItem mevCurrentParentItem = dummyParentDataItems.get(position);
        //Parent verilerini MyViewHolder sınıfına atıyoruz
        MyViewHolder mevcurrentparenteleman = holder;
        // The question id is kept as the title's view id for the click handlers. A non-numeric id
        // makes Integer.valueOf throw NumberFormatException.
        mevcurrentparenteleman.textView_parentName.setText(mevCurrentParentItem.getParentName()); // Parent'ın adını belirliyoruz
        mevcurrentparenteleman.textView_parentName.setId(Integer.valueOf(mevCurrentParentItem.getParentId())); // Parent'ın question ide'sini belirliyoruz
        // Şık cevaplarını başlangıçta görünür yapıyoruz ve stillerini belirliyoruz.
        int childCount = mevcurrentparenteleman.linearLayout_childItems.getChildCount();
        // Holders are reused, so a child hidden for a shorter question must be made visible again
        // before the extra ones are hidden.
        for(int i = 0; i < childCount; i++) {
            RadioButton childitem =(RadioButton)mevcurrentparenteleman.linearLayout_childItems.getChildAt(i);
            childitem.setTextColor(Color.WHITE);
            childitem.setGravity(Gravity.CENTER);
            childitem.setBackgroundResource(R.drawable.button_clicked_choice);
            childitem.setVisibility(View.VISIBLE);

            // Replaces the radio circle with white; selection is shown by the background.
            childitem.setButtonDrawable(android.R.color.white);
            childitem.setPadding(0,5,0,5);

        }

        // Parentın şık sayısı, oluşturulan şıklardan azsa fazlası gizleniyor.
        int size = mevCurrentParentItem.getChildDataItems().size();
        // Example: a holder with 4 children, bound to a question with 2 options, hides children 2
        // and 3.
        if (size < childCount) {
            for (int j = size; j < childCount; j++) {
                //Listedeki diğer şıkları gizle
                mevcurrentparenteleman.linearLayout_childItems.getChildAt(j).setVisibility(View.GONE);
            }
        }
        // Kullanılan şıkların metnini ve id'sini belirliyoruz
        for (int k = 0; k < size; k++) {

            // The child's id becomes the option id, which the click listener reports.
            RadioButton btn = (RadioButton) mevcurrentparenteleman.linearLayout_childItems.getChildAt(k);
            btn.setText(mevCurrentParentItem.getChildDataItems().get(k).getChildName());
            btn.setId(Integer.valueOf(mevCurrentParentItem.getChildDataItems().get(k).getChilId()));
        }

    }


    // Bu örnekte kullandığımız override edilmiş getItemCount metodu
    @Override
    public int getItemCount() {
        return dummyParentDataItems.size();
    }

    /**
     * The type My view holder.
     * MyViewHolder sınıfında parentların göstermek istediğimiz temayı belirliyoruz
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RadioGroup linearLayout_childItems;
        private RadioButton textView_parentName;
        private Context context;


        MyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            textView_parentName = itemView.findViewById(R.id.parentName);
            textView_parentName.setButtonDrawable(android.R.color.transparent);
            linearLayout_childItems = itemView.findViewById(R.id.child_items);
            linearLayout_childItems.setVisibility(View.GONE);

            // Listedeki en çok şıkka sahip parentın şık sayısı bulunur.
            int maxItemSize = 0;
            // Each holder gets as many buttons as the question with the most options, counted when
            // the holder is created. Items added to the list afterwards are not counted.
            for (int i = 0; i < dummyParentDataItems.size(); i++) {
                int itemSize = dummyParentDataItems.get(i).getChildDataItems().size();
                if (itemSize > maxItemSize) {
                    maxItemSize = itemSize;
                }
            }
// Listedeki en yüksek şık sayısı kadar şık oluşturulur.
            final int maxSize = maxItemSize;

            for (int i = 0; i < maxSize; i++) {
                RadioButton btn = new RadioButton(context);
                // These index ids are replaced with option ids at bind time.
                btn.setId(i);
                btn.setPadding(0,20,0,20);
                btn.setGravity(Gravity.CENTER);
                btn.setBackground(ContextCompat.getDrawable(context, R.drawable.background_sub_module_text));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0,5,0,5);


                // Options stay collapsed unless anasayfaSorulariAc is positive.
                if(anasayfaSorulariAc>0){
                    linearLayout_childItems.setVisibility(View.VISIBLE);
                }

                btn.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        //Eğer tıklanan eleman parent ise
                        if (v.getId() == R.id.tv_parentName) {
                            // Şık visible ise
                            if (linearLayout_childItems.getVisibility() == View.VISIBLE) {
                                //Şıkları gizle
                                linearLayout_childItems.setVisibility(View.GONE);
                            } else { //Şıklar gizli ise
                                //Şıkları göster
                                linearLayout_childItems.setVisibility(View.VISIBLE);
                            }
                        } else { //Eğer tıklanan parent değilse, şıklardan biri
                            String questionId=Integer.toString(textView_parentName.getId());
                            //Eğer seçenek tıklanabiliyorsa
                            if(v.isClickable()){
                            if (((RadioButton) v).isChecked()) {
                                //   Listede son cevaplanan soruyu çekip remove etmeye hazırlanıyoruz
                                if (listSecenkler2.isEmpty()==false) {
                                    String test= listSecenkler2.get(listSecenkler2.size() - 1);
                                    if(test.contains(questionId)){
                                        //Burada soru ıdsi aynı olan cevap var ise
                                        // o cevabı listeden çıkartıyoruz
                                        listSecenkler2.remove(test);
                                        //O cevabı silinebilmesi için listener'a bildiriyoruz
                                        mListener.onAnswerReplaced(test);
                                    }
                                }


                                // Seçilen şıkkın arka planını değiştiriyoruz
                                v.setBackgroundResource(R.drawable.button_notclicked_choice);

                                listSecenkler2.add("{Questionid:"+textView_parentName.getId()+",Optionid:"+v.getId()+"}");

                                mListener.onOptionChecked(v.getId(), textView_parentName.getId());
                            }

                            textViewleriEtkinsizleştir(v.getId()); //seçili olmayan diğer şıkların arka planını sıfırlıyor
                        }


                        }
                    }
                });

                linearLayout_childItems.addView(btn, layoutParams);




            }

            // Tapping the title toggles the options between VISIBLE and GONE.
            textView_parentName.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Şık visible ise
                    if (linearLayout_childItems.getVisibility() == View.VISIBLE) {
                        //Şıkları gizle
                        linearLayout_childItems.setVisibility(View.GONE);
                    } else { //Şıklar gizli ise
                        //Şıkları göster
                        linearLayout_childItems.setVisibility(View.VISIBLE); }
                }
            });

        }


        // Seçim yapıldığında, seçili olmayan diğer şıkların arka planını sıfırlar
        private void textViewleriEtkinsizleştir(int sec) { //metoda tıkladığımız butonun id sini gonderiyoruz
            // Resets the background of unchecked children whose id differs from sec. Checked
            // children keep the selected background.
            for (int i = 0; i < linearLayout_childItems.getChildCount(); i++) { //child butonlarını sırayla dönüyoruz

                if ((sec != linearLayout_childItems.getChildAt(i).getId())) { //eger tıkladığımız buton değil ise
                    RadioButton ziplayanHeder = (RadioButton) linearLayout_childItems.getChildAt(i); //tıklanmayan butona ziplayanHeder adını atıyoruz
                    if (ziplayanHeder.isChecked()==false) { //tıklanmayan eleman secili degil mi diye bakıyoruz

                        ziplayanHeder.setBackgroundResource(R.drawable.button_clicked_choice); // secili degil ise arkaplanı sifirlıyoruz

                    }
                }
            }
        }
    }
}
