/*
 * Sets up the launcher's layout, then wires one NavController, found from the nav host fragment
 * inside that layout, to both the action bar and the bottom bar. A tab tap navigates, and the bar
 * title follows the current destination. Other code can show or hide the support action bar
 * through the ActionbarHost callback.
 */
package com.oblevex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblevex.Yardimcilar.ActionbarHost;

/**
 * The launcher: the four main screens of the navigation graph behind a bottom navigation bar.
 */
public class MainActivity extends AppCompatActivity implements ActionbarHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // The four ids are top-level destinations, so the action bar shows no Up arrow on any of
        // them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.egitimFragment, R.id.siteSorgula, R.id.navigation_diger)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);
    }

    @Override
    public void showToolbar(boolean show) {
        if (show) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }
}
