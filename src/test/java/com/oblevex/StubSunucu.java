package com.oblevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: starts stubs/api.py once per JVM on a free port and points api.url at it, and
 * waits for Volley's answers on Robolectric's paused main looper.
 */
public final class StubSunucu {

    private StubSunucu() {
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

    /** Creates, starts and resumes the activity for intent, as the system does. */
    public static <T extends Activity> T ac(Class<T> sinif, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(sinif, intent);
        return controller.setup().get();
    }
}
