/*
 * Result type for an audio upload; adds nothing to its inherited PostResultBean members.
 */
package com.lorrero.base.entity.feed.post;

public class AudioUploadResult extends PostResultBean{
}
