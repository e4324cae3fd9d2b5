package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

        assertEquals(4, grid.getAdapter().getItemCount());
        View first = grid.getLayoutManager().findViewByPosition(0);
        View second = grid.getLayoutManager().findViewByPosition(1);
        assertEquals("شروع کار", ((TextView) first.findViewById(R.id.txt_title_cat_row)).getText().toString());
        assertEquals("۲۵ مقاله", ((TextView) first.findViewById(R.id.txt_count_of_art_cat_row)).getText().toString());
        assertTrue("first category on the right", first.getLeft() > second.getLeft());

        App.click(second.findViewById(R.id.card_cat_row));

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("حساب کاربری", ((Category) opened.getSerializableExtra(Utilities.flag_category)).getName());
    }
}
