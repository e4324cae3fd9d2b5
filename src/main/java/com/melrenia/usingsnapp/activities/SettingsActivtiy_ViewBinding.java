/*
 * Finds the settings screen's views by id and assigns them to the matching fields of a
 * SettingsActivtiy, then resets those fields to null when unbind is called. The one-argument
 * constructor searches the activity's decor view, so the settings layout must already be in the
 * window. A missing id or a view of another class fails during construction.
 */
package com.melrenia.usingsnapp.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrenia.usingsnapp.R;

public class SettingsActivtiy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as spent.
   */
  private SettingsActivtiy target;

  public SettingsActivtiy_ViewBinding(SettingsActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivtiy_ViewBinding(SettingsActivtiy target, View source) {
    this.target = target;

    // The quoted text only labels the field in the failure message; the id and class arguments
    // decide what is looked up.
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenu_settings, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_settings, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBack_settings, "field 'lBack'", LinearLayout.class);
    target.rl_select_font_type = Utils.findRequiredViewAsType(source, R.id.rl_select_font_type, "field 'rl_select_font_type'", RelativeLayout.class);
    target.txt_selected_font_type = Utils.findRequiredViewAsType(source, R.id.txt_selected_font_type, "field 'txt_selected_font_type'", TextView.class);
    target.txt_title_select_font_type = Utils.findRequiredViewAsType(source, R.id.txt_title_select_font_type, "field 'txt_title_select_font_type'", TextView.class);
    target.rl_select_font_size = Utils.findRequiredViewAsType(source, R.id.rl_select_font_size, "field 'rl_select_font_size'", RelativeLayout.class);
    target.txt_selected_font_size = Utils.findRequiredViewAsType(source, R.id.txt_selected_font_size, "field 'txt_selected_font_size'", TextView.class);
    target.txt_title_select_font_size = Utils.findRequiredViewAsType(source, R.id.txt_title_select_font_size, "field 'txt_title_select_font_size'", TextView.class);
    target.txt_preview_font_type_size = Utils.findRequiredViewAsType(source, R.id.txt_preview_font_type_size, "field 'txt_preview_font_type_size'", TextView.class);
    target.rl_select_stay_on_app = Utils.findRequiredViewAsType(source, R.id.rl_select_stay_on_app, "field 'rl_select_stay_on_app'", RelativeLayout.class);
    target.switch_stay_on = Utils.findRequiredViewAsType(source, R.id.switch_stay_on, "field 'switch_stay_on'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingsActivtiy target = this.target;
    // Calling unbind twice throws here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twelve fields set in the constructor is reset, so the activity no longer
    // references these views.
    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.rl_select_font_type = null;
    target.txt_selected_font_type = null;
    target.txt_title_select_font_type = null;
    target.rl_select_font_size = null;
    target.txt_selected_font_size = null;
    target.txt_title_select_font_size = null;
    target.txt_preview_font_type_size = null;
    target.rl_select_stay_on_app = null;
    target.switch_stay_on = null;
  }
}
