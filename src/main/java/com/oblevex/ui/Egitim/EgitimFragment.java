/*
 * Requests the training list, turns each entry of the response's "Data" array into an
 * ExampleItemGenel carrying its VideoUrl, and attaches an ExampleAdapterGenel whose taps come back
 * to onItemClick. mExampleList is replaced on every onCreateView and is the same list the adapter
 * shows, so tap positions index it directly.
 */
package com.oblevex.ui.Egitim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.oblevex.R;
import com.oblevex.Yardimcilar.ApiIstegi;
import com.oblevex.ui.Diger.ExampleAdapterGenel;
import com.oblevex.ui.Diger.ExampleItemGenel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Online trainings. A tap opens the training's video link in whichever app handles it.
 */
public class EgitimFragment extends Fragment implements ExampleAdapterGenel.OnItemClickListener {

    private ArrayList<ExampleItemGenel> mExampleList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root view of activity_liste_genel to be the RecyclerView itself.
        // That same view is returned as the fragment's whole layout.
        final RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.activity_liste_genel, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mExampleList = new ArrayList<>();

        Volley.newRequestQueue(requireContext()).add(ApiIstegi.nesne("education/geteducationlist?skip=0&take=1000", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response can arrive after the fragment has left its host. With no context
                // the adapter could not be built, so the result is dropped.
                if (getContext() == null) {
                    return;
                }
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject egitim = jsonArray.getJSONObject(i);
                        // The sixth argument is the video link that onItemClick opens. take=1000
                        // in the request path limits the list to that many trainings.
                        mExampleList.add(new ExampleItemGenel(egitim.getString("FeaturedImage"), egitim.getString("Title"), "",
                                egitim.getString("Date"), "", egitim.getString("VideoUrl"), false, false));
                    }
                    ExampleAdapterGenel adapter = new ExampleAdapterGenel(getContext(), mExampleList, "");
                    adapter.setOnItemClickListener(EgitimFragment.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    Timber.i(e, "Hata Var eğitim sayfasında Json Düzeni bozulmuş olabilir. :");
                }
            }
        }));
        return recyclerView;
    }

    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mExampleList.get(position).getWeb_view_url())));
    }
}
