/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package com.lorrero.lorrero.Utils;

import androidx.core.content.FileProvider;

class BuglyFileProvider extends FileProvider {
}
