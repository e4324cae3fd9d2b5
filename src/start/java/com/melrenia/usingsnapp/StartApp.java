package com.melrenia.usingsnapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start example: launches the app's launcher activity on a phone-sized screen, waits until
 * its images have loaded, and writes a picture of the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity comes from the manifest, so the example follows whichever activity is
        // marked as the launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the decor view is
        // attached and laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        View screen = activity.getWindow().getDecorView();

        // Picasso loads on its own threads and hands the images back through the main looper.
        for (int i = 0; i < 250 && !imagesLoaded(screen); i++) {
            // The sleep gives Picasso's threads real time, and idling runs what they post back. At
            // most 250 rounds, about 5 s real and 25 s of looper time; after that the screen is
            // drawn anyway.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // let the images finish fading in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The qualifiers give a 411 by 891 dp screen at xxhdpi, three pixels per dp, so about 1233
        // by 2673 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; if the target folder does not exist, FileOutputStream
        // throws.
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to " + png);
    }

    /** True when every shown image view holds a picture that Picasso delivered. */
    private static boolean imagesLoaded(View view) {
        // Only category-row images are awaited; every other image view counts as loaded.
        if (view instanceof ImageView && view.isShown() && view.getId() == R.id.img_cat_row) {
            // Compared by class name, so a placeholder drawable keeps the wait going. A row image
            // with no drawable at all throws here.
            return ((ImageView) view).getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesLoaded(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }
}
