/*
 * Butter Knife view binder for ContentActivity: the constructor looks up each annotated view by id
 * in the source view and assigns it to the matching field, and unbind sets them all to null. The
 * one-argument constructor uses the activity window's decor view as the source.
 * findRequiredViewAsType throws when a view is missing or of another type, naming the field in its
 * message, so the layout must keep every id and view class listed here. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.melrenia.usingsnapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrenia.usingsnapp.R;

public class ContentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes it the marker that bindings are gone.
   */
  private ContentActivity target;

  public ContentActivity_ViewBinding(ContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentActivity_ViewBinding(ContentActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name for its error text; the id and expected class must match
    // the layout.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar_content, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolbar'", Toolbar.class);
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenu_content, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_content, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_content, "field 'lBack'", LinearLayout.class);
    target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar_content, "field 'txt_title_toolbar'", TextView.class);
    target.img_below_image_content = Utils.findRequiredViewAsType(source, R.id.img_below_image_content, "field 'img_below_image_content'", ImageView.class);
    target.card_img_content = Utils.findRequiredViewAsType(source, R.id.card_img_content, "field 'card_img_content'", CardView.class);
    target.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", ImageView.class);
    target.txt_title_content = Utils.findRequiredViewAsType(source, R.id.txt_title_content, "field 'txt_title_content'", TextView.class);
    target.txt_desc_content = Utils.findRequiredViewAsType(source, R.id.txt_desc_content, "field 'txt_desc_content'", TextView.class);
    target.txt_related_contents = Utils.findRequiredViewAsType(source, R.id.txt_related_contents, "field 'txt_related_contents'", TextView.class);
    target.related_content_recycler = Utils.findRequiredViewAsType(source, R.id.related_content_recycler, "field 'related_content_recycler'", RecyclerView.class);
    target.nested_scroll_content = Utils.findRequiredViewAsType(source, R.id.nested_scroll_content, "field 'nested_scroll_content'", NestedScrollView.class);
    target.card_share_content = Utils.findRequiredViewAsType(source, R.id.card_share_content, "field 'card_share_content'", CardView.class);
    target.fab_fave_content = Utils.findRequiredViewAsType(source, R.id.fab_fave_content, "field 'fab_fave_content'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ContentActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder counts as unbound even if a later step fails.
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbinding.
    target.appBar = null;
    target.toolbar = null;
    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.txt_title_toolbar = null;
    target.img_below_image_content = null;
    target.card_img_content = null;
    target.img_content = null;
    target.txt_title_content = null;
    target.txt_desc_content = null;
    target.txt_related_contents = null;
    target.related_content_recycler = null;
    target.nested_scroll_content = null;
    target.card_share_content = null;
    target.fab_fave_content = null;
  }
}
