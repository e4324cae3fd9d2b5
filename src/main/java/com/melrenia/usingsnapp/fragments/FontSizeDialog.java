/*
 * Lets the user pick one of three font sizes, small, medium or large, and highlights the row that
 * matches the stored size. onCreate inflates the layout, binds the views, paints the highlight
 * from SharedPref and then wires the clicks. A tap closes the dialog and passes that size's
 * resource string to applyChangeFontSize through the static SettingsActivtiy.settingsActivtiy, so
 * that field must be set while the dialog is shown.
 */
package com.melrenia.usingsnapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.activities.SettingsActivtiy;
import com.melrenia.usingsnapp.others.SharedPref;

public class FontSizeDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.lLarge_fontSize_dialog)
    LinearLayout lLarge_fontSize;

    @BindView(R.id.lMedium_fontSize_dialog)
    LinearLayout lMedium_fontSize;

    @BindView(R.id.lSmall_fontSize_dialog)
    LinearLayout lSmall_fontSize;

    @BindView(R.id.txtLarge_fontSize_dialog)
    TextView txtLarge_fontSize;

    @BindView(R.id.txtMedium_fontSize_dialog)
    TextView txtMedium_fontSize;

    @BindView(R.id.txtSmall_fontSize_dialog)
    TextView txtSmall_fontSize;

    /**
     * Created on each highlight pass and read only there, for the stored size.
     */
    private SharedPref shared;


    /**
     * Only the context is kept here; the views and the stored size are read later in onCreate.
     */
    public FontSizeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_select_font_size);

        // Must run after setContentView and before the highlight, which uses the bound rows.
        ButterKnife.bind(this);

        changeBgColorSelectedItem();
        eventClicks();
    }

    // highlight selected item and set his color
    private void changeBgColorSelectedItem() {
        shared = new SharedPref(getContext());

        // All three rows are reset to the unselected card and font colors first, so at most one
        // row ends up highlighted.
        lSmall_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_card_color));
        lMedium_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_card_color));
        lLarge_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_card_color));

        txtSmall_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_dark_font));
        txtMedium_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_dark_font));
        txtLarge_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_dark_font));

        // The stored value is compared with the same resource strings the clicks send, ignoring
        // case, so a stored value that differs only in letter case still matches. If it matches
        // none of the three, no row is highlighted.
        if (shared.getFontSize().equalsIgnoreCase(getContext().getResources().getString(R.string.small_size))) {
            lSmall_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_theme_color));
            txtSmall_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_white_font));
        } else if (shared.getFontSize().equalsIgnoreCase(getContext().getResources().getString(R.string.medium_size))) {
            lMedium_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_theme_color));
            txtMedium_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_white_font));
        } else if (shared.getFontSize().equalsIgnoreCase(getContext().getResources().getString(R.string.large_size))) {
            lLarge_fontSize.setBackgroundColor(getContext().getResources().getColor(R.color.medium_theme_color));
            txtLarge_fontSize.setTextColor(getContext().getResources().getColor(R.color.medium_white_font));
        }

    }

    private void eventClicks() {
        lSmall_fontSize.setOnClickListener(this);
        lMedium_fontSize.setOnClickListener(this);
        lLarge_fontSize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three size rows have this listener; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.lSmall_fontSize_dialog:
                eventClickSizes(getContext().getResources().getString(R.string.small_size));
                break;
            case R.id.lMedium_fontSize_dialog:
                eventClickSizes(getContext().getResources().getString(R.string.medium_size));
                break;
            case R.id.lLarge_fontSize_dialog:
                eventClickSizes(getContext().getResources().getString(R.string.large_size));
                break;
        }
    }


    private void eventClickSizes(String fontSize) {
        // Dismisses before applying, so the new size takes effect with the dialog already closed.
        cancel();
        SettingsActivtiy.settingsActivtiy.applyChangeFontSize(fontSize);
    }

}
