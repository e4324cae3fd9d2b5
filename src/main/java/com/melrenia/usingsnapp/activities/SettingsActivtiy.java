/*
 * Shows the settings screen inside the base activity's drawer and lets the user pick a font
 * family, a font size and whether the screen stays on. The font size and name read from SharedPref
 * at start are kept in static fields. The public applyChangeFontSize and applyChangeFontType
 * compare a new choice against them, save it and recreate the activity so the views are rebuilt
 * with the new font. The stay-on row flips the stored flag, mirrors it on the switch and applies
 * it to the window through setScreenOn.
 */
package com.melrenia.usingsnapp.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrenia.usingsnapp.PTAManager;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.entities.Font;
import com.melrenia.usingsnapp.fragments.FontSizeDialog;
import com.melrenia.usingsnapp.fragments.FontTypeDialog;
import com.melrenia.usingsnapp.others.SharedPref;
import com.melrenia.usingsnapp.others.Utilities;

public class SettingsActivtiy extends BaseActivity implements View.OnClickListener {

    private static String TAG = SettingsActivtiy.class.getSimpleName();
    private static String ad_type = "";
    public static SettingsActivtiy settingsActivtiy;
    public static boolean flag_banner = true;
    /**
     * Snapshot of the saved font size and name, taken in initalViews. It stays unchanged until
     * recreate runs initalViews again, so it is the baseline that both apply methods compare
     * against.
     */
    private static String fontSize;
    private static String fontName;

    @BindView(R.id.lMenu_settings)
    LinearLayout lMenu;

    @BindView(R.id.lAd_settings)
    LinearLayout lAd;

    @BindView(R.id.lBack_settings)
    LinearLayout lBack;

    @BindView(R.id.rl_select_font_type)
    RelativeLayout rl_select_font_type;

    @BindView(R.id.txt_selected_font_type)
    TextView txt_selected_font_type;

    @BindView(R.id.txt_title_select_font_type)
    TextView txt_title_select_font_type;

    @BindView(R.id.rl_select_font_size)
    RelativeLayout rl_select_font_size;

    @BindView(R.id.txt_selected_font_size)
    TextView txt_selected_font_size;

    @BindView(R.id.txt_title_select_font_size)
    TextView txt_title_select_font_size;

    @BindView(R.id.txt_preview_font_type_size)
    TextView txt_preview_font_type_size;

    @BindView(R.id.rl_select_stay_on_app)
    RelativeLayout rl_select_stay_on_app;

    @BindView(R.id.switch_stay_on)
    Switch switch_stay_on;
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_settings, null, false);
        // Index 0 puts the settings layout ahead of the drawer's existing children.
        mDrawer.addView(contentView, 0);
        setSelectedNavItem(Utilities.flag_settings);
        initalViews();
        setupBannerAd();
    }

    private void initalViews() {
        // Binding must come first, because every view field used below is null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this);
        sharedPref = new SharedPref(this);
        settingsActivtiy = this;
        ad_type = getResources().getString(R.string.ad_type);
        fontSize = sharedPref.getFontSize();
        fontName = sharedPref.getFontName();

        txt_selected_font_type.setText(sharedPref.getFontName());
        txt_selected_font_size.setText(sharedPref.getFontSize());
        // The preview takes its typeface from the assets fonts folder and its size from the stored
        // bold size, so it shows the current choice right after a recreate.
        txt_preview_font_type_size.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + sharedPref.getRegularFontType()));
        txt_preview_font_type_size.setTextSize(sharedPref.getBoldSize2());

        // The switch is set before its listener is attached, so this initial state is not written
        // back to the preferences.
        if (sharedPref.getStateScreenOn()) {
            switch_stay_on.setChecked(true);
        } else {
            switch_stay_on.setChecked(false);
        }

        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
        rl_select_font_type.setOnClickListener(this);
        rl_select_font_size.setOnClickListener(this);
        rl_select_stay_on_app.setOnClickListener(this);
        // Toggling the switch directly only saves the preference: this window's flag follows only
        // the row click in eventClickScreenOn, and screens opened later apply the stored choice.
        switch_stay_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPref.setStateScreenOn(isChecked);
            }
        });
    }

    private void setupBannerAd() {
        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
    }

    public void applyChangeFontSize(String fontSize) {
        Log.e(TAG, "fontSize: " + fontSize);
        // The comparison ignores case. A stored "Medium" and an incoming "medium" count as equal
        // and cause neither a save nor a recreate.
        if (!fontSize.equalsIgnoreCase(SettingsActivtiy.fontSize)) {
            sharedPref.setFontSize(fontSize);
            recreate();
        }
    }

    public void applyChangeFontType(Font font) {
        Log.e(TAG, "fontName: " + font.getName());
        // Only the name is compared, so a Font whose name matches the stored one, ignoring case,
        // is not saved even if its other data differs.
        if (!font.getName().equalsIgnoreCase(SettingsActivtiy.fontName)) {
            sharedPref.setFontType(font);

            recreate();
        }
    }

    private void eventClickScreenOn() {
        // Flips the stored flag and moves the switch to match. When the switch's state changes,
        // setChecked also fires its listener, which writes the same value again. setScreenOn then
        // applies the new state to this window.
        if (sharedPref.getStateScreenOn()) {
            sharedPref.setStateScreenOn(false);
            switch_stay_on.setChecked(false);
        } else {
            sharedPref.setStateScreenOn(true);
            switch_stay_on.setChecked(true);
        }
        setScreenOn(sharedPref.getStateScreenOn());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the drawer from the end edge only when it is not already open.
            case R.id.lMenu_settings:
                if (!mDrawer.isDrawerOpen(Gravity.END)) {
                    mDrawer.openDrawer(Gravity.END);
                }
                break;
            case R.id.lAd_settings:
                showSplashBtnAd();
                break;
            case R.id.lBack_settings:
                onBackPressed();
                break;
            case R.id.rl_select_font_type:
                FontTypeDialog fontTypeDialog = new FontTypeDialog(this);
                // Both font dialogs get a transparent window background, so only their own layouts
                // are drawn.
                fontTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fontTypeDialog.show();
                break;
            case R.id.rl_select_font_size:
                FontSizeDialog fontSizeDialog = new FontSizeDialog(this);
                fontSizeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fontSizeDialog.show();
                break;
            case R.id.rl_select_stay_on_app:
                eventClickScreenOn();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested again on every resume, in addition to the call in onCreate.
        setupBannerAd();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open end drawer and leaves the screen only when the drawer is
        // already closed.
        if (mDrawer.isDrawerOpen(Gravity.END)) {
            mDrawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
