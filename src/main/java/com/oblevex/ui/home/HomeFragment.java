/*
 * Sends three Volley requests on one queue as the view is created: one for announcements, one for
 * events and one for publication categories. Each listener fills its own list and then attaches an
 * adapter to its own RecyclerView. Responses may arrive in any order, and each section appears on
 * its own. Announcements and events share HomeAdapterAnasayfaDuyurular and report taps through a
 * single onItemClick, told apart by a click-type constant. Categories use ExampleAdapterYayinlar
 * and onItemClickYayinlar.
 */
package com.oblevex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.oblevex.R;
import com.oblevex.Yardimcilar.ApiIstegi;
import com.oblevex.ui.Diger.DuyurularActivityIcerik;
import com.oblevex.ui.Diger.EtkinkliklerActivityIcerikDetay;
import com.oblevex.ui.Diger.YayinlarActivityGenel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Home screen: the two newest announcements, two events with their running or ended image, and
 * three publication categories. Taps open the announcement, the event or the category's
 * publications.
 */
public class HomeFragment extends Fragment implements HomeAdapterAnasayfaDuyurular.OnItemClickListener,
        ExampleAdapterYayinlar.OnItemClickListener {

    /**
     * Passed to the shared adapter and returned in onItemClick to say which list the position
     * indexes. Any value other than TIKLAMA_DUYURU is handled as an event.
     */
    private static final int TIKLAMA_DUYURU = 0;
    private static final int TIKLAMA_ETKINLIK = 1;
    /**
     * These lists are final and belong to the fragment, so they outlive the view. The adapters
     * hold these same lists, and onItemClick reads them by the reported position.
     */
    private final ArrayList<ExampleItemAnasayfa> mDuyuruList = new ArrayList<>();
    private final ArrayList<ExampleItemAnasayfa> mEtkinlikList = new ArrayList<>();
    private final ArrayList<ExampleItemYayinlar> mYayinList = new ArrayList<>();
    private RecyclerView mDuyuruRecycler;
    private RecyclerView mEtkinlikRecycler;
    private RecyclerView mYayinRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        mDuyuruRecycler = listeHazirla(root, R.id.recycler_view_anasayfa_duyurular);
        mEtkinlikRecycler = listeHazirla(root, R.id.recycler_view_anasayfa_etkinlikler);
        mYayinRecycler = listeHazirla(root, R.id.recycler_view_anasayfa_yayinlar);
        // The fragment instance can survive while its view is rebuilt, which calls onCreateView
        // again. Without clearing, the new responses would be appended to the old items and every
        // section would show them twice.
        mDuyuruList.clear();
        mEtkinlikList.clear();
        mYayinList.clear();

        RequestQueue queue = Volley.newRequestQueue(requireContext());
        // take=2 limits the announcements to two. A missing FeaturedImage, Title, Content or Date
        // throws JSONException and leaves this section without an adapter. A missing WebViewUrl
        // only yields an empty string from optString.
        queue.add(ApiIstegi.nesne("announcements/getannouncements?skip=0&take=2", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject hit = jsonArray.getJSONObject(i);
                        mDuyuruList.add(new ExampleItemAnasayfa(hit.getString("FeaturedImage"), hit.getString("Title"),
                                hit.getString("Content"), hit.getString("Date"), 0, "", "", hit.optString("WebViewUrl"), false, false));
                    }
                    listeyiGoster(mDuyuruRecycler, mDuyuruList, TIKLAMA_DUYURU);
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var anasayfa duyurularında Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        // The response object nests the event array under Data.EventList, and take=2 limits it to
        // two events.
        queue.add(ApiIstegi.nesne("event/getevent?categoryId=-1&skip=0&take=2", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONObject("Data").getJSONArray("EventList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject etkinlik = jsonArray.getJSONObject(i);
                        // optString gives an empty string for a missing key, and
                        // Boolean.parseBoolean returns true only for "true" in any letter case. A
                        // missing or different value therefore counts as false.
                        boolean devam = Boolean.parseBoolean(etkinlik.optString("IsEventContinue"));
                        boolean bitis = Boolean.parseBoolean(etkinlik.optString("NoEndDate"));
                        String tarih = etkinlik.getString("StartDate");
                        // With an end date the text becomes "start - end": StartDate "A" and
                        // EndDate "B" give "A - B". When NoEndDate is true, only the start is
                        // shown and EndDate is never read.
                        if (!bitis) {
                            tarih = tarih + " - " + etkinlik.getString("EndDate");
                        }
                        // A non-empty place makes HomeAdapterAnasayfaDuyurular show the running or ended image.
                        String yer = etkinlik.getString("Province") + " / " + etkinlik.getString("Country");
                        mEtkinlikList.add(new ExampleItemAnasayfa(etkinlik.getString("FeaturedImage"), etkinlik.getString("Title"),
                                etkinlik.getString("Content"), tarih, 0, yer, "", etkinlik.optString("WebViewUrl"), devam, bitis));
                    }
                    listeyiGoster(mEtkinlikRecycler, mEtkinlikList, TIKLAMA_ETKINLIK);
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var anasayfa etkinliklerinde Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        queue.add(ApiIstegi.dizi("publication/getpublicationcategorylist", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject kategori = jsonArray.getJSONObject(i);
                        mYayinList.add(new ExampleItemYayinlar(kategori.getString("Title"), kategori.getString("Id"),
                                kategori.getString("Count"), kategori.getString("ColorCode")));
                    }
                    // Categories are parsed even after the fragment has lost its context, but the
                    // adapter is attached only while a context exists.
                    if (getContext() != null) {
                        ExampleAdapterYayinlar adapter = new ExampleAdapterYayinlar(getContext(), mYayinList);
                        adapter.setOnItemClickListener(HomeFragment.this);
                        mYayinRecycler.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var anasayfa yayınlarında Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        return root;
    }

    /**
     * Gives each section a vertical LinearLayoutManager; its adapter is attached later, when that
     * section's response arrives.
     */
    private RecyclerView listeHazirla(View root, int id) {
        RecyclerView recyclerView = root.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return recyclerView;
    }

    private void listeyiGoster(RecyclerView recyclerView, ArrayList<ExampleItemAnasayfa> list, int clickType) {
        // Skips attaching when the response arrives after the fragment is detached, because the
        // adapter needs a context.
        if (getContext() != null) {
            HomeAdapterAnasayfaDuyurular adapter = new HomeAdapterAnasayfaDuyurular(getContext(), list);
            adapter.setOnItemClickListener(this, clickType);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(int position, int clickType) {
        Intent intent;
        // Extra keys differ between the two screens. For example, the date goes under "Date" for
        // announcements but under "Tarih" for events. Renaming a key here changes what arrives
        // under that name in the started screen.
        if (clickType == TIKLAMA_DUYURU) {
            ExampleItemAnasayfa duyuru = mDuyuruList.get(position);
            intent = new Intent(getActivity(), DuyurularActivityIcerik.class);
            intent.putExtra("FeaturedImage", duyuru.getImageUrl());
            intent.putExtra("Title", duyuru.getCreator());
            intent.putExtra("Date", duyuru.getmCreatorTarih());
            intent.putExtra("EgitimVideoUrl", duyuru.getHtmlTextView());
            intent.putExtra("WEB_URL", duyuru.getWebViewUrl());
        } else {
            ExampleItemAnasayfa etkinlik = mEtkinlikList.get(position);
            intent = new Intent(getActivity(), EtkinkliklerActivityIcerikDetay.class);
            intent.putExtra("FeaturedImage", etkinlik.getImageUrl());
            intent.putExtra("Title", etkinlik.getCreator());
            intent.putExtra("EgitimVideoUrl", etkinlik.getHtmlTextView());
            intent.putExtra("Tarih", etkinlik.getmCreatorTarih());
            intent.putExtra("konum", etkinlik.getmYeri());
            intent.putExtra("WEB_URL", etkinlik.getWebViewUrl());
        }
        startActivity(intent);
    }

    @Override
    public void onItemClickYayinlar(int position) {
        ExampleItemYayinlar kategori = mYayinList.get(position);
        Intent intent = new Intent(getActivity(), YayinlarActivityGenel.class);
        // YayinlarActivityGenel puts "Id" into its categoryId query parameter and uses "Title" as
        // the screen title.
        intent.putExtra("Id", kategori.getKategoriId());
        intent.putExtra("Title", kategori.getmKategoriAdi());
        startActivity(intent);
    }
}
