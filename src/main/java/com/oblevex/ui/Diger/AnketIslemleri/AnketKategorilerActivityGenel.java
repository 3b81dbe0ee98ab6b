/*
 * Lists the surveys from survey/GetSurveyList, and on a tap picks the next screen from what the
 * local database holds for that survey's id. The request is queued in onCreate and answered later
 * on the main thread. Only then is the adapter built over mExampleList, so the list is empty and
 * accepts no taps until the answer arrives. The screen chosen and the extras it gets ("Id",
 * "Title") all come from the same tapped item.
 */
package com.oblevex.ui.Diger.AnketIslemleri;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.oblevex.R;
import com.oblevex.Yardimcilar.ApiIstegi;
import com.oblevex.Yardimcilar.VeritabaniYardimcisi;
import com.oblevex.ui.Diger.Etkinlikler.ExampleAdapterEtkinlikler;
import com.oblevex.ui.Diger.Etkinlikler.ExampleItemEtkinlikler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The surveys. A tap opens the survey's questions, or its results when this device has already
 * sent it (its id is recorded in VeritabaniYardimcisi).
 */
public class AnketKategorilerActivityGenel extends AppCompatActivity implements ExampleAdapterEtkinlikler.OnItemClickListener {

    /**
     * Filled only by the response, and adapter positions index it directly, so it must keep its
     * order once the adapter is set.
     */
    private final ArrayList<ExampleItemEtkinlikler> mExampleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liste_genel);
        setTitle("Anketler");

        final RecyclerView recyclerView = findViewById(R.id.reycler_view_liste_genel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Volley.newRequestQueue(this).add(ApiIstegi.nesne("survey/GetSurveyList", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A JSONException here, or on any item's Title or Id, keeps the items added so
                    // far in the list but skips setting the adapter, so the screen stays blank.
                    JSONArray jsonArray = response.getJSONArray("SurveyList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject anket = jsonArray.getJSONObject(i);
                        mExampleList.add(new ExampleItemEtkinlikler(anket.getString("Title"), anket.getString("Id")));
                    }
                    ExampleAdapterEtkinlikler adapter = new ExampleAdapterEtkinlikler(AnketKategorilerActivityGenel.this, mExampleList);
                    adapter.setOnItemClickListener(AnketKategorilerActivityGenel.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var anket listesinde Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onItemClick(int position) {
        ExampleItemEtkinlikler anket = mExampleList.get(position);
        // Any stored row for this id counts as sent; an empty result opens the questions instead.
        boolean gonderildi = !new VeritabaniYardimcisi(this).anketleriListele(anket.getKategoriId()).isEmpty();
        Intent intent = new Intent(this, gonderildi ? AnketSonuclariActivity.class : AnketActivitySorularListesi.class);
        intent.putExtra("Id", anket.getKategoriId());
        intent.putExtra("Title", anket.getmKategoriAdi());
        startActivity(intent);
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
