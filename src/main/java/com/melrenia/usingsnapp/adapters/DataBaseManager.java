/*
 * Gives the app read and write access to a prepackaged SQLite file of categories and contents. The
 * single instance is built on the first getInstance call. It copies the database from the app's
 * assets into the databases folder when the version kept in SharedPref is lower than
 * DATABASE_VERSION or the file is missing. Callers must call openDatabase before any query, since
 * every query method uses the handle it sets, and may call closeDatabase afterwards. The query
 * methods map cursor rows into Category and Content objects and page lists with LIMIT and OFFSET;
 * updateSubCat writes back a content's favorite flag.
 */
package com.melrenia.usingsnapp.adapters;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.melrenia.usingsnapp.entities.Category;
import com.melrenia.usingsnapp.entities.Content;
import com.melrenia.usingsnapp.others.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseManager extends SQLiteOpenHelper {
    private static final String TAG = DataBaseManager.class.getSimpleName();
    /**
     * Both the name of the asset that is copied and the name of the file it is copied to.
     */
    public static String DATABASE_NAME = "db_publicInfo.db";
    /**
     * The databases folder with a trailing slash, filled by the constructor; the file path is this
     * plus DATABASE_NAME.
     */
    public static String DB_LOCATION;
    @SuppressLint("StaticFieldLeak")
    private static DataBaseManager mInstance = null;
    /**
     * Raising this above the stored value makes the next start copy the asset again. That replaces
     * the file, and with it any favorite flags set by updateSubCat.
     */
    private static int DATABASE_VERSION =1;
    private Context mContext;
    /**
     * Null until openDatabase runs; the query methods use it without a check, so they throw if it
     * has not been opened.
     */
    private SQLiteDatabase database;
    private SharedPref shared;

    private static final String
            tbl_categories = "Categories",
            tbl_contents = "Contents";

    private static final String
            key_id = "id",
            key_name = "name",
            key_sub_id = "sub_id",
            key_title = "title",
            key_content = "content",
            key_favorite = "favorite",
            key_image = "image",
            key_count = "count";

    /**
     * Creates the instance on the first call and returns the same one afterwards; the
     * construction, with its possible file copy, runs on the calling thread.
     */
    public static DataBaseManager getInstance(Context ctx) {

        if (mInstance == null) {
            mInstance = new DataBaseManager(ctx.getApplicationContext());
        }
        return mInstance;
    }

    private DataBaseManager(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        shared = new SharedPref(context);
        mContext = context;
        // The parent of the database file's path is the folder that the copy writes to and
        // openDatabase reads from.
        DB_LOCATION = context.getDatabasePath(DATABASE_NAME).getParent() + "/";

        // Copy the bundled database from assets when the stored version is outdated or the file is missing
        int OldVersion = shared.get_db_version();
        if (OldVersion < DATABASE_VERSION || !databaseExists()) {
            // The version is stored only after a whole copy, so a failed one is tried again on
            // the next start.
            if (checkDataBase()) {
                shared.set_db_version(DATABASE_VERSION);
            }
        }
    }



    /**
     * Left empty because the tables come from the copied asset, and openDatabase opens the file
     * directly rather than through this helper.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Opens the copied file read-write, or does nothing when a handle is already open.
     */
    public void openDatabase() {
        if (database != null && database.isOpen()) {
            return;
        }
        database = SQLiteDatabase.openDatabase(DB_LOCATION + DATABASE_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * The closed handle stays in the field; openDatabase then sees isOpen() as false and opens a
     * new one.
     */
    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    private boolean copyDataBase(InputStream myInput, OutputStream myOutput) {

        try {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. Each write copies
            // only the bytes just read, so a last partial chunk of, say, 300 bytes is written as
            // 300.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);

            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
            return true;

        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return false;
    }

    /**
     * Recreates the database file from the asset: it makes the folder if needed, deletes any old
     * file and copies. It returns false on any exception, such as a missing asset, so the
     * constructor does not record the version.
     */
    private boolean checkDataBase() {
        try {


            File mFile = new File(DB_LOCATION);
            if (!mFile.exists()) {
                mFile.mkdir();
            }

            String mDestPath = DB_LOCATION + DATABASE_NAME;
            File mDbFile = new File(mDestPath);

            if (mDbFile.exists()) {
                // The old file is removed first, so nothing written to it survives the copy.
                mDbFile.delete();
            }

            return copyDataBase(mContext.getAssets().open(DATABASE_NAME),
                    new FileOutputStream(mDestPath));


        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return false;
    }

    private boolean databaseExists() {
        try {
            String mDestPath = DB_LOCATION + DATABASE_NAME;
            File mDbFile = new File(mDestPath);
            return mDbFile.exists();

        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            return false;
        }
    }
    /**
     * Reads every category ordered by id; an empty table gives an empty list.
     */
    public ArrayList<Category> getCategories() {

        ArrayList<Category> categories = new ArrayList<>();

        String selectQuery = "SELECT * FROM " + tbl_categories + " ORDER BY " + key_id;
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Category category = new Category();
                category.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                category.setName(cursor.getString(cursor.getColumnIndex(key_name)));
                category.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                category.setCount(cursor.getString(cursor.getColumnIndex(key_count)));

                categories.add(category);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return categories;
    }

    /**
     * Returns one page of contents whose sub_id is CatId, each with the first 70 characters of its
     * content. With LIMIT 20 and OFFSET 40 it returns the 41st to 60th rows in id order. OFFSET 0
     * is left out of the SQL, which gives the same rows.
     */
    public ArrayList<Content> getSubCategoriesById(int CatId, int LIMIT, int OFFSET) {

        ArrayList<Content> subCategories = new ArrayList<>();
        try {
            // SQLite names an unaliased result column by its expression text, which is why the
            // getters look the column up by the string "substr(content, 1, 70)".
            String selectQuery = "SELECT " + key_id + "," + "substr(content, 1, 70)" + "," + key_image + "," + key_favorite + " FROM " + tbl_contents + " WHERE " + key_sub_id + " = " + CatId + " ORDER BY " + key_id + " LIMIT " + LIMIT;
            if (OFFSET != 0) {
                selectQuery = selectQuery + " OFFSET " + OFFSET;
            }
            Cursor cursor = database.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Content Sub_Cat = new Content();
                    Sub_Cat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    Sub_Cat.setShortContent(cursor.getString(cursor.getColumnIndex("substr(content, 1, 70)")));
                    Sub_Cat.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                    Sub_Cat.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));

                    subCategories.add(Sub_Cat);

                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            // Errors, such as an unopened handle, land here, and the method then returns the rows
            // read so far, possibly none.
            e.printStackTrace();
        }
        return subCategories;
    }

    /**
     * Fills one Content with every column of the row whose id matches. If several rows matched,
     * the last would win; if none does, the Content comes back as its constructor made it.
     */
    public Content getSubCatByID(int id) {

        Content mCat = new Content();
        String query = "SELECT * FROM " + tbl_contents + " WHERE " + key_id + " = " + id;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {

                mCat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                mCat.setSub_id(cursor.getInt(cursor.getColumnIndex(key_sub_id)));
                mCat.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                mCat.setContent(cursor.getString(cursor.getColumnIndex(key_content)));
                mCat.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                mCat.setImage(cursor.getString(cursor.getColumnIndex(key_image)));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return mCat;
    }

    /**
     * Follows the same paging rules and columns as getSubCategoriesById, limited to rows whose
     * favorite is 1.
     */
    public ArrayList<Content> getFavorites(int LIMIT, int OFFSET) {
        ArrayList<Content> favoritesList = new ArrayList<>();
        String selectQuery = "SELECT " + key_id + "," + "substr(content, 1, 70)" + "," + key_image + "," + key_favorite + " FROM " + tbl_contents + " WHERE " + key_favorite + "=1 " + " ORDER BY " + key_id + " LIMIT " + LIMIT;
        if (OFFSET != 0) {
            selectQuery = selectQuery + " OFFSET " + OFFSET;
        }
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Content Sub_Cat = new Content();
                Sub_Cat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                Sub_Cat.setShortContent(cursor.getString(cursor.getColumnIndex("substr(content, 1, 70)")));
                Sub_Cat.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                Sub_Cat.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));

                favoritesList.add(Sub_Cat);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return favoritesList;
    }

    public ArrayList<Content> searchRequest(String word_search, int LIMIT, int OFFSET) {

        ArrayList<Content> resultSearch = new ArrayList<>();
        // A null or empty word returns an empty list without running a query.
        if (!TextUtils.isEmpty(word_search)) {

            // The expression is built from key_content, so it has the same text as the literal
            // column name read back below.
            String selectQuery = "SELECT " + key_id + ", substr(" + key_content + ", 1, 70)," + key_image + "," + key_favorite + " FROM " + tbl_contents + " WHERE " + key_title + " like ? OR " + key_content + " like ? ORDER BY " + key_id + " LIMIT " + LIMIT;

            if (OFFSET != 0) {
                selectQuery = selectQuery + " OFFSET " + OFFSET;
            }

            // The pattern is bound as an argument, so quotes in the word need no escaping, but %
            // and _ typed by the user still act as LIKE wildcards. For example, "snap" becomes
            // %snap% and matches anywhere in the title or content.
            String pattern = "%" + word_search + "%";
            Cursor cursor = database.rawQuery(selectQuery, new String[]{pattern, pattern});

            if (cursor.moveToFirst()) {
                do {
                    Content Sub_Cat = new Content();
                    Sub_Cat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    Sub_Cat.setShortContent(cursor.getString(cursor.getColumnIndex("substr(content, 1, 70)")));
                    Sub_Cat.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                    Sub_Cat.setImage(cursor.getString(cursor.getColumnIndex(key_image)));

                    resultSearch.add(Sub_Cat);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return resultSearch;

    }

    /**
     * Picks up to Limit contents with sub_id CatId in random order, so each call can give
     * different rows; titles are read here instead of the shortened content.
     */
    public ArrayList<Content> getRelatedSubCats(int CatId, int Limit) {

        ArrayList<Content> subCategories = new ArrayList<>();

        String selectQuery = "SELECT " + key_id + "," + key_title + "," + key_image + "," + key_favorite + " FROM " + tbl_contents + " WHERE " + key_sub_id + " = " + CatId + " ORDER BY Random() LIMIT " + Limit;

        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Content Sub_Cat = new Content();
                Sub_Cat.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                Sub_Cat.setTitle(cursor.getString(cursor.getColumnIndex(key_title)));
                Sub_Cat.setFavorite(cursor.getInt(cursor.getColumnIndex(key_favorite)));
                Sub_Cat.setImage(cursor.getString(cursor.getColumnIndex(key_image)));


                subCategories.add(Sub_Cat);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return subCategories;

    }

    /**
     * Writes only the favorite column, for the row with the content's id; errors are logged, and
     * the value held in memory is not rolled back.
     */
    public void updateSubCat(Content content) {
        try {

            ContentValues values = new ContentValues();
            values.put(key_favorite, content.getFavorite());
            database.update(tbl_contents, values, key_id + " = " + content.getId(), null);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
