package com.lorrero.lorrero.application;

import androidx.core.content.FileProvider;

/**
 * A separate FileProvider subclass, so it can have its own manifest entry beside LorreroProvider.
 */
public class BuglyFileProvider extends FileProvider {
}
