package com.melrenia.usingsnapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrenia.usingsnapp.PTAManager;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.adapters.DataBaseManager;
import com.melrenia.usingsnapp.adapters.FavoritesAdapter;
import com.melrenia.usingsnapp.entities.Content;
import com.melrenia.usingsnapp.others.SharedPref;
import com.melrenia.usingsnapp.others.Utilities;

import java.util.ArrayList;

/**
 * Favorites screen: lists favorite contents in pages from the database, removes rows when their
 * favorite toggle is tapped, and opens content after a splash ad.
 */
public class FavoritesActivity extends BaseActivity implements View.OnClickListener, FavoritesAdapter.OnClickFavoriteRow {

    //region "Initialisation Variables"
    private static String TAG = FavoritesActivity.class.getSimpleName();

    @BindView(R.id.lMenu_favorites)
    LinearLayout lMenu;
    @BindView(R.id.lAd_favorites)
    LinearLayout lAd;
    @BindView(R.id.lBack_favorites)
    LinearLayout lBack;
    @BindView(R.id.favorites_recycler)
    RecyclerView favorites_recycler;
    @BindView(R.id.txtNo_tagged_item_favorite)
    TextView txtNo_tagged_item_favorite;

    /**
     * Static handle so other screens can push favorite changes into this list. It keeps pointing
     * at the last created instance until that one is destroyed.
     */
    public static FavoritesActivity favoritesActivity;
    private static String ad_type="";
    public static boolean flag_banner=true;
    /**
     * Font settings read at creation; onResume compares them with the current preferences to
     * decide whether to recreate.
     */
    private static String fontSize;
    private static String fontName;

    private FavoritesAdapter adapter;

    private SharedPref sharedPref;
    private DataBaseManager db;

    private ArrayList<Content> favorites=new ArrayList<>();
    private int limit=20;
    private int offset=0;
    private int subCatId;
    private boolean loading=true;
    private LinearLayoutManager layoutManager;
    //endregion

