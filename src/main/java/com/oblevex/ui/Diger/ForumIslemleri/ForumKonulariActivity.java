/*
 * Shows the forum's main categories as a list and opens the sub-topic screen for the one tapped.
 * onCreate sets up the RecyclerView and a Volley queue, then parseJSON posts to the main-category
 * endpoint while a progress dialog is shown. The response array is copied field by field into a
 * wrapper object, read back out, and turned into list items; only then is the adapter created and
 * attached, with this activity as its click listener. onItemClick looks the tapped position up in
 * the same mExampleList, so that list must stay in the order the adapter shows it.
 */
package com.oblevex.ui.Diger.ForumIslemleri;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.oblevex.R;
import com.oblevex.Yardimcilar.SunucuAdresi;
import com.oblevex.ui.Diger.Etkinlikler.ExampleAdapterEtkinlikler;
import com.oblevex.ui.Diger.Etkinlikler.ExampleItemEtkinlikler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ForumKonulariActivity extends AppCompatActivity implements ExampleAdapterEtkinlikler.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private ExampleAdapterEtkinlikler mExampleAdapter;
    /**
     * Filled only by parseJSON's response handler; onItemClick indexes into it by adapter
     * position.
     */
    private ArrayList<ExampleItemEtkinlikler> mExampleList;
    private RequestQueue mRequestQueue;
    /**
     * Created in parseJSON, which onCreate calls unconditionally, so the dialog exists by the time
     * onDestroy dismisses it.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_konulari);
        setTitle("Forum Konuları");

        mRecyclerView = findViewById(R.id.reycler_view_forumkonulari_genel);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(layoutManager);

        mExampleList = new ArrayList<>();
        mRequestQueue = Volley.newRequestQueue(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);



        // Runs last in onCreate because the response handler writes to mRecyclerView and
        // mExampleList, which must already be set.
        parseJSON();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void parseJSON() {

        progressDialog = new ProgressDialog(ForumKonulariActivity.this);
        progressDialog.setMessage("Yükleniyor...");
        progressDialog.show();

        String url =SunucuAdresi.get() + "mobileapi/v1/1/forum/GetMainCategoryList";


        // POST with a null body, so the only request data are the URL and the headers below; the
        // handler expects a JSON array of objects, each holding "Id" and "Title".
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {


            @Override
            public void onResponse(JSONArray jsonArray) {

                try {

                    // Each element is copied into a fresh object holding only "Id" and "Title",
                    // collected under the "ForumKonulari" key, then read back for the second loop;
                    // two categories give
                    // {"ForumKonulari":[{"Id":..,"Title":..},{"Id":..,"Title":..}]}.
                    JSONArray array = new JSONArray();
                    JSONObject eklenecekarray = new JSONObject();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject eklenecekojc = new JSONObject();

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // getString throws JSONException when either key is absent, which jumps
                        // past the rest of the try block, so no adapter is set and nothing is
                        // shown.
                        String Id = jsonObject.getString("Id");
                        String Title = jsonObject.getString("Title");


                        eklenecekojc.put("Id", Id);
                        eklenecekojc.put("Title", Title);


                        array.put(eklenecekojc);
                    }


                    eklenecekarray.put("ForumKonulari", array);



                    JSONArray jsonarraydata = eklenecekarray.getJSONArray("ForumKonulari");


                    Timber.i("array forum konuları içerik doldurdu.");



                    for (int i = 0; i < jsonarraydata.length(); i++) {
                        JSONObject jsonObjectdata = jsonarraydata.getJSONObject(i);

                        String title = jsonObjectdata.getString("Title");
                        String id = jsonObjectdata.getString("Id");


                        // The item takes the title first and the id second.
                        mExampleList.add(new ExampleItemEtkinlikler(title,id));

                        Timber.i("Listeye forum konulari nesnesini ekledi.");

                    }

                    // The adapter is built only after every item has been added, so it starts with
                    // the full list.
                    mExampleAdapter = new ExampleAdapterEtkinlikler(ForumKonulariActivity.this, mExampleList);
                    mRecyclerView.setAdapter(mExampleAdapter);
                    mExampleAdapter.setOnItemClickListener(ForumKonulariActivity.this);


                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                // Reached after both a successful parse and a JSON failure; the error listener
                // below handles network failures.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.dismiss();
            }
        }) {



            // Volley asks for these on each send: a JSON content type and the ApiKey header the
            // server checks.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }


            @Override
            protected void deliverResponse(JSONArray response) {
                super.deliverResponse(response);
            }

            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }
        };
        // Tagging with the activity lets onDestroy cancel exactly this screen's pending requests.
        request.setTag(this);
        mRequestQueue.add(request);

    }

    @Override
    protected void onDestroy() {
        // A list still loading is dropped with the screen, its dialog closed, and the queue's
        // threads stopped.
        mRequestQueue.cancelAll(this);
        mRequestQueue.stop();
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ForumIcKonulariActivity.class);
        // The position comes from the adapter, which holds this same list, so it indexes the
        // tapped category.
        ExampleItemEtkinlikler clickedItem = mExampleList.get(position);

        // The tapped category's name and id travel as the "Title" and "Id" extras.
        intent.putExtra("Title", clickedItem.getmKategoriAdi());
        intent.putExtra("Id", clickedItem.getKategoriId());



        startActivity(intent);

    }
}
