/*
 * A text view that always uses one fixed font file from the assets folder.
 */
package com.melrenia.usingsnapp.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RegularTextView extends AppCompatTextView {
    public RegularTextView(Context context) {
        super(context);
        initial(context);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * This ignores SharedPref entirely, so user font choices never reach this view. Its text size
     * comes only from layout attributes or the default.
     */
    private void initial(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iran_yekan.ttf");
        setTypeface(typeface);
    }
}
