package com.oblevex.ui.Diger.AnketIslemleri;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The type Example adapter for child list.
 */
public class ExampleAdapterAnketSorularMultiple extends RecyclerView.Adapter {

    /**
     * Survey questions for the list. Answer type "2" is shown as a multi-choice list of
     * CheckedTextViews and "3" as a single-choice RadioGroup. Both holder types count their
     * options from this list when they are created, so it must already hold every item by then.
     */
    private ArrayList<DummyParentDataItem> dummyParentDataItems;

    private CheckedTextView childitem;
    private OnItemClickListener mListener;
    private String maxans;
    /**
     * Holds one "{questionId}" entry per option checked in the multi-choice questions. The entries
     * of the tapped question are counted against its max answer count.
     */
    private List<String> listSecenkler = new ArrayList<>();

    private int anasayfaSorulariAc;

    /**
     * Holds "{Questionid:X,Optionid:Y}" entries for single-choice answers, one per question; it is
     * replaced when the same question is answered again.
     */
    private List<String> listSecenkler2 = new ArrayList<>();


    /**
     * Instantiates a new Example adapter for child.
     *
     * @param dummyParentDataItems the dummy parent data items
     */
// Bu örnekte kullandığımız constructor
    public ExampleAdapterAnketSorularMultiple(ArrayList<DummyParentDataItem> dummyParentDataItems,
                                              int anasayfaSorulariAc) {

        this.dummyParentDataItems = dummyParentDataItems;
        this.anasayfaSorulariAc = anasayfaSorulariAc;
    }

    public void setOnItemClickListener(ExampleAdapterAnketSorularMultiple.OnItemClickListener listener) {
        mListener = listener;

    }

    /**
     * onOptionChecked receives (option id, question id) when an option is picked. onOptionUnchecked
     * receives the same pair when a multi-choice option is unchecked. onAnswerReplaced receives the
     * stored entry text of a replaced single-choice answer.
     */
    public interface OnItemClickListener {

        void onAnswerReplaced(String answer);
        void onOptionChecked(int cevapid, int questionid);
        void onOptionUnchecked(int cevapid, int questionid);
    }

