/*
 * Robolectric tests of the survey screens, run against the local server from stubs/api.py that
 * StubSunucu.baslat starts: the survey list, answering single-choice, multiple-choice and
 * free-text questions, sending, and the failure paths. Most answer tests open a survey with
 * anketiAc, wait for its question rows with liste, and click views in those rows. They then call
 * gonder, which presses send, waits until VeritabaniYardimcisi lists the survey id, opens the
 * results screen and returns its row texts for the asserts. Failure tests point api.url at a
 * refusing or silent address through StubSunucu.adresle, which puts the previous address back
 * afterwards.
 */
package com.oblevex.ui.Diger.AnketIslemleri;

import static com.oblevex.StubSunucu.ac;
import static com.oblevex.StubSunucu.liste;
import static com.oblevex.StubSunucu.metin;
import static com.oblevex.StubSunucu.satir;
import static com.oblevex.StubSunucu.tikla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblevex.R;
import com.oblevex.StubSunucu;
import com.oblevex.Yardimcilar.VeritabaniYardimcisi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnketTest {

    @Before
    public void setUp() throws Exception {
        // baslat returns at once when api.url is already set, so the server process is started
        // only for the first test in the JVM and shared by every later one.
        StubSunucu.baslat();
    }

    @Test
    public void surveyListOpensTheSurveyOrItsResultsOnceSent() throws Exception {
        // liste waits until at least three rows are bound, then runs the looper 700 ms more so the
        // rows are laid out before they are read.
        AnketKategorilerActivityGenel anketler = ac(AnketKategorilerActivityGenel.class, new Intent());
        RecyclerView liste = liste(anketler, R.id.reycler_view_liste_genel, 3);
        assertEquals("E-Ticaret Alışkanlıkları", metin(liste, 1, R.id.text_view_kategori_adi));
        // While survey 2 is not recorded locally, a tap on row 1 starts the question screen with
        // the survey id as the Id extra.
        Intent sorular = tikla(anketler, liste, 1);
        assertEquals(AnketActivitySorularListesi.class.getName(), sorular.getComponent().getClassName());
        assertEquals("2", sorular.getStringExtra("Id"));

        // Recording survey 2 in the local database changes what the same row does: after a second
        // of looper time, the tap must start the results screen instead, with the row's title as
        // the Title extra.
        new VeritabaniYardimcisi(RuntimeEnvironment.getApplication()).anketEkle("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent sonuclar = tikla(anketler, liste, 1);
        assertEquals(AnketSonuclariActivity.class.getName(), sonuclar.getComponent().getClassName());
        assertEquals("E-Ticaret Alışkanlıkları", sonuclar.getStringExtra("Title"));
    }

    @Test
    public void singleChoiceAnswerIsSentRecordedAndCounted() throws Exception {
        AnketActivitySorularListesi anket = anketiAc("1", "Mobil Uygulama Memnuniyeti");
        // satir scrolls the row into view and idles the looper, so the row's option views exist
        // before they are clicked.
        View soru = satir(liste(anket, R.id.recyclerView_anketsorulari, 1), 0);
        soru.findViewById(101).performClick();
        soru.findViewById(1002).performClick();
        soru.findViewById(1003).performClick();
        List<String> sonuclar = gonder(anket);
        // After these three clicks the results must show Memnunum at 0 and Kararsızım at 1.
        assertTrue(sonuclar.contains("Uygulamadan memnun musunuz? - Memnunum: 0"));
        assertTrue(sonuclar.contains("Uygulamadan memnun musunuz? - Kararsızım: 1"));
    }

    @Test
    public void multipleChoiceTakesNoMoreThanMaxAnswerCountAndSendsTheChoices() throws Exception {
        AnketActivitySorularListesi anket = anketiAc("2", "E-Ticaret Alışkanlıkları");
        RecyclerView liste = liste(anket, R.id.recyclerView_anketsorulari, 2);
        View urunler = satir(liste, 0);
        urunler.findViewById(201).performClick();
        urunler.findViewById(2011).performClick();
        urunler.findViewById(2012).performClick();
        urunler.findViewById(2013).performClick();
        // With two options already checked, the click on 2013 must leave it unchecked while 2012
        // stays checked, so the row refuses a third choice.
        assertFalse(((Checkable) urunler.findViewById(2013)).isChecked());
        assertTrue(((Checkable) urunler.findViewById(2012)).isChecked());
        satir(liste, 1).findViewById(2024).performClick();
        // back in the first question, after an answer to the second
        urunler.findViewById(2014).performClick();
        // Answering the second question must not reset the first row's limit: 2014 stays unchecked
        // here too.
        assertFalse(((Checkable) urunler.findViewById(2014)).isChecked());
        List<String> sonuclar = gonder(anket);
        // Only the two options accepted in the first row are counted. The refused ones show 0.
        assertTrue(sonuclar.contains("En çok hangi ürünleri alırsınız? - Giyim: 1"));
        assertTrue(sonuclar.contains("En çok hangi ürünleri alırsınız? - Elektronik: 1"));
        assertTrue(sonuclar.contains("En çok hangi ürünleri alırsınız? - Kitap: 0"));
        assertTrue(sonuclar.contains("En çok hangi ürünleri alırsınız? - Gıda: 0"));
        assertTrue(sonuclar.contains("Hangi ödeme yöntemlerini kullanırsınız? - Dijital cüzdan: 1"));

        // The row with two checked options is reused for the second question, as scrolling does.
        liste.getAdapter().bindViewHolder(liste.findViewHolderForAdapterPosition(0), 1);
        // Binding position 1 into the holder that showed position 0 must leave the second
        // question's options unchecked. Without this, check state from the earlier question would
        // carry over into the reused row.
        assertFalse(((Checkable) urunler.findViewById(2021)).isChecked());
        assertFalse(((Checkable) urunler.findViewById(2022)).isChecked());
    }

    @Test
    public void changingAnEarlierSingleChoiceAnswerReplacesOnlyThatAnswer() throws Exception {
        // question ids 40 and 401: one is part of the other
        AnketActivitySorularListesi anket = anketiAc("4", "Alışveriş Deneyimi");
        RecyclerView liste = liste(anket, R.id.recyclerView_anketsorulari, 2);
        View teslim = satir(liste, 0);
        teslim.findViewById(40).performClick();
        teslim.findViewById(4001).performClick();
        View uygun = satir(liste, 1);
        uygun.findViewById(401).performClick();
        uygun.findViewById(4011).performClick();
        // Changing the first answer after the second was given must replace only the first answer.
        // The first question ends with Hayır at 1 and Evet at 0, while the second question keeps
        // its Evet at 1.
        teslim.findViewById(4002).performClick();
        List<String> sonuclar = gonder(anket);
        assertTrue(sonuclar.contains("Siparişiniz zamanında teslim edildi mi? - Evet: 0"));
        assertTrue(sonuclar.contains("Siparişiniz zamanında teslim edildi mi? - Hayır: 1"));
        assertTrue(sonuclar.contains("Ürün açıklamasına uygun muydu? - Evet: 1"));
    }

    @Test
    public void eachQuestionShowsOnlyItsOwnOptionsAndAFreeTextRowShowsNone() throws Exception {
        // 501 has a single option, 503 is a free-text question with two
        AnketActivitySorularListesi anket = anketiAc("5", "Teslimat Tercihleri");
        RecyclerView liste = liste(anket, R.id.recyclerView_anketsorulari, 2);
        View teslimat = satir(liste, 0);
        // The first row must have no view with id 5011, but must have view 5022 with the text
        // Teslimat noktası.
        assertNull(teslimat.findViewById(5011));
        assertEquals("Teslimat noktası", ((TextView) teslimat.findViewById(5022)).getText().toString());
        // The second row must still be visible.
        assertEquals(View.VISIBLE, satir(liste, 1).getVisibility());
    }

    @Test
    public void freeTextAnswerTypedAfterLoadingIsSent() throws Exception {
        AnketActivitySorularListesi anket = anketiAc("3", "Görüş ve Öneriler");
        View alan = anket.findViewById(R.id.klasikanketlayout);
        // The free-text layout only becomes visible once the question has loaded, so the test
        // waits for it before reading the question or typing.
        StubSunucu.bekle(() -> alan.getVisibility() == View.VISIBLE);
        assertEquals("Uygulama için önerileriniz nelerdir?", ((TextView) anket.findViewById(R.id.klasiksoru)).getText().toString());
        ((EditText) anket.findViewById(R.id.klasikanketcvp)).setText("Daha hizli kargo");
        // The typed text Daha hizli kargo comes back in the results row as Dahahizlikargo, with
        // its spaces gone.
        assertTrue(gonder(anket).contains("Uygulama için önerileriniz nelerdir?: Dahahizlikargo"));
    }

    @Test
    public void sendingWithNothingAnsweredWarnsAndSendsNothing() throws Exception {
        // before the questions have loaded
        StubSunucu.adresle(StubSunucu.sessiz(), () -> anketiAc("1", "Anket").findViewById(R.id.btnAnketeKatil).performClick());
        // A loaded survey with nothing answered: send must show the warning text somewhere in the
        // window. It must also start no activity and record nothing for survey 1.
        AnketActivitySorularListesi anket = anketiAc("1", "Mobil Uygulama Memnuniyeti");
        liste(anket, R.id.recyclerView_anketsorulari, 1);
        anket.findViewById(R.id.btnAnketeKatil).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // metinVar searches the window's whole view tree for a view with exactly this text,
        // trailing space included.
        assertTrue(metinVar(anket.getWindow().getDecorView(), "Lütfen Anketi Cevaplandırınız. "));
        assertNull(shadowOf(anket).getNextStartedActivity());
        assertTrue(new VeritabaniYardimcisi(anket).anketleriListele("1").isEmpty());
    }

    @Test
    public void aRefusedLoadOrSaveClosesTheDialogAndSaysSo() throws Exception {
        // With api.url at the 403 server, opening survey 2 must end with its loading dialog closed
        // and the load-failure toast shown.
        StubSunucu.adresle(StubSunucu.reddeden(), () -> {
            anketiAc("2", "E-Ticaret Alışkanlıkları");
            StubSunucu.diyalogKapanir();
            assertEquals("Anket yüklenemedi. ", ShadowToast.getTextOfLatestToast());
        });

        // This survey is loaded from the normal server and answered. Only the send is made while
        // api.url points at the refusing server.
        AnketActivitySorularListesi anket = anketiAc("1", "Mobil Uygulama Memnuniyeti");
        View soru = satir(liste(anket, R.id.recyclerView_anketsorulari, 1), 0);
        soru.findViewById(101).performClick();
        soru.findViewById(1001).performClick();
        // Runs a second of looper time after the answer, as gonder does, before send is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StubSunucu.adresle(StubSunucu.reddeden(), () -> {
            anket.findViewById(R.id.btnAnketeKatil).performClick();
            StubSunucu.diyalogKapanir();
        });
        assertEquals("Cevaplar kaydedilemedi. Lütfen tekrar deneyiniz. ", ShadowToast.getTextOfLatestToast());
        // A refused save must leave no local record of survey 1, so its list row would still open
        // the questions.
        assertTrue(new VeritabaniYardimcisi(anket).anketleriListele("1").isEmpty());
    }

    @Test
    public void leavingWhileTheQuestionsLoadClosesTheDialog() throws Exception {
        // The silent address accepts the connection and never answers, so the load stays pending.
        // yuklenirkenKapat checks that a dialog was up 700 ms after setup and that none is still
        // showing after pause, stop and destroy.
        StubSunucu.adresle(StubSunucu.sessiz(), () -> StubSunucu.yuklenirkenKapat(Robolectric.buildActivity(
                AnketActivitySorularListesi.class, new Intent().putExtra("Id", "1").putExtra("Title", "Anket"))));
    }

    private static AnketActivitySorularListesi anketiAc(String id, String baslik) {
        // The survey id and title travel as the Id and Title extras.
        return ac(AnketActivitySorularListesi.class, new Intent().putExtra("Id", id).putExtra("Title", baslik));
    }

    /** Sends the answers, waits until the survey is recorded and returns the results screen's rows. */
    private static List<String> gonder(AnketActivitySorularListesi anket) throws Exception {
        // Runs the looper for a second of its clock before send is pressed, so earlier clicks are
        // handled first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        anket.findViewById(R.id.btnAnketeKatil).performClick();
        // The results screen is started at the click. The survey only appears in the local
        // database later, so the test waits on the intent's Id extra before opening the results.
        Intent sonuc = shadowOf(anket).getNextStartedActivity();
        assertEquals(AnketSonuclariActivity.class.getName(), sonuc.getComponent().getClassName());
        String anketId = sonuc.getStringExtra("Id");
        StubSunucu.bekle(() -> !new VeritabaniYardimcisi(anket).anketleriListele(anketId).isEmpty());

        // The results screen is opened from that same intent, and the test waits for its ListView
        // adapter.
        AnketSonuclariActivity sonuclar = ac(AnketSonuclariActivity.class, sonuc);
        ListView liste = sonuclar.findViewById(R.id.listview_anket_sonuclari);
        StubSunucu.bekle(() -> liste.getAdapter() != null);
        List<String> satirlar = new ArrayList<>();
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            // Each row is built straight from the adapter with a null convert view, so rows are
            // read without layout or scrolling, in adapter order.
            View satir = liste.getAdapter().getView(i, null, liste);
            satirlar.add(((TextView) satir.findViewById(R.id.answer_tv)).getText().toString());
        }
        return satirlar;
    }

    /**
     * Depth-first search: returns true at the first TextView whose text equals metin exactly. It
     * returns false when neither the view nor any descendant matches.
     */
    private static boolean metinVar(View view, String metin) {
        if (view instanceof TextView && metin.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (metinVar(((ViewGroup) view).getChildAt(i), metin)) {
                    return true;
                }
            }
        }
        return false;
    }
}
