/*
 * Lets the user reorder their cars by dragging rows, then submits the new order. The car list
 * arrives in the intent and is shown through an array copy. Each drag swaps entries in both the
 * list and that array so they track the screen. Tapping complete turns the list's garage ids into
 * a bracketed string and hands it to the presenter, which calls back onSortSuccess or onError;
 * cancel just closes the screen.
 */
package com.lorrero.lorrero.module.garage.sort;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.car.GarageCarInfo;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.adapter.CommonRVAdapter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.picture.lib.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SortActivity extends BaseActivity implements SortContract.View, View.OnClickListener {

    //ui
    RecyclerView recyclerView;

    //data
    private List<GarageCarInfo> data;
    // the array the adapter shows, a copy of data kept in the same order
    private Object[] rows;

    //logic
    private ItemTouchHelper helper;
    private SortContract.Presenter presenter;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancelBut) {
            onCancel();
        } else if (view.getId() == R.id.completeBut) {
            onComplete();
        }
    }

    void onCancel() {
        finish();
    }

    void onComplete() {
        // Builds a bracketed id list in the current list order, e.g. ids 33 then 52 give
        // "[33,52]", and an empty list gives "[]".
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (GarageCarInfo info : data) {
            builder.append(info.getGarageId());
            builder.append(",");
        }
        // The check stops an empty list from deleting the opening bracket.
        if (!data.isEmpty()) {
            // drop the trailing comma
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("]");
        String value = builder.toString();
        // The presenter ignores a second tap while the first request is pending.
        presenter.sortMyCars(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        findViewById(R.id.cancelBut).setOnClickListener(this);
        findViewById(R.id.completeBut).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonRVAdapter adapter = CommonRVAdapter.builder().register(GarageCarInfo.class, R.layout.item_car_sort_layout, new CommonRVAdapter.ViewHolderCreator() {
            @Override
            public CommonViewHolder createViewHolder(View view) {
                return new CarViewHolder(view);
            }
        }).build();
        recyclerView.setAdapter(adapter);
        // Requires a parcelable list under the "cars" extra; without it data is null and toArray
        // throws.
        data = getIntent().getParcelableArrayListExtra("cars");
        rows = data.toArray();
        adapter.setData(rows, false);
        // Kept in a field because the row holders start drags through it.
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);

        // Clicks are delivered only after onCreate returns, so the presenter is set before
        // onComplete can run.
        presenter = new SortPresenter(this);
    }

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Rows can be dragged up and down; zero swipe flags turn swiping off.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Swaps the backing list and the adapter's array before moving the row, so both stay
            // in step with the order on screen.
            Collections.swap(data, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // Arrays.asList is a fixed-size view backed by rows, so this swap changes rows in
            // place. For example, dragging row 0 onto row 1 swaps both entries, and a later
            // complete sends the ids in the new order.
            Collections.swap(Arrays.asList(rows), viewHolder.getAdapterPosition(), target.getAdapterPosition());
            // Positions are read before the adapter moves the row, so both swaps and the move use
            // the same pair.
            recyclerView.getAdapter().notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }


        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press anywhere on a row starts a drag, as well as a touch on the move icon.
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }
    };

    @Override
    public void onError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void onSortSuccess() {
        // The toast says the cars have been re-sorted; the screen then closes.
        toast("你的爱车已重新排序");
        finish();
    }

    private class CarViewHolder extends CommonViewHolder<GarageCarInfo> {

        private TextView titleView;
        private LoadUriSimpleDraweeView imageView;

        CarViewHolder(View itemView) {
            super(itemView);
            imageView = (LoadUriSimpleDraweeView) itemView.findViewById(R.id.thumb);
            titleView = (TextView) itemView.findViewById(R.id.title);
            View hander = itemView.findViewById(R.id.moveIcon);
            // Pressing down on the move icon starts the drag at once, with no wait for a long
            // press.
            hander.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        helper.startDrag(CarViewHolder.this);
                    }
                    // Returning false leaves the touch unconsumed, so the view's other touch
                    // handling still runs.
                    return false;
                }
            });
        }

        @Override
        public void bindView(GarageCarInfo info) {
            imageView.setImageSize320Webp(info.getSideViewImage());
            // Joins year, name and both colours, e.g. year "2018" and name "A" give "2018  A  "
            // followed by the two colours with no space between them.
            SpannableString title = new SpannableString(info.getYear() + "  " + info.getName() + "  " + info.getMainColor() + info.getMinorColor());
            // Only the first year-length characters are coloured, e.g. the four characters of
            // "2018".
            title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_base_color)), 0, info.getYear().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(title);
        }
    }
}
