/*
 * Fetches the topic list for one forum category; the id from the "Id" extra is appended unencoded
 * to the GetTopicList query. From the array answer it builds two parallel lists: names and ids for
 * the rows, and page addresses for the taps. The adapter is created only after the whole array has
 * been read, so the list stays empty until then. A tap passes the topic's title and page address
 * to DuyurularActivityIcerik under "Title" and "WEB_URL".
 */
package com.oblevex.ui.Diger.ForumIslemleri;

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
import com.oblevex.ui.Diger.DuyurularActivityIcerik;
import com.oblevex.ui.Diger.Etkinlikler.ExampleAdapterEtkinlikler;
import com.oblevex.ui.Diger.Etkinlikler.ExampleItemEtkinlikler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The topics of the forum category in the "Id" and "Title" extras. A tap opens the topic's page in
 * DuyurularActivityIcerik.
 */
public class ForumIcKonulariActivity extends AppCompatActivity implements ExampleAdapterEtkinlikler.OnItemClickListener {

    private final ArrayList<ExampleItemEtkinlikler> mExampleList = new ArrayList<>();
    /**
     * The topics' page addresses, by the same positions as mExampleList.
     */
    private final ArrayList<String> mWebUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liste_genel);
        setTitle(getIntent().getStringExtra("Title"));

        final RecyclerView recyclerView = findViewById(R.id.reycler_view_liste_genel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String yol = "forum/GetTopicList?categoryId=" + getIntent().getStringExtra("Id");
        Volley.newRequestQueue(this).add(ApiIstegi.dizi(yol, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject konu = jsonArray.getJSONObject(i);
                        // Both getString calls run before add, so an item missing Title or Id
                        // throws before either list grows. This keeps mWebUrlList the same length
                        // as mExampleList, which onItemClick relies on.
                        mExampleList.add(new ExampleItemEtkinlikler(konu.getString("Title"), konu.getString("Id")));
                        // optString does not throw on a missing key, so a topic without a
                        // WebViewUrl is still listed.
                        mWebUrlList.add(konu.optString("WebViewUrl"));
                    }
                    ExampleAdapterEtkinlikler adapter = new ExampleAdapterEtkinlikler(ForumIcKonulariActivity.this, mExampleList);
                    adapter.setOnItemClickListener(ForumIcKonulariActivity.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    // No adapter is set on this path, so topics read before the bad item stay in
                    // the lists but are never shown.
                    Timber.i(e, "Hata Var forum konularında Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, DuyurularActivityIcerik.class);
        intent.putExtra("Title", mExampleList.get(position).getmKategoriAdi());
        intent.putExtra("WEB_URL", mWebUrlList.get(position));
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
