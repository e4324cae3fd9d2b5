/*
 * Shows one page per category in a swipeable pager with tabs, opening on the category passed in
 * the intent, and keeps the toolbar title and visibility in step with the selected page and the
 * collapsing app bar. onCreate binds the views and reads the category, then builds the pager from
 * the database's category list and links the tabs to it. Only after that does it restyle the tab
 * labels, since the tab views exist only once linked. On each resume, the font size and name
 * captured at start are compared with SharedPref, and any difference, such as one saved on the
 * settings screen, recreates the activity.
 */
package com.melrenia.usingsnapp.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melrenia.usingsnapp.PTAManager;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.adapters.DataBaseManager;
import com.melrenia.usingsnapp.adapters.SubCatViewPagerAdapter;
import com.melrenia.usingsnapp.entities.Category;
import com.melrenia.usingsnapp.entities.Content;
import com.melrenia.usingsnapp.fragments.TabFragment;
import com.melrenia.usingsnapp.others.SharedPref;
import com.melrenia.usingsnapp.others.Utilities;

import java.util.ArrayList;

public class SubCatActivity extends BaseActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    private static String TAG = SubCatActivity.class.getSimpleName();

    public static SubCatActivity subCatActivity;
    private static String ad_type = "";
    public static boolean flag_banner = true;
    /**
     * Static, so it outlives the activity. If no category name matches in setupViewPager, the
     * pager opens on whatever position an earlier run left here, which is 0 at first.
     */
    private static int selectedPos = 0;
    private static String fontSize;
    private static String fontName;

    @BindView(R.id.lMenu_sub_cat)
    LinearLayout lMenu;

    @BindView(R.id.lAd_sub_cat)
    LinearLayout lAd;

    @BindView(R.id.lBack_sub_cat)
    LinearLayout lBack;

    @BindView(R.id.txt_title_toolbar_sub_cat)
    TextView txt_title_toolbar;

    @BindView(R.id.appBar_sub_cats)
    AppBarLayout appBar_sub_cats;

    @BindView(R.id.toolbar_sub_cat)
    Toolbar toolbar_sub_cat;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.sub_cat_view_pager)
    ViewPager sub_cat_view_pager;

    private SubCatViewPagerAdapter viewPagerAdapter;
    private Category mCategory;
    private DataBaseManager db;
    private String title = "";
    /**
     * Categories in tab order, which is the database order reversed; onPageSelected indexes it
     * with the pager position.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_sub_category, null, false);
        mDrawer.addView(contentView, 0);
        initialViews();
        setupViewPager(sub_cat_view_pager);
        tab_layout.setupWithViewPager(sub_cat_view_pager);

        //select the tab of the opened category here.
        sub_cat_view_pager.setCurrentItem(selectedPos);
        changeTabsFont();
        // Keeps two pages on each side of the current one alive instead of the pager's default of
        // one.
        sub_cat_view_pager.setOffscreenPageLimit(2);

        sub_cat_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Names may contain line breaks; replacing them with spaces shows a name stored on
                // two lines as a single line.
                txt_title_toolbar.setText(categories.get(position).getName().replace("\n", " "));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initialViews() {
        ButterKnife.bind(this);
        subCatActivity = SubCatActivity.this;
        db = DataBaseManager.getInstance(this);
        sharedPref = new SharedPref(this);
        ad_type = getResources().getString(R.string.ad_type);
        fontSize = sharedPref.getFontSize();
        fontName = sharedPref.getFontName();
        // The intent must carry a Category under Utilities.flag_category; without it, the getName
        // call below throws a NullPointerException.
        mCategory = (Category) getIntent().getSerializableExtra(Utilities.flag_category);
        Log.e(TAG, mCategory.getName() + " *** ");
        title = mCategory.getName().replace("\n", " ");
        txt_title_toolbar.setText(title);

        appBar_sub_cats.addOnOffsetChangedListener(this);

        lBack.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lMenu.setOnClickListener(this);
    }

    public void setupViewPager(ViewPager viewPager) {
        db.openDatabase();
        ArrayList<Category> first_cats = db.getCategories();
        db.closeDatabase();
        // Walks the database list backwards, so a returned A, B, C becomes tabs C, B, A.
        for (int i = first_cats.size() - 1; i >= 0; i--) {
            categories.add(first_cats.get(i));
        }
        for (int i = 0; i < categories.size(); i++) {
            String cat_title = categories.get(i).getName().replace("\n", " ");
            // Matches the cleaned-up name ignoring case; if several names match, the last index
            // wins.
            if (title.equalsIgnoreCase(cat_title)) {
                selectedPos = i;
            }
        }
        viewPagerAdapter = new SubCatViewPagerAdapter(getSupportFragmentManager());
        for (Category category : categories) {
            String title = category.getName().replace("\n", " ");
            TabFragment tFragment = new TabFragment();
            // Each fragment receives its Category under the key "category" and is added in the
            // same order as categories, so tab i shows categories.get(i).
            viewPagerAdapter.addFragment(tFragment, title);
            Bundle args = new Bundle();
            args.putSerializable("category", category);
            tFragment.setArguments(args);
            FragmentManager mFragmentManager = getFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.commit();
        }
        viewPager.setAdapter(viewPagerAdapter);
    }

    private void changeTabsFont() {
        // The TabLayout's first child holds one view per tab, and each TextView inside a tab gets
        // the bold typeface from the assets fonts folder. Tabs created after this call are not
        // restyled.
        Typeface vpTypeFace = Typeface.createFromAsset(getAssets(), "fonts/" + sharedPref.getBoldFontType());
        ViewGroup vg = (ViewGroup) tab_layout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();

            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(vpTypeFace);
                }
            }
        }
    }

    private void setupBannerAd() {
        PTAManager.getInstance(this).showPTAManagerBannerAd(findViewById(R.id.adBanner));
    }


    public void updateFaveValue(Content content) {
        // Any exception while locating or updating the fragment is caught and only logged, and
        // only when it carries a non-empty message.
        try {
            // getItem returns the fragment that the pager shows on that page, also after a rebuild.
            Log.e("test", content.getSub_id() + " " + sub_cat_view_pager.getCurrentItem() + "\n" + ((TabFragment) viewPagerAdapter.getItem(sub_cat_view_pager.getCurrentItem())).getCatId());
            ((TabFragment) viewPagerAdapter.getItem(sub_cat_view_pager.getCurrentItem())).updateSubCat(content);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lMenu_sub_cat:
                if (!mDrawer.isDrawerOpen(Gravity.END)) {
                    mDrawer.openDrawer(Gravity.END);
                }
                break;
            case R.id.lAd_sub_cat:
                showSplashBtnAd();
                break;
            case R.id.lBack_sub_cat:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded, and an absolute offset at or past the total scroll
        // range means collapsed. With a range of 200, for example, -200 hides the toolbar and 0
        // shows it again. An offset of -80 counts as idle and leaves the toolbar's visibility as
        // it was.
        if (verticalOffset == 0) {
            // Visibility and the log change only on entering a state, not on every offset callback
            // within it.
            if (state != State.EXPANDED) {
                toolbar_sub_cat.setVisibility(View.VISIBLE);
                Log.e(TAG, "Expanded");
            }
            state = State.EXPANDED;

        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                toolbar_sub_cat.setVisibility(View.INVISIBLE);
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
    protected void onResume() {
        super.onResume();
        setupBannerAd();

        // Compares the current preferences with the values captured at start, ignoring case. On a
        // difference, the recreate is posted to run 10 ms later on this thread's looper instead of
        // inside onResume.
        if (!sharedPref.getFontSize().equalsIgnoreCase(fontSize) || !sharedPref.getFontName().equalsIgnoreCase(fontName)) {
            new Handler().postDelayed(() -> {
                recreate();
            },10);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance leaves a newer one's reference intact.
        if (subCatActivity == this) subCatActivity = null;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open end drawer first and leaves the screen only when the drawer is
        // closed.
        if (mDrawer.isDrawerOpen(Gravity.END)) {
            mDrawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
