/*
 * Covers search mode on the home screen. Opening it hides the grid, and typed text is searched
 * only after a delay. Results come in pages of ten as the scroll view reaches its end. An empty or
 * unmatched query leaves an empty list. A result can be opened and marked as favourite, and back
 * returns to the grid without finishing the activity or showing a dialog.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.others.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchBoxFindsArticlesTenAtATimeAndBackLeavesSearchMode() throws Exception {
        HomeActivity home = (HomeActivity) App.launch();
        App.click(home.findViewById(R.id.txtSearch));
        App.idle(1000);
        assertEquals(View.GONE, home.findViewById(R.id.categories_recycler).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_search_toolbar_home).getVisibility());

        EditText field = home.findViewById(R.id.edtSearch);
        RecyclerView results = home.findViewById(R.id.search_recycler);
        NestedScrollView scroll = home.findViewById(R.id.nested_scroll_home);
        field.setText("نمونه");
        // At 2900 ms after typing the search has not run, so the recycler has no adapter yet; 200
        // ms more and it has one, so the query runs between 2.9 and 3.1 seconds.
        App.idle(2900);
        assertEquals(null, results.getAdapter());
        App.idle(200);
        // 43 matches come ten at a time: 10, 20, 30, 40, then the last 3, and the repeated 43
        // shows that a scroll past the end loads nothing more.
        int[] pages = {10, 20, 30, 40, 43, 43};
        for (int expected : pages) {
            assertEquals(expected, results.getAdapter().getItemCount());
            scroll.scrollBy(0, 100000);
            App.idle(2500);
        }

        // Clearing the field empties the list at once, with no wait.
        field.setText("");
        assertEquals(0, results.getAdapter().getItemCount());
        field.setText("چیزی که نیست");
        App.idle(3100);
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtNoResultForSearch).getVisibility());

        field.setText("پرسش");
        App.idle(3100);
        assertEquals(4, results.getAdapter().getItemCount());
        App.click(results.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_sub_cat_row));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(40, opened.getIntExtra(Utilities.falg_sub_category, 0));
        // a favourite set on the article screen shows on the result row
        ContentActivity content = App.start(opened);
        App.click(content.findViewById(R.id.fab_fave_content));
        ImageView heart = results.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_fave_sub_cat_row);
        // The heart is read from the home screen's result row right after the click on the article
        // screen, so the row updates without a new search.
        assertEquals(R.drawable.ico_faved, FavoriteTest.heart(heart));

        // Back in search mode closes the search and restores the grid; it neither finishes home
        // nor opens an exit dialog.
        App.back(home);
        App.idle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.categories_recycler).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rlSearch_recycler_home).getVisibility());
        assertFalse(home.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // the collapsed toolbar's search icon
        App.click(home.findViewById(R.id.img_search_collaps));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlSearch_recycler_home).getVisibility());
    }
}
