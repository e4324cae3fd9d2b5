/*
 * Assigns and clears FontSizeDialog's six bound views: the three clickable size rows and their
 * three labels. The one-argument constructor searches the dialog window's decor view, which holds
 * the layout once setContentView has run. Each lookup fails if its id is missing or has the wrong
 * view type.
 */
package com.melrenia.usingsnapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrenia.usingsnapp.R;

public class FontSizeDialog_ViewBinding implements Unbinder {
  private FontSizeDialog target;

  public FontSizeDialog_ViewBinding(FontSizeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that holds all six ids, such as the decor view passed by the
   * constructor above.
   */
  public FontSizeDialog_ViewBinding(FontSizeDialog target, View source) {
    this.target = target;

    // The descriptive string names the field in the failure message when this lookup fails.
    target.lSmall_fontSize = Utils.findRequiredViewAsType(source, R.id.lSmall_fontSize_dialog, "field 'lSmall_fontSize'", LinearLayout.class);
    target.lMedium_fontSize = Utils.findRequiredViewAsType(source, R.id.lMedium_fontSize_dialog, "field 'lMedium_fontSize'", LinearLayout.class);
    target.lLarge_fontSize = Utils.findRequiredViewAsType(source, R.id.lLarge_fontSize_dialog, "field 'lLarge_fontSize'", LinearLayout.class);
    target.txtSmall_fontSize = Utils.findRequiredViewAsType(source, R.id.txtSmall_fontSize_dialog, "field 'txtSmall_fontSize'", TextView.class);
    target.txtMedium_fontSize = Utils.findRequiredViewAsType(source, R.id.txtMedium_fontSize_dialog, "field 'txtMedium_fontSize'", TextView.class);
    target.txtLarge_fontSize = Utils.findRequiredViewAsType(source, R.id.txtLarge_fontSize_dialog, "field 'txtLarge_fontSize'", TextView.class);
  }

  @Override
  public void unbind() {
    FontSizeDialog target = this.target;
    // Calling unbind twice throws; the first call drops the target and nulls every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lSmall_fontSize = null;
    target.lMedium_fontSize = null;
    target.lLarge_fontSize = null;
    target.txtSmall_fontSize = null;
    target.txtMedium_fontSize = null;
    target.txtLarge_fontSize = null;
  }
}
