/*
 * Builds the event category list in two stages. Two fixed rows go in and the adapter is attached
 * at once, so they show before the network answers. geteventcategorylist's top categories are then
 * appended to the same list. A tap hands the row's id and name to EtkinliklerActivityIcerik.
 * Positions 0 and 1 are always the fixed rows: with three server categories the list holds five
 * rows, and position 2 is the first server one.
 */
package com.oblevex.ui.Diger;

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
import com.oblevex.ui.Diger.Etkinlikler.ExampleAdapterEtkinlikler;
import com.oblevex.ui.Diger.Etkinlikler.ExampleItemEtkinlikler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Event categories: the current and the ended events (both id -1), then the top categories of
 * geteventcategorylist. A tap opens EtkinliklerActivityIcerik for that category.
 */
public class EtkinliklerActivityGenel extends AppCompatActivity implements ExampleAdapterEtkinlikler.OnItemClickListener {

    private ArrayList<ExampleItemEtkinlikler> mExampleList;
    private ExampleAdapterEtkinlikler mExampleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liste_genel);
        setTitle("Etkinlikler");

        mExampleList = new ArrayList<>();
        // Both fixed rows carry id -1, so the next screen can tell them apart only by the name
        // sent as "etkinlikadi".
        mExampleList.add(new ExampleItemEtkinlikler("Güncel Etkinlikler", "-1"));
        mExampleList.add(new ExampleItemEtkinlikler("Sona Ermiş Etkinlikler", "-1"));

        RecyclerView recyclerView = findViewById(R.id.reycler_view_liste_genel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExampleAdapter = new ExampleAdapterEtkinlikler(this, mExampleList);
        mExampleAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mExampleAdapter);

        // A new request queue is made here, and its listener runs on the main thread, so it may
        // touch the list and the adapter directly.
        Volley.newRequestQueue(this).add(ApiIstegi.nesne("event/geteventcategorylist", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("TopCategoryList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject kategori = jsonArray.getJSONObject(i);
                        mExampleList.add(new ExampleItemEtkinlikler(kategori.getString("Title"), kategori.getString("Id")));
                    }
                    // The adapter holds this same list, so notifying is enough. On a JSONException
                    // the rows added before it stay in the list, but no notification is sent.
                    mExampleAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var etkinlik kategorilerinde Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onItemClick(int position) {
        ExampleItemEtkinlikler clickedItem = mExampleList.get(position);
        Intent intent = new Intent(this, EtkinliklerActivityIcerik.class);
        // The category id travels under the "Title" key, and the display name under "etkinlikadi".
        intent.putExtra("Title", clickedItem.getKategoriId());
        intent.putExtra("etkinlikadi", clickedItem.getmKategoriAdi());
        // A non-empty kategori makes ExampleAdapterGenel show each event's place.
        intent.putExtra("etkinlik", "etkinlik");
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
