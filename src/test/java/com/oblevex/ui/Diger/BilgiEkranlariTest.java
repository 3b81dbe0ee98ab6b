/*
 * Robolectric tests of the app's information screens against the local server that
 * StubSunucu.baslat starts: announcements, news, events, publications, training, forum, frequently
 * asked questions and contact. Each test opens a list screen with ac and waits for its rows with
 * liste. It then taps a row with tikla to capture the intent it started. Next it either checks
 * that intent's action, extras and data, or opens the next screen from it with ac and checks its
 * views. A detail screen's page is checked through the last URL its WebView loaded, and row texts
 * are read with metin.
 */
package com.oblevex.ui.Diger;

import static com.oblevex.StubSunucu.ac;
import static com.oblevex.StubSunucu.liste;
import static com.oblevex.StubSunucu.metin;
import static com.oblevex.StubSunucu.satir;
import static com.oblevex.StubSunucu.tikla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.oblevex.MainActivity;
import com.oblevex.R;
import com.oblevex.StubSunucu;
import com.oblevex.ui.Diger.ForumIslemleri.ForumIcKonulariActivity;
import com.oblevex.ui.Diger.ForumIslemleri.ForumKonulariActivity;
import com.oblevex.ui.Diger.MevzuatPdf.MevzuatActivityIcreik;
import com.oblevex.ui.Diger.SikSorulanSorular.SikSorulanActivityGenel;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BilgiEkranlariTest {

    @Before
    public void setUp() throws Exception {
        // The server process is started once for the JVM; later calls return at once because
        // api.url is already set.
        StubSunucu.baslat();
    }

    @Test
    public void announcementOpensWithItsDateAndPage() throws Exception {
        DuyurularActivityGenel duyurular = ac(DuyurularActivityGenel.class, new Intent());
        // Row 2 of a list of at least four announcements is tapped, and the detail screen is
        // opened from the captured intent.
        Intent detay = tikla(duyurular, liste(duyurular, R.id.reycler_view_genel_duyurular, 4), 2);
        DuyurularActivityIcerik icerik = ac(DuyurularActivityIcerik.class, detay);
        assertEquals("02.12.2026", ((TextView) icerik.findViewById(R.id.date_tv)).getText().toString());
        WebView web = icerik.findViewById(R.id.haberlerwebview);
        // The detail must show that announcement's date and load its page, whose address ends in
        // /sayfa/duyuru/3.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/sayfa/duyuru/3"));
    }

    @Test
    public void newsListsNewsAndOpensTheTappedOne() throws Exception {
        HaberlerActivityGenel haberler = ac(HaberlerActivityGenel.class, new Intent());
        assertEquals("Haberler", haberler.getTitle().toString());
        // News use the same list view id as announcements; exactly three rows are expected.
        RecyclerView liste = liste(haberler, R.id.reycler_view_genel_duyurular, 3);
        assertEquals(3, liste.getAdapter().getItemCount());
        Intent detay = tikla(haberler, liste, 1);
        // A news tap opens the same detail screen as an announcement, passing the title and page
        // address as Title and WEB_URL extras.
        assertEquals(DuyurularActivityIcerik.class.getName(), detay.getComponent().getClassName());
        assertEquals("KOBİ'ler İçin E-İhracat Desteği", detay.getStringExtra("Title"));
        assertTrue(detay.getStringExtra("WEB_URL").endsWith("/sayfa/haber/2"));
    }

    @Test
    public void currentAndEndedEventsAreSplit() throws Exception {
        EtkinliklerActivityGenel kategoriler = ac(EtkinliklerActivityGenel.class, new Intent());
        RecyclerView liste = liste(kategoriler, R.id.reycler_view_liste_genel, 4);
        assertEquals("Eğitim Seminerleri", metin(liste, 3, R.id.text_view_kategori_adi));

        // The screens opened from rows 0 and 1 of the four-row category list are both
        // EtkinliklerActivityIcerik, with three and two events.
        EtkinliklerActivityIcerik guncel = ac(EtkinliklerActivityIcerik.class, tikla(kategoriler, liste, 0));
        RecyclerView guncelListe = liste(guncel, R.id.reycler_view_genel_etkinlikler_icerik, 3);
        assertEquals(3, guncelListe.getAdapter().getItemCount());
        // Reversed: the last running event comes first.
        assertEquals("E-İhracat Webinarı", metin(guncelListe, 0, R.id.text_view_creator_genel));
        assertEquals("Çevrim içi / Türkiye", metin(guncelListe, 0, R.id.text_view_yer_genel));

        EtkinliklerActivityIcerik biten = ac(EtkinliklerActivityIcerik.class, tikla(kategoriler, liste, 1));
        RecyclerView bitenListe = liste(biten, R.id.reycler_view_genel_etkinlikler_icerik, 2);
        assertEquals(2, bitenListe.getAdapter().getItemCount());
        // The second screen lists its two events in this order.
        assertEquals("Dijital Pazarlama Konferansı", metin(bitenListe, 0, R.id.text_view_creator_genel));
        assertEquals("Tüketici Hakları Semineri", metin(bitenListe, 1, R.id.text_view_creator_genel));
    }

    @Test
    public void categoryListsItsEventsAndSubcategoryNarrowsThem() throws Exception {
        EtkinliklerActivityGenel kategoriler = ac(EtkinliklerActivityGenel.class, new Intent());
        // Row 2 of the category list opens a list of three events, plus a spinner for narrowing
        // them.
        Intent konferanslar = tikla(kategoriler, liste(kategoriler, R.id.reycler_view_liste_genel, 4), 2);
        EtkinliklerActivityIcerik icerik = ac(EtkinliklerActivityIcerik.class, konferanslar);
        RecyclerView liste = liste(icerik, R.id.reycler_view_genel_etkinlikler_icerik, 3);
        assertEquals(3, liste.getAdapter().getItemCount());

        Spinner spinner = icerik.findViewById(R.id.spinner);
        // The test waits until the spinner holds exactly three entries before reading entry 2 or
        // selecting it.
        StubSunucu.bekle(() -> spinner.getAdapter().getCount() == 3);
        assertEquals("Uluslararası", spinner.getAdapter().getItem(2));
        // Selecting entry 2 without animation must narrow the list to one row. The extra 700 ms
        // lets that row be laid out before it is read.
        spinner.setSelection(2, false);
        StubSunucu.bekle(() -> liste.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("Sınır Ötesi E-Ticaret Forumu", metin(liste, 0, R.id.text_view_creator_genel));

        EtkinkliklerActivityIcerikDetay detay = ac(EtkinkliklerActivityIcerikDetay.class, tikla(icerik, liste, 0));
        // The detail screen puts place and date on two lines in one view and loads the event's
        // page in its WebView.
        assertEquals("Berlin / Almanya\n15.12.2026", ((TextView) detay.findViewById(R.id.date_loc_tv)).getText().toString());
        assertTrue(shadowOf((WebView) detay.findViewById(R.id.etkinlikwebview)).getLastLoadedUrl().endsWith("/sayfa/etkinlik/3"));

        // While the next choice loads, the emptied list shows no old row to tap.
        StubSunucu.adresle(StubSunucu.sessiz(), () -> {
            // With the silent address the load for entry 0 never answers. The list must
            // nevertheless have zero child views after 700 ms, so nothing stale can be tapped.
            spinner.setSelection(0, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            assertEquals(0, liste.getChildCount());
        });
    }

    @Test
    public void leavingAScreenWhileItLoadsClosesItsDialogs() throws Exception {
        // Each screen is built while its load hangs on the silent address, then torn down.
        // yuklenirkenKapat checks its loading dialog was showing and that no dialog is left
        // showing.
        StubSunucu.adresle(StubSunucu.sessiz(), () -> {
            StubSunucu.yuklenirkenKapat(Robolectric.buildActivity(DuyurularActivityGenel.class, new Intent()));
            StubSunucu.yuklenirkenKapat(Robolectric.buildActivity(ForumKonulariActivity.class, new Intent()));
            StubSunucu.yuklenirkenKapat(Robolectric.buildActivity(MevzuatActivityIcreik.class,
                    new Intent().putExtra("Id", "1").putExtra("Baslik", "Elektronik Ticaret")));
            StubSunucu.yuklenirkenKapat(Robolectric.buildActivity(EtkinliklerActivityIcerik.class,
                    new Intent().putExtra("Title", "1").putExtra("etkinlikadi", "Konferanslar").putExtra("etkinlik", "etkinlik")));
        });
    }

    @Test
    public void publicationsOfAllOrOneCategoryOpenTheirPdf() throws Exception {
        YayinlarActivityGenel hepsi = ac(YayinlarActivityGenel.class, new Intent());
        // Without extras the publications screen lists all six items.
        assertEquals(6, liste(hepsi, R.id.reycler_view_liste_genel, 6).getAdapter().getItemCount());

        Intent kategori = new Intent().putExtra("Id", "3").putExtra("Title", "Rehberler");
        // With Id 3 and Title Rehberler the screen takes that title and lists two items.
        YayinlarActivityGenel rehberler = ac(YayinlarActivityGenel.class, kategori);
        assertEquals("Rehberler", rehberler.getTitle().toString());
        RecyclerView liste = liste(rehberler, R.id.reycler_view_liste_genel, 2);
        assertEquals(2, liste.getAdapter().getItemCount());
        // Tapping a publication starts an ACTION_VIEW intent whose data is the PDF address.
        Intent pdf = tikla(rehberler, liste, 1);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith("/yayin/etbis-rehberi.pdf"));
    }

    @Test
    public void trainingTabListsTrainingsAndOpensTheVideo() throws Exception {
        MainActivity activity = ac(MainActivity.class, new Intent());
        // The training list is a fragment inside MainActivity. The nav host is sent to
        // egitimFragment and the looper idled so the fragment exists before its list is looked up.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.egitimFragment);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView liste = liste(activity, R.id.reycler_view_liste_genel, 3);
        assertEquals("ETBİS Kayıt İşlemleri", metin(liste, 1, R.id.text_view_creator_genel));
        // Tapping a training starts an ACTION_VIEW intent for its video address.
        Intent video = tikla(activity, liste, 1);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("/video/etbis-kayit"));
    }

    @Test
    public void forumCategoryListsItsTopicsAndOpensTheTopicPage() throws Exception {
        ForumKonulariActivity forum = ac(ForumKonulariActivity.class, new Intent());
        // Row 1 of the forum categories opens the topic list titled Tüketici Soruları with two
        // topics.
        Intent kategori = tikla(forum, liste(forum, R.id.reycler_view_forumkonulari_genel, 2), 1);
        ForumIcKonulariActivity konular = ac(ForumIcKonulariActivity.class, kategori);
        assertEquals("Tüketici Soruları", konular.getTitle().toString());
        RecyclerView liste = liste(konular, R.id.reycler_view_liste_genel, 2);
        assertEquals(2, liste.getAdapter().getItemCount());
        assertEquals("Cayma hakkı kaç gündür?", metin(liste, 0, R.id.text_view_kategori_adi));
        // A topic opens in the announcement detail screen, whose WebView loads the topic page.
        DuyurularActivityIcerik sayfa = ac(DuyurularActivityIcerik.class, tikla(konular, liste, 0));
        assertTrue(shadowOf((WebView) sayfa.findViewById(R.id.haberlerwebview)).getLastLoadedUrl().endsWith("/forum/konu/3"));
    }

    @Test
    public void faqTapShowsAndSecondTapHidesTheAnswer() throws Exception {
        SikSorulanActivityGenel sss = ac(SikSorulanActivityGenel.class, new Intent());
        RecyclerView liste = liste(sss, R.id.reycler_view_liste_genel, 3);
        View satir = satir(liste, 1);
        TextView cevap = satir.findViewById(R.id.text_view_cevap);
        // The answer starts GONE and becomes VISIBLE on a tap on the question text.
        assertEquals(View.GONE, cevap.getVisibility());
        satir.findViewById(R.id.text_view_soru).performClick();
        assertEquals(View.VISIBLE, cevap.getVisibility());
        assertTrue(cevap.getText().toString().startsWith("Sitenin alt kısmındaki ETBİS karekodunu"));
        // A second of looper time passes before the second tap, which must hide the answer again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        satir.findViewById(R.id.text_view_soru).performClick();
        assertEquals(View.GONE, cevap.getVisibility());
    }

    @Test
    public void contactOpensTheInstitutionsWebAddress() {
        IletisimActivity iletisim = ac(IletisimActivity.class, new Intent());
        // Tapping the institution text starts a view intent for the fixed web address.
        iletisim.findViewById(R.id.text_view_kurum).performClick();
        Intent web = shadowOf(iletisim).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.eticaret.gov.tr", web.getDataString());
    }
}
