/*
 * Checks the favourites screen opened from the home drawer: the empty message, an article made a
 * favourite elsewhere filling the list, paging, removing a row with its heart, and the article
 * screen's heart taking a row out and putting it back. openFavorites writes the favourite flags
 * with SQL before launching, so the screen starts from the state the test set.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.FavoritesActivity;
import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.others.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    /** Opens the favourites from the home screen's drawer menu. */
    static FavoritesActivity openFavorites(String favoritesSql) throws Exception {
        // The helper is made first so that the database file exists for the SQL. App.launch makes
        // the helper anew afterwards without copying the database again, so the flags stay.
        App.openDatabase();
        App.sql(favoritesSql);
        HomeActivity home = (HomeActivity) App.launch();
        App.click(home.findViewById(R.id.lMenu_home));
        App.click(home.findViewById(R.id.lFavorites_nav_menu));
        return App.next(home);
    }

    @Test
    public void withoutFavoritesTheScreenSaysSo() throws Exception {
        FavoritesActivity favorites = openFavorites("UPDATE Contents SET favorite = 0");
        assertEquals(0, ((RecyclerView) favorites.findViewById(R.id.favorites_recycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.txtNo_tagged_item_favorite).getVisibility());

        // an article made a favourite elsewhere fills the empty list
        Intent article = new Intent(favorites, ContentActivity.class).putExtra(Utilities.falg_sub_category, 26);
        App.click(App.<ContentActivity>start(article).findViewById(R.id.fab_fave_content));
        assertEquals(1, ((RecyclerView) favorites.findViewById(R.id.favorites_recycler)).getAdapter().getItemCount());
        assertEquals(View.GONE, favorites.findViewById(R.id.txtNo_tagged_item_favorite).getVisibility());
    }

    @Test
    public void favoritesOpenTheirArticleAndTheHeartRemovesARowAndRefillsTheList() throws Exception {
        FavoritesActivity favorites = openFavorites("UPDATE Contents SET favorite = 1 WHERE id BETWEEN 11 AND 35");
        RecyclerView list = favorites.findViewById(R.id.favorites_recycler);
        // Ids 11 to 35 make 25 favourites, but the list shows 20 at first. After a removal it
        // holds 24, so taking a row out also loads the ones not yet shown.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, favorites.findViewById(R.id.txtNo_tagged_item_favorite).getVisibility());

        // a row further down than the rows on show at the top
        list.scrollBy(0, 600);
        App.idle(100);
        View row = list.getLayoutManager().getChildAt(2);
        // Rows follow id order from 11, so the removed article is 11 plus this adapter position.
        int position = list.getChildAdapterPosition(row);
        View heart = row.findViewById(R.id.layout_img_fave_sub_cat_row);
        // The first tap is made without drawing frames, so the second tap lands while the row is
        // still being taken out.
        heart.performClick();
        // a second tap on the row while it is being taken out does nothing
        App.click(heart);
        App.idle(1000);

        assertFalse(App.favorites().contains(11 + position));
        assertEquals(24, App.favorites().size());
        assertEquals(24, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        App.idle(100);
        App.click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.card_sub_cat_row));
        ContentActivity content = App.next(favorites);
        // Row 1 is still article 12 because the removed row lay further down the list.
        assertEquals("آشنایی با بخش ۱۲", ((TextView) content.findViewById(R.id.txt_title_content)).getText().toString());

        // the article screen's heart takes the row out of the list and puts it back at the end
        App.click(content.findViewById(R.id.fab_fave_content));
        // Clearing the flag from the article screen takes its row out of the open list at once, so
        // 24 becomes 23.
        assertEquals(23, list.getAdapter().getItemCount());
        App.click(content.findViewById(R.id.fab_fave_content));
        assertEquals(24, list.getAdapter().getItemCount());
        // After the flag is set again, the row is added at the end, position 23, rather than at
        // its place by id.
        list.scrollToPosition(23);
        App.idle(100);
        TextView last = list.getLayoutManager().findViewByPosition(23).findViewById(R.id.txt_title_sub_cat_row);
        assertTrue(last.getText().toString().startsWith("این نوشته شماره ۱۲ از دسته"));
    }
}
