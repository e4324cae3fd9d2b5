/*
 * Builds the side navigation menu inside a DrawerLayout. Its five rows open the app rating,
 * settings, search on the home screen, favorites or the privacy policy, and each then closes the
 * drawer. The host must hand over the drawer with setUpDrawer before any row is tapped, since
 * closing reads that field without a null check. setSelectedItem marks the row for the current
 * screen and works only after onCreateView has bound the views.
 */
package com.melrenia.usingsnapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.activities.FavoritesActivity;
import com.melrenia.usingsnapp.activities.HomeActivity;
import com.melrenia.usingsnapp.activities.SettingsActivtiy;
import com.melrenia.usingsnapp.others.SharedPref;
import com.melrenia.usingsnapp.others.Utilities;

public class NavMenuFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.lRate_nav_menu)
    LinearLayout lRate;

    @BindView(R.id.lSettings_nav_menu)
    LinearLayout lSettings;

    @BindView(R.id.imgVertical_settings_nav_menu)
    ImageView imgVertical_settings;

    @BindView(R.id.lSearch_nav_menu)
    LinearLayout lSearch;

    @BindView(R.id.imgVertical_searh_nav_menu)
    ImageView imgVertical_searh;

    @BindView(R.id.lFavorites_nav_menu)
    LinearLayout lFavorites;

    @BindView(R.id.imgVertical_fave_nav_menu)
    ImageView imgVertical_fave;

    @BindView(R.id.lPrivacy_nav_menu)
    LinearLayout lPrivacy;

    private SharedPref sharedPref;
    /**
     * Set only by setUpDrawer and null until then.
     */
    private DrawerLayout mDrawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, since the fragment manager attaches the
        // returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_menu, container, false);
        // Binds the fields from the inflated view; initialViews uses them next, so this order is
        // required.
        ButterKnife.bind(this, view);

        initialViews();

        return view;
    }

    private void initialViews() {
        sharedPref = new SharedPref(getContext());

        lRate.setOnClickListener(this);
        lSettings.setOnClickListener(this);
        lSearch.setOnClickListener(this);
        lFavorites.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);
    }

    // keep the drawer layout that this menu closes
    public void setUpDrawer(DrawerLayout drawer) {
        mDrawerLayout = drawer;
    }


    @Override
    public void onClick(View v) {
        // Every branch closes the drawer after starting its action; ids without a branch are
        // ignored.
        switch (v.getId()) {
            case R.id.lRate_nav_menu:
                Utilities.openAppRating(getContext());
                closeDrawer();
                break;
            case R.id.lSettings_nav_menu:
                Intent intentSettings = new Intent(getActivity(), SettingsActivtiy.class);
                startActivity(intentSettings);
                closeDrawer();
                break;
            case R.id.lSearch_nav_menu:
                Intent intentSearch = new Intent(getActivity(), HomeActivity.class);
                // If a HomeActivity is already in the task, the activities above it are finished
                // and it receives this intent, rather than a new home screen being stacked on top.
                intentSearch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Asks the home screen to start in search mode; the key must match the one
                // HomeActivity reads.
                intentSearch.putExtra("search_state", true);
                startActivity(intentSearch);
                closeDrawer();
                break;
            case R.id.lFavorites_nav_menu:
                Intent intentFavorite = new Intent(getActivity(), FavoritesActivity.class);
                startActivity(intentFavorite);
                closeDrawer();
                break;
            case R.id.lPrivacy_nav_menu:
                Utilities.privacyPolicy(getContext());
                closeDrawer();
                break;
        }
    }


    // close drawer
    private void closeDrawer() {
        // Only the drawer at the END edge is checked and closed, so a drawer on the other edge
        // stays open.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    // background and icon button
    public void setSelectedItem(int flag) {


        // Every row is reset to transparent and every marker hidden before one is chosen, so a
        // previous selection never lingers.
        lRate.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        lSettings.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        lSearch.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        lFavorites.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        lPrivacy.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        imgVertical_settings.setVisibility(View.INVISIBLE);
        imgVertical_searh.setVisibility(View.INVISIBLE);
        imgVertical_fave.setVisibility(View.INVISIBLE);

        // set new color and icon for selected item
        if (flag == Utilities.flag_settings) {
            lSettings.setBackgroundColor(getContext().getResources().getColor(R.color.medium_transparent_font));
            imgVertical_settings.setVisibility(View.VISIBLE);
        } else if (flag == Utilities.flag_search) {
            lSearch.setBackgroundColor(getContext().getResources().getColor(R.color.medium_transparent_font));
            imgVertical_searh.setVisibility(View.VISIBLE);
        } else if (flag == Utilities.flag_favorites) {
            lFavorites.setBackgroundColor(getContext().getResources().getColor(R.color.medium_transparent_font));
            imgVertical_fave.setVisibility(View.VISIBLE);
        }

    }
}
