/*
 * Lists the content rows of one category in a RecyclerView, reading them from the database ten at
 * a time. onCreate takes the Category from the fragment arguments. onCreateView binds the views
 * and posts the first load 500 ms later; initial_sub_cat_list then resets paging and builds the
 * adapter and layout manager. A scroll listener calls loadMoreData once the last row is on screen,
 * and loadMoreData advances offset and appends the next page to the same list. updateSubCat lets
 * other code push a changed favorite flag into a shown row, and a row click opens ContentActivity.
 */
package com.melrenia.usingsnapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrenia.usingsnapp.Interfaces.OnClickItem;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.activities.ContentActivity;
import com.melrenia.usingsnapp.activities.SubCatActivity;
import com.melrenia.usingsnapp.adapters.DataBaseManager;
import com.melrenia.usingsnapp.adapters.SubCatAdapter;
import com.melrenia.usingsnapp.entities.Category;
import com.melrenia.usingsnapp.entities.Content;
import com.melrenia.usingsnapp.others.Utilities;

import java.util.ArrayList;

public class TabFragment extends Fragment implements OnClickItem {

    /**
     * Holds the most recently created instance, set in onCreate; with several tabs alive, only the
     * last one created is reachable through it.
     */
    public static TabFragment tabFragment;
    private static String TAG = TabFragment.class.getSimpleName();
    private DataBaseManager db;
    private Category category = new Category();

    private SubCatAdapter adapter;

    private ArrayList<Content> subCategories = new ArrayList<>();
    private ArrayList<Content> moreData = new ArrayList<>();


    private LinearLayoutManager layoutManager;

    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    @BindView(R.id.sub_cat_recycler)
    RecyclerView sub_cat_recycler;
    @BindView(R.id.progress_sub_cates)
    ProgressBar progress_sub_cates;

    /**
     * Page size and the row offset of the last page requested; initial_sub_cat_list resets both.
     */
    private int limit = 10;
    private int offset = 0;
    /**
     * True while another page may exist. The scroll listener clears it before each fetch so one
     * scroll burst triggers one load, and loadMoreData then sets it again from the size of the
     * page it got.
     */
    private boolean loading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a serializable Category under "category"; the default built at
        // the field is replaced here.
        category = (Category) getArguments().getSerializable("category");
        tabFragment = this;
        Log.e(TAG,category.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tab_fragment, container, false);

        ButterKnife.bind(this, view);

        db = DataBaseManager.getInstance(getContext());

        // The first page is loaded half a second after the view is created, on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initial_sub_cat_list();
            }
        }, 500);

        sub_cat_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 is accepted because RecyclerView also reports a zero scroll after a
                // layout pass, so a first page that fits on screen can trigger the next load
                // without any scrolling.
                if (dy > 0 || dy == 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Fires when the last row is visible. Example: 6 rows visible from
                        // position 4 with 10 rows in total gives 6 + 4 = 10 >= 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            loadMoreData();
                            Log.e(TAG, "Last Item Wow !" + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                            // Do pagination.. i.e. fetch new data
                        }
                    }
                }
            }
        });
        return view;
    }

    private void initial_sub_cat_list() {

        subCategories.clear();
        loading = true;
        limit = 10;
        offset = 0;

        db.openDatabase();
        // Replaces the list object with the first ten rows; loadMoreData later appends to this
        // same object.
        subCategories = db.getSubCategoriesById(category.getId(), limit, offset);
        db.closeDatabase();
        adapter = new SubCatAdapter(subCategories, getContext(), TabFragment.this);
        layoutManager = new LinearLayoutManager(getContext());
        sub_cat_recycler.setLayoutManager(layoutManager);
        sub_cat_recycler.setNestedScrollingEnabled(true);
        sub_cat_recycler.setAdapter(adapter);


        // Hides the spinner 1.5 s later, whatever the query returned.
        new Handler().postDelayed(() -> progress_sub_cates.setVisibility(View.GONE), 1500);
    }


    private void loadMoreData() {

        moreData.clear();
        // Steps by one page. Example: the third page reads rows at offset 20.
        offset = offset + limit;


        db.openDatabase();
        moreData = db.getSubCategoriesById(category.getId(), limit, offset);
        db.closeDatabase();

        // A page shorter than the limit means the table is exhausted, so paging stops; a full page
        // re-enables it even if the next page turns out empty.
        if (moreData.size() < limit) {
            loading = false;
        } else {
            loading = true;
        }

        // An empty page leaves the adapter untouched.
        if (moreData.size() > 0) {
            for (Content sub : moreData) {
                subCategories.add(sub);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void updateSubCat(Content subCat){
        Log.e("test2",category.getId()+" "+subCat.getSub_id());
        try {
            // Rows change only when the item belongs to this tab's category. The first row with a
            // matching id gets the new favorite flag, and only its position is redrawn.
            if (category.getId() == subCat.getSub_id()){
                for (int y=0;y < subCategories.size();y++){
                    if (subCategories.get(y).getId() == subCat.getId()){
                        subCategories.get(y).setFavorite(subCat.getFavorite());
                        adapter.notifyItemChanged(y);
                        break;
                    }
                }
            }
        }catch (Exception e){
            // Exceptions are swallowed; only those with a non-empty message are logged.
            if (!TextUtils.isEmpty(e.getMessage()))
                Log.e(TAG,e.getMessage());
        }
    }

    @Override
    public void OnClickCategory(Category category) {

    }

    @Override
    public void OnClickSubCategory(int subCatId) {
        Intent i = new Intent(getContext(),ContentActivity.class);
        // The adapter passes the article's id, which ContentActivity reads back from the database.
        i.putExtra(Utilities.falg_sub_category,subCatId);
        startActivity(i);
        SubCatActivity.subCatActivity.showSplashAd(33);
    }

    public int getCatId(){
        return category.getId();
    }

}
