/*
 * Lets the user pick a calling-code region and returns its zone text to the caller as the "code"
 * result. The list comes from the code.json asset and is shown with sticky letter headers driven
 * by the stickyHeader position table. An A–Z strip on the side lets the user jump through the
 * list. The keyboard's search action swaps in a second adapter holding only matching names and
 * drops the headers; cancelling restores the full list and its decoration.
 */
package com.lorrero.lorrero.module.user.country;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.ui.adapter.CommonRVAdapterV2;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.picture.lib.R;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@Route("conutrycode_path")
public class CountryCodeActivity extends AppCompatActivity {
    /**
     * Twenty-six entries, one per letter strip slot, each an adapter position in the code.json
     * list. -1 marks a slot with no position of its own, and the last entry is Integer.MAX_VALUE.
     * The same table is handed to CountryHeaderDecoration and read by fastForward.
     */
    private  int[] stickyHeader = new int[]{
            //A    B  C   D  E   F
                    19, 44, 46,52, 54, 60,
            //  G   H      I      J   K
                    73, 80, -1, 91, 100,
             //    L   M     N     O     P
                    112, 134, 142, -1, 144,
            //  Q    R     S     T     U    V
                    -1, 147, 169,179, -1, -1,
            //    W    X    Y   Z
                    189, 197, 209, Integer.MAX_VALUE};

    private CommonRVAdapterV2 dataAdapter;
    /**
     * Built lazily on the first search and reused for later ones.
     */
    private CommonRVAdapterV2 searchAdapter;
    private CountryHeaderDecoration decoration;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private boolean isDragging = false;
    /**
     * initialX is stored as well, but fastForward only uses y.
     */
    private float initialX, initialY;
    /**
     * The last strip slot jumped to, so a drag within one slot scrolls only once. It is reset to
     * -1 on release so the next touch always jumps.
     */
    private int lastIndex = -1;
    private List<Country> codeList;

    private View actionBar;
    private TextView cancel;
    private TextInputEditText searchText;

    private void checkSearchAdapter() {
        if (searchAdapter == null) {
            searchAdapter = CommonRVAdapterV2.newBuilder(this).
                    addItemType(Country.class, R.layout.view_country, new CommonRVAdapterV2.ViewHolderCreator() {
                        @Override
                        public CommonViewHolder createVH(View inflate) {
                            return new CountryViewHolder(inflate);
                        }
                    })
                    .setShowFootView(false)
                    .build();
        }
    }

    private String getCharForNumber(int i) {
        // Maps 1 to 'A' and 26 to 'Z' by adding 64; any value outside 1..26 gives null.
        return i > 0 && i < 27 ? String.valueOf((char)(i + 65 - 1)) : null ;
    }

