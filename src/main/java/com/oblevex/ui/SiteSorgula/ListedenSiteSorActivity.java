/*
 * Screen for searching sites by province, district, sector, cross-border flag and site name,
 * showing the results as a paged list. The province and cross-border choices are fixed lists built
 * in onCreate. The sector list is loaded once at start, and the district list is reloaded each
 * time a province is picked; both fill maps from spinner position to server id. The list button
 * turns the current choices into query fragments kept in fields, clears the results and asks for
 * the first page. The scroll listener then fetches further pages with those same fragments until
 * the item count reaches the server's total. Every request goes through one shared queue tagged
 * with the activity, and onDestroy cancels them and closes any progress dialogs.
 */
package com.oblevex.ui.SiteSorgula;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.oblevex.OnSingleClickListener;
import com.oblevex.R;
import com.oblevex.Yardimcilar.SunucuAdresi;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ListedenSiteSorActivity extends AppCompatActivity implements ExampleAdapterSiteSorgula.OnItemClickListener {

    // Empty until the district and sector lists arrive, so a search before then has no such filter.
    private HashMap<Integer, String> spinnerMap = new HashMap<>();
    /**
     * Sector ids keyed by spinner position. Keys start at 1 because position 0 is the "Sektör
     * Seçiniz" prompt, so the prompt has no id.
     */
    private HashMap<Integer, String> spinnerMapSektor = new HashMap<>();

    private RecyclerView mRecyclerView;
    private ExampleAdapterSiteSorgula mExampleAdapter;
    private ArrayList<ExampleItemSiteSorgula> mExampleList;
    private RequestQueue mRequestQueue;
    private Spinner spinnerSektor;
    private Spinner spinSehir;
    private Spinner spinIlce;
    private Spinner spinnerYurtDisi;
    private EditText editText;
    private String siteUniqCode;
    /**
     * Position of the chosen province in the fixed province list, as text; "0" is the "İl" prompt
     * and "" means the form was cleared.
     */
    private String sehirID;
    private String ilceId;
    /**
     * The fields from here to sehir_id_param hold either "" or "=" plus a value, and
     * parseJSONSiteListesi appends them directly after the query parameter names.
     */
    private String ilceIdim;
    private String sektorID;
    private String siteAdi;
    private String yurtDisi;
    private String sehir_id_param;
    private int sektorSelectedDegerim;
    private String yurdDisiId;
    /**
     * Page size sent as take, both for the first page and for each page loaded on scroll.
     */
    private final int paging_count = 10;

    /**
     * True while a search request is in flight, so reaching the bottom of the list does not start
     * a second request for the same page.
     */
    private boolean scroll_lock = false;
    /**
     * Upper bound for paging until the first response replaces it with the server's TotalCount.
     */
    private int total_count=1000;
    /**
     * Every progress dialog shown on this screen, so onDestroy can dismiss any still open. Entries
     * are only added, never removed.
     */
    private final List<ProgressDialog> progressDialogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFF1403CE));
        setTitle("Site Sorgula");
        mRequestQueue = Volley.newRequestQueue(this);//request queue nesnesi initialize edildi.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listeden_site_sor);

        mRecyclerView = findViewById(R.id.reycler_view_site_sorgula_sonuc);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExampleList = new ArrayList<>();
        recyclerviewScrollListener();

        spinSehir = findViewById(R.id.spinnerSehir);
        spinIlce = findViewById(R.id.spinnerIlce);
        spinnerSektor = findViewById(R.id.spinnerSektor);
        spinnerYurtDisi = findViewById(R.id.spinnerYurt);
        editText = findViewById(R.id.editTextSiteAdi);

        // The position in this list is sent as provinceId, so the order is significant. For
        // example, choosing "Ankara" at position 6 sends provinceId=6, and position 0, the "İl"
        // prompt, sends no province at all.
        final List<String> listItems = new ArrayList<String>(82);
        listItems.add("İl");
        listItems.add("Adana");
        listItems.add("Adıyaman");
        listItems.add("Afyonkarahisar");
        listItems.add("Ağrı");
        listItems.add("Amasya");
        listItems.add("Ankara");
        listItems.add("Antalya");
        listItems.add("Artvin");
        listItems.add("Aydın");
        listItems.add("Balıkesir");
        listItems.add("Bilecik");
        listItems.add("Bingöl");
        listItems.add("Bitlis");
        listItems.add("Bolu");
        listItems.add("Burdur");
        listItems.add("Bursa");
        listItems.add("Çanakkale");
        listItems.add("Çankırı");
        listItems.add("Çorum");
        listItems.add("Denizli");
        listItems.add("Diyarbakır");
        listItems.add("Edirne");
        listItems.add("Elazığ");
        listItems.add("Erzincan");
        listItems.add("Erzurum");
        listItems.add("Eskişehir");
        listItems.add("Gaziantep");
        listItems.add("Giresun");
        listItems.add("Gümüşhane");
        listItems.add("Hakkari");
        listItems.add("Hatay");
        listItems.add("Isparta");
        listItems.add("Mersin");
        listItems.add("İstanbul");
        listItems.add("İzmir");
        listItems.add("Kars");
        listItems.add("Kastamonu");
        listItems.add("Kayseri");
        listItems.add("Kırklareli");
        listItems.add("Kırşehir");
        listItems.add("Kocaeli");
        listItems.add("Konya");
        listItems.add("Kütahya");
        listItems.add("Malatya");
        listItems.add("Manisa");
        listItems.add("Kahramanmaraş");
        listItems.add("Mardin");
        listItems.add("Muğla");
        listItems.add("Muş");
        listItems.add("Nevşehir");
        listItems.add("Niğde");
        listItems.add("Ordu");
        listItems.add("Rize");
        listItems.add("Sakarya");
        listItems.add("Samsun");
        listItems.add("Siirt");
        listItems.add("Sinop");
        listItems.add("Sivas");
        listItems.add("Tekirdağ");
        listItems.add("Tokat");
        listItems.add("Trabzon");
        listItems.add("Tunceli");
        listItems.add("Şanlıurfa");
        listItems.add("Uşak");
        listItems.add("Van");
        listItems.add("Yozgat");
        listItems.add("Zonguldak");
        listItems.add("Aksaray");
        listItems.add("Bayburt");
        listItems.add("Karaman");
        listItems.add("Kırıkkale");
        listItems.add("Batman");
        listItems.add("Şırnak");
        listItems.add("Bartın");
        listItems.add("Ardahan");
        listItems.add("Iğdır");
        listItems.add("Yalova");
        listItems.add("Karabük");
        listItems.add("Kilis");
        listItems.add("Osmaniye");
        listItems.add("Düzce");

        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listItems);
        adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinSehir.setPrompt("Şehir Seçiniz");
        spinSehir.setAdapter(adp1);

        // Position 0 is the prompt, 1 is "not cross-border" and 2 is "cross-border".
        final List<String> listItemsYurtDisi = new ArrayList<String>(10);
        listItemsYurtDisi.add("Yurt Dışı Mı?");
        listItemsYurtDisi.add("Sınır Ötesi Değil");
        listItemsYurtDisi.add("Sınır Ötesi");

        ArrayAdapter<String> adpYurt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listItemsYurtDisi);
        adpYurt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYurtDisi.setAdapter(adpYurt);

        spinSehir.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(12);

                // Any selection, including the prompt at position 0 and resets from the clear
                // button, triggers a new district request for this position.
                sehirID = String.valueOf(position);
                parseJSON();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerYurtDisi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(12);

                // "Sınır Ötesi Değil" is sent as 0
                if (position == 1) {
                    yurdDisiId = "0";
                } else {
                    // The prompt at position 0 also produces "0" here, and "Sınır Ötesi" at
                    // position 2 is sent as "2".
                    yurdDisiId = String.valueOf(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Sectors are requested only once; the spinner keeps that list for the life of the screen.
        parseJSONSektor();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button buttonListeleme = findViewById(R.id.buttonListeleSiteBilgilerini);
        buttonListeleme.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Halts any fling in progress before the list is replaced with new results.
                mRecyclerView.stopScroll();
                hideKeyboard();

                // Spinner positions are turned back into ids through the maps filled by
                // parseJSONSektor and parseJSON (empty until then).
                sektorID = spinnerMapSektor.get(spinnerSektor.getSelectedItemPosition());
                // A prompt position, or a position for which no list has arrived yet, finds no map
                // entry, so the lookup gives null and that filter is dropped.
                ilceIdim = spinnerMap.get(spinIlce.getSelectedItemPosition());
                siteAdi = String.valueOf(editText.getText());
                yurtDisi = yurdDisiId;
                // Each filter becomes "=value" or "". For example, sector id 5 becomes "=5", which
                // gives "&sectorId=5" in the URL, while "" leaves a bare "&sectorId" with no
                // value.
                if (sektorID == null || sektorID.isEmpty()) {
                    sektorID = "";
                } else {
                    sektorID = "=" + sektorID;
                }
                if (ilceIdim == null || ilceIdim.isEmpty()) {
                    ilceIdim = "";
                } else {
                    // A district only counts once a real city is chosen. sehirID "0" is the "İl"
                    // prompt, so a snackbar asks for a city instead and nothing is searched.
                    if (sehirID != null && !sehirID.isEmpty() && !sehirID.equals("0")) {
                        ilceIdim = "=" + ilceIdim;
                    } else {
                        Snackbar.make(v, "Lütfen Şehir Seçiniz ", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }
                if (siteAdi == null || siteAdi.isEmpty()) {
                    siteAdi = "";
                } else {
                    siteAdi = "=" + siteAdi;
                }
                if (yurtDisi == null || yurtDisi.isEmpty()) {
                    yurtDisi = "";
                } else {
                    yurtDisi = "=" + yurtDisi;
                }
                // The province filter is sent only for a real choice; the prompt ("0") or a
                // cleared value ("") sends no value.
                if (sehirID != null && !sehirID.isEmpty() && !sehirID.equals("0")) {
                    sehir_id_param = "=" + sehirID;
                } else {
                    sehir_id_param = "";
                }

                // New pages are appended to mExampleList, so old results must be removed before
                // the first page of a new search. The adapter exists whenever the list is
                // non-empty, because both are filled in the same response handler.
                if (!mExampleList.isEmpty()) {
                    mExampleList.clear();
                    mExampleAdapter.notifyDataSetChanged();
                }
                // First page: skip 0, take paging_count.
                parseJSONSiteListesi(0, paging_count);
            }
        });

        Button buttonListemiTemizleSite = findViewById(R.id.buttonListeleSiteBilgileriniTemizle);
        buttonListemiTemizleSite.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Resets both the widgets and the stored fragments. The selection changes still
                // reach the spinner listeners, which can set sehirID and yurdDisiId again and
                // reload the district list.
                spinSehir.setSelection(0);
                editText.setText("");
                spinnerYurtDisi.setSelection(0);
                spinnerSektor.setSelection(0);
                siteAdi = "";
                sehirID = "";
                ilceIdim = "";
                sektorID = "";
                yurdDisiId = "";
                sehir_id_param = "";
                yurtDisi = "";
                if (!mExampleList.isEmpty()) {
                    mExampleList.clear();
                    mExampleAdapter.notifyDataSetChanged();
                }
            }
        });
    }



    // siteleri listeleme
    private void parseJSONSiteListesi(final int skip, final int take) {
        // Locked before the request is queued; both the success and the error handler release it.
        scroll_lock = true;
        // Each filter fragment is appended straight after its parameter name. With only a site
        // name "abc" and nothing else chosen, the query reads
        // siteName=abc&provinceId&districtId&sectorId&crossBorder&skip=0&take=10.
        String url = SunucuAdresi.get() + "mobileapi/v1/1/sitesearch/search?siteName" + siteAdi + "&provinceId" + sehir_id_param + "&districtId" + ilceIdim + "&sectorId" + sektorID + "&crossBorder" + yurtDisi + "&skip="+skip+"&take="+take;
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Yükleniyor...");
        pd.show();
        progressDialogs.add(pd);

        // POST with no body; all search criteria travel in the query string.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The response must hold a "Data" array and a "TotalCount" integer. If either
                    // is missing, the JSONException below is caught before any item from this
                    // response is added.
                    JSONArray jsonArray = response.getJSONArray("Data");
                    total_count = response.getInt("TotalCount");
                    Timber.i("array içerik doldurdu.");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objects = jsonArray.getJSONObject(i);
                        String firma = objects.getString("CompanytTitle");
                        String logo = objects.getString("SiteLogo");
                        String ssline1 = objects.getString("MobileApplicationName");
                        String onay = objects.getString("IsSiteVerified");
                        String ssline3 = objects.getString("SiteName");
                        siteUniqCode = objects.getString("SiteQrGuid");
                        // getString turns a JSON null into the text "null", so the check compares
                        // against that text rather than Java null.
                        if ("null".equals(ssline1)) {
                            ssline1 = "Mobil Uygulama :";
                        } else {
                            ssline1 = "Mobil Uygulama: " + ssline1;
                        }

                        if ("null".equals(ssline3)) {
                            ssline3 = "E-ticaret: ";
                        } else {
                            ssline3 = "E-ticaret: " + ssline3;
                        }

                        // Items are appended, so each page extends what is already shown and the
                        // list's size is the skip for the next page.
                        mExampleList.add(new ExampleItemSiteSorgula(logo, firma, ssline1, ssline3, onay, siteUniqCode));
                        Timber.i("Listeye haber nesnesini ekledi.");
                    }


                    // The adapter is created once, on the first successful response, and bound to
                    // mExampleList itself. Later responses only notify it of the change.
                    if (mExampleAdapter == null) {
                        mExampleAdapter = new ExampleAdapterSiteSorgula(ListedenSiteSorActivity.this, mExampleList);
                        mExampleAdapter.setOnItemClickListener(ListedenSiteSorActivity.this);
                        mRecyclerView.setAdapter(mExampleAdapter);
                    }
                    mExampleAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.i("Hata Var haber sayfası İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                }

                // Reached after a parse failure as well, so a malformed response still closes the
                // dialog and unlocks paging.
                pd.dismiss();
                scroll_lock = false;

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Nothing is added on failure and the lock is released, so scrolling to the bottom
                // again requests the same skip.
                error.printStackTrace();
                pd.dismiss();
                scroll_lock = false;
                Timber.i("Response da hata var onErrorResponse:" + error);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        };

        // Shared by the three requests in this class: one attempt only, with a long timeout.
        RetryPolicy retryPolicy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Volley timeouts are in milliseconds, so this allows 50 seconds for the one
                // attempt: retry throws, so a failure is not retried.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
        request.setRetryPolicy(retryPolicy);
        // The tag lets onDestroy cancel this request together with every other request the screen
        // has queued.
        request.setTag(this);

        mRequestQueue.add(request);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate; it behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    // sektör listeleme
    private void parseJSONSektor() {
        // Called once from onCreate. Its dialog is tracked in progressDialogs like the search
        // dialogs.
        String url = SunucuAdresi.get() + "mobileapi/v1/1/parameters/getsectorlist";

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Yükleniyor...");
        pd.show();
        progressDialogs.add(pd);

        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    // A new map replaces the old one, so only ids from this response can be looked
                    // up.
                    spinnerMapSektor = new HashMap<Integer, String>();
                    // listeye başlangıç spinner değeri ilgili yazı ekleniyor.
                    String[] spinnerTitles = new String[response.length() + 1];
                    Integer sektorSonrakiDeger = response.length() - 1;

                    for (int i = 0; i < response.length(); i++) {
                        JSONObject objects = response.getJSONObject(i);
                        String id = objects.getString("Id");
                        String title = objects.getString("Title");
                        spinnerMapSektor.put((i + 1), id);
                        spinnerTitles[i + 1] = title;
                        if(i == sektorSonrakiDeger) {
                            sektorSelectedDegerim = sektorSonrakiDeger;
                            // The prompt is written into slot 0 while the last element is handled.
                            spinnerTitles[0]="Sektör Seçiniz";
                        }
                    }

                    if (spinnerTitles.length == 0){
                        final List<String> listItems = new ArrayList<String>(2);
                        listItems.add("Sektör Seçiniz");
                        ArrayAdapter<String> adp1Deger = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, listItems);
                        adp1Deger.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
                        spinnerSektor.setAdapter(adp1Deger);
                    }
                    else{
                        ArrayAdapter<String> adp1Deger = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, spinnerTitles);
                        adp1Deger.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
                        spinnerSektor.setAdapter(adp1Deger);
                    }

                    // Only restyles the shown text; the chosen sector is read from the spinner
                    // when the list button is pressed.
                    spinnerSektor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                            ((TextView) parent.getChildAt(0)).setTextSize(12);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    pd.dismiss();
                } catch(JSONException e)
                {
                    e.printStackTrace();

                }
                pd.dismiss();
            }

        }, new Response.ErrorListener() {
            // On failure the spinner keeps whatever adapter it had, and spinnerMapSektor stays as
            // it was.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                pd.dismiss();
            }
        }) {
            @Override
            public Map<String, String>

            getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        }

        ;

        RetryPolicy retryPolicy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
        request.setRetryPolicy(retryPolicy);
        request.setTag(this);

        mRequestQueue.add(request);
    }

    /**
     * Loads districts for the province position in sehirID. Unlike the other two requests, it
     * shows no progress dialog.
     */
    private void parseJSON() {
        String url = SunucuAdresi.get() + "mobileapi/v1/1/parameters/getdistrictbyprovinceid?provinceId="+sehirID;

        JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    // Replaced on every response, so districts from an earlier province cannot be
                    // matched to the new spinner positions.
                    spinnerMap = new HashMap<Integer, String>();
                    // listeye başlangıç spinner değeri ilgili yazı ekleniyor.
                    String[] spinnerTitles = new String[response.length() + 1];

                    // Key i + 1 matches spinner position i + 1, because position 0 is the "İlçe
                    // Seçiniz" prompt set below.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject objects = response.getJSONObject(i);
                        String id = objects.getString("Id");
                        String title = objects.getString("Title");
                        spinnerMap.put((i+1), id);
                        spinnerTitles[i + 1] = title;
                    }
                    if (spinnerTitles.length == 0 ){
                        final List<String> listItems = new ArrayList<String>(2);
                        listItems.add("İlçe Seçiniz");
                        ArrayAdapter<String> adp1Deger = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, listItems);
                        adp1Deger.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
                        spinIlce.setAdapter(adp1Deger);
                    }
                    else{
                        spinnerTitles[0]="İlçe Seçiniz";
                        ArrayAdapter<String> adp1Deger = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, spinnerTitles);
                        adp1Deger.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
                        spinIlce.setAdapter(adp1Deger);
                    }

                    // Only restyles the shown text; the chosen district is read when the list
                    // button is pressed.
                    spinIlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                            ((TextView) parent.getChildAt(0)).setTextSize(12);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure spinnerMap and the district spinner keep the previous province's
                // entries.
                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String>

            getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }
        }

        ;

        RetryPolicy retryPolicy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
        request.setRetryPolicy(retryPolicy);
        request.setTag(this);

        mRequestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        // Requests still loading are dropped with the screen, their dialogs closed, and the
        // queue's threads stopped.
        mRequestQueue.cancelAll(this);
        mRequestQueue.stop();
        for (ProgressDialog pd : progressDialogs) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    //item tıklama site profili için
    @Override
    public void onItemClick(int position) {
        // The site's SiteQrGuid is passed to the profile screen under the extra key "Title".
        // position indexes mExampleList, the same list the adapter shows.
        Intent siteIntent = new Intent(getApplication(), SiteProfilSonucActivity.class);
        String kodunuAl = mExampleList.get(position).getmSiteUniqKode();
        siteIntent.putExtra("Title", kodunuAl);
        startActivity(siteIntent);

    }

    /**
     * Scroll-end paging: when scrolling stops and the list cannot move further down, the next page
     * is requested. For example, with 10 items shown and TotalCount 23, requests go out with skip
     * 10 and then skip 20. Once the list holds 23 items, no more requests are made.
     */
    private void recyclerviewScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the list is scrolled to the bottom
                if (mExampleAdapter.getItemCount() > 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        // Skips paging while a search request is still in flight, which would
                        // otherwise load the same skip twice.
                        if (!scroll_lock)
                            if (mExampleAdapter.getItemCount() < total_count) {
                                // The number of items already shown is the offset of the next
                                // page.
                                int skip = mExampleAdapter.getItemCount();
                                parseJSONSiteListesi(skip, paging_count);
                            }
                    }
                }
            }
        });

    }


    /**
     * Uses the focused view's window token; if nothing has focus, the keyboard is left as it is.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
