/*
 * Shows the public profile of one site, looked up by an identifier passed in through the launching
 * intent. onCreate takes the identifier from the intent's Title extra, builds a Volley queue and
 * calls parseJSON, which shows a progress dialog and posts one request to the server. The success
 * callback reads a SiteDetail object, a CompanyDetail object and two top-level arrays from the
 * reply and fills the layout's views, turning JSON nulls and empty lists into fixed Turkish
 * placeholder texts. The request is tagged with the activity so onDestroy can cancel it, and the
 * dialog made by parseJSON is closed by whichever callback runs and again by onDestroy.
 */
package com.oblevex.ui.SiteSorgula;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.oblevex.R;
import com.oblevex.Yardimcilar.SunucuAdresi;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SiteProfilSonucActivity extends AppCompatActivity {

    /**
     * Site identifier sent as the siteqrGuid query parameter; set once in onCreate before
     * parseJSON builds the URL.
     */
    private String GuidIDSite;
    private String webSitesi;
    private RequestQueue mRequestQueue;
    /**
     * Created in parseJSON and dismissed by the success or error callback, and again in onDestroy,
     * which relies on parseJSON having run in onCreate so this is set.
     */
    private ProgressDialog progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_profil_sonuc);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFF1403CE));

        // Whatever follows a fixed verification-page prefix in the Title extra is kept as the
        // identifier; if the extra does not contain that prefix, replace leaves the whole string
        // unchanged and it is used as it is.
        GuidIDSite = getIntent().getStringExtra("Title").replace("https://etbis.eticaret.gov.tr/sitedogrulama/", "");
        setTitle("Site Profili");


        // The queue must exist before parseJSON adds to it, and onDestroy later cancels and stops
        // this same queue.
        mRequestQueue = Volley.newRequestQueue(this);
        parseJSON();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//toolbar da back butonu görünür olup activity lerde bir öncekine git mantığı oluşturmak istenilen activity de aktif edilir

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // Yukarıda kodunu verdiğimiz id yi kontrol ettiriyoruz.
                onBackPressed(); // Tıkladığımızda bir önceki ekrana döneceğimizi belirtiyoruz.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void parseJSON() {

        progress = new ProgressDialog(this);
        progress.setMessage("Yükleniyor...");
        progress.show();


        // The request has no body; the identifier travels only in the query string, appended to
        // the server address that SunucuAdresi returns.
        String url = SunucuAdresi.get() + "mobileapi/v1/1/sitesearch/siteprofile?siteqrGuid=" + this.GuidIDSite;
        JsonObjectRequest jsonObjectRequestParseJSON = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Timber.i("SURVEYID2" + response);

                    String stringResponseSiteDetail = response.toString();
                    // The reply is turned back into text and parsed again, so jsonObjectSite holds
                    // the same keys as response; nested objects below are likewise read as JSON
                    // text and parsed a second time.
                    JSONObject jsonObjectSite = new JSONObject(stringResponseSiteDetail);
                    String jsonObjectSite2 = jsonObjectSite.getString("SiteDetail");
                    JSONObject SiteDetail = new JSONObject(jsonObjectSite2);
                    // org.json's getString returns the text null for a JSON null, which is why the
                    // checks below compare against the string "null"; a key that is absent instead
                    // throws JSONException and skips the rest of the block.
                    webSitesi = SiteDetail.getString("SiteName");
                    String SitedogrulamaloGo = SiteDetail.getString("SiteLogo");
                    String SiteProfilUlke = SiteDetail.getString("Country");
                    String SiteProfilsehir = SiteDetail.getString("Province");
                    String SiteOnay = SiteDetail.getString("IsSiteVerified");
                    if ("null".equals(SiteProfilUlke)) {
                        SiteProfilUlke = "Girilmemiş";
                    }

                    if ("null".equals(SiteProfilsehir)) {
                        SiteProfilsehir = "Girilmemiş";
                    }

                    if ("null".equals(webSitesi)) {
                        webSitesi = "Web sitesi girilmemiş";
                    }



                    ImageView imageView = findViewById(R.id.resimprofillogo);
                    // A null logo shows the bundled not-found image; otherwise the SiteLogo text
                    // is handed to Picasso as the address to load.
                    if ("null".equals(SitedogrulamaloGo)) {
                        Picasso.with(getApplicationContext()).load(R.drawable.logo_site_arama_bulunamadi).fit().centerInside().into(imageView);
                    } else {
                        Picasso.with(getApplicationContext()).load(SitedogrulamaloGo).fit().centerInside().into(imageView);
                    }
                    ImageButton qrbutton = findViewById(R.id.qr_button);


                    TextView sitedogrulamaulke = findViewById(R.id.siteprofilulke);
                    sitedogrulamaulke.setText(SiteProfilUlke);


                    TextView sitedogrulamasehir = findViewById(R.id.siteprofilsehir);
                    sitedogrulamasehir.setText(SiteProfilsehir);


                    TextView sitedogrulamalinkbilgisi = findViewById(R.id.sitelinkbilgisi);
                    sitedogrulamalinkbilgisi.setText(webSitesi);


                    TextView etbissiteonay = findViewById(R.id.siteonaydurumu);

                    // Only the exact, case-sensitive text True counts as verified; every other
                    // value shows Hayır and hides the button, and no click handler is attached in
                    // that case.
                    if (SiteOnay.equals("True")) {
                        etbissiteonay.setText("Evet");
                        // A site with no SiteName has no address for the button to open.
                        qrbutton.setVisibility(SiteDetail.isNull("SiteName") ? View.INVISIBLE : View.VISIBLE);

                        qrbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (!webSitesi.contains("http://") && !webSitesi.contains("https://")) {

                                    webSitesi = "https://" + webSitesi;//başlangıçta http degerlerini barındırmayan direkt web adresinin girildiğini varsayarak link in başına eklemesini yaptık ta ki tarayıcı bunu web link olarak kabul etsin diye

                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webSitesi));//link butonuna tıklanıldığında direkt link açılsın diye
                                startActivity(intent);
                            }
                        });
                    } else {
                        etbissiteonay.setText("Hayır");
                        qrbutton.setVisibility(View.INVISIBLE);
                    }

                    String SiteAdres;

                    // SiteCenterAdress is parsed as an object only when it is neither empty text
                    // nor JSON null; then its Adress field is shown, otherwise the placeholder
                    // text.
                    if (!"".equals(SiteDetail.getString("SiteCenterAdress")) && !"null".equals(SiteDetail.getString("SiteCenterAdress"))) {
                        String jsonObjectSiteCenterAdres = SiteDetail.getString("SiteCenterAdress");
                        JSONObject SiteCenterAdress = new JSONObject(jsonObjectSiteCenterAdres);
                        SiteAdres = SiteCenterAdress.getString("Adress");

                    } else {
                        SiteAdres = "Adres girilmemiş.";
                    }

                    // CompanyDetail sits beside SiteDetail at the top level of the reply and
                    // supplies the company title and the Vkn value.
                    String ikinciobje = jsonObjectSite.getString("CompanyDetail");
                    JSONObject CompanyDetail = new JSONObject(ikinciobje);
                    String sitevkn = CompanyDetail.getString("Vkn");
                    String sirketprorfilkimmlik = CompanyDetail.getString("Title");

                    TextView sirketprorfilkimmlik_textview = findViewById(R.id.sirketprorfilkimmlik);
                    sirketprorfilkimmlik_textview.setText(sirketprorfilkimmlik);

                    TextView sitevkn_textview = findViewById(R.id.sitevkn);
                    sitevkn_textview.setText(sitevkn);

                    TextView siteadrestarif_textview = findViewById(R.id.siteadrestarif);
                    siteadrestarif_textview.setText(SiteAdres);


                    TextView sitesatiskategori_textview = findViewById(R.id.sitesatiskategorileri);
                    ArrayList<String> SiteGoodsAndServicesListSite = new ArrayList<>();
                    // Both lists are read from the top level of the reply, not from SiteDetail;
                    // each entry is taken as text, keeping the array's order.
                    JSONArray jsonArraySatisKategori = response.getJSONArray("SiteGoodsAndServicesList");
                    for (int i = 0; i < jsonArraySatisKategori.length(); i++) {
                        String SatisArama = jsonArraySatisKategori.getString(i);
                        SiteGoodsAndServicesListSite.add(SatisArama);
                    }
                    // An empty list gets one placeholder entry. Arrays.toString gives [a, b] and
                    // stripping the brackets leaves a, b, so two categories X and Y display as X,
                    // Y; brackets inside an entry are removed as well.
                    if (SiteGoodsAndServicesListSite.size() == 0) {
                        SiteGoodsAndServicesListSite.add("Satış kategorileri girilmemiş.");
                        sitesatiskategori_textview.setText(Arrays.toString(SiteGoodsAndServicesListSite.toArray()).replace("[", "").replace("]", ""));
                    } else {
                        sitesatiskategori_textview.setText(Arrays.toString(SiteGoodsAndServicesListSite.toArray()).replace("[", "").replace("]", ""));
                    }


                    TextView sitekep_textview = findViewById(R.id.kepadresleritextview);
                    ArrayList<String> SiteKepAdressListSite = new ArrayList<>();
                    JSONArray jsonArraySiteKEPAdres = response.getJSONArray("SiteKepAdressList");
                    for (int i = 0; i < jsonArraySiteKEPAdres.length(); i++) {
                        String KepArama = jsonArraySiteKEPAdres.getString(i);
                        SiteKepAdressListSite.add(KepArama);
                    }
                    // Same empty-list placeholder and comma-joined display as the categories
                    // above, applied to the KEP address list.
                    if (SiteKepAdressListSite.size() == 0) {
                        SiteKepAdressListSite.add("Kep adresi girilmemiş.");
                        sitekep_textview.setText(Arrays.toString(SiteKepAdressListSite.toArray()).replace("[", "").replace("]", ""));
                    } else {
                        sitekep_textview.setText(Arrays.toString(SiteKepAdressListSite.toArray()).replace("[", "").replace("]", ""));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.i("Hata Var Site Profil Sonuç İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                }
                // After the catch, so a response that does not parse closes the dialog too.
                progress.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progress.dismiss();
                Toast.makeText(getApplicationContext(), "Site profili yüklenemedi. ", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("ApiKey", "YOUR_API_KEY");

                return headers;
            }
        };

        // This tag is what cancelAll(this) in onDestroy matches, so only requests made by this
        // activity are dropped.
        jsonObjectRequestParseJSON.setTag(this);
        mRequestQueue.add(jsonObjectRequestParseJSON);
    }

    @Override
    protected void onDestroy() {
        // A profile still loading is dropped with the screen, its dialog closed, and the queue's
        // threads stopped.
        mRequestQueue.cancelAll(this);
        mRequestQueue.stop();
        progress.dismiss();
        super.onDestroy();
    }

}
