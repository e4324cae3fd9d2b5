/*
 * An empty subclass that inherits all FileProvider behavior unchanged.
 */
package com.melrenia.usingsnapp.others;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
