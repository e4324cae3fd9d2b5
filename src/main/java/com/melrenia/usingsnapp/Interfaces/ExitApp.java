/*
 * Declares a single no-argument exit callback that implementers carry out.
 */
package com.melrenia.usingsnapp.Interfaces;

public interface ExitApp {
    void exit();
}
