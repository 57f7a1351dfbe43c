/*
 * Gives every card in a horizontal list the same size and spacing, with wider outer margins on the
 * first and last card. onCreateViewHolder records the card size once from the parent's measured
 * size, and onBindViewHolder applies that size, the padding and the margins to each bound item.
 */
package com.lorrero.base.widget.pageRecyclerview.alignLeft;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.util.DensityUtils;

public abstract class CardAdapter extends RecyclerView.Adapter {

    private int itemWidth;
    private int itemHeight;
    private int mPagePadding = 5;
    /**
     * Spacing in pixels, 5 dp by default, used as the item's side padding and as its margins;
     * setmPagePadding replaces it.
     */
    private int padding = (int) DensityUtils.dp2px(5);

    /**
     * 设置View的margin
     *
     * @param v
     * @param l 左
     * @param r 右
     * @param t 上
     * @param b 下
     */
    private void setViewMargin(View v, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.setMargins(l, t, r, b);
        v.setLayoutParams(p);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View itemView = holder.itemView;
        itemView.setPadding(padding, 0, padding, 0);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = this.itemWidth;
        lp.height = this.itemHeight;
        // A height of 0 means no size was recorded, so the item fills the parent's height instead.
        if (lp.height <= 0) lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        itemView.setLayoutParams(lp);
        // The first item gets a left margin of three paddings and the last a right margin of
        // three; all others get one padding on each side. With padding 10 px: first is 30/10,
        // middle 10/10, last 10/30. A single item gets 30 on both sides.
        setViewMargin(itemView,
                position == 0 ? padding * 3 : padding, 0,
                position == getItemCount() - 1 ? padding * 3 : padding, 0);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs only while both sizes are unset, so the size is fixed by the first call and later
        // parent resizes are ignored. With a 1080 px parent and 15 px padding, width = 1080 - 90 =
        // 990.
        if (this.itemWidth <= 0 && this.itemHeight <= 0) {
            this.itemWidth = parent.getMeasuredWidth() - this.padding * 6;
            this.itemHeight = parent.getMeasuredHeight();
        }
        return null;
    }



    @Override
    public int getItemCount() {
        return 0;
    }

    public void setmPagePadding(int mPagePadding) {
        // Converts dp to pixels. A width already recorded in onCreateViewHolder keeps the padding
        // that was in effect then.
        this.padding = (int) DensityUtils.dp2px(mPagePadding);
    }


}
