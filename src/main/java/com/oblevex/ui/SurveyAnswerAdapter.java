/*
 * Adapts a list of JSON objects to a list widget, one row per object. Each row shows the object's
 * Content string in its answer_tv text view.
 */
package com.oblevex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.oblevex.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyAnswerAdapter extends ArrayAdapter<JSONObject> {
    private final Context context;
    private final List<JSONObject> values;

    public SurveyAnswerAdapter(Context context, List<JSONObject> values) {
        // The layout id -1 is never used, because getView is overridden and inflates
        // survey_answer_row itself.
        super(context, -1, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is not reused. If an object has no
        // Content, the stack trace is printed and the text view keeps its layout default.
        View rowView = inflater.inflate(R.layout.survey_answer_row, parent, false);
        TextView answerTv = rowView.findViewById(R.id.answer_tv);
        JSONObject jsonObject = values.get(position);
        try {
            answerTv.setText(jsonObject.getString("Content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rowView;
    }
}
