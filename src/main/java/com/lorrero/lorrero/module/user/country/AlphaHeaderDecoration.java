/*
 * Draws a letter header above each section of a RecyclerView list and keeps the current section's
 * header stuck to the top while scrolling. Sections come from the stickyHeader boundaries passed
 * to the constructor. getHeaderId maps an adapter position to a section index, and that index
 * drives both the space reserved in getItemOffsets and the drawing in onDrawOver. getHeader
 * inflates, binds, measures and lays out each section's header view once and caches it; these
 * views are never children of the RecyclerView. onDrawOver stores where each header was drawn as
 * that view's translation, and findHeaderViewUnder uses it for hit testing.
 */
package com.lorrero.lorrero.module.user.country;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.util.FontUtil;
import com.lorrero.lorrero.R;

import java.util.HashMap;
import java.util.Map;

public class AlphaHeaderDecoration extends RecyclerView.ItemDecoration {
  /**
   * Maps a section index to a laid-out header holder. Entries stay until clearHeaderCache is
   * called, so each section's header is inflated and measured only once.
   */
  private Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();
  /**
   * Read as ascending exclusive end positions, one per section.
   */
  private int[] stickyHeader;
  static final long NO_HEADER_ID = -1L;

  public AlphaHeaderDecoration(int[] stickyHeader) {
    this.stickyHeader = stickyHeader;
  }

  /**
   * Returns the index of the first boundary greater than the position. With {3, 5, 9}, positions
   * 0–2 give 0, 3–4 give 1, 5–8 give 2, and 9 or more give NO_HEADER_ID, so items past the last
   * boundary get no header.
   */
  private long getHeaderId(int adapterPosition) {
    for (int i = 0; i < stickyHeader.length; i++) {
      if (adapterPosition < stickyHeader[i]) {
        return i;
      }
    }
    return NO_HEADER_ID;
  }


