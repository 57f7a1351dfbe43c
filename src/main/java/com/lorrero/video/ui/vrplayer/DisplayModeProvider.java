/*
 * Supplies the VR library with a projection for one custom display mode. Mode 9611 gets a vertical
 * multi fish-eye projection built with 0.745, and any other mode gets null.
 */
package com.lorrero.video.ui.vrplayer;

import com.asha.vrlib.common.MDDirection;
import com.asha.vrlib.strategy.projection.AbsProjectionStrategy;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.strategy.projection.MultiFishEyeProjection;

public class DisplayModeProvider implements IMDProjectionFactory {

    @Override
    public AbsProjectionStrategy createStrategy(int displayMode) {
        if (displayMode != 9611) {
            return null;
        }
        return new MultiFishEyeProjection(0.745f, MDDirection.VERTICAL);
    }
}
