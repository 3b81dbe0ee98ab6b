/*
 * Shows one survey's results. The title comes from the "Title" extra through CustomActionView, so
 * a long name wraps to two lines. The "Id" extra is appended to the GetSurveyResult query. The
 * array answer is copied object by object into a list that is handed whole to SurveyAnswerAdapter.
 */
package com.oblevex.ui.Diger.AnketIslemleri;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.oblevex.CustomActionView;
import com.oblevex.R;
import com.oblevex.Yardimcilar.ApiIstegi;
import com.oblevex.ui.SurveyAnswerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The results of the survey in the "Id" extra: one row per option with its count, and the free
 * text answers.
 */
public class AnketSonuclariActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anket_sonuclari);
        CustomActionView.setTitle(this, getSupportActionBar(), getIntent().getStringExtra("Title"));

        final ListView listView = findViewById(R.id.listview_anket_sonuclari);
        // The id is concatenated as given, without URL encoding; a null extra becomes the text
        // "null" in the query.
        String yol = "survey/GetSurveyResult?surveyId=" + getIntent().getStringExtra("Id");
        Volley.newRequestQueue(this).add(ApiIstegi.dizi(yol, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    ArrayList<JSONObject> sonuclar = new ArrayList<>();
                    // Every element must be an object. One that is not throws, and then no adapter
                    // is set, so the list stays empty rather than partly filled.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        sonuclar.add(jsonArray.getJSONObject(i));
                    }
                    listView.setAdapter(new SurveyAnswerAdapter(AnketSonuclariActivity.this, sonuclar));
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var anket sonuçlarında Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
