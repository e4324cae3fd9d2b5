/*
 * Callback pair reporting either a chosen category object or a sub-category id.
 */
package com.melrenia.usingsnapp.Interfaces;

import com.melrenia.usingsnapp.entities.Category;

public interface OnClickItem {
    void OnClickCategory(Category category);
    void OnClickSubCategory(int subCategoryId);
}