    // Cevap türleri int şeklinde String olarak gelirler. Bunlar parentların bağlanacğı layout'u belirler
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // These cases must stay in step with getItemViewType, which yields 2 or 3 for the known
        // answer types and -1 for the others.
        switch (viewType) {
            // Online anket cevaplari
            case 2: // Çoktan seçmeli
            {
                View v;
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_parntch_listening_multiplesurvey, parent, false);
                viewHolder = new ExampleAdapterAnketSorularMultiple.MyViewHolder(v);
                break;
            }
            case 3: //Tek şıklı cevaplar
            {
                View v;
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_parntch_listening_singlesurvey, parent, false);
                viewHolder = new ExampleAdapterAnketSorularMultiple.MyViewHolder2(v);
                break;
            }
            // Other answer types (free text) have no options here: an empty row, which
            // onBindViewHolder leaves as it is.
            default:
                viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
        }
        return viewHolder;
    }

    // Bu örnekte kullandığımız override edilmiş onBindViewHolder metodu
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The same answer type string chose the view type, so the holder cast in each case matches
        // the layout created for it.
        String cevaptur = dummyParentDataItems.get(position).getAnswertypes();

        switch (cevaptur) {
            case "2": {
                // İhtiyacimiz olan parent mevcut konumunda tanimliyoruz
                DummyParentDataItem mevCurrentParentItem = dummyParentDataItems.get(position);
                //Parent verilerini MyViewHolder sınıfına atıyoruz
                ExampleAdapterAnketSorularMultiple.MyViewHolder mevcurrentparenteleman = (ExampleAdapterAnketSorularMultiple.MyViewHolder) holder;
                // The question id is stored as the title view's id, and click handlers read it
                // back with getId(). Integer.valueOf throws NumberFormatException for a
                // non-numeric id.
                mevcurrentparenteleman.textView_parentName2.setText(mevCurrentParentItem.getParentName()); // Parent'ın adını belirliyoruz
                mevcurrentparenteleman.textView_parentName2.setId(Integer.valueOf(mevCurrentParentItem.getParentId())); // Parent'ın question ide'sini belirliyoruz
                // Şık cevaplarını başlangıçta görünür yapıyoruz ve stillerini belirliyoruz.
                int childCount = mevcurrentparenteleman.linearLayout_childItems2.getChildCount();
                // Holders are reused across questions, so every child is first made visible,
                // unchecked and restyled. Without this, an option hidden or checked for another
                // question would stay so here.
                for(int i = 0; i < childCount; i++) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    layoutParams.setMargins(0,5,0,5);
                    childitem =(CheckedTextView)mevcurrentparenteleman.linearLayout_childItems2.getChildAt(i);
                    childitem.setVisibility(View.VISIBLE);
                    childitem.setChecked(false);
                    childitem.setTextColor(Color.WHITE);
                    childitem.setGravity(Gravity.CENTER);
                    childitem.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                    childitem.setBackgroundResource(R.drawable.button_clicked_choice);
                    childitem.setPadding(0,5,0,5);
                    childitem.setLayoutParams(layoutParams);
                }

                // Parentın şık sayısı, oluşturulan şıklardan azsa fazlası gizleniyor.
                int size = mevCurrentParentItem.getChildDataItems().size();
                // Example: a holder built with 5 children, bound to a question with 3 options,
                // hides children 3 and 4.
                if (size < childCount) {
                    for (int j = size; j < childCount; j++) {
                        //Listedeki diğer şıkları gizle

                        childitem = (CheckedTextView)mevcurrentparenteleman.linearLayout_childItems2.getChildAt(j);
                        childitem.setVisibility(View.GONE);
                    }
                }
                // Kullanılan şıkların metnini ve id'sini belirliyoruz
                for (int k = 0; k < size; k++) {

                    // After binding, each child's view id is the option id from the data, not its
                    // index. Listeners pass this id on as the answer.
                    childitem = (CheckedTextView) mevcurrentparenteleman.linearLayout_childItems2.getChildAt(k);
                    childitem.setText(mevCurrentParentItem.getChildDataItems().get(k).getChildName());
                    childitem.setId(Integer.valueOf(mevCurrentParentItem.getChildDataItems().get(k).getChilId()));

                }
                break;
            }
            // Single choice goes through the same reset, hide and fill steps as case "2", applied
            // to RadioButtons.
            case "3": {
// İhtiyacimiz olan parent mevcut konumunda tanimliyoruz
                DummyParentDataItem mevCurrentParentItem = dummyParentDataItems.get(position);
                //Parent verilerini MyViewHolder2 sınıfına atıyoruz
                ExampleAdapterAnketSorularMultiple.MyViewHolder2 mevcurrentparenteleman = (ExampleAdapterAnketSorularMultiple.MyViewHolder2) holder;
                mevcurrentparenteleman.textView_parentName.setText(mevCurrentParentItem.getParentName()); // Parent'ın adını belirliyoruz
                mevcurrentparenteleman.textView_parentName.setId(Integer.valueOf(mevCurrentParentItem.getParentId())); // Parent'ın question ide'sini belirliyoruz
                // Şık cevaplarını başlangıçta görünür yapıyoruz ve stillerini belirliyoruz.
                int childCount = mevcurrentparenteleman.linearLayout_childItems.getChildCount();
                for(int i = 0; i < childCount; i++) {
                    RadioButton childitem =(RadioButton)mevcurrentparenteleman.linearLayout_childItems.getChildAt(i);
                    childitem.setTextColor(Color.WHITE);
                    childitem.setGravity(Gravity.CENTER);
                    childitem.setBackgroundResource(R.drawable.button_clicked_choice);
                    childitem.setVisibility(View.VISIBLE);

                    // Replaces the radio circle with plain white, so a selection shows only
                    // through the background.
                    childitem.setButtonDrawable(android.R.color.white);
                    childitem.setPadding(0,5,0,5);

                }

                // Parentın şık sayısı, oluşturulan şıklardan azsa fazlası gizleniyor.
                int size = mevCurrentParentItem.getChildDataItems().size();
                if (size < childCount) {
                    for (int j = size; j < childCount; j++) {
                        //Listedeki diğer şıkları gizle
                        mevcurrentparenteleman.linearLayout_childItems.getChildAt(j).setVisibility(View.GONE);
                    }
                }
                // Kullanılan şıkların metnini ve id'sini belirliyoruz
                for (int k = 0; k < size; k++) {

                    RadioButton btn = (RadioButton) mevcurrentparenteleman.linearLayout_childItems.getChildAt(k);
                    btn.setText(mevCurrentParentItem.getChildDataItems().get(k).getChildName());
                    btn.setId(Integer.valueOf(mevCurrentParentItem.getChildDataItems().get(k).getChilId()));
                }
                break;
            }
            default:
                break;
        }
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

    // Bu örnekte kullandığımız override edilmiş getItemViewType metodu
    @Override
    public int getItemViewType(int position) {
        // Answer types other than "2" and "3" map to -1.
        int type = -1;
        switch (dummyParentDataItems.get(position).getAnswertypes()) {

            case "2":
                type = 2;
                break;
            case "3":
                type = 3;
                break;
            default:
        }
        return type;
    }
    private int checkedPosition = -1;
    // Bu örnekte kullandığımız override edilmiş getItemCount metodu
    @Override
    public int getItemCount() {
        return dummyParentDataItems.size();
    }

    /**
     * The type My view holder.
     * MyViewHolder2 sınıfında tek şıklı soruların görünümünü belirliyoruz
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        private RadioGroup linearLayout_childItems;
        private RadioButton textView_parentName;
        private Context context;


        /**
         * Runs once per holder, not per bind. It builds every option button up front.
         */
        MyViewHolder2(View itemView) {
            super(itemView);
            context = itemView.getContext();
           textView_parentName = itemView.findViewById(R.id.parentName);
            textView_parentName.setButtonDrawable(android.R.color.transparent);
            linearLayout_childItems = itemView.findViewById(R.id.child_items);
linearLayout_childItems.setVisibility(View.GONE);

            // Listedeki en çok şıkka sahip parentın şık sayısı bulunur.
            int maxItemSize = 0;
            // Scans all items so one holder has enough buttons for the question with the most
            // options. For example, option counts 2, 4 and 3 give 4 buttons. An empty list gives
            // none.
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
                // These index ids are temporary; onBindViewHolder overwrites them with option ids.
                btn.setId(i);
                btn.setPadding(0,20,0,20);
                btn.setGravity(Gravity.CENTER);
               btn.setBackground(ContextCompat.getDrawable(context, R.drawable.background_sub_module_text));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0,5,0,5);


                // Options start collapsed unless anasayfaSorulariAc is positive. The check sits
                // inside the loop, so with no buttons the group stays collapsed.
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
                            // A platform RadioButton is already checked when its click listener
                            // runs, so the block below runs on a normal option tap. The title's id
                            // was set to the question id during bind.
                            String questionId=Integer.toString(textView_parentName.getId());
                            //Eğer seçenek seçili ise
                            if (((RadioButton) v).isChecked()) {
                              //   Listede bu sorunun önceki cevabını bulup remove etmeye hazırlanıyoruz
                                // This question's earlier answer may stand anywhere in the list; its
                                // entry starts with the whole question id.
                                for (String test : new ArrayList<>(listSecenkler2)) {
                                    if(test.startsWith("{Questionid:" + questionId + ",")){
                                        //Burada soru ıdsi aynı olan cevap var ise
                                        // o cevabı listeden çıkartıyoruz
                                        listSecenkler2.remove(test);
                                        //O cevabı silinebilmesi için listener'a bildiriyoruz
                                        mListener.onAnswerReplaced(test);
                                    }
                                }


                                // Example: question 7 with option 42 gives
                                // "{Questionid:7,Optionid:42}". This is the text onAnswerReplaced
                                // later receives when the answer is replaced.
                                listSecenkler2.add("{Questionid:"+textView_parentName.getId()+",Optionid:"+v.getId()+"}");

                                // Seçilen şıkkın arka planını değiştiriyoruz
                                v.setBackgroundResource(R.drawable.button_notclicked_choice);

                                // Sent after the list update, so the listener hears of a replaced
                                // answer through onAnswerReplaced before the new selection.
                                mListener.onOptionChecked(v.getId(), textView_parentName.getId());

                            }

                            textViewleriEtkinsizlestir(v.getId()); //seçili olmayan diğer şıkların arka planını sıfırlıyor
                        }
                    }
                });

                linearLayout_childItems.addView(btn, layoutParams);




            }

            // Tapping the question title toggles the option group between VISIBLE and GONE.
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
        private void textViewleriEtkinsizlestir(int sec) { //metoda tıkladığımız butonun id sini gonderiyoruz
            // Resets the background of every unchecked child whose id differs from sec. Checked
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout_childItems2;
     private CheckedTextView textView_parentName2;
        private Context context;

        /**
         * Multi-choice holder: one CheckedTextView per option of the largest question, counted
         * when the holder is created.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            textView_parentName2 = itemView.findViewById(R.id.tv_parentName2);
            linearLayout_childItems2 = itemView.findViewById(R.id.ll_child_items2);
           // Collapsed and transparent until the title is tapped or anasayfaSorulariAc is
           // positive.
           linearLayout_childItems2.setVisibility(View.GONE);
           linearLayout_childItems2.setBackgroundColor(Color.TRANSPARENT);

            // Listedeki en çok şıkka sahip parentın şık sayısı bulunur.
            int maxItemSize = 0;
            for (int i = 0; i < dummyParentDataItems.size(); i++) {
                int itemSize = dummyParentDataItems.get(i).getChildDataItems().size();
                if (itemSize > maxItemSize) {
                    maxItemSize = itemSize;
                }
            }
// Listedeki en yüksek şık sayısı kadar şık oluşturulur.
            final int maxSize = maxItemSize;

            for (int i = 0; i < maxSize; i++) {
                // CheckedTextView does not toggle its own checked state on click, so the listener
                // below sets it explicitly.
                CheckedTextView btns = new CheckedTextView(context);
                btns.setId(i);
                btns.setPadding(0,20,0,20);
                btns.setGravity(Gravity.CENTER);
                btns.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                btns.setBackground(ContextCompat.getDrawable(context, R.drawable.background_sub_module_text));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );


                // Expanded and centered when anasayfaSorulariAc is positive.
                if(anasayfaSorulariAc>0){
                    linearLayout_childItems2.setVisibility(View.VISIBLE);
                    linearLayout_childItems2.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                }

                btns.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The limit is read from the bound item at tap time and kept in maxans,
                        // which the check below parses.
                        String maxcevap = dummyParentDataItems.get(getAdapterPosition()).getMaxAnswercount();
                        maxans=maxcevap;
                        Timber.i("Max55:%s", maxcevap);
                        //Eğer tıklanan eleman parent ise
                        if (v.getId() == R.id.tv_parentName) {
                            // Şık visible ise
                            if (linearLayout_childItems2.getVisibility() == View.VISIBLE) {
                                //Şıkları gizle
                                linearLayout_childItems2.setVisibility(View.GONE);
                            } else { //Şıklar gizli ise
                                //Şıkları göster
                                linearLayout_childItems2.setVisibility(View.VISIBLE);
                            }
                        } else { //Eğer tıklanan parent değilse, şıklardan biri

                            String questionId=Integer.toString(textView_parentName2.getId());


                            childitem = (CheckedTextView)v;
                            if(childitem.isChecked()==false){ // Şık henüz seçilmemişse
                                //Burada maksimum cevap sayısına ulaşılmışsa yeni şık seçilmez
                                // Only this question's entries count, whichever question was
                                // tapped before.
                                if (Collections.frequency(listSecenkler, "{" + questionId + "}")>=Integer.parseInt(maxans)) {
                                    childitem.setChecked(false);
                                }else {

                                    // Eğer check yapılmamışsa ve listedeki cevap sayısı maksimumdan küçükse check yaptırıyoruz
                                    v.setBackgroundResource(R.drawable.button_notclicked_choice);
                                    // The listener hears of the pick before the view is marked
                                    // checked.
                                    mListener.onOptionChecked(v.getId(), textView_parentName2.getId());
                                    childitem.setChecked(true);
                                    //Burada check ettiğimiz için listeye ekliyoruz.
                                    //ekleyeceğimiz karşılaştırma değeri, sadece questionid
                                    listSecenkler.add("{" + textView_parentName2.getId() + "}");

                                }

                            }else if(childitem.isChecked()==true){
                                //eğer seçim yapılmışsa ve yeniden tıklanmış ise seçimi kaldır
                                //ve listeden çıkart
                                listSecenkler.remove("{" + textView_parentName2.getId() + "}");
                                v.setBackgroundResource(R.drawable.button_clicked_choice);
                                // remove drops one matching entry, which frees one slot under the
                                // limit before the deselection is reported.
                                mListener.onOptionUnchecked(v.getId(), textView_parentName2.getId());
                                childitem.setChecked(false);

                            }
                        }
                    }
                });

                linearLayout_childItems2.addView(btns, layoutParams);
            }

            // Tapping the title toggles the options between VISIBLE and GONE.
            textView_parentName2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Şık visible ise
                    if (linearLayout_childItems2.getVisibility() == View.VISIBLE) {
                        //Şıkları gizle
                        linearLayout_childItems2.setVisibility(View.GONE);
                    } else { //Şıklar gizli ise
                        //Şıkları göster
                        linearLayout_childItems2.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

    }
}
