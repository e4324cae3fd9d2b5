/*
 * Runs the database helper's queries directly against the bundled database: paging within a
 * category, favourites, related articles and search. Each test resets the process-wide helper and
 * opens its database, then closes it afterwards. App.sql writes to the same file through a
 * separate connection. The expected ids depend on the bundled data, for example category 1 holding
 * articles 1 to 25 and category 2 holding 26 to 33.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrenia.usingsnapp.adapters.DataBaseManager;
import com.melrenia.usingsnapp.entities.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseManagerTest {

    private DataBaseManager db;

    @Before
    public void openTheBundledDatabase() throws Exception {
        // Clearing the singleton first makes getInstance build a helper for this test's
        // application, as a new process would.
        App.openDatabase();
        db = DataBaseManager.getInstance(RuntimeEnvironment.getApplication());
        db.openDatabase();
    }

    @After
    public void close() {
        db.closeDatabase();
    }

    private static List<Integer> ids(List<Content> contents) {
        List<Integer> ids = new ArrayList<>();
        for (Content content : contents) ids.add(content.getId());
        return ids;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> ids = new ArrayList<>();
        for (int id = from; id <= to; id++) ids.add(id);
        return ids;
    }

    @Test
    public void articlePagesFollowLimitAndOffsetWithinTheCategory() {
        // The arguments are category, limit and offset. Offset 20 in a 25-article category leaves
        // five rows, 21 to 25.
        assertEquals(range(1, 10), ids(db.getSubCategoriesById(1, 10, 0)));
        assertEquals(range(11, 20), ids(db.getSubCategoriesById(1, 10, 10)));
        assertEquals(range(21, 25), ids(db.getSubCategoriesById(1, 10, 20)));
        assertEquals(range(26, 33), ids(db.getSubCategoriesById(2, 10, 0)));
        // Each row's short text is expected to be cut to 70 characters.
        assertEquals(70, db.getSubCategoriesById(2, 10, 0).get(0).getShortContent().length());
    }

    @Test
    public void favoritesHoldOnlyFavouriteArticlesInPages() {
        // The favourites span three categories. With limit 2, the first page holds 3 and 30 and
        // offset 2 leaves only 40, so the rows must come back in id order.
        App.sql("UPDATE Contents SET favorite = 1 WHERE id IN (3, 30, 40)");
        assertEquals(Arrays.asList(3, 30), ids(db.getFavorites(2, 0)));
        assertEquals(Arrays.asList(40), ids(db.getFavorites(2, 2)));

        // Clearing the flag through getSubCatByID and updateSubCat must write the change back to
        // the table.
        Content third = db.getSubCatByID(3);
        third.setFavorite(0);
        db.updateSubCat(third);
        assertEquals(Arrays.asList(30, 40), ids(db.getFavorites(20, 0)));
    }

    @Test
    public void relatedArticlesComeFromTheSameCategoryOnly() {
        List<Integer> related = ids(db.getRelatedSubCats(1, 10));
        assertEquals(10, related.size());
        for (int id : related) assertTrue(id >= 1 && id <= 25);
        List<Integer> fewer = ids(db.getRelatedSubCats(4, 10));
        // The list is sorted before comparing because the related rows are not expected in any set
        // order.
        fewer.sort(null);
        assertEquals(range(40, 43), fewer);
    }

    @Test
    public void searchMatchesTitleOrTextInPagesAndTakesTheTermAsAValue() {
        assertEquals(range(40, 43), ids(db.searchRequest("پرسش", 10, 0)));
        assertEquals(range(1, 10), ids(db.searchRequest("نمونه", 10, 0)));
        assertEquals(range(41, 43), ids(db.searchRequest("نمونه", 10, 40)));
        // An empty or null term returns no rows instead of matching everything. A quoted SQL
        // fragment also matches nothing, so the term must be bound as a value rather than spliced
        // into the query.
        assertTrue(db.searchRequest("", 10, 0).isEmpty());
        assertTrue(db.searchRequest(null, 10, 0).isEmpty());
        assertTrue(db.searchRequest("' OR 1=1 --", 10, 0).isEmpty());
        // The term, with its comma and space, is matched as one substring, and only article 26
        // contains it.
        assertEquals(Arrays.asList(26), ids(db.searchRequest("حساب، گام ۱", 10, 0)));
    }
}
