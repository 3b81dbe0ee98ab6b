/*
 * Lists the law documents of one category and opens a tapped document's PDF in another app.
 * onCreate reads the category id and title from the intent, then parseJSON posts a request whose
 * URL carries the category as a query filter and asks for the first 15 rows. Each entry of the
 * response's "Data" array becomes an ExampleItemMevzuat whose third field holds the PDF URL, and
 * the adapter is attached only after the whole array has been read. onItemClick turns that URL
 * into an ACTION_VIEW intent.
 */
package com.oblevex.ui.Diger.MevzuatPdf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import com.oblevex.CustomActionView;
import com.oblevex.R;
import com.oblevex.Yardimcilar.SunucuAdresi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MevzuatActivityIcreik extends AppCompatActivity implements ExampleAdapterMevzuat.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private ExampleAdapterMevzuat mExampleAdapter;
    private ArrayList<ExampleItemMevzuat> mExampleList;
    private RequestQueue mRequestQueue;
    /**
     * Set from the intent before parseJSON runs, because the request URL is built from it; a
     * missing extra leaves it null and the URL then ends in "null".
     */
    private String kategoriId;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mevzuat_icreik);

        Intent intentMevzuat = getIntent();
        kategoriId =  intentMevzuat.getStringExtra(MevzuatActivityGenel.EXTRA_Id_Mevzuat);
        String baslik =  intentMevzuat.getStringExtra(MevzuatActivityGenel.EXTRA_Baslik_Mevzuat);
        // The screen title is the category name sent by MevzuatActivityGenel.
        CustomActionView.setTitle(this,getSupportActionBar(),baslik);

        mRecyclerView = findViewById(R.id.reycler_view_genel_mevzuat);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(layoutManager);

        mExampleList = new ArrayList<>();
        mRequestQueue = Volley.newRequestQueue(this);

        // Called after mRecyclerView and mExampleList are set, since the response handler uses
        // both.
        parseJSON();

        //Geri butonu
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);



    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void parseJSON() {

        // skip=0 and take=15 fetch only the first 15 documents, and the other filters are sent
        // empty; a kategoriId of "3" ends the URL with "LegislationCategoryId=3".
        String url =SunucuAdresi.get() + "mobileapi/v1/1/legislation/getlegislations?LegislationDate=&LegislationTypeId=&LegislationInstitutionId=&LegislationNo=&skip=0&take=15&LegislationCategoryId=" + kategoriId ;

        progressDialog = new ProgressDialog(MevzuatActivityIcreik.this);
        progressDialog.setMessage("Yükleniyor...");
        progressDialog.show();

        // POST with a null body, so the category reaches the server only through the URL query.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    // The response must hold the list under "Data". A missing key, or an entry
                    // missing any of the five fields, throws and ends the loop. Rows added up to
                    // that point stay in mExampleList, but no adapter is set and a message says
                    // the list could not be loaded.
                    JSONArray jsonArray = response.getJSONArray("Data");

                    Timber.i("array içerik doldurdu.");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectdata = jsonArray.getJSONObject(i);
                        String title = jsonObjectdata.getString("Title");
                        String date = jsonObjectdata.getString("Date");
                        String legislationno = jsonObjectdata.getString("LegislationNo");
                        String legislationkurum = jsonObjectdata.getString("LegislationInstitutionId");
                        String pdfurl = jsonObjectdata.getString("PdfUrl");





                        // Arguments in constructor order: image URL "", title, PDF URL, date,
                        // document number, institution code.
                        mExampleList.add(new ExampleItemMevzuat("", title, pdfurl, date, legislationno,legislationkurum));

                        Timber.i("Listeye mevzuat item nesnesini ekledi.");

                    }
                    mExampleAdapter = new ExampleAdapterMevzuat(MevzuatActivityIcreik.this, mExampleList);
                    mRecyclerView.setAdapter(mExampleAdapter);
                    mExampleAdapter.setOnItemClickListener(MevzuatActivityIcreik.this);



                } catch (JSONException ex) {
                    ex.printStackTrace();
                    Timber.i("Hata Var mevzuat itemler sayfası İşlemlerinde Json Düzeni bozulmuş olabilir. :", ex);
                    Toast.makeText(getApplicationContext(), "Mevzuat listesi yüklenemedi. ", Toast.LENGTH_SHORT).show();

                }



                // Reached after success and after a JSON failure; network errors are handled by
                // the listener below.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.dismiss();
                // A network error shows no message and sets no adapter, so the list stays empty.
                Timber.i("Response da hata var onErrorResponse:", error);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("ApiKey", "YOUR_API_KEY");

                return headers;
            }

        };
        // Tagging with the activity lets onDestroy cancel this screen's pending request.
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
        // The position comes from the adapter, which holds this same list.
        ExampleItemMevzuat clickedItem = mExampleList.get(position);

        // The third constructor field holds the PDF URL, and the system picks an app that can view
        // that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickedItem.getHtmlTextView()));
        startActivity(intent);

    }

}
