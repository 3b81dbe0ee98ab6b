/*
 * Shows the detail page of one item. The launching Intent supplies a title, the konum and Tarih
 * strings, and a page address. konum and Tarih are joined on two lines in a TextView, the title
 * goes to the action bar through CustomActionView, and the address loads in a WebView with
 * JavaScript on and zoom off. A non-cancelable progress dialog follows loading, and the up arrow
 * acts as a back press.
 */
package com.oblevex.ui.Diger;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblevex.CustomActionView;
import com.oblevex.R;

public class EtkinkliklerActivityIcerikDetay extends AppCompatActivity  {

    private ProgressDialog progressDialog;
    private final String EXTRA_WEB_URL = "WEB_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etkinklikler_icerik_detay);


        Intent intent = getIntent();
        String Tarih = intent.getStringExtra("Tarih");
        String konum = intent.getStringExtra("konum");
        String Web_view_url = intent.getStringExtra(EXTRA_WEB_URL);
        String Title =intent.getStringExtra("Title");


        // Atamalar
        TextView date_loc_tv = findViewById(R.id.date_loc_tv);
        // String concatenation turns a missing extra into the text null. With no konum extra, for
        // example, the view shows null on the first line and the date on the second.
        date_loc_tv.setText(konum + "\n" + Tarih);

        CustomActionView.setTitle(this, getSupportActionBar(),Title);
        progressDialog = new ProgressDialog(this); // this = context
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);
        //Atamalar
        WebView webView = findViewById(R.id.etkinlikwebview);
        webView.requestFocus();
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setSoundEffectsEnabled(true);
        webView.loadUrl(Web_view_url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The dialog is shown while progress is below 100 and dismissed only when it
                // reaches exactly 100.
                if (progress < 100) {
                    progressDialog.show();
                }
                if (progress == 100) {
                    progressDialog.dismiss();
                }
            }

        });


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

}
