package com.oblevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helpers: starts stubs/api.py once per JVM on a free port and points api.url at it, and
 * waits for Volley's answers on Robolectric's paused main looper.
 */
public final class StubSunucu {

    private static String reddeden;
    private static ServerSocket sessiz;

    private StubSunucu() {
    }

    public interface Is {
        void calis() throws Exception;
    }

    /** Runs is with api.url at adres, then points it back at the stand-in server. */
    public static void adresle(String adres, Is is) throws Exception {
        String onceki = System.getProperty("api.url");
        System.setProperty("api.url", adres);
        try {
            is.calis();
        } finally {
            System.setProperty("api.url", onceki);
        }
    }

    /** The address of a server on this machine that refuses every request with 403 Forbidden. */
    public static synchronized String reddeden() throws IOException {
        if (reddeden == null) {
            HttpServer sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            sunucu.createContext("/", istek -> {
                byte[] govde = "{\"Message\":\"Yetkisiz\"}".getBytes(StandardCharsets.UTF_8);
                istek.sendResponseHeaders(403, govde.length);
                istek.getResponseBody().write(govde);
                istek.close();
            });
            sunucu.start();
            reddeden = "http://127.0.0.1:" + sunucu.getAddress().getPort() + "/";
        }
        return reddeden;
    }

    /** The address of a port on this machine that takes connections and never answers. */
    public static synchronized String sessiz() throws IOException {
        if (sessiz == null) {
            sessiz = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        }
        return "http://127.0.0.1:" + sessiz.getLocalPort() + "/";
    }

    /** Opens the screen, leaves it while it is still loading, and checks that no dialog stays up. */
    public static void yuklenirkenKapat(ActivityController<? extends Activity> ekran) {
        ekran.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ekran.pause().stop().destroy();
        for (Dialog diyalog : ShadowDialog.getShownDialogs()) {
            assertFalse(diyalog.isShowing());
        }
    }

    /** Waits until the last dialog shown is closed. */
    public static void diyalogKapanir() throws InterruptedException {
        bekle(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    public static synchronized void baslat() throws Exception {
        if (System.getProperty("api.url") != null) {
            return;
        }
        File betik = new File("stubs/api.py").getAbsoluteFile();
        final Process surec = new ProcessBuilder("python3", betik.getPath(), "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader okuyucu = new BufferedReader(new InputStreamReader(surec.getInputStream(), StandardCharsets.UTF_8));
        String port = okuyucu.readLine().trim();
        Runtime.getRuntime().addShutdownHook(new Thread(surec::destroy));
        System.setProperty("api.url", "http://127.0.0.1:" + port + "/");
    }

    /** Runs the main looper until kosul holds, for at most ten seconds. */
    public static void bekle(BooleanSupplier kosul) throws InterruptedException {
        long son = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (kosul.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > son) {
                throw new AssertionError("koşul 10 saniyede sağlanmadı");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the list shows at least n rows, and returns it. */
    public static RecyclerView liste(Activity activity, int id, int n) throws InterruptedException {
        final RecyclerView rv = activity.findViewById(id);
        bekle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return rv;
    }

    /** The text of the view id in the row at pozisyon. */
    public static String metin(RecyclerView rv, int pozisyon, int id) {
        return ((TextView) satir(rv, pozisyon).findViewById(id)).getText().toString();
    }

    public static View satir(RecyclerView rv, int pozisyon) {
        rv.scrollToPosition(pozisyon);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pozisyon).itemView;
    }

    /** Taps the row at pozisyon and returns the intent it started from activity. */
    public static Intent tikla(Activity activity, RecyclerView rv, int pozisyon) {
        satir(rv, pozisyon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity for intent, as the system does. */
    public static <T extends Activity> T ac(Class<T> sinif, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(sinif, intent);
        return controller.setup().get();
    }
}