  private AlphaHeaderVH onCreateHeaderViewHolder(ViewGroup parent) {
    View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_header, parent, false);
    return new AlphaHeaderVH(headerView);
  }

  /**
   * Repeats the boundary search so the header shows the letter of the section that holds
   * headerPosition.
   */
  private void onBindHeaderViewHolder(AlphaHeaderVH viewholder, int headerPosition) {

    for (int i = 0; i < stickyHeader.length; i++) {
      if (headerPosition < stickyHeader[i]) {
        viewholder.bindView(getCharForNumber(i));
        return;
      }
    }

  }

  /**
   * 0 gives "a" and 25 gives "z"; a negative section, or any section from 26 on, gets null.
   */
  private String getCharForNumber(int i) {
    return i >= 0 && i < 26 ? String.valueOf((char) ('a' + i)) : null;
  }

  /**
   * Pushes the first item of each section down by its header's height, leaving a gap for the
   * header to be drawn in; every other item gets a zero offset. The height is read from the cached
   * header, which getHeader has already laid out.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    final int headPosition = parent.getChildAdapterPosition(view);
    int height = 0;
    if (headPosition != RecyclerView.NO_POSITION
        && hasHeader(headPosition)
        && showHeaderAboveItem(headPosition)) {
      RecyclerView.ViewHolder header = getHeader(parent, headPosition);
      height = header.itemView.getHeight();
    }

    outRect.set(0, height, 0, 0);
  }

  /**
   * True for position 0 and for any position whose section differs from the one before it, that
   * is, the first item of a section.
   */
  private boolean showHeaderAboveItem(int itemAdapterPosition) {
    if (itemAdapterPosition == 0) {
      return true;
    }
    return getHeaderId(itemAdapterPosition - 1) != getHeaderId(itemAdapterPosition);
  }

  public void clearHeaderCache() {
    mHeaderCache.clear();
  }

  /**
   * Hit-tests the cached headers with the translation set in onDrawOver. This is needed because
   * their left and top stay at the 0,0 layout from getHeader.
   */
  public View findHeaderViewUnder(float x, float y) {
    for (RecyclerView.ViewHolder vh : mHeaderCache.values()) {
      final View child = vh.itemView;
      float translationX = ViewCompat.getTranslationX(child);
      float translationY = ViewCompat.getTranslationY(child);

      if (x >= child.getLeft() + translationX &&
          x <= child.getRight() + translationX &&
          y >= child.getTop() + translationY &&
          y <= child.getBottom() + translationY) {
        return child;
      }
    }
    return null;
  }

  private boolean hasHeader(int adapterPosition) {
    return getHeaderId(adapterPosition) != NO_HEADER_ID;
  }

  private RecyclerView.ViewHolder getHeader(RecyclerView parent, int adapterPosition) {
    final long key = getHeaderId(adapterPosition);

    if (mHeaderCache.containsKey(key)) {
      return mHeaderCache.get(key);
    } else {
      final AlphaHeaderVH holder = onCreateHeaderViewHolder(parent);
      final View header = holder.itemView;

      onBindHeaderViewHolder(holder, adapterPosition);

      // The parent width is passed as exact and the height as unspecified. getChildMeasureSpec
      // then subtracts padding and applies the header's layout params, so the header spans the
      // list at its natural height.
      int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

      int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
          parent.getPaddingLeft() + parent.getPaddingRight(),
          header.getLayoutParams().width);
      int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
          parent.getPaddingTop() + parent.getPaddingBottom(),
          header.getLayoutParams().height);

      header.measure(childWidth, childHeight);

      // Laying out at 0,0 gives the header a size that getItemOffsets and getHeaderTop read
      // through getHeight. Its on-screen position comes from the canvas translate when it is
      // drawn.
      header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

      mHeaderCache.put(key, holder);

      return holder;
    }
  }

  /**
   * Walks the visible children top to bottom and draws one header per section, at that section's
   * first visible child. For the topmost child this is the sticky header; for the others it is the
   * header sitting in the gap above a section's first item.
   */
  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int childCount = parent.getChildCount();
    long previousHeaderId = -1;

    for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
      final View child = parent.getChildAt(layoutPos);
      final int adapterPos = parent.getChildAdapterPosition(child);

      if (adapterPos != RecyclerView.NO_POSITION && hasHeader(adapterPos)) {
        long headerId = getHeaderId(adapterPos);

        if (headerId != previousHeaderId) {
          previousHeaderId = headerId;
          final View header = getHeader(parent, adapterPos).itemView;
          // The canvas is translated to the header's place and restored afterwards, so the next
          // header starts from untranslated coordinates. The same offset is stored as the view's
          // translation for findHeaderViewUnder.
          c.save();

          final int left = child.getLeft();
          final int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);

          c.translate(left, top);
          header.setTranslationX(left);
          header.setTranslationY(top);
          header.draw(c);
          c.restore();
        }
      }
    }
  }

  /**
   * Places a header just above its child, at the child's y minus the header height; only the
   * topmost child gets the sticky adjustments.
   */
  private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos,
                           int layoutPos) {

    final int headerHeight = header.getHeight();
    int top = ((int) child.getY()) - headerHeight;


    if (layoutPos == 0) {
      final int count = parent.getChildCount();
      final long currentId = getHeaderId(adapterPos);

      // The sticky header is pushed up once the next section's header reaches it.
      for (int i = 1; i < count; i++) {
        int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
        if (adapterPosHere != RecyclerView.NO_POSITION) {
          long nextId = getHeaderId(adapterPosHere);
          if (nextId != currentId) {
            final View next = parent.getChildAt(i);
            int offset = ((int) next.getY()) - (headerHeight + getHeader(parent, adapterPosHere).itemView.getHeight());

            // Worked case: both headers are 40 px tall and the next section's first item is at y
            // 60, giving an offset of -20. The sticky header is drawn from -20 to 20, ending where
            // the next header starts. With that item at y 100 the offset is 20, and the loop
            // stops.
            if (offset < 0) {
              return offset;
            } else {
              break;
            }
          }
        }

      }

      // Clamps the topmost section's header to the top edge: a first child at y -30 with a 40 px
      // header would give -70, so the header is drawn at 0 instead.
      top = Math.max(0, top);
    }

    return top;
  }


  /**
   * Header holder whose text is the section letter, drawn in the typeface that FontUtil returns.
   */
  private static class AlphaHeaderVH extends CommonViewHolder<String> {
    private TextView headerView;

    AlphaHeaderVH(View view) {
      super(view);
      headerView = (TextView) view.findViewById(R.id.header);
    }

    @Override
    public void bindView(String s) {
      headerView.setText(s);
      headerView.setTypeface(FontUtil.getLEIXODEMOTypeface(itemView.getContext()));
    }
  }


}
