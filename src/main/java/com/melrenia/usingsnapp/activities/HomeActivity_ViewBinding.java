/*
 * Looks up the home screen's views by resource id and stores each one in a field of a
 * HomeActivity, then clears those fields again on unbind. The one-argument constructor searches
 * from the window's decor view, so the home layout must already be in the window when it runs. The
 * two-argument form lets any inflated hierarchy serve as the search root. Each lookup fails at
 * once if its id is absent or its view is of another class, and unbind may be called only once per
 * binding.
 */
package com.melrenia.usingsnapp.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrenia.usingsnapp.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is missing or its
    // view is not of the given class. Several ids differ from their field names: rl_in_collaps
    // comes from rl_in_collaps_home, lAd_search from lAd_search_home and lSearch_toolbar from
    // lSearch_toolbar_home. A rename must therefore keep the id and the field in step.
    target.rootLayoutHome = Utils.findRequiredViewAsType(source, R.id.rootLayout_home, "field 'rootLayoutHome'", LinearLayout.class);
    target.appBar_cats = Utils.findRequiredViewAsType(source, R.id.appBar_cats, "field 'appBar_cats'", AppBarLayout.class);
    target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar_home, "field 'txt_title_toolbar'", TextView.class);
    target.lAd_home = Utils.findRequiredViewAsType(source, R.id.lAd_home, "field 'lAd_home'", LinearLayout.class);
    target.lMenu_home = Utils.findRequiredViewAsType(source, R.id.lMenu_home, "field 'lMenu_home'", LinearLayout.class);
    target.rl_in_collaps = Utils.findRequiredViewAsType(source, R.id.rl_in_collaps_home, "field 'rl_in_collaps'", LinearLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search_home, "field 'rl_search'", RelativeLayout.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    target.img_search_collaps = Utils.findRequiredViewAsType(source, R.id.img_search_collaps, "field 'img_search_collaps'", ImageView.class);
    target.categories_recycler = Utils.findRequiredViewAsType(source, R.id.categories_recycler, "field 'categories_recycler'", RecyclerView.class);
    target.rl_in_toolbar_home = Utils.findRequiredViewAsType(source, R.id.rl_in_toolbar_home, "field 'rl_in_toolbar_home'", RelativeLayout.class);
    target.rl_search_toolbar_home = Utils.findRequiredViewAsType(source, R.id.rl_search_toolbar_home, "field 'rl_search_toolbar_home'", RelativeLayout.class);
    target.txt_title_in_collaps_home = Utils.findRequiredViewAsType(source, R.id.txt_title_in_collaps_home, "field 'txt_title_in_collaps_home'", TextView.class);
    target.rlSearch_recycler_home = Utils.findRequiredViewAsType(source, R.id.rlSearch_recycler_home, "field 'rlSearch_recycler_home'", RelativeLayout.class);
    target.search_recycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'search_recycler'", RecyclerView.class);
    target.search_progress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'search_progress'", ProgressBar.class);
    target.txtNoResultForSearch = Utils.findRequiredViewAsType(source, R.id.txtNoResultForSearch, "field 'txtNoResultForSearch'", TextView.class);
    target.lAd_search = Utils.findRequiredViewAsType(source, R.id.lAd_search_home, "field 'lAd_search'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.lSearch_toolbar = Utils.findRequiredViewAsType(source, R.id.lSearch_toolbar_home, "field 'lSearch_toolbar'", LinearLayout.class);
    target.nested_scroll_home = Utils.findRequiredViewAsType(source, R.id.nested_scroll_home, "field 'nested_scroll_home'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds the reference already dropped and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity stops holding its old
    // views. A field added to the constructor needs a matching line below.
    target.rootLayoutHome = null;
    target.appBar_cats = null;
    target.txt_title_toolbar = null;
    target.lAd_home = null;
    target.lMenu_home = null;
    target.rl_in_collaps = null;
    target.rl_search = null;
    target.txtSearch = null;
    target.img_search_collaps = null;
    target.categories_recycler = null;
    target.rl_in_toolbar_home = null;
    target.rl_search_toolbar_home = null;
    target.txt_title_in_collaps_home = null;
    target.rlSearch_recycler_home = null;
    target.search_recycler = null;
    target.search_progress = null;
    target.txtNoResultForSearch = null;
    target.lAd_search = null;
    target.edtSearch = null;
    target.lSearch_toolbar = null;
    target.nested_scroll_home = null;
  }
}
