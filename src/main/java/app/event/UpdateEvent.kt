/*
 * Event carrying a file path, a forced-update flag and an optional version bean.
 */
package app.event

import com.lorrero.base.entity.version.UpdateVersionBean

class UpdateEvent(val filePath: String, val isForceUpdata: Boolean, val versionBean: UpdateVersionBean?) : BaseEvent()
