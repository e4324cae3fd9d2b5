/*
 * Shows one sub-category record from the local database: its title, text and an asset image in a
 * collapsing header, a row of related records, and share and favorite actions. onCreate places the
 * content layout inside the base drawer, binds views, reads the record whose id came in the
 * launching intent, sizes the header card from the screen width and loads related items. Favorite
 * toggles are saved to the database and pushed to other screens through their static instance
 * fields; updateContent receives such pushes here. onResume requests the banner again and
 * recreates the screen when the saved font settings differ from those captured at creation.
 */
package com.melrenia.usingsnapp.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.melrenia.usingsnapp.PTAManager;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.adapters.DataBaseManager;
import com.melrenia.usingsnapp.adapters.RelatedContentsAdapter;
import com.melrenia.usingsnapp.entities.Content;
import com.melrenia.usingsnapp.others.SharedPref;
import com.melrenia.usingsnapp.others.Utilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ContentActivity extends BaseActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
        RelatedContentsAdapter.OnClickRelatedContent {
    private static String TAG = ContentActivity.class.getSimpleName();
    /**
     * Static handle so other screens can push favorite changes in through updateContent; it keeps
     * the last created instance until that one is destroyed.
     */
    public static ContentActivity contentActivity;
    /**
     * Reassigned on every initialViews call from the application context's package name.
     */
    public static String PACKAGE_NAME;

    @BindView(R.id.appBar_content)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_content)
    Toolbar toolbar;
    @BindView(R.id.lMenu_content)
    LinearLayout lMenu;
    @BindView(R.id.lAd_content)
    LinearLayout lAd;
    @BindView(R.id.lBack_content)
    LinearLayout lBack;
    @BindView(R.id.txt_title_toolbar_content)
    TextView txt_title_toolbar;
    @BindView(R.id.img_below_image_content)
    ImageView img_below_image_content;
    @BindView(R.id.card_img_content)
    CardView card_img_content;
    @BindView(R.id.img_content)
    ImageView img_content;
    @BindView(R.id.txt_title_content)
    TextView txt_title_content;
    @BindView(R.id.txt_desc_content)
    TextView txt_desc_content;
    @BindView(R.id.txt_related_contents)
    TextView txt_related_contents;
    @BindView(R.id.related_content_recycler)
    RecyclerView related_content_recycler;
    @BindView(R.id.nested_scroll_content)
    NestedScrollView nested_scroll_content;
    @BindView(R.id.card_share_content)
    CardView card_share_content;
    @BindView(R.id.fab_fave_content)
    FloatingActionButton fab_fave_content;
    /**
     * Passed to the related-records query; reset to 10 before each query.
     */
    private int limit = 10;
    private DataBaseManager db;
    private SharedPref sharedPref;
    /**
     * Font settings captured at creation and compared in onResume; being static, they hold the
     * values of whichever instance was created last.
     */
    private static String fontName, fontSize;
    private ArrayList<Content> related_contents = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private RelatedContentsAdapter relatedAdapter;
    private Content content;
    private static String ad_type = "";
    public static boolean flag_banner=true;
    /**
     * Header bitmap kept for sharing; it stays null until Picasso delivers an image, and
     * shareContent shares nothing while it is null.
     */
    private Bitmap _bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DrawerLayout treats its first child as the main content, so adding at index 0 keeps the
        // navigation panel acting as the drawer.
        View content_view = LayoutInflater.from(this).inflate(R.layout.layout_content, null, false);
        mDrawer.addView(content_view, 0);
        // Order matters: initialViews binds views and loads content, and both later calls use
        // those views and that record.
        initialViews();
        set_settings_image_content();
        initial_related_content_recycler();
    }

    private void initialViews() {
        ButterKnife.bind(this);

        contentActivity = this;
        db = DataBaseManager.getInstance(this);
        sharedPref = new SharedPref(this);
        ad_type = getResources().getString(R.string.ad_type);
        // A missing extra falls back to id 0.
        int subCatId = getIntent().getIntExtra(Utilities.falg_sub_category, 0);
        db.openDatabase();
        // Later lines call methods on content directly, so the id must match a stored record.
        content = db.getSubCatByID(subCatId);
        db.closeDatabase();
        PACKAGE_NAME = getApplicationContext().getPackageName();

        fontSize = sharedPref.getFontSize();
        fontName = sharedPref.getFontName();
        Log.e(TAG, content.getTitle() + " ***");
        txt_title_toolbar.setText(content.getTitle());
        txt_title_content.setText(content.getTitle());
        txt_desc_content.setText(content.getContent());
        try {
            // Stored names may carry line-break characters, which are stripped before building the
            // asset path; any exception here is logged and the image load is skipped.
            String image = content.getImage().replace("\n", "").replace("\r", "");
            // Loads into the target field rather than the view so the bitmap is also kept in
            // _bitmap for sharing.
            Picasso.with(this).load("file:///android_asset/images/" + image).placeholder(R.drawable.place_holder).
                    into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 means not a favorite; any other value is shown as favorite, matching the toggle in
        // eventClickFabFave.
        if (content.getFavorite() == 0) {
            fab_fave_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_fave));
        } else {
            fab_fave_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_faved));
        }
        appBar.addOnOffsetChangedListener(this);
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
        card_share_content.setOnClickListener(this);
        fab_fave_content.setOnClickListener(this);
    }

    /**
     * Kept in a field because Picasso holds targets weakly, so a local instance could be collected
     * before the image arrives.
     */
    private Target target = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            _bitmap = bitmap;
            img_content.setImageBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            img_content.setImageResource(R.drawable.place_holder);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Sizes the header card to about ten twelfths of the screen width with a 4:3 shape, and the
     * backing image to full width at the same height.
     */
    private void set_settings_image_content() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Integer division floors each step: width 1080 gives 90*10 = 900 wide, 225*3 = 675 high,
        // margin 90; width 1000 gives 830 wide, 621 high, margin 83, leaving 4 px of rounding.
        int width_image = (width / 12) * 10;
        int height_image = (width_image / 4) * 3;
        int margin = width / 12;
        int margin_top = (int) getResources().getDimension(R.dimen.margin_top_card_image_content);
        Log.e(TAG, "margin: " + margin + "\n" + "width: " + width);
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(width_image, height_image);
        params.setMargins(margin, margin_top, margin, 0);
        card_img_content.setLayoutParams(params);
        CollapsingToolbarLayout.LayoutParams params2 = new CollapsingToolbarLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_image);
        img_below_image_content.setLayoutParams(params2);

    }

    private void initial_related_content_recycler() {
        limit = 10;
        db.openDatabase();
        // Queries related records by this record's sub_id, passing limit along.
        related_contents = db.getRelatedSubCats(content.getSub_id(), limit);
        db.closeDatabase();

        relatedAdapter = new RelatedContentsAdapter(related_contents, this, this);
        // Horizontal with reverse layout, so the first related item sits at the right in
        // left-to-right layouts.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        related_content_recycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so drags on the row are not passed up to the enclosing scroll
        // and app bar.
        related_content_recycler.setNestedScrollingEnabled(false);
        related_content_recycler.setAdapter(relatedAdapter);

        // The heading is hidden when nothing related was found; the empty list still gets its
        // adapter.
        if (related_contents.size() == 0) {
            txt_related_contents.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onResume, so the banner request repeats on every return to the screen.
     */
    private void setupBannerAd() {
        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
    }

    /**
     * Flips favorite between 0 and 1, updates the icon, saves the record, then notifies the
     * sub-category, home and favorites screens. Each notification sits in its own try, so a screen
     * whose static instance is null throws a NullPointerException that is logged when it has a
     * message and skipped without stopping the others.
     */
    private void eventClickFabFave() {
        // Any non-zero value counts as favorite and becomes 0.
        int fave = content.getFavorite();
        if (fave == 0) {
            content.setFavorite(1);
            fab_fave_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_faved));

        } else {
            content.setFavorite(0);
            fab_fave_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_fave));
        }
        db.openDatabase();
        db.updateSubCat(content);
        db.closeDatabase();

        try {
            SubCatActivity.subCatActivity.updateFaveValue(content);
        } catch (Exception ex) {
            if (!TextUtils.isEmpty(ex.getMessage())) {
                Log.e(TAG, ex.getMessage());
            }
        }
        try {
            HomeActivity.homeActivity.updateFave_search_result(content);
        } catch (Exception ex) {
            if (!TextUtils.isEmpty(ex.getMessage())) {
                Log.e(TAG, ex.getMessage());
            }
        }
        try {
            FavoritesActivity.favoritesActivity.updat_faves_list(content);
        } catch (Exception ex) {
            if (!TextUtils.isEmpty(ex.getMessage())) {
                Log.e(TAG, ex.getMessage());
            }
        }

    }

    /**
     * Applies a favorite change made elsewhere to the shown content.
     */
    public void updateContent(Content content) {
        try {
            // Matches by id, so pushes about other records are ignored; any exception, such as a
            // null argument, is logged rather than thrown back to the caller.
            if (content.getId() == this.content.getId()) {
                this.content.setFavorite(content.getFavorite());
                if (content.getFavorite() == 0) {
                    fab_fave_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_fave));
                } else {
                    fab_fave_content.setImageDrawable(getResources().getDrawable(R.drawable.ico_faved));
                }
            }
        } catch (Exception ex) {
            if (!TextUtils.isEmpty(ex.getMessage())) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }

    private void shareContent() {
        // Math.min keeps substring in range: a 40-character body is used whole, a 300-character
        // body is cut to its first 100.
        String desc = content.getContent().substring(0, Math.min(content.getContent().length(), 100));
        final String textStr = content.getTitle() + "\n" +
                desc.replace("\n", "") + "..." +
                "\n" + getResources().getString(R.string.url_download_app) + getPackageName();

        // File writing runs off the main thread, and the share chooser is started from that
        // background thread.
        new Thread(() -> {
            try {
                if (_bitmap != null) {
                    // Any exception in this block, including from a null file returned by
                    // saveBitmap, falls back to a text-only share.
                    File file = saveBitmap(_bitmap, "public_abi.png");
                    // getUriForFile needs an authority matching a declared FileProvider; here it
                    // is the package name plus .provider.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    shareWithImage(uri, this, textStr, getString(R.string.share_title_text));
                }
            } catch (Exception e) {
                e.printStackTrace();
                shareData(this, textStr, getString(R.string.share_title_text));
            }
        }).start();
    }

    // Returns the written file, or null when writing or closing failed.
    private File saveBitmap(Bitmap bitmapImage, String fileName) {
        // Writes into app-private internal storage, overwriting the same file name on each share.
        File directory = this.getFilesDir();
        File mypath = new File(directory, fileName);
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(mypath);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return saved ? mypath : null;
    }

    /**
     * Sends text and image together through a chooser; the read-URI grant lets the receiving app
     * open the content URI.
     */
    public static void shareWithImage(Uri imagUri, Context activityContext, String bodyText, String shareTitle) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, bodyText); // Simple Text
        shareIntent.putExtra(Intent.EXTRA_STREAM, imagUri); // Image Loaction
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activityContext.startActivity(Intent.createChooser(shareIntent, shareTitle));
    }

    /**
     * Text-only variant used when the image share path throws.
     */
    public static void shareData(Context activityContext, String bodyText, String shareTitle) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, bodyText); // Simple Text
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activityContext.startActivity(Intent.createChooser(shareIntent, shareTitle));
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupBannerAd();
        // A font change made while away triggers a recreate; posting it with a 10 ms delay lets
        // onResume return first.
        if (!sharedPref.getFontSize().equalsIgnoreCase(fontSize) || !sharedPref.getFontName().equalsIgnoreCase(fontName)) {
            new Handler().postDelayed(() -> recreate(), 10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points here, so a newer instance started
        // through OnClickContent keeps its registration.
        if (contentActivity == this) contentActivity = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lMenu_content:
                // The navigation panel sits on the END side and is opened only when closed.
                if (!mDrawer.isDrawerOpen(GravityCompat.END)) {
                    mDrawer.openDrawer(GravityCompat.END);
                }
                break;

            case R.id.lAd_content:
                // Requests an interstitial, then calls onShowInterstitialAd with -1.
                showSplashBtnAd();
                break;

            case R.id.lBack_content:
                onBackPressed();
                break;
            case R.id.card_share_content:
                shareContent();
                break;
            case R.id.fab_fave_content:
                eventClickFabFave();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open navigation drawer; only with it closed does the screen leave.
        if (mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * verticalOffset is 0 when fully expanded and negative while collapsing; with a scroll range
     * of 600, -600 means collapsed and -300 idle. Visual changes run only on entering a state,
     * tracked in the inherited state field, while the state itself is reassigned on every call.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                txt_title_toolbar.setVisibility(View.INVISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                Log.e(TAG, "Expanded");
            }
            state = State.EXPANDED;
            // Shown on every expanded callback, undoing the GONE set on collapse.
            card_img_content.setVisibility(View.VISIBLE);

        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                txt_title_toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackground(getResources().getDrawable(R.drawable.shape_toolbar));
                card_img_content.setVisibility(View.GONE);
                Log.e(TAG, "Collapsed");
            }
            state = State.COLLAPSED;

        } else {
            if (state != State.IDLE) {
                Log.e(TAG, "Idle");
            }
            state = State.IDLE;

        }

    }

    @Override
    public void OnClickContent(int subCatId) {
        Intent intent = new Intent(this, ContentActivity.class);
        intent.putExtra(Utilities.falg_sub_category, subCatId);
        startActivity(intent);
        finish();
    }
}
