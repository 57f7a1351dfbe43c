package com.lorrero.carplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the licence-plate recogniser. The real one runs recognition models (the files the
 * app downloads) in native code, which no served package provides and which would outgrow its one
 * caller; this stand-in finds no plate in any picture, so pictures are posted without plate
 * covers.
 */
public class RecognicePlateHelper {

    /**
     * The plates in the picture at picPath, found with the given model files: always none here.
     */
    public List<PlateParam> getRealPlateMsgList(String plateModelPath, String annZhModelPath,
                                                String annModelPath, String picPath) {
        return new ArrayList<>();
    }
}
