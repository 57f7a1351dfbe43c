/*
 * Event wrapping one non-null TagBean, timestamped at construction.
 */
package app.event

import com.lorrero.base.entity.tag.TagBean

class TagEvent(val tag: TagBean) : BaseEvent()
