/*
 * Robolectric tests of the main screen's navigation. Each test first calls StubSunucu.baslat and
 * opens MainActivity through StubSunucu.ac. It then drives the bottom bar or the NavController and
 * checks either the current destination or the activity that was started. Under Robolectric,
 * started activities are not really launched; their intents are recorded, and the test reads them
 * back and opens the screens itself.
 */
package com.oblevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblevex.ui.Diger.DuyurularActivityGenel;
import com.oblevex.ui.Diger.EtkinliklerActivityGenel;
import com.oblevex.ui.Diger.HaberlerActivityGenel;
import com.oblevex.ui.Diger.IletisimActivity;
import com.oblevex.ui.Diger.YayinlarActivityGenel;
import com.oblevex.ui.Diger.AnketIslemleri.AnketKategorilerActivityGenel;
import com.oblevex.ui.Diger.ForumIslemleri.ForumKonulariActivity;
import com.oblevex.ui.Diger.MevzuatPdf.MevzuatActivityGenel;
import com.oblevex.ui.Diger.SikSorulanSorular.SikSorulanActivityGenel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        StubSunucu.baslat();
    }

    @Test
    public void startOpensHomeWithBottomNavigation() throws Exception {
        MainActivity activity = StubSunucu.ac(MainActivity.class, new Intent());
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // The bottom bar is expected to hold exactly four items, and the start destination to be
        // the home screen.
        assertEquals(4, nav.getMenu().size());
        assertEquals(R.id.navigation_home,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        RecyclerView duyurular = activity.findViewById(R.id.recycler_view_anasayfa_duyurular);
        // HomeFragment sets the announcements adapter only after parsing their response. This
        // condition holding therefore means that response was handled before the title is checked.
        StubSunucu.bekle(() -> duyurular.getAdapter() != null);
        assertEquals("Ana Sayfa", activity.getSupportActionBar().getTitle().toString());

        nav.setSelectedItemId(R.id.siteSorgula);
        // Navigation runs through main-looper messages; idling the looper lets the tab change
        // finish before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.siteSorgula,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        View qr = activity.findViewById(R.id.qrKodIleSorgula);
        assertNotNull(qr);
    }

    @Test
    public void eachDigerButtonOpensItsScreen() throws Exception {
        MainActivity activity = StubSunucu.ac(MainActivity.class, new Intent());
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // dugmeler and ekranlar are parallel arrays: button i must start screen i, so both arrays
        // need the same length and order.
        int[] dugmeler = {R.id.btnHaberler, R.id.btnDuyurular, R.id.btnEtkinlikler, R.id.btnYayinlar, R.id.btnMevzuat,
                R.id.btnAnket, R.id.btnSSS, R.id.btnForum, R.id.btnIletisim};
        Class<?>[] ekranlar = {HaberlerActivityGenel.class, DuyurularActivityGenel.class, EtkinliklerActivityGenel.class,
                YayinlarActivityGenel.class, MevzuatActivityGenel.class, AnketKategorilerActivityGenel.class,
                SikSorulanActivityGenel.class, ForumKonulariActivity.class, IletisimActivity.class};
        for (int i = 0; i < dugmeler.length; i++) {
            // Navigating to the Diger screen on every pass puts its buttons in the current view
            // before the next click.
            nav.navigate(R.id.navigation_diger);
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(dugmeler[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own click.
            Intent acilan = shadowOf(activity).getNextStartedActivity();
            assertEquals(ekranlar[i].getName(), acilan.getComponent().getClassName());
            // Opening the screen with the captured intent runs its onCreate with whatever extras
            // the button set. isFinishing staying false shows the screen did not close itself at
            // once.
            Activity ekran = StubSunucu.ac(ekranlar[i].asSubclass(Activity.class), acilan);
            assertFalse(ekran.isFinishing());
        }
        nav.navigate(R.id.navigation_diger);
        shadowOf(Looper.getMainLooper()).idle();
        // These two buttons change the destination inside MainActivity instead of starting an
        // activity, so the test checks the NavController rather than a started intent.
        activity.findViewById(R.id.btnCevrimIciEgitim).performClick();
        assertEquals(R.id.egitimFragment, nav.getCurrentDestination().getId());
        nav.navigate(R.id.navigation_diger);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSiteSorgula).performClick();
        assertEquals(R.id.siteSorgula, nav.getCurrentDestination().getId());
    }
}
