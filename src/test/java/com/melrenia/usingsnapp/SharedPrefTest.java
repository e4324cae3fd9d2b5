/*
 * Checks that saving a size name in SharedPref sets nine text sizes at once, three regular and six
 * bold, and that the name is kept even when it is not known.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.melrenia.usingsnapp.others.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    private static int[] sizes(SharedPref prefs) {
        return new int[]{prefs.getRegularSize1(), prefs.getRegularSize2(), prefs.getRegularSize3(),
                prefs.getBoldSize1(), prefs.getBoldSize2(), prefs.getBoldSize3(),
                prefs.getBoldSize4(), prefs.getBoldSize5(), prefs.getBoldSize6()};
    }

    @Test
    public void sizeNamesSetTheirTextSizesAndAnUnknownNameKeepsThem() {
        SharedPref prefs = new SharedPref(RuntimeEnvironment.getApplication());
        assertEquals("متوسط", prefs.getFontSize());
        // Medium is the default; small takes 4 from every size and large adds 4, so the last bold
        // size goes 34, 30, 38.
        int[] medium = {14, 18, 20, 12, 14, 15, 16, 20, 34};
        assertArrayEquals(medium, sizes(prefs));

        prefs.setFontSize("کوچک");
        assertArrayEquals(new int[]{10, 14, 16, 8, 10, 11, 12, 16, 30}, sizes(prefs));
        prefs.setFontSize("بزرگ");
        int[] large = {18, 22, 24, 16, 18, 19, 20, 24, 38};
        assertArrayEquals(large, sizes(prefs));
        prefs.setFontSize("متوسط");
        assertArrayEquals(medium, sizes(prefs));

        prefs.setFontSize("بزرگ");
        // An unknown name is saved as given but keeps the sizes of the last known one, here large.
        prefs.setFontSize("huge");
        assertEquals("huge", prefs.getFontSize());
        assertArrayEquals(large, sizes(prefs));
    }
}
