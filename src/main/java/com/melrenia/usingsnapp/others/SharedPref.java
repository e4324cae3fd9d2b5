/*
 * Reads and writes app settings in one private SharedPreferences file named by Pref_name. Each
 * setter writes through the editor created in the constructor and calls apply, which saves
 * asynchronously, and each getter returns a fixed default when its key is absent. setFontSize
 * stores the size name and, for the three known size names, a table of three regular and six bold
 * sizes that the size getters read back. setFontType stores a font's display name and its regular
 * and bold file names.
 */
package com.melrenia.usingsnapp.others;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.entities.Font;

public class SharedPref {

    private static final String Pref_name = "public_info";
    private static final String KEY_DB_VERSION = "db_version";
    private static final String KEY_COUNTER_SHOW_DIALOG = "counterShowDialog";
    private static final String KEY_COUNTER_SPLASH = "counterSplash";
    private static final String KEY_FONT_SIZE = "fontSize";
    private static final String KEY_STATE_SCREEN_ON = "stateScreenOn";
    private static final String KEY_BOLD_SIZE1 = "boldSize1";
    private static final String KEY_BOLD_SIZE2 = "boldSize2";
    private static final String KEY_BOLD_SIZE3 = "boldSize3";
    private static final String KEY_BOLD_SIZE4 = "boldSize4";
    private static final String KEY_BOLD_SIZE5 = "boldSize5";
    private static final String KEY_BOLD_SIZE6 = "boldSize6";
    private static final String KEY_REGULAR_SIZE1 = "regularSize1";
    private static final String KEY_REGULAR_SIZE2 = "regularSize2";
    private static final String KEY_REGULAR_SIZE3 = "regularSize3";
    private static final String KEY_FONT_NAME = "fontName";
    private static final String KEY_BOLD_FONT_TYPE = "boldFontType";
    private static final String KEY_REGULAR_FONT_TYPE = "KEY_REGULAR_FONT_TYPE";
    private static final String KEY_SEARCH_STATE = "searchState";
    /**
     * One editor is created per instance and reused by every setter; the next apply saves any
     * pending puts.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private Context mContext;

    public SharedPref(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file private to this app.
        pref = mContext.getSharedPreferences(Pref_name, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void set_db_version(int version) {
        editor.putInt(KEY_DB_VERSION, version);
        editor.apply();
    }

    public int get_db_version() {
        // Returns 0 when no version has been stored yet.
        return pref.getInt(KEY_DB_VERSION, 0);
    }

    public void setCounterShowSplash(int counter) {
        editor.putInt(KEY_COUNTER_SPLASH, counter);
        editor.apply();
    }

    public int getCounterShowSplash() {
        return pref.getInt(KEY_COUNTER_SPLASH, 0);
    }

    public void setFontSize(String type) {
        editor.putString(KEY_FONT_SIZE, type);
        // Names are matched against string resources, ignoring case. An unknown name is still
        // stored as the font size, but no sizes are written, so the getters keep returning earlier
        // stored values or their defaults.
        if (type.equalsIgnoreCase(mContext.getResources().getString(R.string.small_size))) {
            editor.putInt(KEY_REGULAR_SIZE1, 10);
            editor.putInt(KEY_REGULAR_SIZE2, 14);
            editor.putInt(KEY_REGULAR_SIZE3, 16);

            editor.putInt(KEY_BOLD_SIZE1, 8);
            editor.putInt(KEY_BOLD_SIZE2, 10);
            editor.putInt(KEY_BOLD_SIZE3, 11);
            editor.putInt(KEY_BOLD_SIZE4, 12);
            editor.putInt(KEY_BOLD_SIZE5, 16);
            editor.putInt(KEY_BOLD_SIZE6, 30);

        } else if (type.equalsIgnoreCase(mContext.getResources().getString(R.string.medium_size))) {
            editor.putInt(KEY_REGULAR_SIZE1, 14);
            editor.putInt(KEY_REGULAR_SIZE2, 18);
            editor.putInt(KEY_REGULAR_SIZE3, 20);

            editor.putInt(KEY_BOLD_SIZE1, 12);
            editor.putInt(KEY_BOLD_SIZE2, 14);
            editor.putInt(KEY_BOLD_SIZE3, 15);
            editor.putInt(KEY_BOLD_SIZE4, 16);
            editor.putInt(KEY_BOLD_SIZE5, 20);
            editor.putInt(KEY_BOLD_SIZE6, 34);

        } else if (type.equalsIgnoreCase(mContext.getResources().getString(R.string.large_size))) {
            editor.putInt(KEY_REGULAR_SIZE1, 18);
            editor.putInt(KEY_REGULAR_SIZE2, 22);
            editor.putInt(KEY_REGULAR_SIZE3, 24);

            editor.putInt(KEY_BOLD_SIZE1, 16);
            editor.putInt(KEY_BOLD_SIZE2, 18);
            editor.putInt(KEY_BOLD_SIZE3, 19);
            editor.putInt(KEY_BOLD_SIZE4, 20);
            editor.putInt(KEY_BOLD_SIZE5, 24);
            editor.putInt(KEY_BOLD_SIZE6, 38);

        }
        // A single apply saves the name and all nine sizes together.
        editor.apply();
    }

    public String getFontSize() {
        // Defaults to the medium size name when nothing is stored.
        return pref.getString(KEY_FONT_SIZE, mContext.getResources().getString(R.string.medium_size));
    }

    /**
     * The defaults in every size getter equal the medium table, so before any setFontSize call the
     * app reads medium sizes, for example 14 from getRegularSize1.
     */
    public int getRegularSize1() {
        return pref.getInt(KEY_REGULAR_SIZE1, 14);
    }

