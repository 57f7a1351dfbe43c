/*
 * Builds a StickyRecyclerViewAdapter subclass over a fixed list of strings. It queries header
 * positions and item types directly, with no RecyclerView attached.
 */
package com.lorrero.base.widget.stickey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickyRecyclerViewAdapterTest {

    private static final int TITLE = 1;
    private static final int ROW = 2;

    /** Like the brand list: a letter title before each run of rows. */
    private static class Letters extends StickyRecyclerViewAdapter<String, RecyclerView.ViewHolder> {
        /**
         * A one-character row becomes a TITLE item and any longer row a ROW item, kept in the
         * order given.
         */
        Letters(String... rows) {
            for (String row : rows) {
                mData.add(new StickyItem<>(row, row.length() == 1 ? TITLE : ROW));
            }
        }

        /**
         * Every header is given the TITLE type, whatever its position.
         */
        @Override
        public int getHeaderItemType(Integer itemPosition) {
            return TITLE;
        }

        @Override
        public int getItemType(int position) {
            return mData.get(position).getType();
        }

        @Override
        public int getHeaderLayout(Integer headerPosition) {
            return 0;
        }

        @Override
        public void bindHeaderData(View header, int headerPosition) {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // No view is ever created, since the test only calls position queries.
            throw new UnsupportedOperationException();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }

    @Test
    public void eachRowStaysUnderTheTitleAboveItAndRowsBeforeTheFirstTitleHaveNone() {
        // The positions are 0 audi, 1 A, 2 acura, 3 alfa, 4 B and 5 bmw.
        Letters adapter = new Letters("audi", "A", "acura", "alfa", "B", "bmw");

        // audi comes before any title, so it has no header and gives -1. A title is its own
        // header, alfa at 3 looks back to A at 1, and bmw to B at 4.
        assertEquals(-1, adapter.getHeaderPositionForItem(0));
        assertEquals(1, adapter.getHeaderPositionForItem(1));
        assertEquals(1, adapter.getHeaderPositionForItem(3));
        assertEquals(4, adapter.getHeaderPositionForItem(5));
        assertTrue(adapter.isHeader(4));
        assertFalse(adapter.isHeader(5));
        // A position before the start of the list is not a header.
        assertFalse(adapter.isHeader(-1));
        assertEquals(6, adapter.getItemCount());
        // getItemViewType reports the item's own type, so acura is a ROW.
        assertEquals(ROW, adapter.getItemViewType(2));
    }
}
