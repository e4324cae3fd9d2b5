package com.melrenia.usingsnapp.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the category tabs: the fragments in the order they were added, each with its title.
 */
public class SubCatViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel to mTitles: index i of both lists is page i, so the two must always grow together.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();

    public SubCatViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends a page at the end; the title goes into mTitles at the same index, so getPageTitle(i)
     * matches getItem(i).
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for this only when the FragmentManager holds no fragment for
        // this page yet.
        return mFragments.get(position);
    }

    /**
     * A rebuilt screen's pager shows the fragments that the FragmentManager restored, not the
     * ones added anew, so the list keeps the one that each page really shows.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
