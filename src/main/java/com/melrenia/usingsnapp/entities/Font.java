package com.melrenia.usingsnapp.entities;

/**
 * A font that the settings offer: its shown name and its regular and bold files under
 * assets/fonts.
 */
public class Font {

    private String name;
    /**
     * regularName and boldName come straight from the JSON keys of the same names in getFontsList.
     */
    private String regularName;
    private String boldName;

    public Font(String name, String regularName, String boldName) {
        this.name = name;
        this.regularName = regularName;
        this.boldName = boldName;
    }

    public String getName() {
        return name;
    }

    public String getRegularName() {
        return regularName;
    }

    public String getBoldName() {
        return boldName;
    }
}
