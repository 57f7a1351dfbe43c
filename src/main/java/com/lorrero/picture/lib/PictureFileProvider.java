package com.lorrero.picture.lib;

import androidx.core.content.FileProvider;

/**
 * Shares the picker's camera files with the camera app (authority: package + ".picture.provider").
 * Its own class, so that the manifest can hold it beside the app's other FileProvider.
 */
public class PictureFileProvider extends FileProvider {
}
