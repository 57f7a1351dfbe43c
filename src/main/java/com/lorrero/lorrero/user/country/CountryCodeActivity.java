/*
 * Lets the user pick a country dialling code from a list read from the bundled code.json asset,
 * with a name search and an A–Z side strip for jumping through the list. onCreate loads the list,
 * then builds the list view and the strip, and the search field swaps in a second adapter holding
 * only the matches. The full-list adapter, the sticky-header decoration and the strip all share
 * the stickyHeader position table, so they are valid only while the full list is shown. Tapping a
 * row returns the row's code to the caller as the "code" extra with RESULT_OK and closes the
 * screen.
 */
package com.lorrero.lorrero.user.country;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import com.lorrero.lorrero.R;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.lorrero.module.user.country.AlphaHeaderDecoration;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class CountryCodeActivity extends AppCompatActivity {

    /**
     * One entry per strip letter (26, A–Z), read by fastForward as the list position where the
     * section after that letter begins; -1 marks a letter with no entries, and the final
     * Integer.MAX_VALUE keeps 'Z' from looking empty. The same table is handed to the header
     * decoration.
     */
    private int []stickyHeader = new int[]{19, 44, 46, 52, 54, 60, 73, 80, -1, 91, 100,
            112, 134, 142, -1, 144, -1, 147, 169, 179, -1, -1, 189, 197, 209, Integer.MAX_VALUE};
    private RecyclerView recyclerView;
    private CommonRVAdapter dataAdapter;
    private CommonRVAdapter searchAdapter;
    private LinearLayoutManager layoutManager;
    private TextView cancel;
    private TextInputEditText searchText;
    private AlphaHeaderDecoration decoration;
    private View actionBar;
    private List<Country> codeList;
    /**
     * Touch position recorded on ACTION_DOWN; the strip drag reads fresh coordinates from each
     * move event instead.
     */
    private float initialX, initialY;
    private boolean isDragging = false;
    /**
     * Strip index most recently scrolled to, or -1 between drags; it stops repeated move events
     * over one letter from scrolling again.
     */
    private int lastIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.action_bar_title)).setText("选择国家");
        // Gson builds Country objects by matching the JSON keys to the field names name and zone;
        // if the asset cannot be read, the screen falls back to an empty list.
        try (InputStream is = getAssets().open("code.json");
             Reader reader = new InputStreamReader(is)) {
            Gson gson = new Gson();
            codeList = gson.fromJson(reader, new TypeToken<ArrayList<Country>>(){}.getType());
        } catch (IOException e) {
            codeList = new ArrayList<>();
        }
        // The decoration must exist before setListContent, which attaches it to the list.
        decoration = new AlphaHeaderDecoration(stickyHeader);
        setListContent(codeList);
        setFastForward();

        actionBar = findViewById(R.id.action_bar);
        cancel = (TextView)findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endSearch();
            }
        });

        searchText = (TextInputEditText)findViewById(R.id.search_text);
        // Tapping the field only switches the screen into search mode; the query runs when the
        // keyboard's search action fires.
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearch();
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    search(textView.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the search adapter on first use, with the same row layout and view holder as the full
     * list.
     */
    private void checkSearchAdapter() {
        if (searchAdapter == null){
            searchAdapter = CommonRVAdapter.newBuilder().addItemType(Country.class, R.layout.item_country_code, new CommonRVAdapter.CreateViewHolder() {
                @Override
                public CommonViewHolder createVH(View itemView) {
                    return new CodeVH(itemView);
                }
            }).setFinishViewEnabled(false).build();
        }
    }

    /**
     * Matches by case-sensitive substring of the country name, so an empty query matches every
     * country. The header decoration is removed because its positions refer to the full list, not
     * the filtered one.
     */
    private void search(String text){
        checkSearchAdapter();
        List<Object> result = new ArrayList<>();
        for (Country country : codeList) {
            if (country.name.contains(text)){
                result.add(country);
            }
        }
        searchAdapter.resetData(result.toArray(), false);
        recyclerView.removeItemDecoration(decoration);
        recyclerView.setAdapter(searchAdapter);
    }

    private void startSearch(){
        cancel.setVisibility(View.VISIBLE);
        actionBar.setVisibility(View.GONE);
        searchText.setCursorVisible(true);
    }

    /**
     * Clears the query, hides the keyboard and restores the full list. The decoration is removed
     * before it is added again so it ends up attached exactly once, whether or not a search took
     * it off.
     */
    private void endSearch(){
        cancel.setVisibility(View.GONE);
        actionBar.setVisibility(View.VISIBLE);
        searchText.setText(null);
        searchText.setCursorVisible(false);
        InputMethodManager manager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);

        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(dataAdapter);
    }

    /**
     * Copies the countries into an Object list because the adapter takes untyped items, then
     * attaches the layout manager that fastForward later uses for scrolling.
     */
    private void setListContent(List<Country> codeList) {
        List<Object> data = new ArrayList<>();
        data.addAll(codeList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        dataAdapter = CommonRVAdapter.newBuilder().addItemType(Country.class, R.layout.item_country_code, new CommonRVAdapter.CreateViewHolder() {
            @Override
            public CommonViewHolder createVH(View itemView) {
                return new CodeVH(itemView);
            }
        }).setFinishViewEnabled(false).setData(data).build();
        recyclerView.setAdapter(dataAdapter);
        recyclerView.addItemDecoration(decoration);
    }

    private View.OnTouchListener fastForward = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()){
                case MotionEvent.ACTION_DOWN:
                    isDragging = true;
                    initialX = event.getX();
                    initialY = event.getY();
                    fastForward(v, initialX, initialY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    fastForward(v, event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    isDragging = false;
                    lastIndex = -1;
                    break;
            }
            // Returning true consumes ACTION_DOWN, which Android requires for the strip to receive
            // the later MOVE, UP and CANCEL events of the same gesture.
            return true;
        }
    };

    private void setFastForward() {
        LinearLayout view = (LinearLayout) findViewById(R.id.fastForward);
        // Adds one label per letter, A at i = 1 through Z at i = 26, each with 2dp of margin above
        // and below.
        for (int i = 1; i < 27; i++) {
            TextView textView = new TextView(this);
            textView.setText(getCharForNumber(i));
            textView.setTextColor(getResources().getColor(R.color.search_slide_text_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    2, getResources().getDisplayMetrics());
            params.bottomMargin = params.topMargin;
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            view.addView(textView);
        }
        LinearLayout linearLayout = view;
        linearLayout.setOnTouchListener(fastForward);
    }

    private void fastForward(View view, float x, float y) {
        if (isDragging) {
            int height = view.getHeight();
            // Splits the strip's height into 26 equal bands; for example, a 520px strip gives 20px
            // bands, so a touch at y = 190 gives index 9, the letter J.
            int fastHeight = height / stickyHeader.length;
            int index = (int) (y / fastHeight);
            if (lastIndex != index) {
                // Touches dragged above or below the strip give indexes outside 0–25 and are
                // ignored, and lastIndex keeps its last valid value.
                if (index >= 0 && index < stickyHeader.length){
                    lastIndex = index;
                    // Letter A always scrolls to the top of the list.
                    if (index == 0) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    } else if (stickyHeader[index] != -1){
                        // A letter whose own entry is -1 does nothing. Otherwise it scrolls to the
                        // previous entry, walking back past any -1 entries: for J (index 9) entry
                        // 8 is -1, so it uses entry 7 = 80; for W (index 22) entries 21 and 20 are
                        // -1, so it uses entry 19 = 179.
                        if (stickyHeader[index - 1] == -1) {
                            // skip letters that have no entries
                            int i = 2;
                            while (stickyHeader[index - i] == -1) i++;
                            layoutManager.scrollToPositionWithOffset(stickyHeader[index - i], 0);
                        } else {
                            layoutManager.scrollToPositionWithOffset(stickyHeader[index - 1], 0);
                        }
                    }
                }
            }
        }
    }

    private String getCharForNumber(int i) {
        // Maps 1–26 to the ASCII letters 'A'–'Z' (1 + 65 - 1 = 65 is 'A') and gives null outside
        // that range.
        return i > 0 && i < 27 ? String.valueOf((char)(i + 65 - 1)) : null;
    }

    /**
     * Hands the chosen code back to the starting activity and closes this one.
     */
    private void setCodeAndFinish(String code) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class CodeVH extends CommonViewHolder<Country> implements View.OnClickListener {

        private TextView nameView;
        private TextView codeView;

        CodeVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.country_name);
            codeView = (TextView) itemView.findViewById(R.id.country_code);
        }

        @Override
        public void bindView(Country model) {
            nameView.setText(model.name);
            codeView.setText(model.zone);
        }

        @Override
        public void onClick(View v) {
            // Returns the code shown in the row, which bindView filled from the country's zone
            // field.
            setCodeAndFinish(codeView.getText().toString());
        }
    }

    /**
     * The constructor's code argument is stored in the zone field; Gson does not call this
     * constructor when it reads code.json.
     */
    private static class Country{
        String name;
        String zone;

        public Country(String name, String code) {
            this.name = name;
            this.zone = code;
        }
    }
}
