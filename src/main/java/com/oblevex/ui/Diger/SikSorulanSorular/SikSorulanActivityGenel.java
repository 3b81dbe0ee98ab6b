/*
 * Loads the FAQ list with one Volley request and turns each JSON object into a DummyParentDataItem
 * whose single child holds the answer. Only after every entry is parsed does it attach SoruAdapter
 * to the RecyclerView. The adapter reads mSorular directly by position, so the list has to be
 * complete before the adapter is set. The up arrow in the action bar goes back to the previous
 * screen.
 */
package com.oblevex.ui.Diger.SikSorulanSorular;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.oblevex.OnSingleClickListener;
import com.oblevex.R;
import com.oblevex.Yardimcilar.ApiIstegi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Frequently asked questions. Each question is a parent whose one child is its answer; a tap on
 * the question shows the answer, and a second tap hides it.
 */
public class SikSorulanActivityGenel extends AppCompatActivity {

    /**
     * Filled only inside the response listener and never cleared; SoruAdapter takes its item count
     * and its rows straight from it.
     */
    private final ArrayList<DummyParentDataItem> mSorular = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liste_genel);
        setTitle("Sıkça Sorulan Sorular");

        final RecyclerView recyclerView = findViewById(R.id.reycler_view_liste_genel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Volley delivers the listener on the main thread, so the loop may touch mSorular and the
        // RecyclerView directly. A missing "Question", "Answer" or "Id" key throws JSONException,
        // which stops the loop and leaves the screen without an adapter.
        Volley.newRequestQueue(this).add(ApiIstegi.dizi("faq/getfaqlist", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject soru = jsonArray.getJSONObject(i);
                        ArrayList<DummyChildDataItem> cevap = new ArrayList<>();
                        cevap.add(new DummyChildDataItem(soru.getString("Answer"), soru.getString("Id")));
                        // The same Id is stored on both the parent and the child. The last two
                        // fields are empty strings because an FAQ entry has no answer type or
                        // answer limit.
                        mSorular.add(new DummyParentDataItem(soru.getString("Question"), cevap, soru.getString("Id"), "", ""));
                    }
                    recyclerView.setAdapter(new SoruAdapter());
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var sss İşlemlerinde Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class SoruAdapter extends RecyclerView.Adapter<SoruAdapter.SoruViewHolder> {

        class SoruViewHolder extends RecyclerView.ViewHolder {
            final TextView soru;
            final TextView cevap;

            SoruViewHolder(View itemView) {
                super(itemView);
                soru = itemView.findViewById(R.id.text_view_soru);
                cevap = itemView.findViewById(R.id.text_view_cevap);
                soru.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Flips only this row's answer between VISIBLE and GONE. Nothing records
                        // that state, so rebinding the row resets it.
                        cevap.setVisibility(cevap.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }

        @Override
        public SoruViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SoruViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sik_sorulan, parent, false));
        }

        @Override
        public void onBindViewHolder(SoruViewHolder holder, int position) {
            DummyParentDataItem soru = mSorular.get(position);
            holder.soru.setText(soru.getParentName());
            // Reads child 0, which relies on every item having been built with exactly one child,
            // the answer.
            holder.cevap.setText(soru.getChildDataItems().get(0).getChildName());
            // Holders are reused, so the answer is reset to GONE on every bind. Without this, an
            // answer opened in one row would show up already expanded in a recycled row for
            // another question.
            holder.cevap.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return mSorular.size();
        }
    }
}
