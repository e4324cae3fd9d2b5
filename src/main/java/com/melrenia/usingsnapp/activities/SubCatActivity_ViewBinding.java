/*
 * Binds the views of a SubCatActivity layout into eight of that activity's fields and clears them
 * again. A constructor looks up each view by id under a given root, or under the window's decor
 * view when none is given. unbind nulls the same fields and can run once per binding, since a
 * second call throws.
 */
package com.melrenia.usingsnapp.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melrenia.usingsnapp.R;

public class SubCatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SubCatActivity target;

  @UiThread
  public SubCatActivity_ViewBinding(SubCatActivity target) {
    // The decor view is the window's root, so every view in the activity's content is found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCatActivity_ViewBinding(SubCatActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent under source or
    // the view is not of the given class.
    target.toolbar_sub_cat = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_cat, "field 'toolbar_sub_cat'", Toolbar.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_sub_cat, "field 'lBack'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_sub_cat, "field 'lAd'", LinearLayout.class);
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenu_sub_cat, "field 'lMenu'", LinearLayout.class);
    target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar_sub_cat, "field 'txt_title_toolbar'", TextView.class);
    target.appBar_sub_cats = Utils.findRequiredViewAsType(source, R.id.appBar_sub_cats, "field 'appBar_sub_cats'", AppBarLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.sub_cat_view_pager = Utils.findRequiredViewAsType(source, R.id.sub_cat_view_pager, "field 'sub_cat_view_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_sub_cat = null;
    target.lBack = null;
    target.lAd = null;
    target.lMenu = null;
    target.txt_title_toolbar = null;
    target.appBar_sub_cats = null;
    target.tab_layout = null;
    target.sub_cat_view_pager = null;
  }
}
