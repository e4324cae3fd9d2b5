/*
 * Binds and unbinds the single RecyclerView field of FontTypeDialog, looking it up in the dialog
 * window's decor view unless another source view is given.
 */
package com.melrenia.usingsnapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrenia.usingsnapp.R;

public class FontTypeDialog_ViewBinding implements Unbinder {
  private FontTypeDialog target;

  public FontTypeDialog_ViewBinding(FontTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FontTypeDialog_ViewBinding(FontTypeDialog target, View source) {
    this.target = target;

    // Fails if fontTypeRecycler is absent or is not a RecyclerView.
    target.mFontTypeRecycler = Utils.findRequiredViewAsType(source, R.id.fontTypeRecycler, "field 'mFontTypeRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FontTypeDialog target = this.target;
    // Unbind runs once; later calls throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFontTypeRecycler = null;
  }
}
