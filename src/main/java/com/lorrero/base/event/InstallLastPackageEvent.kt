/*
 * Carries a file path, a force-update flag and an UpdateVersionBean that may be null.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.version.UpdateVersionBean

class InstallLastPackageEvent(
    var filePath: String,
    var isForceUpdata : Boolean,var versionBean: UpdateVersionBean?
) : BaseLiveDataEvent() {
}
