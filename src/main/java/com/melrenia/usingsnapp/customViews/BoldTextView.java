/*
 * A text view that takes its bold typeface from SharedPref and sets no size of its own.
 */
package com.melrenia.usingsnapp.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrenia.usingsnapp.others.SharedPref;

public class BoldTextView extends AppCompatTextView {

    private SharedPref sharedPref;

    public BoldTextView(Context context) {
        super(context);
        initial(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * This runs in every constructor. The font file is fonts/ plus the stored bold font name, and
     * the text size comes from XML attributes or the default.
     */
    private void initial(Context context) {
        sharedPref = new SharedPref(context);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedPref.getBoldFontType());
        setTypeface(typeface);
    }

}
