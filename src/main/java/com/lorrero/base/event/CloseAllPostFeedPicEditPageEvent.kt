package com.lorrero.base.event

/**
 * 关闭发布帖子页面所有页面
 */
class CloseAllPostFeedPicEditPageEvent : BaseLiveDataEvent() {
}
