/*
 * An edit text that takes its bold typeface and one of the bold text sizes from SharedPref.
 */
package com.melrenia.usingsnapp.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melrenia.usingsnapp.others.SharedPref;

public class BoldEditText extends AppCompatEditText {

    private SharedPref sharedPref;

    public BoldEditText(Context context) {
        super(context);
        initial(context);
    }

    public BoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public BoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    /**
     * Every constructor calls this after super, so views built in code and views inflated from
     * layouts look the same. Preferences are read once, so later changes affect only new views.
     * This uses the same size getter as BoldTextView4.
     */
    private void initial(Context context) {
        sharedPref = new SharedPref(context);
        setTextSize(sharedPref.getBoldSize4());
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedPref.getBoldFontType());
        setTypeface(typeface);
    }
}
