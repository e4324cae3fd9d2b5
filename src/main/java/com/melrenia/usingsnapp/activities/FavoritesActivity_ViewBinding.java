/*
 * Fills the favorites screen's five view fields by looking each up by id in a source view, and
 * unbind sets them back to null. The one-argument constructor searches the activity window's decor
 * view, so the whole window's view tree is covered. Each binding can be cleared only once.
 */
package com.melrenia.usingsnapp.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrenia.usingsnapp.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error that is thrown when the id is missing or the
    // view has another type.
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenu_favorites, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_favorites, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_favorites, "field 'lBack'", LinearLayout.class);
    target.favorites_recycler = Utils.findRequiredViewAsType(source, R.id.favorites_recycler, "field 'favorites_recycler'", RecyclerView.class);
    target.txtNo_tagged_item_favorite = Utils.findRequiredViewAsType(source, R.id.txtNo_tagged_item_favorite, "field 'txtNo_tagged_item_favorite'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call throw.
    this.target = null;

    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.favorites_recycler = null;
    target.txtNo_tagged_item_favorite = null;
  }
}
