/*
 * Single-method listener handed an UpdateVersionBean, which every implementer must provide.
 */
package app.callback

import com.lorrero.base.entity.version.UpdateVersionBean

interface UpdateVersionCallback {
    fun onUpdateVersion(bean: UpdateVersionBean)
}
