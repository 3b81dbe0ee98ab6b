/*
 * Robolectric tests of the legislation screens against the local server started by
 * StubSunucu.baslat: the category menu, a category's list with its PDF links, and the search
 * screen with its number, institution and date filters. Search results go through ara, which
 * presses the search button and waits until the list gets a new adapter object. A search is
 * therefore detected by adapter replacement, not by row count.
 */
package com.oblevex.ui.Diger.MevzuatPdf;

import static com.oblevex.StubSunucu.ac;
import static com.oblevex.StubSunucu.liste;
import static com.oblevex.StubSunucu.metin;
import static com.oblevex.StubSunucu.tikla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.oblevex.R;
import com.oblevex.StubSunucu;
import com.oblevex.ui.Diger.MezuatSorgula.MevzuatSorgulaGenelActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MevzuatTest {

    @Before
    public void setUp() throws Exception {
        StubSunucu.baslat();
    }

    @Test
    public void eachCategoryButtonListsThatCategory() throws Exception {
        // The three arrays are parallel and must stay the same length. Button i must open a list
        // of adetler[i] rows whose first title is ilkler[i].
        int[] dugmeler = {R.id.btnMevzuatGenel, R.id.btnMevzuatTuketicininKorunmasi, R.id.btnMevzuatKisiselVeriler,
                R.id.btnMevzuatLojistik, R.id.btnMevzuatVergi, R.id.btnMevzuatFinansalIslemler, R.id.btnMevzuatInternet,
                R.id.btnMevzuatGumrukIslemleri};
        String[] ilkler = {"Elektronik Ticaretin Düzenlenmesi Hakkında Kanun", "Tüketicinin Korunması Hakkında Kanun",
                "Kişisel Verilerin Korunması Kanunu", "Posta Hizmetleri Kanunu",
                "Vergi Usul Kanunu Genel Tebliği (Sıra No: 509)", "Ödeme ve Menkul Kıymet Mutabakat Sistemleri Kanunu",
                "Elektronik Haberleşme Kanunu", "Gümrük Kanunu"};
        int[] adetler = {2, 2, 1, 1, 1, 1, 1, 1};
        MevzuatActivityGenel menu = ac(MevzuatActivityGenel.class, new Intent());
        for (int i = 0; i < dugmeler.length; i++) {
            menu.findViewById(dugmeler[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each loop step opens the
            // category started by its own button.
            MevzuatActivityIcreik kategori = ac(MevzuatActivityIcreik.class, shadowOf(menu).getNextStartedActivity());
            RecyclerView liste = liste(kategori, R.id.reycler_view_genel_mevzuat, 1);
            assertEquals(adetler[i], liste.getAdapter().getItemCount());
            assertEquals(ilkler[i], metin(liste, 0, R.id.text_view_creator_mevzuat));
        }
    }

    @Test
    public void categoryRowShowsNumberAndInstitutionAndOpensThePdf() throws Exception {
        Intent intent = new Intent().putExtra("Id", "1").putExtra("Baslik", "Elektronik Ticaret");
        MevzuatActivityIcreik kategori = ac(MevzuatActivityIcreik.class, intent);
        RecyclerView liste = liste(kategori, R.id.reycler_view_genel_mevzuat, 2);
        // Row 0 shows its number after the label. Row 1 shows the label followed by " - " instead
        // of a number.
        assertEquals("Mevzuat No:6563", metin(liste, 0, R.id.text_view_creator_mevzuat_mevzuatno));
        assertEquals("Mevzuat No: - ", metin(liste, 1, R.id.text_view_creator_mevzuat_mevzuatno));
        assertEquals("Kurum :Ticaret Bakanlığı", metin(liste, 1, R.id.text_view_creator_mevzuat_kurum));
        Intent pdf = tikla(kategori, liste, 1);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // Tapping a row starts an ACTION_VIEW intent for that item's PDF.
        assertTrue(pdf.getDataString().endsWith("/mevzuat/2.pdf"));
    }

    @Test
    public void searchFiltersByNumberInstitutionAndDate() throws Exception {
        MevzuatSorgulaGenelActivity sorgu = ac(MevzuatSorgulaGenelActivity.class, new Intent());
        EditText no = sorgu.findViewById(R.id.editTextMevzuatNo);
        EditText tarih = sorgu.findViewById(R.id.editTextMevzuatTarih);
        Spinner kurum = sorgu.findViewById(R.id.spinnerMevzuatKurum);

        // A search with no filters set returns ten items.
        assertEquals(10, ara(sorgu).getAdapter().getItemCount());
        no.setText("6502");
        RecyclerView liste = ara(sorgu);
        assertEquals(1, liste.getAdapter().getItemCount());
        assertEquals("Tüketicinin Korunması Hakkında Kanun", metin(liste, 0, R.id.text_view_creator_mevzuat));

        // The number is cleared first, so only spinner entry 6 narrows this search to one row.
        no.setText("");
        kurum.setSelection(6);
        liste = ara(sorgu);
        assertEquals(1, liste.getAdapter().getItemCount());
        assertEquals("Kurum :Kişisel Verileri Koruma Kurumu", metin(liste, 0, R.id.text_view_creator_mevzuat_kurum));

        // Spinner entry 1 together with the date gives one result, and its PDF is opened by a tap.
        kurum.setSelection(1);
        tarih.setText("27.11.2014");
        liste = ara(sorgu);
        assertEquals(1, liste.getAdapter().getItemCount());
        assertEquals("Mesafeli Sözleşmeler Yönetmeliği", metin(liste, 0, R.id.text_view_creator_mevzuat));
        Intent pdf = tikla(sorgu, liste, 0);
        assertTrue(pdf.getDataString().endsWith("/mevzuat/4.pdf"));
    }

    @Test
    public void searchWithNoMatchGivesAnEmptyList() throws Exception {
        MevzuatSorgulaGenelActivity sorgu = ac(MevzuatSorgulaGenelActivity.class, new Intent());
        ((EditText) sorgu.findViewById(R.id.editTextMevzuatNo)).setText("99999");
        // A search with no match must still set a new adapter, with zero rows; otherwise ara would
        // time out waiting.
        assertEquals(0, ara(sorgu).getAdapter().getItemCount());
    }

    /**
     * The adapter in place before the click is kept, because a new object is the only sign here
     * that the search answered. The first second of looper time settles earlier input before the
     * click. The final 700 ms lets the new rows be laid out before they are read.
     */
    private static RecyclerView ara(MevzuatSorgulaGenelActivity sorgu) throws InterruptedException {
        RecyclerView liste = sorgu.findViewById(R.id.reycler_view_mevzuat_sorgula);
        RecyclerView.Adapter<?> onceki = liste.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sorgu.findViewById(R.id.btnMevzuatAra).performClick();
        StubSunucu.bekle(() -> liste.getAdapter() != onceki);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return liste;
    }
}
