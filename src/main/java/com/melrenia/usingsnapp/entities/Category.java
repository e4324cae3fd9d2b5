package com.melrenia.usingsnapp.entities;

import java.io.Serializable;

/**
 * A row of the Categories table. Serializable, because it travels in an Intent extra and in a
 * fragment's arguments.
 */
public class Category implements Serializable {

    /**
     * The Contents rows of this category carry this value as their sub_id.
     */
    private int id;
    private String name;
    private String image;
    /**
     * Kept as text, since it is shown with setText as it is stored.
     */
    private String count;

    /**
     * Read when the category's articles are looked up by category id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
