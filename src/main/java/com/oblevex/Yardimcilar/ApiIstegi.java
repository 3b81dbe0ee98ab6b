package com.oblevex.Yardimcilar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * POST requests to the server's mobileapi/v1/1/ endpoints, with the headers every screen sends.
 */
public final class ApiIstegi {

    /**
     * A failed request is only logged; the screen keeps what it shows.
     */
    private static final Response.ErrorListener HATA_KAYDI = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Timber.i(error, "Response da hata var onErrorResponse:");
        }
    };

    private ApiIstegi() {
    }

    private static String adres(String yol) {
        return SunucuAdresi.get() + "mobileapi/v1/1/" + yol;
    }

    private static Map<String, String> basliklar() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=UTF-8");
        headers.put("ApiKey", "YOUR_API_KEY");
        return headers;
    }

    /**
     * For endpoints that answer with a JSON object.
     */
    public static JsonObjectRequest nesne(String yol, Response.Listener<JSONObject> listener) {
        return new JsonObjectRequest(Request.Method.POST, adres(yol), null, listener, HATA_KAYDI) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return basliklar();
            }
        };
    }

    /**
     * For endpoints that answer with a JSON array.
     */
    public static JsonArrayRequest dizi(String yol, Response.Listener<JSONArray> listener) {
        return new JsonArrayRequest(Request.Method.POST, adres(yol), null, listener, HATA_KAYDI) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return basliklar();
            }
        };
    }
}
