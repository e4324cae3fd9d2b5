package com.melrenia.usingsnapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.activities.SettingsActivtiy;
import com.melrenia.usingsnapp.adapters.FontsAdapter;
import com.melrenia.usingsnapp.entities.Font;
import com.melrenia.usingsnapp.others.Utilities;

import java.util.ArrayList;

/**
 * Lists the fonts read from an asset file and applies the one chosen through setFontType.
 */
public class FontTypeDialog extends Dialog {

    @BindView(R.id.fontTypeRecycler)
    RecyclerView mFontTypeRecycler;

    private FontsAdapter fontsAdapter;

    private ArrayList<Font> fonts;

    /**
     * Set in onCreate so that code outside the dialog can reach the most recently created
     * instance; cleared when the dialog closes, so the closed dialog is not kept alive.
     */
    public static FontTypeDialog fontTypeDialog;

    public FontTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_select_font_type);
        ButterKnife.bind(this);
        fontTypeDialog = this;

        // get list of fonts from json file
        String fontsName = Utilities.loadJSONFromAsset(getContext(), "FontsName.json");
        fonts = Utilities.getFontsList(fontsName);


        // initial adapter and recycler view
        fontsAdapter = new FontsAdapter(fonts, getContext());
        // Fixed size lets the list skip relayout when its adapter contents change.
        mFontTypeRecycler.setHasFixedSize(true);
        mFontTypeRecycler.setNestedScrollingEnabled(false);
        mFontTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mFontTypeRecycler.setAdapter(fontsAdapter);


    }

    @Override
    protected void onStop() {
        super.onStop();
        if (fontTypeDialog == this) fontTypeDialog = null;
    }

    // when call this method we will set font type
    public void setFontType(Font fontType) {
        // Applying the font goes through the static SettingsActivtiy.settingsActivtiy, which must
        // be set at this point.
        cancel();
        SettingsActivtiy.settingsActivtiy.applyChangeFontType(fontType);
    }
}
