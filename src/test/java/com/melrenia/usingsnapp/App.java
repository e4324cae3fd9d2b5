package com.melrenia.usingsnapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melrenia.usingsnapp.adapters.DataBaseManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the app as the launcher does, runs the main looper, and hands the activity
 * that a screen started to the tests.
 */
public final class App {

    private App() {
    }

    /**
     * Starts the manifest's launcher activity as in a new process: the database helper is made
     * anew, and copies the bundled database on the app's first start only.
     */
    public static Activity launch() throws Exception {
        openDatabase();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(launcher);
    }

    /** Makes the process-wide database helper anew, for this test's app. */
    public static void openDatabase() throws Exception {
        // Each Robolectric test has a new application, so a helper kept from an earlier test would
        // point at the old one.
        Field instance = DataBaseManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Made before any screen starts, so sql() can already run on the copied file.
        DataBaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // 600 ms of looper time runs what onCreate and onResume posted before the test looks at
        // the screen.
        idle(600);
        return activity;
    }

    /** Starts the activity that {@code from} asked for last. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        // An intent without a component, or no intent at all, makes start throw
        // NullPointerException.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main looper, with everything posted for the next {@code millis} ms. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks the view and runs what the click started for 0.6 s, drawing its window each frame:
     * Robolectric draws none itself, and the drawer slides only as it is drawn.
     */
    public static void click(View view) {
        view.performClick();
        frames(view.getRootView());
    }

    /** Presses back on the activity, as click does. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        frames(activity.getWindow().getDecorView());
    }

    private static void frames(View window) {
        // Math.max(1, …) because createBitmap rejects a zero width or height, which a window that
        // is not laid out has.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms make 640 ms of looper time, about 60 frames a second.
        for (int frame = 0; frame < 40; frame++) {
            idle(16);
            window.draw(canvas);
        }
    }

    /** Runs the looper until the condition holds: Picasso loads on threads of its own. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up without failing after 250 rounds, 5 s real and 25 s of looper time; callers
        // assert afterwards.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(100);
        }
    }

    /** Runs SQL on the app's copy of the database. */
    public static void sql(String statement) {
        // Opens a connection of its own and closes it, so the change is written before the app
        // next reads. The file must already exist: without CREATE, openDatabase fails on a missing
        // file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DataBaseManager.DB_LOCATION + DataBaseManager.DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(statement);
        db.close();
    }

    /** The ids of the favourite articles in the app's database. */
    public static List<Integer> favorites() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DataBaseManager.DB_LOCATION + DataBaseManager.DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
        List<Integer> ids = new ArrayList<>();
        // Ordered by id, so tests compare it with lists in ascending order.
        try (Cursor cursor = db.rawQuery("SELECT id FROM Contents WHERE favorite = 1 ORDER BY id", null)) {
            while (cursor.moveToNext()) ids.add(cursor.getInt(0));
        }
        db.close();
        return ids;
    }
}
