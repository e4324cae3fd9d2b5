/*
 * Tests the article screen reached from a category row: its title, text and image, the
 * related-articles list, and that a related title opens another article. openArticle and
 * waitForImage are the way other tests reach an article screen.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.SubCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /** Opens the first article of the home grid's second category ("حساب کاربری", ids 26 to 33). */
    static ContentActivity openArticle() throws Exception {
        // Index 1 is the second category on the home grid. Its first row is article 26.
        SubCatActivity sub = SubCatActivityTest.openCategory(1);
        RecyclerView list = SubCatActivityTest.shownList(sub);
        // The click only queues the start intent on the category screen; App.next builds the
        // activity from that intent.
        App.click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_sub_cat_row));
        return App.next(sub);
    }

    /** Waits until Picasso has put the article's 160 px wide image into the view. */
    static void waitForImage(ImageView image) throws InterruptedException {
        // waitFor gives up after 250 rounds without failing, so the test asserts the 160 px width
        // again after waiting.
        App.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 160);
    }

    @Test
    public void rowOpensTheArticleWithRelatedArticlesOfItsCategory() throws Exception {
        ContentActivity content = openArticle();
        ImageView image = content.findViewById(R.id.img_content);
        waitForImage(image);

        assertEquals("تنظیم حساب، گام ۱", ((TextView) content.findViewById(R.id.txt_title_content)).getText().toString());
        assertTrue(((TextView) content.findViewById(R.id.txt_desc_content)).getText().toString()
                .startsWith("این نوشته شماره ۱ از دسته «حساب کاربری» است."));
        assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        RecyclerView related = content.findViewById(R.id.related_content_recycler);
        // The category holds the eight articles 26 to 33, and the related list shows all eight,
        // including the one that is open.
        assertEquals(8, related.getAdapter().getItemCount());
        TextView relatedTitle = related.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_title_related_content_row);
        assertTrue(relatedTitle.getText().toString().startsWith("تنظیم حساب، گام "));

        App.click(relatedTitle);
        ContentActivity next = App.next(content);
        // Opening a related article finishes the current article screen instead of stacking a
        // second one on it.
        assertTrue(content.isFinishing());
        assertEquals(relatedTitle.getText().toString(), ((TextView) next.findViewById(R.id.txt_title_content)).getText().toString());
    }
}
