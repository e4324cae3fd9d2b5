/*
 * Assigns and clears the eight NavMenuFragment view fields: five menu rows and three vertical
 * marker images. There is only a constructor that takes a source view, because a fragment is bound
 * against the view it inflated rather than a window. Each lookup fails if its id is missing or has
 * another view type.
 */
package com.melrenia.usingsnapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrenia.usingsnapp.R;

public class NavMenuFragment_ViewBinding implements Unbinder {
  private NavMenuFragment target;

  public NavMenuFragment_ViewBinding(NavMenuFragment target, View source) {
    this.target = target;

    // Rows and their markers are looked up side by side; rate and privacy have no marker image.
    target.lRate = Utils.findRequiredViewAsType(source, R.id.lRate_nav_menu, "field 'lRate'", LinearLayout.class);
    target.lSettings = Utils.findRequiredViewAsType(source, R.id.lSettings_nav_menu, "field 'lSettings'", LinearLayout.class);
    target.imgVertical_settings = Utils.findRequiredViewAsType(source, R.id.imgVertical_settings_nav_menu, "field 'imgVertical_settings'", ImageView.class);
    target.lSearch = Utils.findRequiredViewAsType(source, R.id.lSearch_nav_menu, "field 'lSearch'", LinearLayout.class);
    target.imgVertical_searh = Utils.findRequiredViewAsType(source, R.id.imgVertical_searh_nav_menu, "field 'imgVertical_searh'", ImageView.class);
    target.lFavorites = Utils.findRequiredViewAsType(source, R.id.lFavorites_nav_menu, "field 'lFavorites'", LinearLayout.class);
    target.imgVertical_fave = Utils.findRequiredViewAsType(source, R.id.imgVertical_fave_nav_menu, "field 'imgVertical_fave'", ImageView.class);
    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_nav_menu, "field 'lPrivacy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavMenuFragment target = this.target;
    // A second unbind throws; the first drops the target so that later calls can detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the fragment no longer references the views.
    target.lRate = null;
    target.lSettings = null;
    target.imgVertical_settings = null;
    target.lSearch = null;
    target.imgVertical_searh = null;
    target.lFavorites = null;
    target.imgVertical_fave = null;
    target.lPrivacy = null;
  }
}
