/*
 * Carries one non-null TagBean and declares no body of its own.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.tag.TagBean

class FollowTagEvent(var tagBean: TagBean) : BaseLiveDataEvent()
