package com.oblevex;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

/**
 * Shows a title in the action bar through a custom view, one TextView of up to two lines, so
 * that long titles fit.
 */
public final class CustomActionView {

    private CustomActionView() {
    }

    public static void setTitle(Activity activity, ActionBar actionBar, String title) {
        TextView textView = new TextView(activity);
        textView.setText(title);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(textView);
    }
}
