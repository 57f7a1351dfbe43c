/*
 * An empty FileProvider subclass; all of its behavior comes from FileProvider.
 */
package com.lorrero.lorrero.application;

import androidx.core.content.FileProvider;

public class LorreroProvider extends FileProvider {
}
