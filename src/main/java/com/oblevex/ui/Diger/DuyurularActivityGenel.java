/*
 * Shows a scrollable list fetched from the server. onCreate sets up the RecyclerView and a Volley
 * queue, then parseJSON posts one request. On success it turns each element of the response's Data
 * array into an ExampleItemGenel and binds them through ExampleAdapterGenel. Because the title and
 * list path are protected fields, a subclass can run the same flow against another endpoint.
 * Tapping a row opens DuyurularActivityIcerik with the item's fields as extras, and onDestroy
 * cancels any request tagged with this activity.
 */
package com.oblevex.ui.Diger;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.oblevex.R;
import com.oblevex.Yardimcilar.SunucuAdresi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DuyurularActivityGenel extends AppCompatActivity  implements ExampleAdapterGenel.OnItemClickListener {
    /**
     * These extra keys match the WEB_URL and Date strings that DuyurularActivityIcerik reads back.
     */
    private final String EXTRA_WEB_URL = "WEB_URL";
    private static final String EXTRA_DATE = "Date";
    private RecyclerView mRecyclerView;
    private ExampleAdapterGenel mExampleAdapter;
    private ArrayList<ExampleItemGenel> mExampleList;
    private RequestQueue mRequestQueue;
    private ProgressDialog progressDialog;
    /**
     * It stays empty and is passed unchanged as the adapter's third constructor argument.
     */
    private String kategori ="";
    /**
     * Screen title and list address; HaberlerActivityGenel sets its own in its constructor.
     */
    protected String baslik = "Duyurular";
    protected String listeAdresi = "announcements/getannouncements";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duyurular_genel);

        setTitle(baslik);

        mRecyclerView = findViewById(R.id.reycler_view_genel_duyurular);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mExampleList = new ArrayList<>();

        mRequestQueue = Volley.newRequestQueue(this);



        parseJSON();
        // The up arrow enabled here is handled in onOptionsItemSelected as a back press. parseJSON
        // only queues the request, so the list fills later, when the response arrives.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void parseJSON() {
        // With the default path this builds SunucuAdresi.get() followed by
        // mobileapi/v1/1/announcements/getannouncements?skip=0&take=1000. That requests a single
        // page with offset 0 and up to 1000 entries.
        String url2 = SunucuAdresi.get() + "mobileapi/v1/1/" + listeAdresi + "?skip=0&take=1000";
        // The dialog is created before the request is queued, which is why onDestroy can dismiss
        // it without a null check. It stays visible until one of the callbacks runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor...");
        progressDialog.show();
        // The method is POST with a null body, so the request carries only the query string and
        // the headers built below.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url2, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing Data array, or an element without Title, FeaturedImage,
                            // Date or Content, throws JSONException. The catch then leaves
                            // whatever items were added before the failure in the list, and no
                            // adapter is set.
                            JSONArray jsonArray = response.getJSONArray("Data");
                            Timber.i("array içerik doldurdu.");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject hit = jsonArray.getJSONObject(i);
                                String creatorName = hit.getString("Title");
                                String imageUrl = hit.getString("FeaturedImage");
                                String dateCreated = hit.getString("Date");
                                // WebViewUrl is the only optional field: optString returns an
                                // empty string when it is absent instead of throwing.
                                String webViewUrl = hit.optString("WebViewUrl");
                                String htmlPath = hit.getString("Content");
                                mExampleList.add(new ExampleItemGenel(imageUrl, creatorName, htmlPath, dateCreated, "", webViewUrl, false, false));
                                Timber.i("Listeye haber nesnesini ekledi.");
                            }
                            mExampleAdapter = new ExampleAdapterGenel(DuyurularActivityGenel.this, mExampleList, kategori);
                            mRecyclerView.setAdapter(mExampleAdapter);
                            mExampleAdapter.setOnItemClickListener(DuyurularActivityGenel.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Timber.i("Hata Var haber sayfası İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                        }
                        // This line runs after both success and JSON failure, so the dialog closes
                        // in either case. A network failure closes it in the error listener
                        // instead.
                        progressDialog.dismiss();
                    }



                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.dismiss();
                Timber.i("Response da hata var onErrorResponse:", error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every call returns a new map with the JSON content type and the ApiKey header.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }

            // These three overrides only call the superclass, so delivery and error parsing behave
            // exactly as in JsonObjectRequest.
            @Override
            protected void deliverResponse(JSONObject response) {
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
        // onDestroy passes this same tag to cancelAll, which is how it finds this activity's
        // pending request.
        jsonObjectRequest.setTag(this);
        mRequestQueue.add(jsonObjectRequest);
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
        Intent detailIntent = new Intent(this, DuyurularActivityIcerik.class);
        // position comes from the adapter and indexes mExampleList directly, so the list and the
        // adapter must hold the same items in the same order.
        ExampleItemGenel clickedItem = mExampleList.get(position);
        detailIntent.putExtra("FeaturedImage", clickedItem.getImageUrl());
        detailIntent.putExtra("Title", clickedItem.getCreator());
        detailIntent.putExtra(EXTRA_DATE, clickedItem.getmCreatorTarih());
        // Despite its key, the value is the announcement's Content text; the detail screen does
        // not read it.
        detailIntent.putExtra("EgitimVideoUrl", clickedItem.getHtmlTextView());
        detailIntent.putExtra(EXTRA_WEB_URL, clickedItem.getWeb_view_url());
        startActivity(detailIntent);
    }
}
