package com.lorrero.ucrop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorrero.ucrop.model.CutInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Crops several pictures in a row on UCropActivity; the answer (REQUEST_MULTI_CROP) holds one
 * CutInfo per picture under EXTRA_OUTPUT_URI_LIST.
 */
public class UCropMulti {
    public static final int REQUEST_MULTI_CROP = 609;
    public static final String EXTRA_OUTPUT_URI_LIST = "com.lorrero.ucrop.OutputUriList";

    /**
     * Crops go to outputDir; options as for UCropActivity.getIntent.
     */
    public static Intent getIntent(Context context, ArrayList<CutInfo> list, File outputDir, @Nullable Bundle options) {
        Intent intent = new Intent(context, UCropActivity.class);
        if (options != null) {
            intent.putExtras(options);
        }
        intent.putExtra(UCropActivity.EXTRA_CUT_INFO_LIST, list);
        intent.putExtra(UCropActivity.EXTRA_OUTPUT_DIR, outputDir.getAbsolutePath());
        return intent;
    }

    /**
     * The crops of the answer; an empty list when it holds none.
     */
    @SuppressWarnings("unchecked")
    public static List<CutInfo> getOutput(@Nullable Intent intent) {
        ArrayList<CutInfo> result = new ArrayList<>();
        if (intent != null) {
            Serializable list = intent.getSerializableExtra(EXTRA_OUTPUT_URI_LIST);
            if (list instanceof List) {
                result.addAll((List<CutInfo>) list);
            }
        }
        return result;
    }
}
