/*
 * Variant of the video list that places a sticky header decoration at the first item published
 * before the date of the newest item, separating the latest day's videos from older ones. The
 * newest date comes from the first item of the first page; splitNewVideos scans each later page
 * until a divider is found, with size counting the items already scanned so the divider index
 * covers the whole list. A refresh resets this state. splitNewVideos must run before
 * super.showVideos, which sets loaded to true.
 */
package com.lorrero.lorrero.main;

import android.view.View;

import com.lorrero.base.entity.video.VideoItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoRecommendFragment extends VideoFragment
{
    private StickyHeaderDecoration decoration;

    private boolean isTimeDividerSet = false;
    /**
     * Integer.MAX_VALUE means no divider has been found yet.
     */
    private int dividerPosition = Integer.MAX_VALUE;
    /**
     * Number of items on pages already scanned, added to the index within the current page.
     */
    private int size = 0;
    private Date latestTime;

    @Override
    void initView(View view)
    {
        super.initView(view);
        decoration = new StickyHeaderDecoration(dividerPosition);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void showVideos(List<VideoItem> list)
    {
        if (isRefresh)
        {
            // Clearing loaded makes splitNewVideos take the newest date from the refreshed first
            // page; super.showVideos sets it true again.
            loaded = false;
            isTimeDividerSet = false;
            size = 0;
            dividerPosition = Integer.MAX_VALUE;
            decoration.setOldPosition(dividerPosition);
        }
        splitNewVideos(list);
        super.showVideos(list);

    }

    private void splitNewVideos(List<VideoItem> list)
    {
        if (!loaded && list.size() > 0)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try
            {
                // A date that fails to parse falls back to the current time.
                latestTime = sdf.parse(list.get(0).getPublished_at());
            }
            catch (ParseException e)
            {
                latestTime = Calendar.getInstance().getTime();
            }
        }
        if (!isTimeDividerSet)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try
            {
                for (int i = 0; i < list.size(); i++)
                {
                    VideoItem info = list.get(i);
                    Date date = sdf.parse(info.getPublished_at());
                    // For example, if items 0 to 4 share the newest date and item 5 is older, the
                    // divider is 5; if a 20-item page has no older item, size becomes 20 and an
                    // older item at index 3 of the next page gives 23.
                    if (date.before(latestTime))
                    {
                        isTimeDividerSet = true;
                        dividerPosition = size + i;
                        decoration.setOldPosition(dividerPosition);
                        break;
                    }
                }
                size += list.size();

            }
            catch (ParseException e)
            {
                // A parse failure still counts the page, so later divider positions stay aligned;
                // scanning resumes with the next page.
                size += list.size();
            }

        }
    }
}
