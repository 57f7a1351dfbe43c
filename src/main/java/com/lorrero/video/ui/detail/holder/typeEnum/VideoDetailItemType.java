package com.lorrero.video.ui.detail.holder.typeEnum;

import app.context.AppContextHolder;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.video.R;

/**
 * Tags are read from integer resources when the enum first loads, so AppContextHolder must
 * already hold a context then; setTag changes the tag for every user.
 */
public enum VideoDetailItemType implements IntTagEnum{
	UNSUPPORT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.unSupport_type)),
	VIDEO_DECS_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.video_decs_type)),
	USER_VIDEO_LIST_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.user_video_list_type)),
	RECOMMEND_VIDEO_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.recommend_video_type)),
	SEPARATOR_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.separator_type)),
	RECOMMEND_TITLE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.recommend_title_type));
	
	private int tag;
	
	VideoDetailItemType(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
	
}
