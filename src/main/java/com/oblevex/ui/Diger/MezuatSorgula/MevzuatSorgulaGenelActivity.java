/*
 * Runs a legislation search on demand. Each press of the search button reads the three inputs,
 * builds one getlegislations query and queues it on a request queue that onCreate creates once and
 * every search reuses. The response clears and refills mExampleList, and a new
 * ExampleAdapterMevzuat is then set over it, so the results replace those of the previous search.
 * A tap opens the tapped item's link with ACTION_VIEW.
 */
package com.oblevex.ui.Diger.MezuatSorgula;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.oblevex.OnSingleClickListener;
import com.oblevex.R;
import com.oblevex.Yardimcilar.ApiIstegi;
import com.oblevex.ui.Diger.MevzuatPdf.ExampleAdapterMevzuat;
import com.oblevex.ui.Diger.MevzuatPdf.ExampleItemMevzuat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Legislation search by number, institution and date; an empty field does not filter. A tap on a
 * match opens its PDF link.
 */
public class MevzuatSorgulaGenelActivity extends AppCompatActivity implements ExampleAdapterMevzuat.OnItemClickListener {

    /**
     * Position i (1 to 6) is institution code i, as ExampleAdapterMevzuat names them.
     */
    private static final String[] KURUMLAR = {"Kurum Seçiniz", "Ticaret Bakanlığı", "Bilgi Teknolojileri ve İletişim",
            "Bankacılık Düzenleme ve Denetleme", "Hazine ve Maliye Bakanlığı", "Ulaştırma ve Altyapı Bakanlığı",
            "Kişisel Verileri Koruma Kurumu"};

    /**
     * Shared by every search and by onItemClick; tap positions index whatever the latest response
     * left here.
     */
    private final ArrayList<ExampleItemMevzuat> mExampleList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RequestQueue mRequestQueue;
    private EditText mevzuatNo;
    private EditText mevzuatTarih;
    private Spinner kurum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mevzuat_sorgula);
        setTitle("Mevzuat Sorgula");

        mevzuatNo = findViewById(R.id.editTextMevzuatNo);
        mevzuatTarih = findViewById(R.id.editTextMevzuatTarih);
        kurum = findViewById(R.id.spinnerMevzuatKurum);
        ArrayAdapter<String> kurumAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, KURUMLAR);
        kurumAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        kurum.setAdapter(kurumAdapter);

        mRecyclerView = findViewById(R.id.reycler_view_mevzuat_sorgula);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRequestQueue = Volley.newRequestQueue(this);

        Button ara = findViewById(R.id.btnMevzuatAra);
        // OnSingleClickListener drops a second press within 600 ms. Presses further apart each
        // send a request, and whichever answer arrives last decides the list.
        ara.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ara();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void ara() {
        // Position 0 is the prompt entry, so it sends an empty institution id; positions 1 to 6
        // are sent as the id itself.
        int kurumPozisyonu = kurum.getSelectedItemPosition();
        // Both text inputs are trimmed and percent-encoded, and an empty one leaves its parameter
        // empty. For number 123, spinner position 2 and no date, the path is
        // legislation/getlegislations?LegislationDate=&LegislationTypeId=&LegislationInstitutionId=2&LegislationNo=123&skip=0&take=1000&LegislationCategoryId=.
        String yol = "legislation/getlegislations?LegislationDate=" + Uri.encode(mevzuatTarih.getText().toString().trim())
                + "&LegislationTypeId=&LegislationInstitutionId=" + (kurumPozisyonu > 0 ? String.valueOf(kurumPozisyonu) : "")
                + "&LegislationNo=" + Uri.encode(mevzuatNo.getText().toString().trim())
                + "&skip=0&take=1000&LegislationCategoryId=";
        mRequestQueue.add(ApiIstegi.nesne(yol, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Clearing before parsing means a failed or empty answer leaves no old results
                // behind.
                mExampleList.clear();
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject mevzuat = jsonArray.getJSONObject(i);
                        mExampleList.add(new ExampleItemMevzuat("", mevzuat.getString("Title"), mevzuat.getString("PdfUrl"),
                                mevzuat.getString("Date"), mevzuat.getString("LegislationNo"),
                                mevzuat.getString("LegislationInstitutionId")));
                    }
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var mevzuat sorgulamada Json Düzeni bozulmuş olabilir. :");
                }
                // The adapter is set even after a JSONException, so items parsed before the bad
                // one are shown.
                ExampleAdapterMevzuat adapter = new ExampleAdapterMevzuat(MevzuatSorgulaGenelActivity.this, mExampleList);
                adapter.setOnItemClickListener(MevzuatSorgulaGenelActivity.this);
                mRecyclerView.setAdapter(adapter);
            }
        }));
    }

    @Override
    public void onItemClick(int position) {
        // The item's string is parsed as is and handed to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mExampleList.get(position).getHtmlTextView())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
