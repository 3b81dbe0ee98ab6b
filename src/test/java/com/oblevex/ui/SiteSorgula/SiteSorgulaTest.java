/*
 * Robolectric tests for the site query screens: the list search activity with its city, district,
 * sector and cross-border spinners, the QR scan activity, and the site profile activity, all run
 * against the StubSunucu test helpers. setUp starts the stub and opens ListedenSiteSorActivity,
 * then does not go on until both the sector and district spinners have adapters, so every test
 * starts with those lists in place. The private helpers build up a user flow: sec picks a spinner
 * position, sehirSec does the same for the city and then waits for a new district adapter, and ara
 * presses search and waits until the activity's private scroll_lock flag is false. Two tests swap
 * the server behaviour through StubSunucu.adresle.
 */
package com.oblevex.ui.SiteSorgula;

import static com.oblevex.StubSunucu.ac;
import static com.oblevex.StubSunucu.liste;
import static com.oblevex.StubSunucu.metin;
import static com.oblevex.StubSunucu.tikla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.oblevex.MainActivity;
import com.oblevex.R;
import com.oblevex.StubSunucu;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SiteSorgulaTest {

    /**
     * Search screen that setUp creates fresh for each test; every helper below reads and clicks
     * views on this instance.
     */
    private ListedenSiteSorActivity sorgu;

    @Before
    public void setUp() throws Exception {
        StubSunucu.baslat();
        sorgu = ac(ListedenSiteSorActivity.class, new Intent());
        Spinner sektor = sorgu.findViewById(R.id.spinnerSektor);
        Spinner ilce = sorgu.findViewById(R.id.spinnerIlce);
        // The tests select spinner items, so both adapters must exist first; this condition holds
        // setup back until both spinners have one.
        StubSunucu.bekle(() -> sektor.getAdapter() != null && ilce.getAdapter() != null);
        // One more second of main-looper time runs callbacks still queued from those loads before
        // any test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void choosingACityLoadsItsDistricts() throws Exception {
        // City position 34 is the one whose district list has five entries, with Kadıköy at index
        // 1; the other search tests reuse this position.
        sehirSec(34);
        Spinner ilce = sorgu.findViewById(R.id.spinnerIlce);
        assertEquals(5, ilce.getAdapter().getCount());
        assertEquals("Kadıköy", ilce.getAdapter().getItem(1));
    }

    @Test
    public void searchByCityDistrictAndSectorListsTheMatchingSite() throws Exception {
        sehirSec(34);
        // District index 1 is Kadıköy, as the previous test checks.
        sec(R.id.spinnerIlce, 1);
        // Gıda, the second-to-last sector
        sec(R.id.spinnerSektor, 4);
        // City 34, district 1 and sector 4 together match a single site, and its mobile-app row
        // shows only its label, so the expected text ends in " :".
        RecyclerView liste = ara();
        assertEquals(1, liste.getAdapter().getItemCount());
        assertEquals("Taze Pazar Ticaret A.Ş.", metin(liste, 0, R.id.text_view_site_firma));
        assertEquals("E-ticaret: www.tazepazar.com.tr", metin(liste, 0, R.id.text_view_site_eticaret));
        assertEquals("Mobil Uygulama :", metin(liste, 0, R.id.text_view_site_mobil));
    }

    @Test
    public void searchByNameAndCrossBorder() throws Exception {
        ((EditText) sorgu.findViewById(R.id.editTextSiteAdi)).setText("moda butik");
        // A name search with every spinner left at its default finds exactly one site, and the
        // lowercase query still matches the capitalised company name.
        RecyclerView liste = ara();
        assertEquals(1, liste.getAdapter().getItemCount());
        assertEquals("Moda Butik Ticaret A.Ş.", metin(liste, 0, R.id.text_view_site_firma));

        ((EditText) sorgu.findViewById(R.id.editTextSiteAdi)).setText("");
        // The name is cleared first, so this search filters by city and cross-border choice only.
        // Position 2 of spinnerYurt gives two sites, in the order asserted below.
        sehirSec(34);
        sec(R.id.spinnerYurt, 2);
        liste = ara();
        assertEquals(2, liste.getAdapter().getItemCount());
        assertEquals("Şık Giyim Ticaret A.Ş.", metin(liste, 0, R.id.text_view_site_firma));
        assertEquals("Kablo Elektronik Ticaret A.Ş.", metin(liste, 1, R.id.text_view_site_firma));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTotalCount() throws Exception {
        sehirSec(34);
        RecyclerView liste = ara();
        assertEquals(10, liste.getAdapter().getItemCount());
        // Scrolling to the last of the first ten rows should bring in the next page. Each check of
        // the condition advances the looper by 100 ms, so scroll callbacks and the response can be
        // delivered between checks.
        liste.smoothScrollToPosition(9);
        StubSunucu.bekle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return liste.getAdapter().getItemCount() == 12;
        });
        // Scrolling to the new end must not add rows, because 12 is the total. The two-second
        // idle, the short real sleep and the final idle give any further load time to finish and
        // post its result before the count is checked.
        liste.smoothScrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, liste.getAdapter().getItemCount());
    }

    @Test
    public void clearEmptiesTheFormAndTheList() throws Exception {
        ((EditText) sorgu.findViewById(R.id.editTextSiteAdi)).setText("kitap");
        RecyclerView liste = ara();
        // "kitap" matches two sites, so a count of zero after the click shows that the clear
        // button emptied the list.
        assertEquals(2, liste.getAdapter().getItemCount());
        sorgu.findViewById(R.id.buttonListeleSiteBilgileriniTemizle).performClick();
        assertEquals(0, liste.getAdapter().getItemCount());
        assertEquals("", ((EditText) sorgu.findViewById(R.id.editTextSiteAdi)).getText().toString());
    }

    @Test
    public void nameWithNoMatchGivesAnEmptyList() throws Exception {
        ((EditText) sorgu.findViewById(R.id.editTextSiteAdi)).setText("olmayansite");
        assertEquals(0, ara().getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheVerifiedSitesProfileWhoseButtonOpensTheSite() throws Exception {
        ((EditText) sorgu.findViewById(R.id.editTextSiteAdi)).setText("moda");
        // The intent that tikla returns for row 0 is launched here as its own activity, because
        // Robolectric does not start it.
        Intent profil = tikla(sorgu, ara(), 0);
        SiteProfilSonucActivity profilEkrani = ac(SiteProfilSonucActivity.class, profil);
        // A non-empty VKN field is taken as the sign that the profile has loaded, before the other
        // fields are read.
        StubSunucu.bekle(() -> yazi(profilEkrani, R.id.sitevkn).length() > 0);
        assertEquals("Moda Butik Ticaret A.Ş.", yazi(profilEkrani, R.id.sirketprorfilkimmlik));
        assertEquals("1234500000", yazi(profilEkrani, R.id.sitevkn));
        assertEquals("Evet", yazi(profilEkrani, R.id.siteonaydurumu));
        assertEquals("Moda Cad. No:1 İstanbul", yazi(profilEkrani, R.id.siteadrestarif));
        assertEquals("modabutik@hs01.kep.tr", yazi(profilEkrani, R.id.kepadresleritextview));
        // The open-site button is visible for a verified site (approval "Evet"), and clicking it
        // starts an activity whose data is the site's https address.
        View dugme = profilEkrani.findViewById(R.id.qr_button);
        assertEquals(View.VISIBLE, dugme.getVisibility());
        dugme.performClick();
        assertEquals("https://www.modabutik.com.tr", shadowOf(profilEkrani).getNextStartedActivity().getDataString());
    }

    @Test
    public void scannedVerificationUrlOpensTheUnverifiedSitesProfile() throws Exception {
        MainActivity main = ac(MainActivity.class, new Intent());
        // The scan entry point is reached through the navigation graph from MainActivity to the
        // siteSorgula destination, as a user would reach it. The idle lets that navigation finish
        // before its button is clicked.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.siteSorgula);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.qrKodIleSorgula).performClick();
        QRCodeSiteActivity qr = ac(QRCodeSiteActivity.class, shadowOf(main).getNextStartedActivity());
        // Right after it opens, QRCodeSiteActivity has already started the journeyapps
        // CaptureActivity, so the first started intent is the scanner.
        Intent tarayici = shadowOf(qr).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), tarayici.getComponent().getClassName());
        String okunan = "https://etbis.eticaret.gov.tr/sitedogrulama/a1b2c3d4-0015-4e5f-9a8b-000000000015";
        // The scanned text comes back in the SCAN_RESULT extra. The activity then finishes and
        // hands the whole URL, not just its trailing id, to the profile as the Title extra.
        shadowOf(qr).receiveResult(tarayici, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", okunan));
        assertTrue(qr.isFinishing());
        Intent profil = shadowOf(qr).getNextStartedActivity();
        assertEquals(okunan, profil.getStringExtra("Title"));

        SiteProfilSonucActivity profilEkrani = ac(SiteProfilSonucActivity.class, profil);
        StubSunucu.bekle(() -> yazi(profilEkrani, R.id.sitevkn).length() > 0);
        assertEquals("Anadolu Halı Ticaret A.Ş.", yazi(profilEkrani, R.id.sirketprorfilkimmlik));
        // This site is unverified, so approval reads "Hayır" and the empty address is replaced by
        // a placeholder text. The button is INVISIBLE rather than GONE, so it keeps its layout
        // space.
        assertEquals("Hayır", yazi(profilEkrani, R.id.siteonaydurumu));
        assertEquals("Adres girilmemiş.", yazi(profilEkrani, R.id.siteadrestarif));
        assertEquals(View.INVISIBLE, profilEkrani.findViewById(R.id.qr_button).getVisibility());
    }

    @Test
    public void aRefusingServerClosesEachDialogAndTheSearchStillRuns() throws Exception {
        // Every step here runs against the server from StubSunucu.reddeden, and each load is
        // followed by StubSunucu.diyalogKapanir for the dialog that load opened.
        StubSunucu.adresle(StubSunucu.reddeden(), () -> {
            ListedenSiteSorActivity reddedilen = ac(ListedenSiteSorActivity.class, new Intent());
            // the sector and district lists are refused
            StubSunucu.diyalogKapanir();
            // The search button still runs a search even though the spinners never got their
            // lists.
            reddedilen.findViewById(R.id.buttonListeleSiteBilgilerini).performClick();
            StubSunucu.diyalogKapanir();

            // Title here carries only the bare id, not the full verification URL.
            ac(SiteProfilSonucActivity.class, new Intent().putExtra("Title", "a1b2c3d4-0015-4e5f-9a8b-000000000015"));
            StubSunucu.diyalogKapanir();
            // The expected toast text includes a trailing space, so the match must be exact.
            assertEquals("Site profili yüklenemedi. ", ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void leavingWhileLoadingClosesTheDialogs() throws Exception {
        // With the server from StubSunucu.sessiz, each activity goes to yuklenirkenKapat as a
        // Robolectric controller that has not been created yet; the profile gets a Title extra of
        // "x".
        StubSunucu.adresle(StubSunucu.sessiz(), () -> {
            StubSunucu.yuklenirkenKapat(Robolectric.buildActivity(ListedenSiteSorActivity.class, new Intent()));
            StubSunucu.yuklenirkenKapat(Robolectric.buildActivity(SiteProfilSonucActivity.class, new Intent().putExtra("Title", "x")));
        });
    }

    @Test
    public void cancelledScanJustCloses() {
        QRCodeSiteActivity qr = ac(QRCodeSiteActivity.class, new Intent());
        // The scanner intent was already taken by the inner getNextStartedActivity call, so the
        // null checked below shows that a cancelled scan with null data starts nothing more.
        shadowOf(qr).receiveResult(shadowOf(qr).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(qr.isFinishing());
        assertEquals(null, shadowOf(qr).getNextStartedActivity());
    }

    private void sehirSec(int pozisyon) throws InterruptedException {
        Spinner ilce = sorgu.findViewById(R.id.spinnerIlce);
        // The old adapter instance is kept so the wait below can see that a different one was set.
        // If the district list were updated in place instead, this condition would never become
        // true.
        Object onceki = ilce.getAdapter();
        sec(R.id.spinnerSehir, pozisyon);
        StubSunucu.bekle(() -> ilce.getAdapter() != onceki);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Chooses as a user does: the spinner reports it after its next layout. */
    private void sec(int spinner, int pozisyon) {
        ((Spinner) sorgu.findViewById(spinner)).setSelection(pozisyon, false);
        // 100 ms of looper time lets the selection listener run and post the results of anything
        // it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private RecyclerView ara() throws InterruptedException {
        // A second of idling first drains callbacks from earlier selections, so the search reads
        // the final spinner and text values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView liste = sorgu.findViewById(R.id.reycler_view_site_sorgula_sonuc);
        sorgu.findViewById(R.id.buttonListeleSiteBilgilerini).performClick();
        // The search counts as finished once the activity's private scroll_lock flag reads false.
        StubSunucu.bekle(() -> !scrollKilitli());
        return liste(sorgu, R.id.reycler_view_site_sorgula_sonuc, 0);
    }

    private boolean scrollKilitli() {
        try {
            // The flag is read by reflection because the activity does not expose it. A missing
            // field becomes an AssertionError, which fails the test instead of letting it hang.
            java.lang.reflect.Field alan = ListedenSiteSorActivity.class.getDeclaredField("scroll_lock");
            alan.setAccessible(true);
            return alan.getBoolean(sorgu);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the current text of a TextView and is used for the profile fields.
     */
    private static String yazi(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
