/*
 * Puts a PullLoadMoreRecyclerView with 40 rows into a 400×600 activity and scrolls its
 * RecyclerView. The tests count the onRefresh and onLoadMore calls of its listener. Load-more
 * fires once per arrival at the end until setPullLoadMoreCompleted, and never during a refresh or
 * while it is switched off.
 */
package com.lorrero.base.widget.swipeRecycler;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullLoadMoreRecyclerViewTest {

    /**
     * JUnit makes a new instance for each test, so both counters start at 0.
     */
    private int refreshes;
    private int loads;

    private PullLoadMoreRecyclerView listOf(int rows) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PullLoadMoreRecyclerView list = new PullLoadMoreRecyclerView(activity);
        // Rows are 50 px high, so 12 fit in 600 px. 40 rows make 2000 px, which leaves 1400 px to
        // scroll.
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 600));
        list.setLinearLayout();
        list.setAdapter(new Rows(rows));
        list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // Measured and laid out by hand, so the RecyclerView has laid-out rows to scroll through.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 600);
        return list;
    }

    private static void scrollToEnd(PullLoadMoreRecyclerView list) {
        // 100000 px is far past the 1400 px of scroll range, so the list stops at its last row.
        list.getRecyclerView().scrollBy(0, 100000);
    }

    @Test
    public void reachingTheLastRowLoadsTheNextPageOnceUntilTheLoadCompletes() {
        PullLoadMoreRecyclerView list = listOf(40);

        // 200 px down shows rows 4 to 15, far from the end.
        list.getRecyclerView().scrollBy(0, 200);
        assertEquals(0, loads);

        scrollToEnd(list);
        // Leaving the end and coming back while the first load is still open does not load again.
        list.getRecyclerView().scrollBy(0, -100);
        scrollToEnd(list);
        assertEquals(1, loads);

        // Completing the load lets the next arrival at the end call onLoadMore again.
        list.setPullLoadMoreCompleted();
        list.getRecyclerView().scrollBy(0, -100);
        scrollToEnd(list);
        assertEquals(2, loads);
    }

    @Test
    public void noLoadMoreWhileRefreshingOrWhenItIsSwitchedOff() {
        PullLoadMoreRecyclerView list = listOf(40);

        // refresh() has called onRefresh by the time it returns, and reaching the end during the
        // refresh loads nothing.
        list.refresh();
        assertEquals(1, refreshes);
        scrollToEnd(list);
        assertEquals(0, loads);

        list.setPullLoadMoreCompleted();
        // With load-more switched off, even a completed list does not load at the end.
        list.setPushRefreshEnable(false);
        list.getRecyclerView().scrollBy(0, -100);
        scrollToEnd(list);
        assertEquals(0, loads);
    }

    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Rows(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
