/*
 * A text view styled with the bold typeface and the fourth bold size from SharedPref.
 */
package com.melrenia.usingsnapp.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrenia.usingsnapp.others.SharedPref;

public class BoldTextView4 extends AppCompatTextView {

    private SharedPref sharedPref;

    public BoldTextView4(Context context) {
        super(context);
        initial(context);
    }

    public BoldTextView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public BoldTextView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * This runs after super in each constructor and uses the same size getter as BoldEditText, so
     * both show bold text at one size. setTextSize(float) reads the value as sp. Preference
     * changes reach only views created later.
     */
    private void initial(Context context) {
        sharedPref = new SharedPref(context);
        setTextSize(sharedPref.getBoldSize4());
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedPref.getBoldFontType());
        setTypeface(typeface);
    }
}
