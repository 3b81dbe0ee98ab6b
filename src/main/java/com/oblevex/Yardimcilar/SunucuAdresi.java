package com.oblevex.Yardimcilar;

/**
 * The server's address, read each time a request is built. The JVM system property api.url
 * replaces it, e.g. "http://127.0.0.1:8099/" for the stand-in server of stubs/.
 */
public final class SunucuAdresi {

    private static final String VARSAYILAN = "https://www.eticaret.gov.tr/";

    private SunucuAdresi() {
    }

    public static String get() {
        return System.getProperty("api.url", VARSAYILAN);
    }
}
