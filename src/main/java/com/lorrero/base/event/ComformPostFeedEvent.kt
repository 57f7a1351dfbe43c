package com.lorrero.base.event

/**
 * 发布帖子
 */
class ComformPostFeedEvent : BaseLiveDataEvent() {
}
