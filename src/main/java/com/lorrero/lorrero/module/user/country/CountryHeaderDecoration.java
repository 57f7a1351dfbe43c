/*
 * Draws sticky letter headers for sections of a country RecyclerView. getSectionId turns an
 * adapter position into a section index using sectionStarts, and each section's header holder is
 * inflated, bound, measured and cached the first time it is needed. getItemOffsets uses the cached
 * header height to leave a gap above the first item of each section. onDrawOver paints each
 * visible section's header into that gap. The topmost header stays pinned at the top until the
 * next section's header pushes it up.
 */
package com.lorrero.lorrero.module.user.country;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.util.FontUtil;
import com.lorrero.ucrop.R;

import java.util.HashMap;
import java.util.Map;

class CountryHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Entry i works as the exclusive end of section i. With {3, 5}, positions 0–2 are section 0,
     * 3–4 are section 1, and position 5 or higher has no section (NO_ID), so it gets no header.
     */
    private int[] sectionStarts;

    /**
     * Keyed by section id and never cleared, so each header keeps the text and size from its first
     * bind.
     */
    private Map<Long, RecyclerView.ViewHolder> headerViews = new HashMap<>();

    public CountryHeaderDecoration(int[] sectionStarts) {
        this.sectionStarts = sectionStarts;
    }

    private String letterAt(int index) {
        // Index 0 gives "a" and 2 gives "c". Indexes outside 0–25 give null, and that null is what
        // the header text is set to.
        return index >= 0 && index < 26 ? String.valueOf((char) ((int) 'a' + index)) : null;
    }

    /**
     * The header must be measured and laid out here, because both callbacks read its height before
     * it is ever drawn.
     */
    private RecyclerView.ViewHolder obtainHeaderHolder(RecyclerView recyclerView, int position) {
        long sectionId = getSectionId(position);
        if (headerViews.containsKey(sectionId)) {
            return headerViews.get(sectionId);
        } else {
            HeaderHolder holder = createHeaderHolder(recyclerView);
            View header = holder.itemView;
            bindHeader(holder, position);
            // Width is fixed to the list width and height is left unspecified, so the header wraps
            // its content; getChildMeasureSpec then subtracts the list padding and applies the
            // header's layout params.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // Laid out at the origin; onDrawOver places it on screen by translating the canvas
            // instead.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(sectionId, holder);
            return holder;
        }
    }

    /**
     * Returns the first index whose entry is greater than the position, or NO_ID once the position
     * is past every entry.
     */
    private long getSectionId(int position) {
        for (int i = 0; i < sectionStarts.length; i++) {
            if (position < sectionStarts[i]) {
                return i;
            }
        }
        return RecyclerView.NO_ID;
    }

    /**
     * Returns the y at which to draw the header, which is normally one header height above the
     * child's top. Only the first visible child (child == 0) can stick or be pushed. Example: both
     * headers are 40 high and the next section's first child is at y 60, so offset = 60 − (40 +
     * 40) = −20 and the current header slides 20 pixels up.
     */
    private int getStickyOffset(RecyclerView recyclerView, View view, View header, int position, int child) {
        int headerHeight = header.getHeight();
        int top = (int) view.getY() - headerHeight;
        if (child == 0) {
            int count = recyclerView.getChildCount();
            long currentId = getSectionId(position);
            for (int i = 1; i < count; i++) {
                View next = recyclerView.getChildAt(i);
                int adapterPosition = recyclerView.getChildAdapterPosition(next);
                // Skips children that have no adapter position, such as views being removed.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    continue;
                }
                long nextId = getSectionId(adapterPosition);
                if (nextId != currentId) {
                    int offset = (int) recyclerView.getChildAt(i).getY()
                            - (headerHeight + obtainHeaderHolder(recyclerView, adapterPosition).itemView.getHeight());
                    if (offset < 0) {
                        return offset;
                    } else {
                        // Only the first child of a different section matters; if it is still far
                        // enough down, stop searching and pin the header.
                        break;
                    }
                }
            }
            // Pins the header at the top while its section's first item has scrolled above the
            // list.
            top = Math.max(0, top);
        }
        return top;
    }

    private boolean hasSection(int position) {
        return getSectionId(position) != RecyclerView.NO_ID;
    }

    /**
     * Uses the same scan as getSectionId. A position with no section leaves the holder unbound.
     */
    private void bindHeader(HeaderHolder holder, int position) {
        for (int i = 0; i < sectionStarts.length; i++) {
            if (position < sectionStarts[i]) {
                holder.bindView(letterAt(i));
                return;
            }
        }
    }

    private HeaderHolder createHeaderHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_header, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * A position starts a section when it is 0 or when the position before it belongs to a
     * different section.
     */
    private boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        }
        return getSectionId(position - 1) != getSectionId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first item of a section gets a top inset, equal to its header's height; other
        // items, and items with no section, get zero.
        int position = parent.getChildAdapterPosition(view);
        int top = 0;
        if (position != RecyclerView.NO_POSITION && hasSection(position) && isSectionStart(position)) {
            top = obtainHeaderHolder(parent, position).itemView.getHeight();
        }
        outRect.set(0, top, 0, 0);
    }

    /**
     * Children are visited in layout order and one header is drawn each time the section id
     * changes, with preId tracking the last section drawn.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        long preId = RecyclerView.NO_ID;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasSection(position)) {
                continue;
            }
            long currentId = getSectionId(position);
            if (currentId != preId) {
                View view = obtainHeaderHolder(parent, position).itemView;
                // The canvas translation is saved and restored around each header, so later
                // headers start from an untranslated canvas.
                c.save();
                int translateX = child.getLeft();
                int translateY = getStickyOffset(parent, child, view, position, i);
                c.translate(translateX, translateY);
                view.setTranslationX(translateX);
                view.setTranslationY(translateY);
                view.draw(c);
                c.restore();
                preId = currentId;
            }
        }
    }

    /**
     * Shows the section letter in FontUtil's typeface.
     */
    private static class HeaderHolder extends CommonViewHolder<String> {

        private TextView headerText;

        HeaderHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.header);
        }

        @Override
        public void bindView(String model) {
            headerText.setText(model);
            headerText.setTypeface(FontUtil.getLEIXODEMOTypeface(itemView.getContext()));
        }
    }
}
