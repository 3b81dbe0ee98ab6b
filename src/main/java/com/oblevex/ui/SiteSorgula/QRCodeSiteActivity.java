/*
 * Starts the ZXing scanner once, with no layout of its own. onActivityResult either hands the
 * scanned text to SiteProfilSonucActivity under "Title" or starts nothing, and it finishes in both
 * cases.
 */
package com.oblevex.ui.SiteSorgula;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans a site's QR code and opens that site's profile with the scanned text. A cancelled scan
 * just closes this screen.
 */
public class QRCodeSiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated with saved state, so a rotation does not launch a
        // second scanner over the first.
        if (savedInstanceState == null) {
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.setPrompt("Sitenin QR kodunu okutunuz");
            integrator.setBeepEnabled(false);
            integrator.initiateScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that do not belong to the scanner request;
        // those results go to the default handling.
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (result.getContents() != null) {
            Intent intent = new Intent(this, SiteProfilSonucActivity.class);
            intent.putExtra("Title", result.getContents());
            startActivity(intent);
        }
        finish();
    }
}
