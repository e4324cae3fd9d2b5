/*
 * Shares an article and checks the chooser that results. The chooser carries a titled SEND intent
 * whose text is the article title, a shortened excerpt and the store link. Its stream is a content
 * URI under the app's provider. Reading that URI back through the resolver yields an image 160
 * pixels wide.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.melrenia.usingsnapp.activities.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareSendsTitleTextLinkAndTheImageThroughTheProvider() throws Exception {
        ContentActivity content = ContentActivityTest.openArticle();
        ImageView image = content.findViewById(R.id.img_content);
        // The article image is waited for before sharing; the stream checked below decodes to that
        // 160-pixel image.
        ContentActivityTest.waitForImage(image);

        App.click(content.findViewById(R.id.card_share_content));
        // The test polls until a started activity is queued, because the queue is read only once
        // below.
        App.waitFor(() -> shadowOf(content).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("اشتراک‌گذاری با", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the title, a newline, the body cut short with an ellipsis, a newline and the
        // store link.
        assertEquals("تنظیم حساب، گام ۱\n"
                + "این نوشته شماره ۱ از دسته «حساب کاربری» است. در این مقاله کوتاه می‌خوانید که چگونه از امکانات برنامه...\n"
                + "https://play.google.com/store/apps/details?id=com.melrenia.usingsnapp", send.getStringExtra(Intent.EXTRA_TEXT));

        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.melrenia.usingsnapp.provider", stream.getAuthority());
        // Opening the URI through the content resolver proves that the provider serves the file it
        // names.
        try (InputStream in = content.getContentResolver().openInputStream(stream)) {
            assertNotNull(in);
            assertEquals(160, BitmapFactory.decodeStream(in).getWidth());
        }
    }
}
