/*
 * Opens a category from the home grid and checks its screen. There is one tab per category, and
 * the pager starts on the tapped category's tab. The toolbar title follows the tab on show. Each
 * tab's article list grows by ten per scroll to its end.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.activities.SubCatActivity;
import com.melrenia.usingsnapp.adapters.SubCatViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubCatActivityTest {

    /** Opens the home grid's category at the given position. */
    static SubCatActivity openCategory(int position) throws Exception {
        HomeActivity home = (HomeActivity) App.launch();
        RecyclerView grid = home.findViewById(R.id.categories_recycler);
        App.click(grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.card_cat_row));
        return App.next(home);
    }

    /** The article list of the tab on show. */
    static RecyclerView shownList(SubCatActivity sub) {
        ViewPager pager = sub.findViewById(R.id.sub_cat_view_pager);
        SubCatViewPagerAdapter tabs = (SubCatViewPagerAdapter) pager.getAdapter();
        // Each tab's list lives in the fragment of its page, so it is reached through the pager
        // adapter's item for the current index.
        return tabs.getItem(pager.getCurrentItem()).getView().findViewById(R.id.sub_cat_recycler);
    }

    @Test
    public void categoryOpensOnItsTabAndPagesItsArticlesTenAtATime() throws Exception {
        SubCatActivity sub = openCategory(0);
        TabLayout tabs = sub.findViewById(R.id.tab_layout);
        ViewPager pager = sub.findViewById(R.id.sub_cat_view_pager);
        TextView title = sub.findViewById(R.id.txt_title_toolbar_sub_cat);

        assertEquals(4, tabs.getTabCount());
        assertEquals("پرسش‌های رایج", tabs.getTabAt(0).getText().toString());
        // The first grid category opens on index 3, the last of four tabs, and the title shows its
        // name.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("شروع کار", title.getText().toString());

        RecyclerView list = shownList(sub);
        assertEquals(10, list.getAdapter().getItemCount());
        // This scroll to the end starts loading the second page.
        list.scrollBy(0, 100000);
        // a tap on a row before the grown list is laid out again opens nothing
        list.getChildAt(0).findViewById(R.id.card_sub_cat_row).performClick();
        assertNull(shadowOf(sub).getNextStartedActivity());
        App.idle(100);
        // 25 articles: 10, 20, 25, and a further scroll keeps 25.
        int[] pages = {20, 25, 25};
        for (int expected : pages) {
            assertEquals(expected, list.getAdapter().getItemCount());
            list.scrollBy(0, 100000);
            App.idle(100);
        }

        // Moving to tab 1 changes the title to that tab's category and shows its 6 articles.
        pager.setCurrentItem(1);
        App.idle(100);
        assertEquals("نکته‌های روزانه", title.getText().toString());
        assertEquals(6, shownList(sub).getAdapter().getItemCount());
    }
}
