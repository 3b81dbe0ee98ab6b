package com.oblevex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on these machines (see README): MainActivity under Robolectric against the
 * stand-in server, printing the texts on its screen and saving the screen to target/ekran.png.
 * Surefire leaves it out of the test run; it runs when named with -Dtest=Baslat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Baslat {

    @Test
    public void uygulamayiAc() throws Exception {
        StubSunucu.baslat();
        MainActivity activity = StubSunucu.ac(MainActivity.class, new Intent());
        RecyclerView yayinlar = activity.findViewById(R.id.recycler_view_anasayfa_yayinlar);
        RecyclerView etkinlikler = activity.findViewById(R.id.recycler_view_anasayfa_etkinlikler);
        StubSunucu.bekle(() -> yayinlar.getAdapter() != null && etkinlikler.getAdapter() != null);
        View ekran = activity.getWindow().getDecorView();
        Bitmap resim = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The first drawing gives the images their size; Picasso then loads them in the background.
        for (int i = 0; i < 2; i++) {
            ekran.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            ekran.layout(0, 0, 720, 1280);
            ekran.getViewTreeObserver().dispatchOnPreDraw();
            ekran.draw(new Canvas(resim));
            // Picasso fades an image in by the clock, which Robolectric moves only when told.
            for (int j = 0; j < 50; j++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
        }
        System.out.println("Başlık: " + activity.getSupportActionBar().getTitle());
        yazdir(ekran);
        File dosya = new File("target/ekran.png");
        try (FileOutputStream out = new FileOutputStream(dosya)) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Ekran görüntüsü: " + dosya.getAbsolutePath());
    }

    private static void yazdir(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yazdir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
