package com.melrenia.usingsnapp.others;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that fills each row from right to left, whatever the layout direction of the screen.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        // Returning true whatever the view's direction mirrors the column order, so span 0 sits at
        // the right edge.
        return true;
    }
}
