/*
 * Parses the bundled font list JSON into Font entries, two fonts with a name, a regular file and a
 * bold file each, and checks that the parser gives back an empty list for a top-level object or an
 * entry without file names.
 */
package com.melrenia.usingsnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrenia.usingsnapp.entities.Font;
import com.melrenia.usingsnapp.others.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void fontsListIsParsedFromTheBundledJson() {
        List<Font> fonts = Utilities.getFontsList(Utilities.loadJSONFromAsset(RuntimeEnvironment.getApplication(), "FontsName.json"));
        assertEquals(2, fonts.size());
        assertEquals("یکان", fonts.get(0).getName());
        assertEquals("iran_yekan.ttf", fonts.get(0).getRegularName());
        assertEquals("iran_yekan_bold.ttf", fonts.get(0).getBoldName());
        assertEquals("dejavu_sans_condensed_bold.ttf", fonts.get(1).getBoldName());

        // Input that is not a list, or whose entries lack file names, gives an empty list instead
        // of a failure.
        assertTrue(Utilities.getFontsList("{\"name\": \"not a list\"}").isEmpty());
        assertTrue(Utilities.getFontsList("[{\"name\": \"no files\"}]").isEmpty());
    }
}
