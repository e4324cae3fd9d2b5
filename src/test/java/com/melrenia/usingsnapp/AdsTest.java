/*
 * Checks that tapping the ad area on each of the six ad spots does nothing visible: no activity is
 * started, the screen stays open, and the banner container holds no views. The screens come from
 * ContentActivityTest.openArticle, which passes through the home and category screens, plus
 * favourites and settings started on top.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.FavoritesActivity;
import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.activities.SettingsActivtiy;
import com.melrenia.usingsnapp.activities.SubCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void adButtonsAndBannersShowNothingAndKeepTheScreen() throws Exception {
        ContentActivity content = ContentActivityTest.openArticle();
        FavoritesActivity favorites = App.start(new Intent(content, FavoritesActivity.class));
        SettingsActivtiy settings = App.start(new Intent(content, SettingsActivtiy.class));
        // Home appears twice because it has two ad spots, one over the categories and one over the
        // search results. The two arrays pair up by index, so they must keep the same length and
        // order.
        Activity[] screens = {HomeActivity.homeActivity, HomeActivity.homeActivity, SubCatActivity.subCatActivity, content, favorites, settings};
        int[] ads = {R.id.lAd_home, R.id.lAd_search_home, R.id.lAd_sub_cat, R.id.lAd_content, R.id.lAd_favorites, R.id.lAd_settings};

        for (int i = 0; i < screens.length; i++) {
            // Clearing first drops the intents queued while reaching the screen, so a null next
            // intent means this click started nothing.
            shadowOf(screens[i]).clearNextStartedActivities();
            App.click(screens[i].findViewById(ads[i]));
            assertNull(shadowOf(screens[i]).getNextStartedActivity());
            assertFalse(screens[i].isFinishing());
            assertEquals(0, ((ViewGroup) screens[i].findViewById(R.id.adBanner)).getChildCount());
        }
    }
}
