/*
 * Connects TabFragment's two annotated view fields to the inflated layout. The constructor looks
 * up each view by id and type and assigns it to the target, and unbind clears those fields and the
 * target reference.
 */
package com.melrenia.usingsnapp.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrenia.usingsnapp.R;

public class TabFragment_ViewBinding implements Unbinder {
    private TabFragment target;

    public TabFragment_ViewBinding(TabFragment target, View source) {
        this.target = target;

        target.sub_cat_recycler = Utils.findRequiredViewAsType(source, R.id.sub_cat_recycler, "field 'sub_cat_recycler'", RecyclerView.class);
        target.progress_sub_cates = Utils.findRequiredViewAsType(source, R.id.progress_sub_cates, "field 'progress_sub_cates'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TabFragment target = this.target;
        // A second unbind fails here because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sub_cat_recycler = null;
        target.progress_sub_cates = null;
    }
}