    public int getRegularSize2() {
        return pref.getInt(KEY_REGULAR_SIZE2, 18);
    }

    public int getRegularSize3() {
        return pref.getInt(KEY_REGULAR_SIZE3, 20);
    }

    public int getBoldSize1() {
        return pref.getInt(KEY_BOLD_SIZE1, 12);
    }

    public int getBoldSize2() {
        return pref.getInt(KEY_BOLD_SIZE2, 14);
    }

    public int getBoldSize3() {
        return pref.getInt(KEY_BOLD_SIZE3, 15);
    }

    public int getBoldSize4() {
        return pref.getInt(KEY_BOLD_SIZE4, 16);
    }

    public int getBoldSize5() {
        return pref.getInt(KEY_BOLD_SIZE5, 20);
    }

    public int getBoldSize6() {
        return pref.getInt(KEY_BOLD_SIZE6, 34);
    }

    /**
     * The display name and both file names come from the same Font and are saved in one apply.
     */
    public void setFontType(Font fontItem) {
        editor.putString(KEY_FONT_NAME, fontItem.getName());
        editor.putString(KEY_REGULAR_FONT_TYPE, fontItem.getRegularName());
        editor.putString(KEY_BOLD_FONT_TYPE, fontItem.getBoldName());
        editor.apply();
    }

    public String getFontName() {
        return pref.getString(KEY_FONT_NAME, "یکان");
    }

    /**
     * Until setFontType is called, the name and font-file getters return their built-in defaults.
     */
    public String getRegularFontType() {
        return pref.getString(KEY_REGULAR_FONT_TYPE, "iran_yekan.ttf");
    }

    public String getBoldFontType() {
        return pref.getString(KEY_BOLD_FONT_TYPE, "iran_yekan_bold.ttf");
    }

    public void setStateScreenOn(boolean state) {
        editor.putBoolean(KEY_STATE_SCREEN_ON, state);
        editor.apply();
    }

    public boolean getStateScreenOn() {
        // When unset, screen-on defaults to true and search state to false.
        return pref.getBoolean(KEY_STATE_SCREEN_ON, true);
    }

    public void setSearchState(boolean state) {
        editor.putBoolean(KEY_SEARCH_STATE, state);
        editor.apply();
    }

    public boolean getSearchState() {
        return pref.getBoolean(KEY_SEARCH_STATE, false);
    }
}
