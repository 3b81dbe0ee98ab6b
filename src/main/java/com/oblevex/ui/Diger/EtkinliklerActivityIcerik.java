/*
 * Shows a list of events fetched from the server, in one of three modes chosen in onCreate from
 * the launching Intent. When the category id is not -1, a spinner shows that category's
 * subcategories behind a leading "Hepsi  " entry. parseJSONSub loads those subcategories, and each
 * selection clears mExampleList and refills it with either all of the category's events or one
 * subcategory's. When the id is -1, the screen title picks either the ongoing events (parseJSON2)
 * or the ended ones (parseJSON3). Each event loader POSTs to the event endpoint through one shared
 * Volley queue, shows its own progress dialog, appends to mExampleList and then rebuilds the
 * RecyclerView adapter over it. Tapping a row opens a detail screen with that row's fields.
 */
package com.oblevex.ui.Diger;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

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
import com.oblevex.ui.Diger.Etkinlikler.SubCategoryList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as its own row-click listener for the adapter and its own spinner listener, so list taps
 * land in onItemClick and spinner choices land in onItemSelected.
 */
public class EtkinliklerActivityIcerik extends AppCompatActivity implements ExampleAdapterGenel.OnItemClickListener, AdapterView.OnItemSelectedListener {

    private RecyclerView mRecyclerView;
    /**
     * Replaced by a new adapter after each successful event response and null until the first one
     * arrives, which is why onItemSelected checks it before notifying.
     */
    private ExampleAdapterGenel mExampleAdapter;
    /**
     * Rows shown in the list. Loaders only append to it, so onItemSelected clears it before
     * reloading, and onItemClick indexes it by adapter position.
     */
    private ArrayList<ExampleItemGenel> mExampleList;
    private RequestQueue mRequestQueue;
    /**
     * Category id read from the Title extra. It is parsed as an int in onCreate, put into the
     * event URL as text, and compared as a string with TopCategoryId in parseJSONSub.
     */
    private String kategoriId;
    private Spinner spinner_etkinlik;
    private LinearLayout layoutspinner;
    /**
     * Passed unchanged to every new ExampleAdapterGenel.
     */
    private String etkinlik;
    /**
     * Subcategory id chosen in the spinner, set in onItemSelected just before parseJSON4 reads it.
     */
    private String subId;
    /**
     * Screen title from the etkinlikadi extra. When kategoriId is -1, an exact match of this text
     * picks between the ongoing list and the ended list.
     */
    private String etkinlikadı;
    /**
     * Extra key under which onItemClick passes a row's web URL to the detail screen.
     */
    private final String EXTRA_WEB_URL = "WEB_URL";
    /**
     * Subcategories of kategoriId in server order, where entry i backs spinner position i + 1.
     */
    private ArrayList<SubCategoryList> mSubCat;
    /**
     * Spinner labels in display order. Index 0 is always the "Hepsi  " entry; entries from index 1
     * on pair with mSubCat by index. The spinner's ArrayAdapter wraps this same list object, which
     * parseJSONSub appends to later and then notifies.
     */
    private List<String> categories = new ArrayList<String>();
    /**
     * Holds every dialog any loader has shown, so onDestroy can dismiss those still open. Entries
     * are never removed, so the list grows by one per request.
     */
    private final List<ProgressDialog> progressDialogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etkinlikler_icerik);

        Intent kat = getIntent();
        // The Title extra must be numeric text, since Integer.parseInt below throws
        // NumberFormatException on null or non-numeric input.
        kategoriId = kat.getStringExtra("Title");
        etkinlik = kat.getStringExtra("etkinlik");
        etkinlikadı = kat.getStringExtra("etkinlikadi");
        setTitle(kat.getStringExtra("etkinlikadi"));


        mRecyclerView = findViewById(R.id.reycler_view_genel_etkinlikler_icerik);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mExampleList = new ArrayList<>();
        mSubCat = new ArrayList<>();

        spinner_etkinlik = findViewById(R.id.spinner);
        layoutspinner = findViewById(R.id.spinner_layout);

        mRequestQueue = Volley.newRequestQueue(this);
        // No event request starts in this branch. The list is loaded only through onItemSelected,
        // which handles the "Hepsi  " entry at position 0 and each later subcategory choice.
        if (Integer.parseInt(kategoriId)!=-1){

            // Added before the adapter is created so that "Hepsi  " sits at position 0, ahead of
            // every subcategory parseJSONSub appends later.
            categories.add("Hepsi  ");
            // Runs asynchronously, and its titles arrive after the adapter below is attached, so
            // parseJSONSub notifies the adapter itself once it has appended them.
            parseJSONSub();

            layoutspinner.setVisibility(View.VISIBLE);
            spinner_etkinlik.setVisibility(View.VISIBLE);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_etkinlik.setAdapter(dataAdapter);
            spinner_etkinlik.setOnItemSelectedListener(this);

        }else if (etkinlikadı.equals("Güncel Etkinlikler")){

            // In both -1 modes the etkinlikadi extra must be present, because equals is called on
            // it. With -1 and any title other than these two, neither branch runs and the list
            // stays empty.
            layoutspinner.setVisibility(View.GONE);
            spinner_etkinlik.setVisibility(View.GONE);
            parseJSON2();

        }else if (etkinlikadı.equals("Sona Ermiş Etkinlikler")){

            parseJSON3();

            layoutspinner.setVisibility(View.GONE);
            spinner_etkinlik.setVisibility(View.GONE);

        }



        // The up arrow enabled here is handled in onOptionsItemSelected.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Selection is matched by label rather than position, so the fixed "Hepsi  " entry, with
        // its two trailing spaces, loads every event of kategoriId through parseJSON.
        if (parent.getItemAtPosition(position).toString().equals("Hepsi  ")) {
            mExampleList.clear();
            parseJSON();
        } else {
            mExampleList.clear();
            // Shifts by one to skip "Hepsi  ". For example, position 2 reads mSubCat.get(1), the
            // second subcategory parseJSONSub kept.
            subId = mSubCat.get(position - 1).getSubId();
            parseJSON4();

        }
        // The emptied list is shown at once, so no old row can be tapped while the new one loads.
        if (mExampleAdapter != null) {
            mExampleAdapter.notifyDataSetChanged();
        }

    }

    private void parseJSON() {
        // Asks for up to 1000 events from offset 0 in a single page. No further pages are
        // requested.
        String url = SunucuAdresi.get() + "mobileapi/v1/1/event/getevent?categoryId=" +
                kategoriId + "&skip=0&take=1000";
        Timber.i("link : " + url);
        // Each call shows its own dialog, which this request's listeners or onDestroy dismiss.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor...");
        progressDialog.show();
        progressDialogs.add(progressDialog);
        // A POST with a null body, so the parameters travel only in the query string and the
        // headers.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Timber.i("etkinlik response : " + response.toString());
                            String uzun = response.toString();
                            // Re-parses the response's text into a fresh JSONObject before reading
                            // Data.EventList.
                            JSONObject jsonObject = new JSONObject(uzun);
                            JSONObject data = jsonObject.getJSONObject("Data");
                            JSONArray jsonArray = data.getJSONArray("EventList");
                            Timber.i("array içerik doldurdu.");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject eglist = jsonArray.getJSONObject(i);
                                // optString yields an empty string for a missing key, and
                                // Boolean.parseBoolean is true only for "true" in any letter case.
                                // An absent or other value therefore counts as false.
                                boolean devam = Boolean.parseBoolean(eglist.optString("IsEventContinue"));
                                boolean bitis = Boolean.parseBoolean(eglist.optString("NoEndDate"));
                                // getString throws JSONException on a missing key, which ends the
                                // loop and skips the adapter setup below. Any rows added before
                                // that item stay in mExampleList.
                                String egtitle = eglist.getString("Title");
                                String imgurl = eglist.getString("FeaturedImage");
                                String yer = eglist.getString("Province");
                                String yer1 = eglist.getString("Country");
                                String etkcontent = eglist.getString("Content");
                                String starttarih = eglist.getString("StartDate");
                                String endtarih = eglist.getString("EndDate");
                                // Events that have an end date show a range: StartDate S and
                                // EndDate E give "S - E". When NoEndDate is "true", only the start
                                // is shown.
                                if (!bitis) {
                                    starttarih = starttarih + " - " + endtarih;
                                }
                                // The location reads "Province / Country", for example "Ankara /
                                // Türkiye".
                                String yer2 = yer + " / " + yer1;
                                // Uses optString, so a missing WebViewUrl gives an empty string
                                // instead of failing the item.
                                String web_url = eglist.optString("WebViewUrl");

                                mExampleList.add(new ExampleItemGenel(imgurl, egtitle, etkcontent, starttarih, yer2, web_url,
                                        devam, bitis));
                                Timber.i("Listeye etkinlik nesnesini ekledi.");
                            }
                            // A new adapter is built over mExampleList on each response, and the
                            // click listener is re-registered on it, so the positions onItemClick
                            // receives index this same list.
                            mExampleAdapter = new ExampleAdapterGenel(EtkinliklerActivityIcerik.this, mExampleList,
                                    etkinlik);
                            mRecyclerView.setAdapter(mExampleAdapter);
                            mExampleAdapter.setOnItemClickListener(EtkinliklerActivityIcerik.this);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Timber.i("Hata Var etkinlik sayfası İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                        }
                        // Placed after the catch so the dialog closes whether or not parsing
                        // succeeded.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // On a network or HTTP error, the list is left as it was and only the dialog
                // closes.
                progressDialog.dismiss();
                Timber.i("Response da hata var onErrorResponse:", error);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        // Tagging with the activity lets onDestroy cancel this request through cancelAll(this).
        request.setTag(this);
        mRequestQueue.add(request);
    }
    /**
     * Loads the ended events. It fetches with categoryId=-1 and keeps only items whose
     * IsEventContinue is not "true", in server order.
     */
    private void parseJSON3() {
        String url = SunucuAdresi.get() + "mobileapi/v1/1/event/getevent?categoryId=-1&skip=0&take=1000";
        Timber.i("link : " + url);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor...");
        progressDialog.show();
        progressDialogs.add(progressDialog);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Timber.i("etkinlik response : " + response.toString());
                            String uzun = response.toString();
                            JSONObject jsonObject = new JSONObject(uzun);
                            JSONObject data = jsonObject.getJSONObject("Data");
                            JSONArray jsonArray = data.getJSONArray("EventList");
                            Timber.i("array içerik doldurdu.");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject etkinlist = jsonArray.getJSONObject(i);
                                boolean devam = Boolean.parseBoolean(etkinlist.optString("IsEventContinue"));
                                // An event that lacks the flag lands here as ended, because
                                // parseBoolean of an empty string is false.
                                if (!devam) {
                                    boolean bitis = Boolean.parseBoolean(etkinlist.optString("NoEndDate"));
                                    String egtitle = etkinlist.getString("Title");
                                    String imgurl = etkinlist.getString("FeaturedImage");
                                    String yer = etkinlist.getString("Province");
                                    String yer1 = etkinlist.getString("Country");
                                    String etkcontent = etkinlist.getString("Content");
                                    String starttarih = etkinlist.getString("StartDate");
                                    String endtarih = etkinlist.getString("EndDate");
                                    if (!bitis) {
                                        starttarih = starttarih + " - " + endtarih;
                                    }
                                    String yer2 = yer + " / " + yer1;
                                    String web_url = etkinlist.optString("WebViewUrl");
                                    mExampleList.add(new ExampleItemGenel(imgurl, egtitle, etkcontent, starttarih, yer2, web_url,
                                            devam, bitis));
                                    Timber.i("Listeye etkinlik nesnesini ekledi.");
                                }
                            }
                            // Unlike parseJSON2, the rows keep the server's order.
                            mExampleAdapter = new ExampleAdapterGenel(EtkinliklerActivityIcerik.this, mExampleList,
                                    etkinlik);
                            mRecyclerView.setAdapter(mExampleAdapter);
                            mExampleAdapter.setOnItemClickListener(EtkinliklerActivityIcerik.this);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Timber.i("Hata Var etkinlik sayfası İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                        }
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
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        request.setTag(this);
        mRequestQueue.add(request);
    }
    /**
     * Loads the ongoing events from the same categoryId=-1 request as parseJSON3, keeping the
     * complementary set: items whose IsEventContinue is "true".
     */
    private void parseJSON2() {
        String url = SunucuAdresi.get() + "mobileapi/v1/1/event/getevent?categoryId=-1&skip=0&take=1000";
        Timber.i("link : " + url);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor...");
        progressDialog.show();
        progressDialogs.add(progressDialog);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Timber.i("etkinlik response : " + response.toString());
                            String uzun = response.toString();
                            JSONObject jsonObject = new JSONObject(uzun);
                            JSONObject data = jsonObject.getJSONObject("Data");
                            JSONArray jsonArray = data.getJSONArray("EventList");
                            Timber.i("array içerik doldurdu.");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject etkinlist = jsonArray.getJSONObject(i);
                                boolean devam = Boolean.parseBoolean(etkinlist.optString("IsEventContinue"));
                                if (devam) {
                                    boolean bitis = Boolean.parseBoolean(etkinlist.optString("NoEndDate"));
                                    String egtitle = etkinlist.getString("Title");
                                    String imgurl = etkinlist.getString("FeaturedImage");
                                    String yer = etkinlist.getString("Province");
                                    String yer1 = etkinlist.getString("Country");
                                    String etkcontent = etkinlist.getString("Content");
                                    String starttarih = etkinlist.getString("StartDate");
                                    String endtarih = etkinlist.getString("EndDate");
                                    if (!bitis) {
                                        starttarih = starttarih + " - " + endtarih;
                                    }
                                    String yer2 = yer + " / " + yer1;
                                    String web_url = etkinlist.optString("WebViewUrl");
                                    mExampleList.add(new ExampleItemGenel(imgurl, egtitle, etkcontent, starttarih, yer2, web_url,
                                            devam, bitis));
                                    Timber.i("Listeye etkinlik nesnesini ekledi.");
                                }
                            }
                            // Reverses the filtered rows so the last matching server item is
                            // listed first. Kept items A, B, C show as C, B, A.
                            Collections.reverse(mExampleList);
                            mExampleAdapter = new ExampleAdapterGenel(EtkinliklerActivityIcerik.this, mExampleList,
                                    etkinlik);
                            mRecyclerView.setAdapter(mExampleAdapter);
                            mExampleAdapter.setOnItemClickListener(EtkinliklerActivityIcerik.this);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Timber.i("Hata Var etkinlik sayfası İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                        }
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
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        request.setTag(this);
        mRequestQueue.add(request);
    }

    /**
     * Loads one subcategory's events. It requests the same kategoriId page as parseJSON and keeps
     * only items whose SubCategoryId equals subId, which onItemSelected sets before calling.
     */
    private void parseJSON4() {
        String url = SunucuAdresi.get() + "mobileapi/v1/1/event/getevent?categoryId=" +
                kategoriId + "&skip=0&take=1000";
        Timber.i("link : " + url);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor...");
        progressDialog.show();
        progressDialogs.add(progressDialog);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Timber.i("etkinlik response : " + response.toString());
                            String uzun = response.toString();
                            JSONObject jsonObject = new JSONObject(uzun);
                            JSONObject data = jsonObject.getJSONObject("Data");
                            JSONArray jsonArray = data.getJSONArray("EventList");
                            Timber.i("array içerik doldurdu.");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject etkinlist = jsonArray.getJSONObject(i);

                                // Every item must carry SubCategoryId, even items that will not
                                // match. A missing key aborts the loop through the catch.
                                String subCateId = etkinlist.getString("SubCategoryId");
                                Timber.i("SUBinside: " + subId);
                                Timber.i("SUBjson: " + subCateId);
                                // Compares as strings, so "7" matches "7" but not "07". No ongoing
                                // or ended filter applies here, and IsEventContinue is only read
                                // for the rows kept.
                                if (subId.equals(subCateId)) {
                                    boolean devam = Boolean.parseBoolean(etkinlist.optString("IsEventContinue"));

                                    boolean bitis = Boolean.parseBoolean(etkinlist.optString("NoEndDate"));
                                    String egtitle = etkinlist.getString("Title");
                                    String imgurl = etkinlist.getString("FeaturedImage");
                                    String yer = etkinlist.getString("Province");
                                    String yer1 = etkinlist.getString("Country");
                                    String etkcontent = etkinlist.getString("Content");
                                    String starttarih = etkinlist.getString("StartDate");
                                    String endtarih = etkinlist.getString("EndDate");
                                    if (!bitis) {
                                        starttarih = starttarih + " - " + endtarih;
                                    }
                                    String yer2 = yer + " / " + yer1;
                                    String web_url = etkinlist.optString("WebViewUrl");
                                    mExampleList.add(new ExampleItemGenel(imgurl, egtitle, etkcontent, starttarih, yer2, web_url,
                                            devam, bitis));
                                    Timber.i("Listeye etkinlik nesnesini ekledi.");
                                }
                            }
                            mExampleAdapter = new ExampleAdapterGenel(EtkinliklerActivityIcerik.this, mExampleList,
                                    etkinlik);
                            mRecyclerView.setAdapter(mExampleAdapter);
                            mExampleAdapter.setOnItemClickListener(EtkinliklerActivityIcerik.this);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Timber.i("Hata Var etkinlik sayfası İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                        }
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
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };
        request.setTag(this);
        mRequestQueue.add(request);
    }

    /**
     * Fills the spinner with kategoriId's subcategories from the category list endpoint. No events
     * are read here.
     */
    private void parseJSONSub() {

        final String url = SunucuAdresi.get() + "mobileapi/v1/1/event/geteventcategorylist";
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Yükleniyor...");
        progressDialog.show();
        progressDialogs.add(progressDialog);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Reads SubCategoryList at the top level of the response, not under
                            // Data as the event responses do.
                            JSONArray jsonArray = response.getJSONArray("SubCategoryList");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject altKategori = jsonArray.getJSONObject(i);
                                String aktivitetitle = altKategori.getString("Title");
                                String subCategoryId = altKategori.getString("Id");
                                String topCategoryId = altKategori.getString("TopCategoryId");
                                String displayOrder = altKategori.getString("DisplayOrder");
                                // mSubCat must stay aligned with the spinner entries after "Hepsi"
                                if (topCategoryId.equals(kategoriId)) {
                                    // The comparison with kategoriId is on strings, and an
                                    // unmatched entry adds nothing to either list. Both lists grow
                                    // in the same step, so the label at position i + 1 and mSubCat
                                    // entry i describe one subcategory.
                                    categories.add(altKategori.getString("Title"));
                                    mSubCat.add(new SubCategoryList(aktivitetitle, subCategoryId, topCategoryId, displayOrder));
                                }
                            }
                            ((ArrayAdapter<?>) spinner_etkinlik.getAdapter()).notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Timber.i("Hata Var Eğitim İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                        }
                        // Dismissed after the catch, so a malformed list still closes the dialog.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // No logging on this path. The spinner keeps whatever entries it already had, at
                // least "Hepsi  ".
                progressDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }

            // These three overrides only call the base class, so delivery and error parsing behave
            // as in a plain JsonObjectRequest.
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
        request.setTag(this);
        mRequestQueue.add(request);
    }

    /**
     * Nothing to do here: the list keeps the rows of the last selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onDestroy() {
        // Lists still loading are dropped with the screen, their dialogs closed, and the queue's
        // threads stopped.
        mRequestQueue.cancelAll(this);
        mRequestQueue.stop();
        for (ProgressDialog progressDialog : progressDialogs) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate acts like Back, and returning true marks the event as
        // handled. Other items go to the base class.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position) {
        Intent detailIntent = new Intent(this, EtkinkliklerActivityIcerikDetay.class);
        ExampleItemGenel clickedItem = mExampleList.get(position);
        // The detail screen receives the row's fields under these extra keys, with EXTRA_WEB_URL
        // carrying the web view URL.
        detailIntent.putExtra("FeaturedImage", clickedItem.getImageUrl());
        detailIntent.putExtra("Title", clickedItem.getCreator());
        detailIntent.putExtra("EgitimVideoUrl", clickedItem.getHtmlTextView());
        detailIntent.putExtra("Tarih", clickedItem.getmCreatorTarih());
        detailIntent.putExtra("konum", clickedItem.getMyer());
        detailIntent.putExtra(EXTRA_WEB_URL, clickedItem.getWeb_view_url());
        startActivity(detailIntent);

    }
}
