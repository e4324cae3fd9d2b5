/*
 * Checks the exit flow on the home screen. Back shows the exit dialog instead of finishing. Either
 * dialog button finishes the activity, and the rate button first opens the store page. A second
 * back within a short time after the dialog was cancelled finishes without showing a dialog.
 * backOnHome resets the dialog record, so it returns only a dialog shown by that back press, or
 * null.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.fragments.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private static Dialog backOnHome(HomeActivity home) {
        ShadowDialog.reset();
        App.back(home);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogsRateButtonOpensTheStorePageAndEndsTheApp() throws Exception {
        HomeActivity home = (HomeActivity) App.launch();
        Dialog dialog = backOnHome(home);
        assertTrue(dialog instanceof ExitDialog);
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());

        App.click(dialog.findViewById(R.id.lTxtRateDialog));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The address is this package's store page, built as in Utilities.openAppRating.
        assertEquals("https://play.google.com/store/apps/details?id=com.melrenia.usingsnapp", store.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitDialogsOtherButtonEndsTheApp() throws Exception {
        HomeActivity home = (HomeActivity) App.launch();
        App.click(backOnHome(home).findViewById(R.id.lTxtCancelDialog));
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void afterTheDialogIsDismissedASecondBackWithinFiveSecondsEndsTheApp() throws Exception {
        HomeActivity home = (HomeActivity) App.launch();
        backOnHome(home).cancel();
        // After 5 s the window for a quick second back has passed, so this back shows the dialog
        // again.
        App.idle(5000);
        Dialog again = backOnHome(home);
        assertTrue(again.isShowing());
        assertFalse(home.isFinishing());

        again.cancel();
        // A back within 3 s of cancelling finishes at once and shows no dialog, so the latest
        // dialog is null.
        App.idle(3000);
        assertNull(backOnHome(home));
        assertTrue(home.isFinishing());
    }
}
