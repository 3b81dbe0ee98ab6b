/*
 * Fragment that offers two ways to look up a site, each as a card in its layout: the QR code card
 * opens QRCodeSiteActivity and the list card opens ListedenSiteSorActivity. While building its
 * view it also turns on the home icon and the title in the host activity's action bar.
 */
package com.oblevex.ui.SiteSorgula;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.oblevex.OnSingleClickListener;
import com.oblevex.R;

public class SiteSorgula extends Fragment {

    private CardView site_sorgula_cv;
    private CardView liste_site_sorgula_cv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_site_sorgula, container, false);


        // The host activity must be an AppCompatActivity that has a support action bar, since the
        // cast and the two calls below need one.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(true);

        site_sorgula_cv=root.findViewById(R.id.qrKodIleSorgula);
        liste_site_sorgula_cv=root.findViewById(R.id.listedenSorgula);

        site_sorgula_cv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Intent intent = new Intent(getActivity(), QRCodeSiteActivity.class);
                startActivity(intent);
            }
        });

        liste_site_sorgula_cv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Intent intent = new Intent(getActivity(), ListedenSiteSorActivity.class);
                startActivity(intent);
            }
        });


        return root;
    }

}
