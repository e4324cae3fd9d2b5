/*
 * Drives the home screen under Robolectric against the bundled data. One test checks the category
 * grid and the intent a tapped card sends. The other deletes all but one category, so home lists
 * that category's articles in the same recycler and adds pages as the scroll view reaches its end.
 * Started screens are read from the shadow's queue of intents, so none of them is really opened.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.activities.SubCatActivity;
import com.melrenia.usingsnapp.entities.Category;
import com.melrenia.usingsnapp.others.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsTheBundledCategoriesRightToLeftAndOpensTheTappedOne() throws Exception {
        HomeActivity home = (HomeActivity) App.launch();
        RecyclerView grid = home.findViewById(R.id.categories_recycler);

        // Four categories are bundled, and the first one sits at adapter position 0 with its title
        // and article count shown on the row.
        assertEquals(4, grid.getAdapter().getItemCount());
        View first = grid.getLayoutManager().findViewByPosition(0);
        View second = grid.getLayoutManager().findViewByPosition(1);
        assertEquals("شروع کار", ((TextView) first.findViewById(R.id.txt_title_cat_row)).getText().toString());
        assertEquals("۲۵ مقاله", ((TextView) first.findViewById(R.id.txt_count_of_art_cat_row)).getText().toString());
        // Position 0 having the larger left edge than position 1 shows that the grid is laid out
        // from right to left.
        assertTrue("first category on the right", first.getLeft() > second.getLeft());

        // The second card is tapped, not the first, so the check below proves that the intent
        // carries the tapped row's Category and not simply the first one.
        App.click(second.findViewById(R.id.card_cat_row));

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("حساب کاربری", ((Category) opened.getSerializableExtra(Utilities.flag_category)).getName());
    }

    @Test
    public void withOneCategoryHomeListsItsArticlesTenAtATime() throws Exception {
        App.openDatabase();
        // Only the category with id 1 is kept; with a single category, home shows its title in
        // both bars and lists its articles in place of the grid.
        App.sql("DELETE FROM Categories WHERE id > 1");
        HomeActivity home = (HomeActivity) App.launch();
        RecyclerView list = home.findViewById(R.id.categories_recycler);
        NestedScrollView scroll = home.findViewById(R.id.nested_scroll_home);

        assertEquals("شروع کار", ((TextView) home.findViewById(R.id.txt_title_in_collaps_home)).getText().toString());
        assertEquals("شروع کار", ((TextView) home.findViewById(R.id.txt_title_toolbar_home)).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());
        // The category has 25 articles, added ten per scroll to the end: 10, 20, 25, and a further
        // scroll leaves 25.
        int[] pages = {20, 25, 25};
        for (int expected : pages) {
            scroll.scrollBy(0, 100000);
            App.idle(100);
            // scrolling on while the next page is on its way loads it only once
            scroll.scrollBy(0, 100000);
            App.idle(2500);
            assertEquals(expected, list.getAdapter().getItemCount());
        }

        // Position 24 is the last of the 25 rows, and its tap sends 25 under the sub-category key
        // to the article screen.
        App.click(list.getLayoutManager().findViewByPosition(24).findViewById(R.id.card_sub_cat_row));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(25, opened.getIntExtra(Utilities.falg_sub_category, 0));
    }
}
