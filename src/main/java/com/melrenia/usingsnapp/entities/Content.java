package com.melrenia.usingsnapp.entities;

/**
 * A row of the Contents table: an article of the category sub_id. Each query fills only the
 * columns it selects, so the others stay null or 0.
 */
public class Content {

    private int id;
    /**
     * Id of the Category this article belongs to; in the tests, category 2 holds ids 26 to 33.
     */
    private int sub_id;
    private String title;
    private String content;
    /**
     * The tests expect 70 characters for the first article of category 2.
     */
    private String shortContent;
    private String image;
    /**
     * 1 marks a favourite and 0 does not; the favourites queries pick rows with favorite = 1, and
     * updateSubCat writes the value back.
     */
    private int favorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSub_id() {
        return sub_id;
    }

    public void setSub_id(int sub_id) {
        this.sub_id = sub_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