    //region "onCreate"
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.layout_favorites, null, false);
        // The inflated layout goes in at index 0 of the drawer so it sits under the drawer panel.
        // Binding in initialViews must run after this, or the bound views are not found.
        mDrawer.addView(contentView, 0);
        initialViews();
        initialFavoritesList();
    }

    private void initialViews(){
        ButterKnife.bind(this);
        favoritesActivity=this;
        sharedPref=new SharedPref(this);
        db=DataBaseManager.getInstance(this);
        setSelectedNavItem(Utilities.flag_favorites);
        ad_type=getResources().getString(R.string.ad_type);
        fontSize=sharedPref.getFontSize();
        fontName=sharedPref.getFontName();


        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
    }

    private void initialFavoritesList(){
        limit=20;
        offset=0;
        // The database is opened only around the query. The first page is rows 0 to 19 (limit 20,
        // offset 0).
        db.openDatabase();
        favorites=db.getFavorites(limit,offset);
        db.closeDatabase();

        adapter=new FavoritesAdapter(favorites,this,this);

        layoutManager = new LinearLayoutManager(this);
        favorites_recycler.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list scrolls smoothly inside an outer scrolling parent.
        favorites_recycler.setNestedScrollingEnabled(false);
        favorites_recycler.setAdapter(adapter);

        if (favorites.size() == 0) {
            txtNo_tagged_item_favorite.setVisibility(View.VISIBLE);
        } else {
            txtNo_tagged_item_favorite.setVisibility(View.GONE);
        }
    }

    private void getMoreSubCats(){
        db.openDatabase();
        ArrayList<Content> moreData = db.getFavorites(limit, offset);
        db.closeDatabase();
        // A page shorter than the limit is the last one, so later removals load nothing more.
        loading = moreData.size() >= limit;
        for (Content content : moreData) {
            favorites.add(content);
            adapter.notifyItemInserted(favorites.size() - 1);
        }
    }
    //endregion

    //region "BannerAd"
    private void setupBannerAd(){
        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
    }
    //endregion

    //region "Remove Content"
    private void removeContent(int pos){

        // The row must leave the backing list before the adapter is notified, otherwise the
        // adapter would still report the old count.
        favorites.remove(pos);
        adapter.notifyItemRemoved(pos);
        // Positions after pos shift down by one, so rows from pos to the end are rebound to
        // refresh their stored positions.
        adapter.notifyItemRangeChanged(pos, favorites.size());

        if (favorites.size() == 0) {
            txtNo_tagged_item_favorite.setVisibility(View.VISIBLE);
        } else {
            txtNo_tagged_item_favorite.setVisibility(View.GONE);
        }
    }
    //endregion

    //region "RemoveEmptyRecycler..."
    public void handlingFaveList() {
        // Each removal leaves one row fewer before the next unread favourite, so a page of 20
        // moves the offset by 19. loading is cleared here and set again by getMoreSubCats only
        // when it gets a full page.
        if (loading) {
            loading = false;
            offset = offset + 19;
            getMoreSubCats();
            Log.e(TAG, "LoadMoreData() called in onClickFave function!" + favorites.size());
        }

        // show or hide the empty-list text after a short delay
        new Handler().postDelayed(() -> {
            if (favorites.size() == 0) {
                txtNo_tagged_item_favorite.setVisibility(View.VISIBLE);
            } else {
                txtNo_tagged_item_favorite.setVisibility(View.GONE);
            }
        }, 500);
    }
    //endregion

    //region "OnClick Listeners"
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lMenu_favorites: {
                if (!mDrawer.isDrawerOpen(GravityCompat.END)){
                    mDrawer.openDrawer(GravityCompat.END);
                }
                break;
            }
            case R.id.lAd_favorites: {
                showSplashBtnAd();
                break;
            }
            case R.id.lBack_favorites: {
                onBackPressed();
                break;
            }
        }
    }


    //endregion

    //region "OnResume & OnBackPressed & OnItem..."

    @Override
    protected void onResume() {
        super.onResume();
        setupBannerAd();

        // If the font size or name changed in another screen, the activity is recreated so the new
        // font applies. The 10 ms post keeps recreate out of the running onResume.
        if ((sharedPref.getFontSize().equalsIgnoreCase(fontSize))&&(sharedPref.getFontName().equalsIgnoreCase(fontName))) {

        } else {
            new Handler().postDelayed(() -> recreate(), 10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (favoritesActivity == this) favoritesActivity = null;
    }

    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(GravityCompat.END)){
            mDrawer.closeDrawer(GravityCompat.END);
        }else{
            super.onBackPressed();
        }
    }

    //region "On Favorite row click listeners"
    @Override
    public void onShowInterstitialAd(int adId) {
        super.onShowInterstitialAd(adId);
        // 30 is the ad id passed by OnClickRow, so only that ad's close leads to ContentActivity.
        if (adId == 30) {
            Intent intent1 = new Intent(FavoritesActivity.this, ContentActivity.class);
            intent1.putExtra(Utilities.falg_sub_category, subCatId);
            startActivity(intent1);
        }
    }

    @Override
    public void OnClickRow(int _subCatId) {
        // The clicked row's article id is stored here and sent as the sub-category extra once the
        // ad finishes.
        subCatId=_subCatId;
        this.showSplashAd(30);
    }

    @Override
    public void OnClickFaveLayout(int pos) {
        // Each sibling-screen update is wrapped on its own, so a screen that is not alive (null
        // static reference) does not stop the local removal.
        try {
            try {
                SubCatActivity.subCatActivity.updateFaveValue(favorites.get(pos));
            }
            catch (Exception ex){
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    Log.e(TAG, ex.getMessage());
                }
            }
            try {
                ContentActivity.contentActivity.updateContent(favorites.get(pos));
            } catch (Exception ex){
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    Log.e(TAG, ex.getMessage());
                }
            }


            removeContent(pos);

            //region Update views list changes
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition(); //used to find the first visible position item
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition(); // used to find the last visible position item

            // When the list is empty the visible range can be -1 to -1, and the loop is skipped.
            if (favorites.size()>0){
                for (int position = firstVisibleItem; position <= lastVisibleItem; position++) { // used to update all visible views
                    adapter.notifyItemChanged(position);
                }
            }

            Log.e(TAG, "firstVisibleItem: " + firstVisibleItem +
                    "\nlastVisibleItem: " + lastVisibleItem +
                    "\nsize of faveContents: " + favorites.size()
            );
            //endregion

            handlingFaveList();
        } catch (Exception ex){
            if (!TextUtils.isEmpty(ex.getMessage())) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }

    public void updat_faves_list(Content content) {
        try {
            // An empty list gains its first item here too, and then hides its empty-list text.
            if (content.getFavorite()==1) {
                // contains relies on Content equality, while removal below matches by id.
                if (!favorites.contains(content)) {
                    // Rows show the first 70 characters, which getFavorites reads as shortContent.
                    content.setShortContent(content.getContent().substring(0, Math.min(content.getContent().length(), 70)));
                    favorites.add(content);
                    adapter.notifyItemInserted(favorites.size() - 1);
                    txtNo_tagged_item_favorite.setVisibility(View.GONE);
                }
            } else {
                for (int i = 0; i < favorites.size(); i++) {
                    if (favorites.get(i).getId() == content.getId()) {
                        removeContent(i);
                        break;
                    }
                }
            }
        } catch (Exception ex){
            if (!TextUtils.isEmpty(ex.getMessage())) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }
    //endregion

    //endregion

}
