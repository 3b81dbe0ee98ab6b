/*
 * Loads the questions of one survey category, lets the user answer them, and posts the answers to
 * the survey service. onCreate reads the category id and title from the intent and starts one
 * asynchronous fetch of all questions and options. Its callback keeps only questions whose
 * Category equals that id and fills soruIdtotal, answertype and the RecyclerView items, or shows
 * the free-text layout. The adapters call back into the option methods, which maintain
 * listSecenkler, anketSonuclari and clickedsoruId. The confirm button then picks one of three save
 * requests from classicans, answertype and soruIdtotal, and opens the results screen.
 */
package com.oblevex.ui.Diger.AnketIslemleri;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.oblevex.CustomActionView;
import com.oblevex.OnSingleClickListener;
import com.oblevex.R;
import com.oblevex.Yardimcilar.SunucuAdresi;
import com.oblevex.Yardimcilar.VeritabaniYardimcisi;
import com.oblevex.ui.Diger.SikSorulanSorular.DummyChildDataItem;
import com.oblevex.ui.Diger.SikSorulanSorular.DummyParentDataItem;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements both adapters' listener interfaces, so whichever adapter is attached reports
 * selections into the same lists.
 */
public class AnketActivitySorularListesi extends AppCompatActivity implements ExampleAdapterAnketSorulariCevaplari.OnItemClickListener,
        ExampleAdapterAnketSorularMultiple.OnItemClickListener {
    /**
     * Category id from the "Id" extra; it filters questions, is sent as SurveyId, is passed to
     * anketEkle and is forwarded to the results screen.
     */
    private String kateoriDisId;
    private Intent intent;
    private RecyclerView mRecyclerView;
    /**
     * Holds one parent item per question of this category that has more than one option; both
     * adapters are built over this same list.
     */
    public ArrayList<DummyParentDataItem> arrDummyData;
    public ExampleAdapterAnketSorulariCevaplari recyclerDataAdapter;
    public ExampleAdapterAnketSorularMultiple recyclerDataAdapter2;
    /**
     * Options of the question being parsed; a new list is started for each question that has at
     * least one option.
     */
    public ArrayList<DummyChildDataItem> childDataItems;
    private RequestQueue mRequestQueue;
    /**
     * Gets one entry per option in the whole response, built by setClassicSurveyUI during parsing.
     */
    List<String> classicanswer = new ArrayList<>();
    /**
     * Free-text payload, built by setClassicAnswers just before parseJSONAnketeKatilClassic sends
     * it.
     */
    private String classicansw = "";
    // Until the questions load, confirm matches no mode and does nothing.
    private String answertype = "";
    /**
     * True when the last question of this category parsed has answer type "1"; it is reset for
     * every question.
     */
    private Boolean classicans = false;
    private LinearLayout klasiklayout;
    private TextView klasiksorubaslık;
    private EditText klasikanketcvp;
    private int ilkCevap = 0;
    /**
     * Entries use the exact form "{Questionid:Q,Optionid:O}", because removal matches whole
     * strings.
     */
    List<String> listSecenkler = new ArrayList<>();
    /**
     * Stays empty until the first option is checked; the confirm button reads emptiness as nothing
     * answered.
     */
    private String anketSonuclari = "";
    public static final String anketGonderildiMiTrue = "true";
    private VeritabaniYardimcisi veritabaniYardimcisi;
    /**
     * Gets one question id per checked option, so a question checked twice appears twice.
     */
    public ArrayList<String> clickedsoruId;
    /**
     * Every dialog this screen shows is kept here, dismissed or not, so onDestroy can close them
     * all.
     */
    private final List<ProgressDialog> progressDialogs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is taken from the extra and applied before super.onCreate; the action bar
        // title is set to "Anketler" later.
        intent = getIntent();
        kateoriDisId = intent.getStringExtra("Id");
        String Baslik = intent.getStringExtra("Title");
        setTitle(Baslik);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anket_sorular_listesi);
        klasiklayout = findViewById(R.id.klasikanketlayout);
        klasiksorubaslık = findViewById(R.id.klasiksoru);
        klasikanketcvp = findViewById(R.id.klasikanketcvp);
        mRecyclerView = findViewById(R.id.recyclerView_anketsorulari);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The free-text block stays hidden unless a question of type "1" is parsed.
        klasiklayout.setVisibility(View.GONE);
        arrDummyData = new ArrayList<>();
        // These lists are created before the request is queued, because its response callback
        // writes into them.
        soruIdtotal = new ArrayList<>();
        clickedsoruId = new ArrayList<>();
        mRequestQueue = Volley.newRequestQueue(this);
        veritabaniYardimcisi = new VeritabaniYardimcisi(this);
        // The fetch is asynchronous, so soruIdtotal stays empty until the response arrives.
        parseJSON(kateoriDisId);
        CustomActionView.setTitle(this, getSupportActionBar(), "Anketler");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Button confirm = findViewById(R.id.btnAnketeKatil);
        confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                Timber.i("ANSWERTYPE" + answertype);
                // Branches are tried in order: free text first, then one single-type question,
                // then the general case.
                if (classicans == true) {
                    if (klasikanketcvp.getText().toString().isEmpty()) {

                        Snackbar.make(v, "Lütfen Değerlendirme Giriniz. ", Snackbar.LENGTH_LONG)
                                .show();
                    } else {
                        setClassicAnswers();
                        parseJSONAnketeKatilClassic();

                        // The results screen is started as soon as the request is queued, without
                        // waiting for the server's reply.
                        Intent Anketsonuc = new Intent(getApplicationContext(), com.oblevex.ui.Diger.AnketIslemleri.AnketSonuclariActivity.class);
                        Anketsonuc.putExtra("Id", kateoriDisId);
                        Anketsonuc.putExtra("Title", Baslik);
                        startActivity(Anketsonuc);
                    }
                } else if (answertype.equals("3") && soruIdtotal.size() == 1) {

                    if (anketSonuclari.isEmpty()) {
                        Snackbar.make(v, "Lütfen Anketi Cevaplandırınız. ", Snackbar.LENGTH_SHORT)
                                .show();
                    } else {
                        parseJSONAnketeKatilSingle();
                        Intent Anketsonuc = new Intent(getApplicationContext(), com.oblevex.ui.Diger.AnketIslemleri.AnketSonuclariActivity.class);
                        Anketsonuc.putExtra("Id", kateoriDisId);
                        Anketsonuc.putExtra("Title", Baslik);
                        startActivity(Anketsonuc);
                    }
                } else if(answertype.equals("3") || answertype.equals("2") && soruIdtotal.size() > 1) {

                    if (anketSonuclari.isEmpty()) {
                        Snackbar.make(v, "Lütfen Anketi Cevaplandırınız. ", Snackbar.LENGTH_SHORT)
                                .show();
                    } else {

                        // containsAll ignores duplicates and extra ids, so every loaded question
                        // id must appear at least once among the checked ones.
                        if(!clickedsoruId.containsAll(soruIdtotal)){
                            Snackbar.make(v, "Lütfen Tüm Soruları Cevaplandırınız. ", Snackbar.LENGTH_SHORT)
                                    .show();
                        }else {
                            parseJSONAnketeKatil();
                            Intent Anketsonuc = new Intent(getApplicationContext(), com.oblevex.ui.Diger.AnketIslemleri.AnketSonuclariActivity.class);
                            Anketsonuc.putExtra("Id", kateoriDisId);
                            Anketsonuc.putExtra("Title", Baslik);
                            startActivity(Anketsonuc);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts with no body; the whole answer string travels in the param query value, and the
     * success toast and anketEkle run only in the response listener.
     */
    private void parseJSONAnketeKatil() {
        // anketSonuclari is appended to the URL exactly as built by onOptionChecked.
        String url = SunucuAdresi.get() + "/mobileapi/v1/1/survey/SaveSurvey?param=" + anketSonuclari;

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Cevaplar Gönderiliyor...");
        progress.show();
        // The dialog is recorded so onDestroy can close it if the screen goes away before the
        // reply.
        progressDialogs.add(progress);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progress.dismiss();

                Toast.makeText(getApplicationContext(), "Cevaplar kaydedildi. Teşekkürler. ", Toast.LENGTH_SHORT).show();

                // The survey id is passed to anketEkle only after the server accepted the answers;
                // a failed send records nothing locally.
                veritabaniYardimcisi.anketEkle(kateoriDisId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is closed and the user is told the answers were not saved.
                progress.dismiss();
                Toast.makeText(getApplicationContext(), "Cevaplar kaydedilemedi. Lütfen tekrar deneyiniz. ", Toast.LENGTH_SHORT).show();
            }
        }

        )

        {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }


        };

            request.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    // The one attempt waits up to 50000 ms; retry throws, so a failure is not
                    // retried.
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });




            mRequestQueue.add(request);

        }

        /**
         * Builds the same request as parseJSONAnketeKatil from anketSonuclari; it is reached only
         * from the single-question branch of the confirm button.
         */
        private void parseJSONAnketeKatilSingle() {
        String url = SunucuAdresi.get() + "/mobileapi/v1/1/survey/SaveSurvey?param=" + anketSonuclari;

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Cevaplar Gönderiliyor...");
        progress.show();
        progressDialogs.add(progress);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progress.dismiss();

                Toast.makeText(getApplicationContext(), "Cevaplar kaydedildi. Teşekkürler. ", Toast.LENGTH_SHORT).show();

                veritabaniYardimcisi.anketEkle(kateoriDisId);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), "Cevaplar kaydedilemedi. Lütfen tekrar deneyiniz. ", Toast.LENGTH_SHORT).show();
            }
        }

        )

        {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }




        };

            // Same policy as the other requests: one attempt with a 50000 ms timeout, and any
            // error goes straight to the error listener.
            request.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });


        mRequestQueue.add(request);

    }


    /**
     * Sends the free-text answers built by setClassicAnswers rather than the option selections.
     */
    private void parseJSONAnketeKatilClassic() {
        // classicansw must have been filled by setClassicAnswers first; otherwise the empty
        // initial string is sent.
        String url = SunucuAdresi.get() + "/mobileapi/v1/1/survey/SaveSurvey?param=" + classicansw;

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Cevaplar Gönderiliyor...");
        progress.show();
        progressDialogs.add(progress);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progress.dismiss();

                Toast.makeText(getApplicationContext(), "Cevaplar kaydedildi. Teşekkürler. ", Toast.LENGTH_SHORT).show();

                veritabaniYardimcisi.anketEkle(kateoriDisId);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                Toast.makeText(getApplicationContext(), "Cevaplar kaydedilemedi. Lütfen tekrar deneyiniz. ", Toast.LENGTH_SHORT).show();
            }
        }

        )

        {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }


        };


        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        mRequestQueue.add(request);

    }



    /**
     * Ids of this category's questions, filled only by the parse callback.
     */
    public  ArrayList<String> soruIdtotal;
    /**
     * Fetches every question and option with no body, then filters by Category. anketGenelIdsi
     * must be non-null, because equals is called on it for each question.
     */
    private void parseJSON(String anketGenelIdsi) {//soruId yi recylerviewde burada gönderiyoruz...

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Yükleniyor...");
        progress.show();
        progressDialogs.add(progress);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
        SunucuAdresi.get() + "mobileapi/v1/1/survey/GetSurveyList",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // Both arrays are required; a missing key throws JSONException, which
                            // is caught below and reported with a toast.
                            JSONArray jsonArray = response.getJSONArray("SurveyQuestionList");
                            Timber.i("anketler" + response);

                            JSONArray jsonArrayweebcevap = response.getJSONArray("SurveyQuestionOptionList");
                            // Runs for every option in the response, whatever its category, and
                            // each call appends one entry to classicanswer; setClassicAnswers sends
                            // only those of this category's questions.
                            for (int i = 0; i < jsonArrayweebcevap.length(); i++) {
                                JSONObject classicbackep = jsonArrayweebcevap.getJSONObject(i);
                                String classicansp = classicbackep.getString("Id");
                                String classicQuestid = classicbackep.getString("QuestionId");
                                setClassicSurveyUI(classicansp, classicQuestid);
                            }
                            // Acts as a flag: 0 means the next matching option starts a new child
                            // list.
                            int isFirstQuestion = 0;
                            for (int x = 0; x < jsonArray.length(); x++) {

                                JSONObject soru = jsonArray.getJSONObject(x);


                                String cls = soru.getString("Category");
                                String id = soru.getString("Id");
                                String title = soru.getString("Title");
                                String maxans = soru.getString("MaxAnswerCount");

                                // soruIdtotal keeps the ids of this category's questions in
                                // response order; the confirm button compares it with
                                // clickedsoruId. answertype is set from this category's questions
                                // only, so after the loop it holds the type of its last question,
                                // which is what the confirm button checks.
                                if (anketGenelIdsi.equals(cls)) {
                                    soruIdtotal.add(id);
                                    answertype = soru.getString("AnswerType");
                                }

                                if (anketGenelIdsi.equals(cls)) {
                                    int counterChildOfParentQuestion = 0;
                                    // The same option array is scanned once per matching question,
                                    // so the work is questions times options.
                                    JSONArray jsonArraychild = response.getJSONArray("SurveyQuestionOptionList");

                                    for (int y = 0; y < jsonArraychild.length(); y++) {

                                        JSONObject cevap = jsonArraychild.getJSONObject(y);
                                        String cevaptxt = cevap.getString("Content");
                                        String cevapid = cevap.getString("Id");
                                        String childqstid = cevap.getString("QuestionId");


                                        if (id.equals(childqstid)) {
                                            // A fresh child list is started only when
                                            // isFirstQuestion is 0; it goes back to 0 after each
                                            // matching question, so every question starts its own
                                            // list.
                                            if (isFirstQuestion == 0) {//BUNUN ANLAMI BİR CEVAP BİLE VAR İSE BURASI İLK DEFA GİRİLİYORDUR.ÇÜNKÜ AŞAĞIDA sayaç bunu sıfırlıyor.
                                                childDataItems = new ArrayList<>();
                                                isFirstQuestion++;
                                            }
                                            counterChildOfParentQuestion++;
                                            childDataItems.add(new DummyChildDataItem(cevaptxt, cevapid));//parent item icin bunu gönderiyoruz

                                        }
                                    }
                                    // Example: a question with 3 matching options becomes a list
                                    // item, while one with 1 or 0 options is never listed, even
                                    // though its id is still in soruIdtotal.
                                    if (counterChildOfParentQuestion > 1) {// bu if birden fazla cevabı olan soruların olusturulması icin.
                                        arrDummyData.add(new DummyParentDataItem(title, childDataItems, id, answertype, maxans));
                                    }
                                    isFirstQuestion = 0;

                                    Timber.i("answertype" + answertype);
                                    Timber.i("max answer" + maxans);

                                    // The adapter is recreated for each matching question over the
                                    // same growing list, so the one set last is the one shown.
                                    recyclerDataAdapter2 = new ExampleAdapterAnketSorularMultiple(arrDummyData,0);
                                    recyclerDataAdapter2.setOnItemClickListener(AnketActivitySorularListesi.this);
                                    mRecyclerView.setAdapter(recyclerDataAdapter2);

                                    //EĞER CLASSIC ANSWER OLDUGU ZAMAN BURASI DEVREYE GIRIYOR.
                                   classicans = false;
                                    // Once shown, the free-text block is never hidden again, and
                                    // setText leaves it showing the title of the last type "1"
                                    // question.
                                    if (answertype.equals("1")) {
                                        klasiklayout.setVisibility(View.VISIBLE);
                                        klasiksorubaslık.setText(title);
                                        classicans = true;
                                    }
                                    // For a single type "3" question, the single-answer adapter
                                    // replaces the multiple one over the same items, so callbacks
                                    // then come from it.
                                    if (answertype.equals("3") && soruIdtotal.size() == 1) {
                                        classicans = false;
                                        recyclerDataAdapter = new ExampleAdapterAnketSorulariCevaplari(arrDummyData,0);
                                        recyclerDataAdapter.setOnItemClickListener(AnketActivitySorularListesi.this);
                                        mRecyclerView.setAdapter(recyclerDataAdapter);

                                    }

                                }



                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Timber.i("Hata Var sss İşlemlerinde Json Düzeni bozulmuş olabilir. :", e);
                            // Items and ids added before the failing entry stay in place, so a
                            // partial list can remain on screen.
                            Toast.makeText(getApplicationContext(), "Anket yüklenemedi. ", Toast.LENGTH_SHORT).show();
                        }
                        // Closes the dialog whether or not a question belongs to this category, and
                        // after a parse failure too.
                        progress.dismiss();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progress.dismiss();
                // On a network failure nothing is listed, and soruIdtotal stays empty.
                Toast.makeText(getApplicationContext(), "Anket yüklenemedi. ", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };

        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        // The tag lets onDestroy cancel this load through cancelAll(this).
        request.setTag(this);
        mRequestQueue.add(request);
    }


    /**
     * Keeps the ids of one option; the answer is typed after the questions load, so
     * setClassicAnswers adds it when the survey is sent.
     */
    private void setClassicSurveyUI(String cslcans, String cslcqstid) {
        // Example: option 5 of question 7 is stored as ",OptionId:5,QuestionId:7}"; the opening
        // brace and the answer text are added by setClassicAnswers.
        classicanswer.add(",OptionId:" + cslcans + ",QuestionId:" + cslcqstid + "}");
    }

    /**
     * Builds the free-text payload from the options of this survey's questions and the answer as
     * typed now.
     */
    private void setClassicAnswers() {

        String classicanswered = klasikanketcvp.getText().toString();
        // The entry is not JSON-quoted, e.g. {Answer:iyi,OptionId:5,QuestionId:7}.
        List<String> answers = new ArrayList<>();
        // Each stored option is checked against each question id of this category. The leading
        // comma in the suffix keeps question 7 from matching ",QuestionId:17}". Every option of a
        // matching question gets the same typed text, so a question with 3 options yields 3
        // entries.
        for (String ids : classicanswer) {
            for (String soruId : soruIdtotal) {
                if (ids.endsWith(",QuestionId:" + soruId + "}")) {
                    answers.add("{Answer:" + classicanswered + ids);
                }
            }
        }

        // The answers list is inserted through List.toString, which gives "[a, b]".
        classicansw = "{OneChoice:[],SurveyId:" + kateoriDisId + ",MultipleChoice:[],ClassicAnswer:" + answers + "}";

        // Every space is removed, including those in the typed answer, so "a b" is sent as "ab".
        classicansw = classicansw.replace(" ", "");
    }


    /**
     * Closing the screen stops only the tagged load request.
     */
    @Override
    protected void onDestroy() {
        // The questions still loading are dropped with the screen; answers being saved are not.
        // No dialog outlives its window.
        mRequestQueue.cancelAll(this);
        for (ProgressDialog progress : progressDialogs) {
            progress.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow behaves like the back button.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * cevapid is the option id and questionid the question id, as passed by the adapters.
     */
    @Override
    public void onOptionChecked(int cevapid, int questionid) {
        String optionId = String.valueOf(cevapid);
        String soruid = String.valueOf(questionid);

        if (ilkCevap == 0) {
            // Example: checking option 5 of question 7 and then option 9 of question 8, with
            // SurveyId 12, gives
            // "{OneChoice:[{Questionid:7,Optionid:5},{Questionid:8,Optionid:9}],SurveyId:12,MultipleChoice:[],ClassicAnswer:[]}"
            // once spaces are stripped.
            listSecenkler.add("{Questionid:" + soruid + ",Optionid:" + optionId + "}");
            ilkCevap = ilkCevap + 1;
        } else {
            listSecenkler.add("{Questionid:" + soruid + ",Optionid:" + optionId + "}");
        }


        // Every selection goes into OneChoice, whichever adapter reported it; MultipleChoice and
        // ClassicAnswer are always sent empty from here.
        anketSonuclari = "{OneChoice:" + listSecenkler + ",SurveyId:" + kateoriDisId + ",MultipleChoice:[],ClassicAnswer:[]}";
        // anketSonuclari is rebuilt only in this method, from the list as it stands right after
        // the add.
        anketSonuclari = anketSonuclari.replace(" ", "");
        Timber.i("Anket Sonucu4:  " + listSecenkler);

        // The question counts as answered for the confirm button's containsAll check.
        clickedsoruId.add(soruid);


    }


    @Override
    public void onOptionUnchecked(int cevapid, int questionid) {
        String optionId = String.valueOf(cevapid);
        String soruid = String.valueOf(questionid);

        if (ilkCevap == 0) {
            // List.remove(Object) drops only the first equal string, and a string with no match
            // leaves the list unchanged; anketSonuclari keeps the value from the last check.
            listSecenkler.remove("{Questionid:" + soruid + ",Optionid:" + optionId + "}");
            ilkCevap = ilkCevap + 1;
        } else {
            listSecenkler.remove("{Questionid:" + soruid + ",Optionid:" + optionId + "}");
        }
        // Removes one occurrence, so a question whose options were checked twice still counts as
        // answered after one uncheck.
        clickedsoruId.remove(soruid);

    }

    @Override
    public void onAnswerReplaced(String cevapListesi) {

        if (ilkCevap == 0) {
            // Removes the entry only when cevapListesi equals a stored string exactly;
            // clickedsoruId and anketSonuclari are not changed here.
            listSecenkler.remove(cevapListesi);
            ilkCevap = ilkCevap + 1;
        } else {
            listSecenkler.remove(cevapListesi);
        }

    }




}
