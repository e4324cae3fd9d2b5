/*
 * Checks the side drawer, which opens at the END edge. From home, each menu item closes the drawer
 * and then opens its page or screen. On five screens, the menu button opens the drawer and back
 * closes it without leaving the screen. App.click and App.back draw frames because the drawer only
 * slides while the window is being drawn.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.FavoritesActivity;
import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.activities.SettingsActivtiy;
import com.melrenia.usingsnapp.activities.SubCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Opens the drawer, taps one item, checks that the drawer has shut, and returns the intent the
     * item started. getNextStartedActivity removes that intent from the queue, so the next call on
     * the same home screen sees only its own item's intent.
     */
    private static Intent choose(HomeActivity home, int item) {
        App.click(home.findViewById(R.id.lMenu_home));
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer)).isDrawerOpen(Gravity.END));
        App.click(home.findViewById(item));
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer)).isDrawerOpen(Gravity.END));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void menuItemsOpenTheirPagesAndScreensAndCloseTheDrawer() throws Exception {
        HomeActivity home = (HomeActivity) App.launch();

        Intent rate = choose(home, R.id.lRate_nav_menu);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is the store's base address followed by the package name, as
        // Utilities.openAppRating builds it.
        assertEquals("https://play.google.com/store/apps/details?id=com.melrenia.usingsnapp", rate.getDataString());
        Intent privacy = choose(home, R.id.lPrivacy_nav_menu);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy page comes unchanged from the string resource that Utilities.privacyPolicy
        // reads.
        assertEquals(home.getString(R.string.url_privacy_policy), privacy.getDataString());
        assertEquals(SettingsActivtiy.class.getName(), choose(home, R.id.lSettings_nav_menu).getComponent().getClassName());
        assertEquals(FavoritesActivity.class.getName(), choose(home, R.id.lFavorites_nav_menu).getComponent().getClassName());

        // The search item starts HomeActivity again. Once started, that screen shows the search
        // list and hides the category grid.
        HomeActivity searching = App.start(choose(home, R.id.lSearch_nav_menu));
        assertEquals(View.VISIBLE, searching.findViewById(R.id.rlSearch_recycler_home).getVisibility());
        assertEquals(View.GONE, searching.findViewById(R.id.categories_recycler).getVisibility());
    }

    @Test
    public void everyScreensMenuButtonOpensTheDrawerAndBackClosesItFirst() throws Exception {
        // Opening an article through category 0's first row leaves the home and category screens
        // alive, and the test reads them back through their static fields.
        SubCatActivity sub = SubCatActivityTest.openCategory(0);
        App.click(SubCatActivityTest.shownList(sub).getLayoutManager().findViewByPosition(0).findViewById(R.id.card_sub_cat_row));
        ContentActivity content = App.next(sub);
        FavoritesActivity favorites = App.start(new Intent(content, FavoritesActivity.class));
        SettingsActivtiy settings = App.start(new Intent(content, SettingsActivtiy.class));
        Activity[] screens = {HomeActivity.homeActivity, sub, content, favorites, settings};
        int[] menus = {R.id.lMenu_home, R.id.lMenu_sub_cat, R.id.lMenu_content, R.id.lMenu_favorites, R.id.lMenu_settings};

        for (int i = 0; i < screens.length; i++) {
            DrawerLayout drawer = screens[i].findViewById(R.id.drawer);
            App.click(screens[i].findViewById(menus[i]));
            assertTrue(drawer.isDrawerOpen(Gravity.END));
            // Back is pressed while the drawer is open: it must close the drawer first and leave
            // the activity running.
            App.back(screens[i]);
            assertFalse(drawer.isDrawerOpen(Gravity.END));
            assertFalse(screens[i].isFinishing());
        }
    }
}
