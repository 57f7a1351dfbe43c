/*
 * Callbacks for one compression run: start, then success with the media list or error.
 */
package com.lorrero.picture.lib.compress;

import com.lorrero.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnCompressListener {
    void onStart();

    void onSuccess(List<LocalMedia> photos);

    void onError(Throwable e);
}
