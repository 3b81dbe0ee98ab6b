/*
 * Robolectric tests for the home screen that MainActivity shows: its announcement, event and
 * publication-category lists, and the intents their rows start when tapped. setUp starts the stub
 * server and opens MainActivity. Each test then gets a list through StubSunucu.liste and reads row
 * text with metin or taps a row with tikla. The renk helper samples the centre pixel of an event
 * row's image, so the running and ended states can be told apart by colour.
 */
package com.oblevex.ui.home;

import static com.oblevex.StubSunucu.liste;
import static com.oblevex.StubSunucu.metin;
import static com.oblevex.StubSunucu.satir;
import static com.oblevex.StubSunucu.tikla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblevex.MainActivity;
import com.oblevex.R;
import com.oblevex.StubSunucu;
import com.oblevex.ui.Diger.DuyurularActivityIcerik;
import com.oblevex.ui.Diger.EtkinkliklerActivityIcerikDetay;
import com.oblevex.ui.Diger.YayinlarActivityGenel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        StubSunucu.baslat();
        activity = StubSunucu.ac(MainActivity.class, new Intent());
    }

    @Test
    public void homeShowsNewestAnnouncementsEventsAndCategories() throws Exception {
        RecyclerView duyurular = liste(activity, R.id.recycler_view_anasayfa_duyurular, 2);
        RecyclerView etkinlikler = liste(activity, R.id.recycler_view_anasayfa_etkinlikler, 2);
        RecyclerView yayinlar = liste(activity, R.id.recycler_view_anasayfa_yayinlar, 3);
        assertEquals("ETBİS Kayıt Süresi Hatırlatması", metin(duyurular, 1, R.id.text_view_creator_duyuru_baslik_anasayfa_renkli));
        assertEquals("İstanbul / Türkiye", metin(etkinlikler, 0, R.id.text_view_creator_duyuru_yeri_anasayfa_renkli));
        assertEquals("Rehberler", metin(yayinlar, 2, R.id.text_view_YayinKategorisiAdi));
        // The count column for the third category, Rehberler, holds the text "2".
        assertEquals("2", metin(yayinlar, 2, R.id.text_view_YayinAdetSayisi));
        // The running event shows the green image, the ended one the grey image.
        assertEquals(Color.rgb(46, 125, 50), renk(etkinlikler, 0));
        assertEquals(Color.rgb(158, 158, 158), renk(etkinlikler, 1));
    }

    @Test
    public void homeTapsOpenTheTappedItem() throws Exception {
        // Row 1 is tapped in each of the first two lists; the announcement intent carries its date
        // and a WEB_URL whose path ends in that announcement's id, 2.
        Intent duyuru = tikla(activity, liste(activity, R.id.recycler_view_anasayfa_duyurular, 2), 1);
        assertEquals(DuyurularActivityIcerik.class.getName(), duyuru.getComponent().getClassName());
        assertEquals("10.12.2026", duyuru.getStringExtra("Date"));
        assertTrue(duyuru.getStringExtra("WEB_URL").endsWith("/sayfa/duyuru/2"));

        Intent etkinlik = tikla(activity, liste(activity, R.id.recycler_view_anasayfa_etkinlikler, 2), 1);
        assertEquals(EtkinkliklerActivityIcerikDetay.class.getName(), etkinlik.getComponent().getClassName());
        assertEquals("Dijital Pazarlama Konferansı", etkinlik.getStringExtra("Title"));
        assertEquals("Ankara / Türkiye", etkinlik.getStringExtra("konum"));
        assertEquals("05.11.2026 - 06.11.2026", etkinlik.getStringExtra("Tarih"));

        // Tapping the third category passes its id 3, and its name as Title, to
        // YayinlarActivityGenel.
        Intent yayin = tikla(activity, liste(activity, R.id.recycler_view_anasayfa_yayinlar, 3), 2);
        assertEquals(YayinlarActivityGenel.class.getName(), yayin.getComponent().getClassName());
        assertEquals("3", yayin.getStringExtra("Id"));
        assertEquals("Rehberler", yayin.getStringExtra("Title"));
    }

    private static int renk(RecyclerView rv, int pozisyon) throws InterruptedException {
        ImageView resim = satir(rv, pozisyon).findViewById(R.id.image_view_resimlogosu_anasayfa_renkli);
        // The image view may not hold a BitmapDrawable yet, so pixels are read only once one is
        // present.
        StubSunucu.bekle(() -> resim.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) resim.getDrawable()).getBitmap();
        // OR-ing with 0xFF000000 forces full alpha, so a centre pixel of 0x002E7D32 or any partly
        // transparent green still equals Color.rgb(46, 125, 50), which is 0xFF2E7D32.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) | 0xFF000000;
    }
}
