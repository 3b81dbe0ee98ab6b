/*
 * Shows the contact screen and makes two of its text views open the same web address with an
 * ACTION_VIEW intent, leaving the choice of app to the system.
 */
package com.oblevex.ui.Diger;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oblevex.OnSingleClickListener;
import com.oblevex.R;

/**
 * Contact: the institution's name and its web address, both opening the address.
 */
public class IletisimActivity extends AppCompatActivity {

    private static final String WEB_ADRESI = "https://www.eticaret.gov.tr";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iletisim);
        setTitle("İletişim");

        // One listener is shared by both views, so the 600 ms window spans them: a tap on the name
        // and then on the address within that time opens the page once.
        OnSingleClickListener adresiAc = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_ADRESI)));
            }
        };
        findViewById(R.id.text_view_kurum).setOnClickListener(adresiAc);
        findViewById(R.id.text_view_web_adresi).setOnClickListener(adresiAc);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
