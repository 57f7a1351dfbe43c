/*
 * Result type for a video upload; adds nothing to its inherited PostResultBean members.
 */
package com.lorrero.base.entity.feed.post;

public class VideoUploadResult extends PostResultBean {
}
