/*
 * Reads a file from the held context's assets and returns its contents decoded as UTF-8 text.
 */
package com.lorrero.base.util;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssestsReader {

    Context context;

    public AssestsReader(Context context) {
        this.context = context;
    }

    public String read(String filename) {
        InputStream in = null;
        try {
            in = context.getAssets().open(filename);
            if (in == null) {
                return null;
            }
            // The buffer is sized from available() and filled by a single read call before
            // decoding.
            int length = 0;
            length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            return EncodingUtils.getString(buffer, "UTF-8");
        } catch (IOException e) {
            LogUtils.e(e);
        }finally {
            try {
                if (in != null) {
                    in.close();
                }
            }catch (IOException e) {
                LogUtils.e(e);
            }
        }
        // Reached only after an IOException from opening or reading, which is logged, so callers
        // get an empty string; a null stream returns null earlier.
        return "";
    }
}
