/*
 * Builds the publications request path from the optional category extra and fills mExampleList
 * from the "Data" array of the JSON object response. It then attaches an ExampleAdapterGenel that
 * reports taps back to this activity. onItemClick indexes the same list the adapter shows, so a
 * tap at position p opens the link of the p-th parsed item.
 */
package com.oblevex.ui.Diger;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.oblevex.R;
import com.oblevex.Yardimcilar.ApiIstegi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Publications: all of them, or one category's when started with the "Id" and "Title" extras. A
 * tap opens the publication's PDF link in whichever app handles it.
 */
public class YayinlarActivityGenel extends AppCompatActivity implements ExampleAdapterGenel.OnItemClickListener {

    private ArrayList<ExampleItemGenel> mExampleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liste_genel);
        String kategoriId = getIntent().getStringExtra("Id");
        String baslik = getIntent().getStringExtra("Title");
        // A null "Title" extra falls back to the generic heading.
        setTitle(baslik == null ? "Yayınlar" : baslik);

        final RecyclerView recyclerView = findViewById(R.id.reycler_view_liste_genel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExampleList = new ArrayList<>();

        // A null category id becomes an empty value. For example, no id gives
        // "...categoryId=&skip=0&take=1000", and id "7" gives "...categoryId=7&skip=0&take=1000".
        // take=1000 caps how many publications one request can list.
        String yol = "publication/getpublications?categoryId=" + (kategoriId == null ? "" : kategoriId) + "&skip=0&take=1000";
        Volley.newRequestQueue(this).add(ApiIstegi.nesne(yol, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject yayin = jsonArray.getJSONObject(i);
                        // Argument positions matter here. The sixth argument carries PdfUrl, which
                        // onItemClick later opens. The blank strings and false flags fill the
                        // fields that are left empty for publications.
                        mExampleList.add(new ExampleItemGenel(yayin.getString("FeaturedImage"), yayin.getString("Title"), "",
                                yayin.getString("Date"), "", yayin.getString("PdfUrl"), false, false));
                    }
                    // The adapter is created only after the loop ends. A JSONException part way
                    // through therefore leaves the screen with no adapter, even if some items were
                    // already added.
                    ExampleAdapterGenel adapter = new ExampleAdapterGenel(YayinlarActivityGenel.this, mExampleList, "");
                    adapter.setOnItemClickListener(YayinlarActivityGenel.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var yayınlar sayfasında Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mExampleList.get(position).getWeb_view_url())));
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
