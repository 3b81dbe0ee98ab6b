/*
 * Shows one list entry. It reads the title, date and page address from the launching Intent's
 * extras and shows the date in a TextView. The title goes on the action bar through
 * CustomActionView, and the address loads into a WebView with JavaScript on and zoom off. A
 * non-cancelable progress dialog follows page loading through a WebChromeClient.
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

public class DuyurularActivityIcerik extends AppCompatActivity {
    private final String EXTRA_WEB_URL = "WEB_URL";
    private static final String EXTRA_DATE = "Date";
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haberler_icerik);
        Intent intent = getIntent();
        // The FeaturedImage extra sent by the list screen is not read here. A missing extra comes
        // back as null, and TextView shows null as empty text.
        String creatorName = intent.getStringExtra("Title");
        String date = intent.getStringExtra(EXTRA_DATE);
        String web_view_url = intent.getStringExtra(EXTRA_WEB_URL);
        TextView date_tv = findViewById(R.id.date_tv);
        date_tv.setText(date);

        WebView webView = findViewById(R.id.haberlerwebview);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);

        webView.requestFocus();
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        CustomActionView.setTitle(this, getSupportActionBar(), creatorName);
        webView.loadUrl(web_view_url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The dialog is shown on any progress below 100 and dismissed at exactly 100.
                // Calling show on a dialog that is already visible changes nothing, so callbacks
                // such as 10, 50 and 80 keep a single dialog open.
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
