package com.melrenia.usingsnapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrenia.usingsnapp.adapters.DataBaseManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Test helper: starts the app as the launcher does, runs the main looper, and hands the activity
 * that a screen started to the tests.
 */
public final class App {

    private App() {
    }

    /** Starts the manifest's launcher activity with a fresh copy of the bundled database. */
    public static Activity launch() throws Exception {
        // The helper is a process-wide singleton; each test starts on a new app and a new database.
        Field instance = DataBaseManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(launcher);
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(600);
        return activity;
    }

    /** Starts the activity that {@code from} asked for last. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main looper, with everything posted for the next {@code millis} ms. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the view and runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        idle(0);
    }
}
