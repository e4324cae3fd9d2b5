/*
 * Declares one callback through which a caller passes a boolean flag.
 */
package com.melrenia.usingsnapp.Interfaces;

public interface IFalgBanner {

    void onSetFlag(boolean flag);
}
