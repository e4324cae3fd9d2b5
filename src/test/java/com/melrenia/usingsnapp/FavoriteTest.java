/*
 * Checks the two hearts, one on a category row and one on the article screen. Each must write the
 * favourite flag to the database, and the other open screen must redraw to match, even after the
 * category screen is rebuilt. The flag must also survive a restart of the app.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.SubCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /**
     * Returns the resource id Robolectric recorded for the shown drawable, which tells ico_faved
     * apart from ico_fave.
     */
    static int heart(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartsFlipTheDatabaseTheOpenScreensFollowAndItSurvivesARestart() throws Exception {
        ContentActivity content = ContentActivityTest.openArticle();
        SubCatActivity sub = SubCatActivity.subCatActivity;
        RecyclerView list = SubCatActivityTest.shownList(sub);
        // Row 1 is article 27. Row 0 is article 26, the article open on the article screen.
        View secondRow = list.getLayoutManager().findViewByPosition(1);

        App.click(secondRow.findViewById(R.id.layout_img_fave_sub_cat_row));
        assertEquals(Collections.singletonList(27), App.favorites());
        assertEquals(R.drawable.ico_faved, heart(secondRow.findViewById(R.id.img_fave_sub_cat_row)));

        App.click(content.findViewById(R.id.fab_fave_content));
        // Running the looper a little longer lets anything posted after the click reach the
        // category list before it is checked.
        App.idle(100);
        assertEquals(Arrays.asList(26, 27), App.favorites());
        assertEquals(R.drawable.ico_faved, heart(content.findViewById(R.id.fab_fave_content)));
        ImageView firstRowHeart = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_fave_sub_cat_row);
        assertEquals(R.drawable.ico_faved, heart(firstRowHeart));

        App.click(content.findViewById(R.id.fab_fave_content));
        App.idle(100);
        assertEquals(Collections.singletonList(27), App.favorites());
        // The second tap clears the flag, leaving only 27, and row 0's heart goes back to the
        // empty icon.
        assertEquals(R.drawable.ico_fave, heart(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_fave_sub_cat_row)));

        // the tab on show follows once its screen is rebuilt, as a font change does
        sub.recreate();
        App.idle(100);
        App.click(content.findViewById(R.id.fab_fave_content));
        // The rebuilt screen has a new list, so it is read again through the static field.
        // SubCatViewPagerAdapter keeps the restored fragment for each page, so this is the list
        // that follows the change.
        list = SubCatActivityTest.shownList(SubCatActivity.subCatActivity);
        assertEquals(R.drawable.ico_faved, heart(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_fave_sub_cat_row)));
        // Tapping again restores the state from before the rebuild, so only 27 stays a favourite.
        App.click(content.findViewById(R.id.fab_fave_content));

        // Launching again makes the database helper anew. The bundled database is copied only on
        // the first start, so the written flags stay.
        App.launch();
        assertEquals(Collections.singletonList(27), App.favorites());
    }
}
