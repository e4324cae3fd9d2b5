/*
 * Runs the home screen: it loads categories from the local database and shows them as a two-column
 * grid, or, when there is only one category, shows that category's sub-categories as a paged list.
 * A search mode pages through database matches in the same way. Both lists load ten rows at a time
 * when the outer NestedScrollView reaches its bottom: a null placeholder row is appended, the next
 * page is queried, and the placeholder is swapped for the new rows after a delay. Tapping a
 * category or sub-category stores the chosen item and requests an interstitial with key 31 or 32,
 * and onShowInterstitialAd then opens the matching screen for the stored item. Search mode is
 * recorded in SharedPref, and the app bar's offset listener reads that record when the bar
 * collapses to show the search toolbar.
 */
package com.melrenia.usingsnapp.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.melrenia.usingsnapp.Interfaces.OnClickItem;
import com.melrenia.usingsnapp.PTAManager;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.adapters.CategoriesAdapter;
import com.melrenia.usingsnapp.adapters.DataBaseManager;
import com.melrenia.usingsnapp.adapters.SubCatAdapter;
import com.melrenia.usingsnapp.entities.Category;
import com.melrenia.usingsnapp.entities.Content;
import com.melrenia.usingsnapp.fragments.ExitDialog;
import com.melrenia.usingsnapp.others.RtlGridLayoutManager;
import com.melrenia.usingsnapp.others.SharedPref;
import com.melrenia.usingsnapp.others.Utilities;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Font settings captured when the views are set up; onResume compares them with the current
     * preferences to decide whether to recreate the screen.
     */
    private static String fontSize, fontName;
    public static boolean flag_banner = true;
    /**
     * Set to the current instance in initialViews, so it refers to the most recently created home
     * screen.
     */
    public static HomeActivity homeActivity;
    private static String ad_type = "";
    private DataBaseManager db;
    private SharedPref sharedPref;
    /**
     * Replaced by the database result in initial_categories_list; its size decides between the
     * category grid and the single-category sub-category list.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    @BindView(R.id.categories_recycler)
    RecyclerView categories_recycler;
    /**
     * Category tapped in the grid, held until the interstitial with key 31 finishes and is then
     * sent to SubCatActivity.
     */
    private Category category;

    @BindView(R.id.rl_search_home)
    RelativeLayout rl_search;
    @BindView(R.id.txtSearch)
    TextView txtSearch;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.txtNoResultForSearch)
    TextView txtNoResultForSearch;
    @BindView(R.id.search_progress)
    ProgressBar search_progress;


    @BindView(R.id.appBar_cats)
    AppBarLayout appBar_cats;
    @BindView(R.id.rl_in_collaps_home)
    LinearLayout rl_in_collaps;
    @BindView(R.id.txt_title_in_collaps_home)
    TextView txt_title_in_collaps_home;
    @BindView(R.id.rl_search_toolbar_home)
    RelativeLayout rl_search_toolbar_home;
    @BindView(R.id.rl_in_toolbar_home)
    RelativeLayout rl_in_toolbar_home;
    @BindView(R.id.txt_title_toolbar_home)
    TextView txt_title_toolbar;
    @BindView(R.id.img_search_collaps)
    ImageView img_search_collaps;
    @BindView(R.id.lSearch_toolbar_home)
    LinearLayout lSearch_toolbar;

    @BindView(R.id.lMenu_home)
    LinearLayout lMenu_home;

    /**
     * Trimmed search text that is actually queried; it is set by the delayed runnable in the text
     * watcher and reused for every further page of the same search.
     */
    private String edtValue = "";


    private SubCatAdapter searchAdapter;
    @BindView(R.id.search_recycler)
    RecyclerView search_recycler;
    private LinearLayoutManager layoutManager_search;
    private ArrayList<Content> resultSearch = new ArrayList<>();
    private ArrayList<Content> moreData = new ArrayList<>();
    /**
     * Paging state for search results: limit rows per page, offset of the next page, and loading
     * true while another page may still exist and no load is running.
     */
    private int limit = 10;
    private int offset = 0;
    private boolean loading = true;

    @BindView(R.id.nested_scroll_home)
    NestedScrollView nested_scroll_home;
    @BindView(R.id.rlSearch_recycler_home)
    RelativeLayout rlSearch_recycler_home;
    @BindView(R.id.rootLayout_home)
    LinearLayout rootLayoutHome;
    private Animation animShow, animHide;
    private boolean isExitEnable = false;
    @BindView(R.id.lAd_home)
    LinearLayout lAd_home;
    private SubCatAdapter subCatAdapter;
    /**
     * Paging state for the single-category sub-category list, kept in the same way as the search
     * paging fields above.
     */
    private ArrayList<Content> subCategories = new ArrayList<>();
    private ArrayList<Content> subCat_moreData = new ArrayList<>();
    private int sub_cat_limit = 10;
    private int sub_cat_offset = 0;
    private boolean sub_cat_loading = true;
    /**
     * subCatId holds the tapped sub-category until the interstitial with key 32 finishes.
     */
    private int margin_top, margin_bottom, subCatId;
    @BindView(R.id.lAd_search_home)
    LinearLayout lAd_search;

    private int visibleItemCount, pastVisiblesItems, totalItemCount;
    /**
     * Assigned only when the sub-category list is built; the scroll listener reads it only while
     * exactly one category is shown.
     */
    private LinearLayoutManager layoutManager;

    private int padding_rl = 0, padding_top = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.layout_home, null, false);
        // The home layout is placed under the drawer's first child slot, so the drawer panels stay
        // above it.
        mDrawer.addView(view, 0);

        PTAManager.getInstance(this).initializePTAAds();
        flag_ = 0;

        // Must run before any bound view is touched, because ButterKnife.bind inside it fills
        // every @BindView field.
        initialViews();

        hideSoftKeyBoard();

        set_margin_layout_search();
        initial_categories_list();

        // Each non-empty change schedules its own search 3 seconds later, and earlier schedules
        // are not cancelled. Typing three letters quickly therefore runs three searches, each
        // reading the text as it is when it fires.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    txtNoResultForSearch.setVisibility(View.GONE);
                    search_progress.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> {
                        edtValue = edtSearch.getText().toString().trim();
                        searchRequest();
                    }, 3000);
                } else {
                    resultSearch.clear();
                    if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
                    limit = 10;
                    offset = 0;
                    loading = true;
                    search_progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) Log.e(TAG, "filed is empty!");
            }
        });

        // Bottom detection: with content 3000 px tall in a 1200 px viewport, any downward scroll
        // with scrollY at or above 1800 counts as reaching the end.
        nested_scroll_home.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                    // Only the single-category layout pages through sub-categories. The grid shown
                    // for several categories never loads more, so a bottom scroll falls through to
                    // search paging.
                    if (categories_recycler.getVisibility() == View.VISIBLE && categories.size() == 1) {
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                        if (sub_cat_loading) {
                            // For example, 4 visible rows starting at position 6 of 10 gives 4 + 6
                            // >= 10, so the next page is requested. sub_cat_loading is cleared
                            // first so further scroll events cannot start a second load.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                sub_cat_loading = false;
                                load_more_sub_cats();
                                Log.e(TAG, "Last Item Wow !" + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                            }
                        }
                    } else {
                        if (rlSearch_recycler_home.getVisibility() == View.VISIBLE) {
                            // loading stays false until load_more_search_result's delayed step
                            // finishes, which blocks overlapping page requests while the user
                            // keeps scrolling.
                            if (loading) {
                                loading = false;
                                search_progress.setVisibility(View.VISIBLE);
                                load_more_search_result();
                                Log.e(TAG, "Last Item Wow !" + offset + " " + resultSearch.size());
                            }
                        }
                    }
                }
            }
        });
    }

    private void initialViews() {
        ButterKnife.bind(this);
        isExitEnable = false;
        homeActivity = this;
        db = DataBaseManager.getInstance(this);
        sharedPref = new SharedPref(this);
        // Sub-category rows and search results share the same side and top padding from dimension
        // resources.
        ad_type = getResources().getString(R.string.ad_type);
        padding_rl = (int) getResources().getDimension(R.dimen.margin_right_left_sub_cats_row);
        padding_top = (int) getResources().getDimension(R.dimen.margin_top_sub_cats_row);
        search_recycler.setPadding(padding_rl, padding_top, padding_rl, 0);
        fontSize = sharedPref.getFontSize();
        fontName = sharedPref.getFontName();
        appBar_cats.addOnOffsetChangedListener(this);
        lAd_home.setOnClickListener(this);
        lAd_search.setOnClickListener(this);
        lMenu_home.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        txtSearch.setOnClickListener(this);
        img_search_collaps.setOnClickListener(this);
        // A caller can open this screen directly in search mode by passing the search_state extra
        // as true.
        if (getIntent().getBooleanExtra("search_state", false)) show_search_Section();
    }


    private void set_margin_layout_search() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The search bar is inset by one seventh of the screen width on each side; on a 1080 px
        // wide display that is 154 px per side.
        int margin = width / 7;
        margin_top = (int) getResources().getDimension(R.dimen.margin_top_layout_search_home);
        margin_bottom = (int) getResources().getDimension(R.dimen.margin_bottom_layout_search_home);
        Log.e(TAG, "margin: " + margin + "\nwidth: " + width);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin_top, margin, margin_bottom);
        rl_search.setLayoutParams(params);
    }

    private void initial_categories_list() {
        // The database is opened only around each query and closed right after; every query in
        // this class follows that pattern.
        db.openDatabase();
        this.categories = db.getCategories();
        db.closeDatabase();
        // With more than one category a grid is shown. A tap stores the category and requests the
        // interstitial with key 31, and onShowInterstitialAd then opens SubCatActivity.
        if (categories != null && categories.size() > 1) {
            categories_recycler.setPadding(0, (int) getResources().getDimension(R.dimen.margin_top_cat_recycler), 0, 0);
            CategoriesAdapter cats_adapter = new CategoriesAdapter(categories, HomeActivity.this, new OnClickItem() {
                @Override
                public void OnClickCategory(Category _category) {
                    category = _category;
                    showSplashAd(31);

                }

                @Override
                public void OnClickSubCategory(int subCatId) {

                }
            });
            // Nested scrolling is off so the outer NestedScrollView does all the scrolling, and
            // setHasFixedSize lets the grid skip re-measuring when items change.
            RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(HomeActivity.this, 2);
            categories_recycler.setNestedScrollingEnabled(false);
            categories_recycler.setLayoutManager(layoutManager);
            categories_recycler.setHasFixedSize(true);
            categories_recycler.setItemViewCacheSize(20);
            categories_recycler.setDrawingCacheEnabled(true);
            categories_recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            categories_recycler.setAdapter(cats_adapter);
        } else {
            if (categories != null) {
                categories_recycler.setPadding(padding_rl, padding_top, padding_rl, 0);
                if (!TextUtils.isEmpty(categories.get(0).getName())) {
                    // Line breaks in the name become spaces so the single title line in both the
                    // collapsed header and the toolbar shows the whole name.
                    String cat_name = categories.get(0).getName().replace("\n", " ").replace("\r", " ");
                    txt_title_in_collaps_home.setText(cat_name);
                    txt_title_toolbar.setText(cat_name);
                }
                sub_cat_loading = false;
                sub_cat_limit = 10;
                sub_cat_offset = 0;
                db.openDatabase();
                // First page of the single category's sub-categories: limit 10, offset 0.
                subCategories = db.getSubCategoriesById(categories.get(0).getId(), sub_cat_limit, sub_cat_offset);
                db.closeDatabase();
                subCatAdapter = new SubCatAdapter(subCategories, HomeActivity.this, new OnClickItem() {
                    @Override
                    public void OnClickCategory(Category category) {

                    }

                    @Override
                    public void OnClickSubCategory(int _subCatId) {
                        subCatId = _subCatId;
                        showSplashAd(32);
                    }
                });
                // This manager is the one the scroll listener reads to tell whether the last
                // sub-category row is visible.
                layoutManager = new LinearLayoutManager(HomeActivity.this);
                categories_recycler.setLayoutManager(layoutManager);
                categories_recycler.setNestedScrollingEnabled(true);
                categories_recycler.setAdapter(subCatAdapter);
                // A full first page (10 rows) means more may exist and enables paging; a short
                // page such as 7 rows leaves paging off.
                if (subCategories.size() >= sub_cat_limit) {
                    sub_cat_loading = true;
                } else {
                    sub_cat_loading = false;
                }
            }
        }

    }

    private void load_more_sub_cats() {
        // The null entry is a placeholder row at the end of the list, and the delayed step below
        // removes it. Until then the list holds one extra element.
        subCategories.add(null);
        subCatAdapter.notifyItemInserted(subCategories.size() - 1);

        try {
            // Posted so the scroll runs after the RecyclerView has laid out the new placeholder;
            // before layout, findViewByPosition would return null and no scroll would happen.
            categories_recycler.post(() -> {
                View viewItem = categories_recycler.getLayoutManager().findViewByPosition(subCategories.size() - 1);
                if (viewItem != null) {
                    float child_y = viewItem.getY();
                    float y = categories_recycler.getY() + child_y;
                    nested_scroll_home.smoothScrollTo(0, (int) y);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        subCat_moreData.clear();
        // The offset moves forward before the query, so offset 0 with limit 10 becomes 10 and
        // fetches rows 10 to 19.
        sub_cat_offset += sub_cat_limit;
        db.openDatabase();
        // The query runs right away on the main thread. Only showing the result waits 2 seconds.
        subCat_moreData = db.getSubCategoriesById(categories.get(0).getId(), sub_cat_limit, sub_cat_offset);
        db.closeDatabase();
        new Handler().postDelayed(() -> {
            // After removing the placeholder, size() equals its former index. With 11 entries the
            // placeholder sat at 10, and size() is 10 after removal.
            subCategories.remove(subCategories.size() - 1);
            subCatAdapter.notifyItemRemoved(subCategories.size());

            if (subCat_moreData.size() > 0) {
                for (Content subCat : subCat_moreData) {
                    subCategories.add(subCat);
                    subCatAdapter.notifyItemInserted(subCategories.size() - 1);
                }
            }
            // A page shorter than the limit is the last one, so further scroll-triggered loads
            // stop. The flag is set only here, once the placeholder is gone.
            if (subCat_moreData.size() < sub_cat_limit) {
                sub_cat_loading = false;
            } else {
                sub_cat_loading = true;
            }
        }, 2000);
    }


    /**
     * The app bar is collapsed here, and its offset listener then calls check_search_state. That
     * is why the search state is saved here before the collapse animation ends.
     */
    private void show_search_Section() {
        edtSearch.requestFocus();
        appBar_cats.setExpanded(false, true);
        sharedPref.setSearchState(true);
        categories_recycler.setVisibility(View.GONE);
        rlSearch_recycler_home.setVisibility(View.VISIBLE);
        animHide = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.view_hide);
        rl_in_toolbar_home.setAnimation(animHide);

        // The header views are hidden after 1 second, which leaves time for the hide animation and
        // the app bar collapse to play.
        new Handler().postDelayed(() -> {
            rl_search.setVisibility(View.GONE);
            rl_in_collaps.setVisibility(View.GONE);
            txt_title_in_collaps_home.setVisibility(View.GONE);
            rl_in_toolbar_home.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * Reverses show_search_Section. The drawer is unlocked again because check_search_state locks
     * it while searching.
     */
    private void hide_search_section() {
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        new Handler().postDelayed(() -> {
            try {
                // Clearing the text also fires the text watcher's empty branch. The fields are
                // then reset explicitly, including moreData, so a new search starts from the first
                // page.
                edtSearch.setText("");
                edtValue = "";
                moreData.clear();
                limit = 10;
                offset = 0;
                loading = true;
                resultSearch.clear();
                if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) Log.e(TAG, e.getMessage());
            }
        }, 1000);
        // Expanding the app bar with search state false means the offset listener will not show
        // the search toolbar again.
        appBar_cats.setExpanded(true, true);
        sharedPref.setSearchState(false);

        animShow = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.view_hide);
        rl_search_toolbar_home.setAnimation(animHide);
        new Handler().postDelayed(() -> {
            rl_search.setVisibility(View.VISIBLE);
            rl_in_collaps.setVisibility(View.VISIBLE);
            txt_title_in_collaps_home.setVisibility(View.VISIBLE);
            rl_search_toolbar_home.setVisibility(View.GONE);
        }, 1000);

        // Scheduled with the same 1 second delay as the header restore above, so the category list
        // returns together with the header.
        new Handler().postDelayed(() -> {
            rl_in_toolbar_home.setVisibility(View.VISIBLE);
            rl_in_toolbar_home.setAnimation(animShow);
            categories_recycler.setVisibility(View.VISIBLE);
            rlSearch_recycler_home.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * Called only when the app bar has just collapsed. It acts only in search mode, showing the
     * search toolbar, opening the keyboard, and locking the drawer closed so no swipe opens it
     * while searching.
     */
    private void check_search_state() {
        if (sharedPref.getSearchState()) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            animShow = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.view_show);
            rl_search_toolbar_home.setVisibility(View.VISIBLE);
            rl_search_toolbar_home.setAnimation(animShow);
            showSoftKeyboard();
        }
    }

    private void searchRequest() {
        limit = 10;
        offset = 0;
        // The non-empty check reads the field, but the query uses edtValue, the trimmed text
        // captured when the delayed runnable ran.
        if (edtSearch.getText().length() > 0) {
            // A fresh search always re-enables paging, even before it is known whether the first
            // page was full.
            loading = true;
            edtSearch.clearFocus();
            resultSearch.clear();
            View view = this.getCurrentFocus();
            if (view != null) hideSoftKeyBoard();
            db.openDatabase();
            // resultSearch is replaced by a new list object, which is why setSearchResult builds a
            // new adapter instead of notifying the old one.
            resultSearch = db.searchRequest(edtValue, limit, offset);
            db.closeDatabase();
            setSearchResult();
        } else Log.e(TAG, "عبارت مورد نظر برای جستجو را وارد کنید!");
    }

    /**
     * Rebuilds the search list around the current resultSearch and shows the no-result text only
     * when the list is empty.
     */
    private void setSearchResult() {
        layoutManager_search = new LinearLayoutManager(HomeActivity.this);
        search_recycler.setNestedScrollingEnabled(false);
        search_recycler.setLayoutManager(layoutManager_search);
        // A tapped result stores its id and requests the interstitial with key 32, the same path
        // as a tapped sub-category.
        searchAdapter = new SubCatAdapter(resultSearch, HomeActivity.this, new OnClickItem() {
            @Override
            public void OnClickCategory(Category category) {

            }

            @Override
            public void OnClickSubCategory(int _subCatId) {
                subCatId = _subCatId;
                showSplashAd(32);
            }
        });
        search_recycler.setAdapter(searchAdapter);
        search_progress.setVisibility(View.GONE);

        if (resultSearch.size() == 0) {
            txtNoResultForSearch.setVisibility(View.VISIBLE);
        } else {
            txtNoResultForSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Same placeholder, scroll, query and delayed swap sequence as load_more_sub_cats, applied to
     * the search list and its own limit, offset and loading fields.
     */
    private void load_more_search_result() {
        resultSearch.add(null);
        searchAdapter.notifyItemInserted(resultSearch.size() - 1);

        try {
            search_recycler.post(() -> {
                View viewItem = search_recycler.getLayoutManager().findViewByPosition(resultSearch.size() - 1);
                if (viewItem != null) {
                    float child_y = viewItem.getY();
                    float y = search_recycler.getY() + child_y;
                    nested_scroll_home.smoothScrollTo(0, (int) y);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        moreData.clear();
        // offset grows by limit before each query: 0 becomes 10, then 20, so pages never overlap.
        offset = offset + limit;
        db.openDatabase();
        moreData = db.searchRequest(edtValue, limit, offset);
        db.closeDatabase();
        new Handler().postDelayed(() -> {

            try {
                // The placeholder is the last element, and notifying at the new size() points at
                // the position it had before removal.
                resultSearch.remove(resultSearch.size() - 1);
                searchAdapter.notifyItemRemoved(resultSearch.size());

                if (moreData.size() > 0) {
                    for (Content content : moreData) {
                        resultSearch.add(content);
                        searchAdapter.notifyItemInserted(resultSearch.size() - 1);
                    }
                }
                search_progress.setVisibility(View.GONE);

                // A page with fewer than limit rows, such as 4, is treated as the last and stops
                // further loads; a full page of 10 re-enables them.
                if (moreData.size() < limit) {
                    loading = false;
                } else {
                    loading = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }, 2000);
    }


    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED with toggleSoftInput toggles the keyboard rather than only showing it, so it
        // is called once per collapse into search mode.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideSoftKeyBoard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The search bar, its label and the collapsed-header search icon all enter search
            // mode.
            case R.id.rl_search_home:
            case R.id.txtSearch:
            case R.id.img_search_collaps:
                show_search_Section();
                break;

            case R.id.lAd_home:
                showSplashBtnAd();
                break;

            case R.id.lAd_search_home:
                showSplashBtnAd();
                break;

            case R.id.lMenu_home:
                // The drawer sits at the end edge and is opened only if it is not already open.
                if (!mDrawer.isDrawerOpen(Gravity.END)) {
                    mDrawer.openDrawer(Gravity.END);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupBannerAd();
        // If font size or name changed since the values were captured, the screen is recreated so
        // the layout is rebuilt with the new font. initialViews then captures the new values,
        // which stops a recreate loop.
        if (!sharedPref.getFontSize().equalsIgnoreCase(fontSize) || !sharedPref.getFontName().equalsIgnoreCase(fontName)) {
            new Handler().postDelayed(() -> recreate(), 10);
        }
    }

    private void setupBannerAd() {
        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            hideSoftKeyBoard();
            // Clearing the saved search state means the next home screen starts outside search
            // mode unless the search_state extra asks for it.
            sharedPref.setSearchState(false);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order of priority: close the drawer, then leave search mode, then
        // exit, or show the exit dialog first.
        if (mDrawer.isDrawerOpen(Gravity.END)) {
            mDrawer.closeDrawer(Gravity.END);
        } else {
            if (rlSearch_recycler_home.getVisibility() == View.VISIBLE) {
                hide_search_section();
            } else {
                if (isExitEnable) {
                    exitApp();
                } else {
                    showRateDialog();
                }
            }
        }
    }

    /**
     * The dialog's callback exits directly. Cancelling it enables direct exit for 5 seconds, so a
     * second back press within that time exits without the dialog.
     */
    private void showRateDialog() {
        ExitDialog alertDialog = new ExitDialog(this, () -> exitApp());
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.setOnCancelListener(dialogInterface -> {
            isExitEnable = true;
            new Handler().postDelayed(() -> isExitEnable = false, 5000);
        });
        alertDialog.show();
    }

    private void exitApp() {
        // Calling the superclass's onBackPressed skips this class's override, so the drawer and
        // search checks are not applied again.
        super.onBackPressed();
        PTAManager.getInstance(this).showPandoraEndSplash();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded. Collapsed means the absolute offset reaches the
        // total scroll range, so with a range of 400, -400 is collapsed and -150 is idle. Each
        // branch acts only on the first change into its state.
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                rl_in_collaps.setVisibility(View.VISIBLE);
                txt_title_toolbar.setVisibility(View.INVISIBLE);
                Log.e(TAG, "Expanded");
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                rl_in_collaps.setVisibility(View.INVISIBLE);
                txt_title_toolbar.setVisibility(View.VISIBLE);
                // This collapse is the point where search mode, if saved, shows its toolbar and
                // keyboard.
                check_search_state();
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

    /**
     * Finds the search result with the same id, copies its favourite flag, and refreshes only that
     * row. It stops at the first match, and any exception is logged instead of thrown.
     */
    public void updateFave_search_result(Content content) {
        try {
            if (resultSearch.size() > 0) {
                for (int i = 0; i < resultSearch.size(); i++) {
                    if (resultSearch.get(i).getId() == content.getId()) {
                        resultSearch.get(i).setFavorite(content.getFavorite());
                        if (searchAdapter != null) searchAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onShowInterstitialAd(int key) {
        super.onShowInterstitialAd(key);
        // Key 31 comes from a category tap and key 32 from a sub-category or search-result tap.
        // Each opens its screen with the item stored before the ad, and any other key only reaches
        // the superclass.
        if (key == 31) {
            Intent intent = new Intent(HomeActivity.this, SubCatActivity.class);
            intent.putExtra(Utilities.flag_category, category);
            startActivity(intent);
        } else {
            if (key == 32) {
                Intent intent = new Intent(HomeActivity.this, ContentActivity.class);
                intent.putExtra(Utilities.falg_sub_category, subCatId);
                startActivity(intent);
            }
        }
    }
}
