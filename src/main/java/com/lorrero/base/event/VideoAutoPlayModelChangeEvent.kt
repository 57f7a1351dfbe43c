package com.lorrero.base.event

/**
 * 选取的视频是否在wifi下自动播放的模式改变了
 */
class VideoAutoPlayModelChangeEvent : BaseLiveDataEvent()
