/*
 * Menu screen that opens either the law-document search screen or a list of documents for one
 * category. Each category button starts MevzuatActivityIcreik with two extras under the keys
 * defined here: a category id string and the title shown on that screen. The list screen appends
 * the id to its request URL as the category filter, so each button must carry the id the server
 * uses for that title. Every button uses OnSingleClickListener for its tap.
 */
package com.oblevex.ui.Diger.MevzuatPdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.oblevex.OnSingleClickListener;
import com.oblevex.R;
import com.oblevex.ui.Diger.MezuatSorgula.MevzuatSorgulaGenelActivity;

public class MevzuatActivityGenel extends AppCompatActivity {

    /**
     * MevzuatActivityIcreik reads the extras back through these same constants, so a changed value
     * stays consistent on both sides.
     */
    public static final String EXTRA_Id_Mevzuat = "Id";
    public static final String EXTRA_Baslik_Mevzuat = "Baslik";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mevzuat_genel);
        setTitle("Mevzuat");


        Button btnmevzuatsorgula = findViewById(R.id.btnMevzuatSorgula);
        btnmevzuatsorgula.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The application context only names the target class; startActivity is this
                // activity's own, so the new screen opens in the current task.
                Intent intent = new Intent(getApplicationContext(), MevzuatSorgulaGenelActivity.class);
                startActivity(intent);
            }
        });






        Button btnmevzuatgenel = findViewById(R.id.btnMevzuatGenel);
        btnmevzuatgenel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MevzuatActivityIcreik.class);
                // Each button pairs a fixed category id with the title the next screen displays;
                // here id "1" goes with "Elektronik Ticaret".
                intent.putExtra(EXTRA_Id_Mevzuat, "1");
                intent.putExtra(EXTRA_Baslik_Mevzuat, "Elektronik Ticaret");
                startActivity(intent);
            }
        });



        Button btnmevzuattüketicininkorunmasi = findViewById(R.id.btnMevzuatTuketicininKorunmasi);
        btnmevzuattüketicininkorunmasi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MevzuatActivityIcreik.class);
                intent.putExtra(EXTRA_Id_Mevzuat, "2");
                intent.putExtra(EXTRA_Baslik_Mevzuat, "Tüketicinin Korunması");
                startActivity(intent);
            }
        });



        Button btnmevzuatkişiselveriler = findViewById(R.id.btnMevzuatKisiselVeriler);
        btnmevzuatkişiselveriler.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MevzuatActivityIcreik.class);
                intent.putExtra(EXTRA_Id_Mevzuat, "3");
                intent.putExtra(EXTRA_Baslik_Mevzuat, "Kişisel Veriler");
                startActivity(intent);
            }
        });



        Button btnmevzuatlojistik = findViewById(R.id.btnMevzuatLojistik);
        btnmevzuatlojistik.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MevzuatActivityIcreik.class);
                intent.putExtra(EXTRA_Id_Mevzuat, "4");
                intent.putExtra(EXTRA_Baslik_Mevzuat, "Lojistik");
                startActivity(intent);
            }
        });



        Button btnmevzuatvergi = findViewById(R.id.btnMevzuatVergi);
        btnmevzuatvergi.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MevzuatActivityIcreik.class);
                intent.putExtra(EXTRA_Id_Mevzuat, "5");
                intent.putExtra(EXTRA_Baslik_Mevzuat, "Vergi");
                startActivity(intent);
            }
        });


        Button btnmevzuatfinansalislemler = findViewById(R.id.btnMevzuatFinansalIslemler);
        btnmevzuatfinansalislemler.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MevzuatActivityIcreik.class);
                // The ids do not follow button order: this one sends "7", so each id must be kept
                // per button rather than derived from position.
                intent.putExtra(EXTRA_Id_Mevzuat, "7");
                intent.putExtra(EXTRA_Baslik_Mevzuat, "Finansal İşlemler");
                startActivity(intent);
            }
        });


        Button btnmevzuatinternet = findViewById(R.id.btnMevzuatInternet);
        btnmevzuatinternet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MevzuatActivityIcreik.class);
                intent.putExtra(EXTRA_Id_Mevzuat, "8");
                intent.putExtra(EXTRA_Baslik_Mevzuat, "İnternet");
                startActivity(intent);
            }
        });


        Button btnmevzuatgumrukislemleri = findViewById(R.id.btnMevzuatGumrukIslemleri);
        btnmevzuatgumrukislemleri.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MevzuatActivityIcreik.class);
                intent.putExtra(EXTRA_Id_Mevzuat, "9");
                intent.putExtra(EXTRA_Baslik_Mevzuat, "Gümrük İşlemleri");
                startActivity(intent);
            }
        });








        // onOptionsItemSelected maps the up arrow enabled here to back navigation.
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
}
