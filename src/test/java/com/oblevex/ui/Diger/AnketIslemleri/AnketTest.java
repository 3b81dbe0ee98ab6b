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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnketTest {

    @Before
    public void setUp() throws Exception {
        StubSunucu.baslat();
    }

    @Test
    public void surveyListOpensTheSurveyOrItsResultsOnceSent() throws Exception {
        AnketKategorilerActivityGenel anketler = ac(AnketKategorilerActivityGenel.class, new Intent());
        RecyclerView liste = liste(anketler, R.id.reycler_view_liste_genel, 3);
        assertEquals("E-Ticaret Alışkanlıkları", metin(liste, 1, R.id.text_view_kategori_adi));
        Intent sorular = tikla(anketler, liste, 1);
        assertEquals(AnketActivitySorularListesi.class.getName(), sorular.getComponent().getClassName());
        assertEquals("2", sorular.getStringExtra("Id"));

        new VeritabaniYardimcisi(RuntimeEnvironment.getApplication()).anketEkle("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent sonuclar = tikla(anketler, liste, 1);
        assertEquals(AnketSonuclariActivity.class.getName(), sonuclar.getComponent().getClassName());
        assertEquals("E-Ticaret Alışkanlıkları", sonuclar.getStringExtra("Title"));
    }

    @Test
    public void singleChoiceAnswerIsSentRecordedAndCounted() throws Exception {
        AnketActivitySorularListesi anket = anketiAc("1", "Mobil Uygulama Memnuniyeti");
        View soru = satir(liste(anket, R.id.recyclerView_anketsorulari, 1), 0);
        soru.findViewById(101).performClick();
        soru.findViewById(1002).performClick();
        soru.findViewById(1003).performClick();
        List<String> sonuclar = gonder(anket);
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
        assertFalse(((Checkable) urunler.findViewById(2013)).isChecked());
        assertTrue(((Checkable) urunler.findViewById(2012)).isChecked());
        satir(liste, 1).findViewById(2024).performClick();
        List<String> sonuclar = gonder(anket);
        assertTrue(sonuclar.contains("En çok hangi ürünleri alırsınız? - Giyim: 1"));
        assertTrue(sonuclar.contains("En çok hangi ürünleri alırsınız? - Elektronik: 1"));
        assertTrue(sonuclar.contains("En çok hangi ürünleri alırsınız? - Kitap: 0"));
        assertTrue(sonuclar.contains("Hangi ödeme yöntemlerini kullanırsınız? - Dijital cüzdan: 1"));
    }

    @Test
    public void freeTextAnswerTypedAfterLoadingIsSent() throws Exception {
        AnketActivitySorularListesi anket = anketiAc("3", "Görüş ve Öneriler");
        View alan = anket.findViewById(R.id.klasikanketlayout);
        StubSunucu.bekle(() -> alan.getVisibility() == View.VISIBLE);
        assertEquals("Uygulama için önerileriniz nelerdir?", ((TextView) anket.findViewById(R.id.klasiksoru)).getText().toString());
        ((EditText) anket.findViewById(R.id.klasikanketcvp)).setText("Daha hizli kargo");
        assertTrue(gonder(anket).contains("Uygulama için önerileriniz nelerdir?: Dahahizlikargo"));
    }

    @Test
    public void sendingWithNothingAnsweredWarnsAndSendsNothing() throws Exception {
        AnketActivitySorularListesi anket = anketiAc("1", "Mobil Uygulama Memnuniyeti");
        liste(anket, R.id.recyclerView_anketsorulari, 1);
        anket.findViewById(R.id.btnAnketeKatil).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(metinVar(anket.getWindow().getDecorView(), "Lütfen Anketi Cevaplandırınız. "));
        assertNull(shadowOf(anket).getNextStartedActivity());
        assertTrue(new VeritabaniYardimcisi(anket).anketleriListele("1").isEmpty());
    }

    private static AnketActivitySorularListesi anketiAc(String id, String baslik) {
        return ac(AnketActivitySorularListesi.class, new Intent().putExtra("Id", id).putExtra("Title", baslik));
    }

    /** Sends the answers, waits until the survey is recorded and returns the results screen's rows. */
    private static List<String> gonder(AnketActivitySorularListesi anket) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        anket.findViewById(R.id.btnAnketeKatil).performClick();
        Intent sonuc = shadowOf(anket).getNextStartedActivity();
        assertEquals(AnketSonuclariActivity.class.getName(), sonuc.getComponent().getClassName());
        String anketId = sonuc.getStringExtra("Id");
        StubSunucu.bekle(() -> !new VeritabaniYardimcisi(anket).anketleriListele(anketId).isEmpty());

        AnketSonuclariActivity sonuclar = ac(AnketSonuclariActivity.class, sonuc);
        ListView liste = sonuclar.findViewById(R.id.listview_anket_sonuclari);
        StubSunucu.bekle(() -> liste.getAdapter() != null);
        List<String> satirlar = new ArrayList<>();
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            View satir = liste.getAdapter().getView(i, null, liste);
            satirlar.add(((TextView) satir.findViewById(R.id.answer_tv)).getText().toString());
        }
        return satirlar;
    }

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
