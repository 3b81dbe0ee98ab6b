/*
 * Inflates a menu screen and wires each of its eleven buttons to a destination. Nine buttons start
 * a separate activity through an explicit Intent. btnCevrimIciEgitim and btnSiteSorgula instead
 * navigate inside the navigation graph hosted by nav_host_fragment, so their destinations replace
 * content within the current activity. All the wiring happens once, in onCreateView, and the
 * listeners live on the returned view.
 */
package com.oblevex.ui.Diger;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.oblevex.OnSingleClickListener;
import com.oblevex.R;
import com.oblevex.ui.Diger.AnketIslemleri.AnketKategorilerActivityGenel;
import com.oblevex.ui.Diger.ForumIslemleri.ForumKonulariActivity;
import com.oblevex.ui.Diger.MevzuatPdf.MevzuatActivityGenel;
import com.oblevex.ui.Diger.SikSorulanSorular.SikSorulanActivityGenel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class DigerFragment extends Fragment {
    private BottomNavigationView mBottomNavigationView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Passing container still gives the layout root its layout params.
        View root = inflater.inflate(R.layout.fragment_diger, container, false);
        Button btnHaberler = root.findViewById(R.id.btnHaberler);
        // Each listener calls getActivity() only when clicked, so it uses whichever activity the
        // fragment is attached to at that moment.
        btnHaberler.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The target class has no import, so it must sit in this same package.
                Intent intent = new Intent(getActivity(), HaberlerActivityGenel.class);
                startActivity(intent);
            }
        });
        Button btnDuyurular = root.findViewById(R.id.btnDuyurular);
        btnDuyurular.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(getActivity(), DuyurularActivityGenel.class);
                startActivity(intent);
            }
        });
        Button btnEtkinlikler = root.findViewById(R.id.btnEtkinlikler);
        btnEtkinlikler.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(getActivity(), EtkinliklerActivityGenel.class);
                startActivity(intent);

            }
        });
        Button btnYayinlar = root.findViewById(R.id.btnYayinlar);
        btnYayinlar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(getActivity(), YayinlarActivityGenel.class);
                startActivity(intent);

            }
        });
        Button btnMevzuat = root.findViewById(R.id.btnMevzuat);
        btnMevzuat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(getActivity(), MevzuatActivityGenel.class);
                startActivity(intent);

            }
        });

        Button btnCevrimIciEgitim = root.findViewById(R.id.btnCevrimIciEgitim);
        btnCevrimIciEgitim.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Navigation.findNavController finds the controller by searching the activity's
                // view hierarchy for the host id. This button works only while the hosting
                // activity's layout contains nav_host_fragment; otherwise the call throws
                // IllegalStateException.
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                // navigate(id) takes a destination or action id from the current graph and throws
                // IllegalArgumentException when the id cannot be reached from the current
                // destination.
                navController.navigate(R.id.egitimFragment);

            }
        });
        Button btnSiteSorgula = root.findViewById(R.id.btnSiteSorgula);
        btnSiteSorgula.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                navController.navigate(R.id.siteSorgula);

            }
        });
        Button btnAnket = root.findViewById(R.id.btnAnket);
        btnAnket.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(getActivity(), AnketKategorilerActivityGenel.class);
                startActivity(intent);
            }
        });
        Button btnSSS = root.findViewById(R.id.btnSSS);
        btnSSS.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(getActivity(), SikSorulanActivityGenel.class);
                startActivity(intent);
            }
        });
        Button btnForum = root.findViewById(R.id.btnForum);
        btnForum.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(getActivity(), ForumKonulariActivity.class);
                startActivity(intent);
            }
        });
        Button btnIletisim = root.findViewById(R.id.btnIletisim);
        btnIletisim.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(getActivity(), IletisimActivity.class);
                startActivity(intent);
            }
        });

        return root;
    }
}
