package com.melrenia.usingsnapp.others;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.entities.Font;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Keys and helpers shared by the screens: the Intent extra keys, the drawer item flags, the
 * store and privacy pages, and the fonts list read from the assets.
 */
public class Utilities {

    private static final String TAG = Utilities.class.getSimpleName();

    // Intent extra keys: a Category object, and the id of an article
    public static final String flag_category = "flag_category";
    /**
     * The extra holds an int article id; the tests put 26 under this key.
     */
    public static final String falg_sub_category = "falg_sub_category";

    // Drawer items that a screen marks as selected
    public static final int flag_settings = 1;
    public static final int flag_search = 2;
    public static final int flag_favorites = 3;

    /**
     * Opens the app's page in the store, where it can be rated.
     */
    public static void openAppRating(Context context) {
        // The package name is appended to the store URL prefix; the tests expect the result to end
        // in id= and this package.
        openPage(context, context.getString(R.string.url_download_app) + context.getPackageName());
    }

    public static void privacyPolicy(Context context) {
        openPage(context, context.getString(R.string.url_privacy_policy));
    }

    private static void openPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity Context, such as the application, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can open the URL, startActivity throws ActivityNotFoundException to the
        // caller.
        context.startActivity(intent);
    }

    /**
     * Returns the whole asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // read blocks until at least one byte is available unless the stream has ended, so ">
            // 0" stops only at the end.
            while ((length = is.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Concatenation turns a null message into the text "null".
            Log.e(TAG, "" + e.getMessage());
            return null;
        }
    }

    /**
     * Parses a JSON array of {"name", "regularName", "boldName"} objects. Text that is not such an
     * array gives an empty list.
     */
    public static ArrayList<Font> getFontsList(String json) {
        ArrayList<Font> fonts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject font = array.getJSONObject(i);
                // getString throws JSONException on a missing key, which ends the parse of the
                // whole array.
                fonts.add(new Font(font.getString("name"), font.getString("regularName"), font.getString("boldName")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
            // Drops fonts parsed before the bad entry, so a partly broken file gives no fonts
            // rather than some.
            fonts.clear();
        }
        return fonts;
    }
}