    private void setFastForward() {
        LinearLayout lLContainer  = findViewById(R.id.activity_country_code_fast_indicator_map_ll);
        // Builds 26 small centred letters with 2dp margins above and below. Touches on the
        // container are handled by fastForward rather than by the letters.
        for (int i = 1; i < 27; i++) {
            TextView tView = new TextView(this);
            tView.setText(getCharForNumber(i));
            tView.setTextColor(getResources().getColor(R.color.black_999999));
            tView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            ViewGroup.MarginLayoutParams params = new android.view.ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = params.bottomMargin =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2,getResources().getDisplayMetrics());
            tView.setGravity(Gravity.CENTER);
            tView.setLayoutParams(params);
            lLContainer.addView(tView);
        }
        lLContainer.setOnTouchListener(fastForward);
    }

    private void fastForward(View view, float x, float y) {
        if (!isDragging) {
            return;
        }
        // The strip is split into 26 equal slices by height, regardless of where the letters are
        // drawn. For example, a 520px strip gives 20px slices, so y = 65 falls in slice 3.
        int sectionHeight = view.getHeight() / stickyHeader.length;
        int index = (int) (y / sectionHeight);
        // Out-of-range slices, such as a drag above or below the strip, are ignored.
        if (lastIndex == index || index < 0 || index >= stickyHeader.length) {
            return;
        }
        lastIndex = index;
        if(index == 0) {
            layoutManager.scrollToPositionWithOffset(0,0);
        }
        else if(stickyHeader[index] != -1){
            // 跳到前一个存在的分组位置
            if(stickyHeader[index-1] != -1) {
                layoutManager.scrollToPositionWithOffset(stickyHeader[index-1], 0);
            }
            else {
                int count = 2;
                while (stickyHeader[index - count] == -1) {
                    count++;
                }
                layoutManager.scrollToPositionWithOffset(stickyHeader[index - count], 0);
            }
        }
    }

    /**
     * Returns the chosen zone under the "code" extra with RESULT_OK; finishing here also leaves
     * any search in progress.
     */
    private void setCodeAndFinish(String code) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        this.setResult(RESULT_OK,intent);
        this.finish();
    }

    private View.OnTouchListener fastForward = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    isDragging = true;
                    initialX = event.getX();
                    initialY = event.getY();
                    fastForward(v, initialX, initialY);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    fastForward(v, event.getX(), event.getY());
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    isDragging = false;
                    lastIndex = -1;
                    break;
                }
                default:
                    break;
            }
            // Always consuming the event keeps the gesture's later MOVE and UP events coming to
            // this listener.
            return true;
        }
    };

    private class CountryViewHolder extends CommonViewHolder<Country> implements View.OnClickListener{
        private TextView nameView;
        private TextView zoneView;

        CountryViewHolder(View item) {
            super(item);
            item.setOnClickListener(this);
            nameView = item.findViewById(R.id.country_view_name);
            zoneView = item.findViewById(R.id.country_view_zone);

        }

        @Override
        public void bindView(Country entity) {
            nameView.setText(entity.name);
            zoneView.setText(entity.zone);
        }

        @Override
        public void onClick(View v) {
            // Returns the zone text as currently displayed in this row, not a field read from the
            // bound Country.
            setCodeAndFinish(zoneView.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        Router.injectParams(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        ((View)findViewById(io.rong.imkit.R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView)findViewById(cn.smssdk.R.id.action_bar_title)).setText("选择地区");

        try{
            InputStream is = getAssets().open("code.json");
            InputStreamReader isr = new InputStreamReader(is);
            Gson gson = new GsonBuilder().serializeNulls().create();
            // The asset is parsed straight into Country objects by field name. If the asset cannot
            // be opened, the list is empty and every search finds nothing.
            codeList = gson.fromJson(isr,
                    new TypeToken<ArrayList<CountryCodeActivity.Country>>(){}.getType());
            isr.close();
        }
        catch (IOException e) {
            codeList = new ArrayList<>();
        }
        // The decoration must exist before setListContent, which attaches it to the list.
        decoration = new CountryHeaderDecoration(stickyHeader);
        setListContent(codeList);

        setFastForward();

        actionBar = findViewById(cn.smssdk.R.id.action_bar);

        cancel = findViewById(R.id.country_code_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endSearch();
            }
        });

        searchText = findViewById(R.id.country_code_search_text);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearch();
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the keyboard's search action runs a search; typing alone does not
                    // filter the list.
                    search(textView.getText().toString());
                    return true;
                }

                return false;
            }
        });
    }

    private void startSearch() {
        cancel.setVisibility(View.VISIBLE);
        actionBar.setVisibility(View.GONE);
        searchText.setCursorVisible(true);
    }

    private void endSearch() {
        cancel.setVisibility(View.GONE);
        actionBar.setVisibility(View.VISIBLE);
        searchText.setText(null);
        searchText.setCursorVisible(false);
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        // Removing first keeps the decoration from being attached twice when cancel is pressed
        // before any search has removed it.
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(dataAdapter);
    }

    private void search(String keyword) {
       checkSearchAdapter();
        List<Country> list = new ArrayList<>();
        for (Country c : codeList) {
            // Matching is a case-sensitive substring test on the name, so an empty keyword matches
            // every country.
            if (c.name.contains(keyword)) {
                list.add(c);
            }
        }
        searchAdapter.resetData(list.toArray());
        // Headers are dropped because the stickyHeader positions belong to the full list, not to
        // the filtered one.
        recyclerView.removeItemDecoration(decoration);
        recyclerView.setAdapter(searchAdapter);
    }

    private void setListContent(List<Country> codeList)
    {
        List<Object> temp = new ArrayList<>();
        // The countries are copied into a List<Object> for the adapter's data; codeList itself
        // remains the source for searches.
        temp.addAll(codeList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        dataAdapter = CommonRVAdapterV2
                .newBuilder(this)
                .addItemType(Country.class, R.layout.view_country, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(View inflate) {
                        return new CountryViewHolder(inflate);
                    }
                })
                .setShowFootView(false)
                .setData(temp)
                .build();
        recyclerView.setAdapter(dataAdapter);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);   // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);   // 统计时长
    }

    /**
     * Filled from the JSON by Gson; the name is shown and searched, and the zone is shown and
     * returned.
     */
    public static class Country {
        String name;
        String zone;

        public Country(String name, String zone) {
            this.name = name;
            this.zone = zone;
        }

        public String getName() {
            return name;
        }

        public String getZone() {
            return zone;
        }
    }
}
