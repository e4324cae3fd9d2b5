/*
 * Checks the settings screen's font type, font size and keep-screen-on choices. Each font choice
 * is saved and rebuilds the settings screen, so the new instance is read from the static
 * settingsActivtiy field. Home, on being shown again, rebuilds itself with the new font.
 * Keep-screen-on can be toggled by its row or its switch. It takes effect on the settings window
 * at once and on every article screen opened afterwards.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.activities.SettingsActivtiy;
import com.melrenia.usingsnapp.others.SharedPref;
import com.melrenia.usingsnapp.others.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Gives the asset path the view's typeface was loaded from, through Robolectric's shadow
     * typeface, so a test can tell which bundled font file a view got.
     */
    private static String fontFile(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void fontChoicesAreSavedAndRebuildTheScreensWithThem() throws Exception {
        App.openDatabase();
        Context context = RuntimeEnvironment.getApplication();
        // Home is built through a controller so the test can stop it now and restart it later, the
        // way it would be covered by settings and then shown again.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        App.click(home.get().findViewById(R.id.lMenu_home));
        App.click(home.get().findViewById(R.id.lSettings_nav_menu));
        SettingsActivtiy settings = App.next(home.get());
        home.pause().stop();

        App.click(settings.findViewById(R.id.rl_select_font_type));
        RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.fontTypeRecycler);
        assertEquals(2, fonts.getAdapter().getItemCount());
        TextView yekan = fonts.getChildAt(0).findViewById(R.id.txtFontTypeRow);
        TextView condensed = fonts.getChildAt(1).findViewById(R.id.txtFontTypeRow);
        assertEquals("fonts/iran_yekan.ttf", fontFile(yekan));
        assertEquals("fonts/dejavu_sans_condensed.ttf", fontFile(condensed));
        // The row of the font now in use gets the theme's medium colour as background, and the
        // other row must not.
        int selected = ContextCompat.getColor(context, R.color.medium_theme_color);
        assertEquals(selected, ((ColorDrawable) fonts.getChildAt(0).getBackground()).getColor());
        assertFalse(selected == ((ColorDrawable) fonts.getChildAt(1).getBackground()).getColor());

        App.click(condensed);
        // Choosing a font rebuilds the settings screen, so the old reference is stale and the new
        // one comes from the static field.
        SettingsActivtiy rebuilt = SettingsActivtiy.settingsActivtiy;
        assertNotSame(settings, rebuilt);
        assertEquals("فشرده", ((TextView) rebuilt.findViewById(R.id.txt_selected_font_type)).getText().toString());
        assertEquals("fonts/dejavu_sans_condensed.ttf", fontFile(rebuilt.findViewById(R.id.txt_preview_font_type_size)));
        // Previews use the chosen font's regular file and titles its bold file.
        assertEquals("fonts/dejavu_sans_condensed_bold.ttf", fontFile(rebuilt.findViewById(R.id.txt_title_select_font_type)));

        App.click(rebuilt.findViewById(R.id.rl_select_font_size));
        Dialog sizes = ShadowDialog.getLatestDialog();
        App.click(sizes.findViewById(R.id.lLarge_fontSize_dialog));
        rebuilt = SettingsActivtiy.settingsActivtiy;
        assertEquals("بزرگ", ((TextView) rebuilt.findViewById(R.id.txt_selected_font_size)).getText().toString());
        // The large size gives titles 20 and previews 18, both values from the large set of sizes.
        assertEquals(20f, ((TextView) rebuilt.findViewById(R.id.txt_title_select_font_size)).getTextSize(), 0f);
        assertEquals(18f, ((TextView) rebuilt.findViewById(R.id.txt_preview_font_type_size)).getTextSize(), 0f);

        // home, back on show, rebuilds itself with the new font
        HomeActivity before = HomeActivity.homeActivity;
        // Restarting the stopped home makes it notice the changed font and rebuild, which shows as
        // a new instance in homeActivity.
        home.restart().start().resume();
        App.idle(100);
        assertNotSame(before, HomeActivity.homeActivity);
        assertEquals("fonts/dejavu_sans_condensed_bold.ttf", fontFile(HomeActivity.homeActivity.findViewById(R.id.txt_title_in_collaps_home)));
    }

    /**
     * True when the keep-screen-on bit is set in the window's layout flags.
     */
    private static boolean keepsScreenOn(Activity screen) {
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * A new article screen is started on each call, so it reflects the choice saved at that moment
     * and not the one in force when an earlier screen opened.
     */
    private static boolean articleKeepsScreenOn() throws Exception {
        Intent article = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class);
        return keepsScreenOn(App.start(article.putExtra(Utilities.falg_sub_category, 26)));
    }

    @Test
    public void keepScreenOnRowAndSwitchStoreTheChoiceThatScreensOpenedNextApply() throws Exception {
        HomeActivity home = (HomeActivity) App.launch();
        // Keep-screen-on is on by default, for home and for articles.
        assertTrue(keepsScreenOn(home));
        assertTrue(articleKeepsScreenOn());
        App.click(home.findViewById(R.id.lMenu_home));
        App.click(home.findViewById(R.id.lSettings_nav_menu));
        SettingsActivtiy settings = App.next(home);
        SharedPref prefs = new SharedPref(settings);
        Switch keepOn = settings.findViewById(R.id.switch_stay_on);
        assertTrue(keepOn.isChecked());

        // Each tap on the row flips the saved choice and the switch, and sets or clears the flag
        // on the settings window itself.
        App.click(settings.findViewById(R.id.rl_select_stay_on_app));
        assertFalse(prefs.getStateScreenOn());
        assertFalse(keepOn.isChecked());
        assertFalse(keepsScreenOn(settings));
        assertFalse(articleKeepsScreenOn());

        App.click(settings.findViewById(R.id.rl_select_stay_on_app));
        assertTrue(prefs.getStateScreenOn());
        assertTrue(keepsScreenOn(settings));
        assertTrue(articleKeepsScreenOn());

        // Changing the switch directly, not through the row, also saves the choice.
        keepOn.setChecked(false);
        assertFalse(prefs.getStateScreenOn());
        assertFalse(articleKeepsScreenOn());
    }
}
