package com.lorrero.base.util.share;

/**
 * 分享方式的标记接口
 */
public interface IShare {
}
