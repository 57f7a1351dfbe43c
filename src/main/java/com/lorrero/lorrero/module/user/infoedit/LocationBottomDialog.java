/*
 * A two-step province-then-city picker in a bottom sheet. The province list is parsed from the
 * cities.json asset with Gson in onAttach. A single RecyclerView and adapter show ProvinceBean
 * items first and then the chosen province's city strings. Tab 0 shows the chosen province, and a
 * second tab is added for the city. Selecting tab 0 while both tabs exist goes back to the
 * province list. Done reports "province city" only after a city has been picked.
 */
package com.lorrero.lorrero.module.user.infoedit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.ui.BaseBottomSheetDialogFragment;
import com.lorrero.base.ui.adapter.CommonRVAdapterV2;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.customTablayout.CustomXTabLayout;
import com.lorrero.lorrero.bean.ProvinceBean;
import com.lorrero.picture.lib.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LocationBottomDialog extends BaseBottomSheetDialogFragment {

    private CustomXTabLayout tabLayout;
    private RecyclerView recyclerView;

    private CommonRVAdapterV2 adapter;

    /**
     * The parsed provinces, in the same order the province list shows them, which lets a clicked
     * adapter position index straight into it.
     */
    private List<ProvinceBean> data;

    private OnLocationSelectedListener listener;

    private String province;
    private String city;

    /**
     * Gates the Done button; set by a city click and cleared on returning to provinces.
     */
    private boolean citySelected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try-with-resources closes the reader and the stream; an IOException is ignored, leaving
        // data as it was.
        try (InputStream in = context.getResources().getAssets().open("cities.json");
             InputStreamReader reader = new InputStreamReader(in)) {
            Gson gson = new GsonBuilder().serializeNulls().create();
            data = gson.fromJson(reader, new TypeToken<ArrayList<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_location, container, false);

        tabLayout = (CustomXTabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab()
                .setText(R.string.please_select));

        tabLayout.setOnTabSelectedListener(new CustomXTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomXTabLayout.Tab tab) {
                // Acts only while the city tab exists; selecting tab 0 when it is the only tab
                // does nothing.
                if (tab.getPosition() == 0 && tabLayout.getTabCount() == 2) {
                    onProvinceReselected();
                }
            }

            @Override
            public void onTabUnselected(CustomXTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(CustomXTabLayout.Tab tab) {
            }
        });

        view.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done does nothing until a city is chosen and a listener is set. Province "P" and
                // city "C" are reported as "P C".
                if (citySelected && listener != null) {
                    listener.onLocationSelected(province + " " + city);
                    dismiss();
                }
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both item types share one layout; the adapter picks the holder by the item's class, with
        // ProvinceBean going to ProvinceVH and String going to CityVH.
        adapter = CommonRVAdapterV2.newBuilder(getContext())
                .addItemType(ProvinceBean.class, R.layout.item_location_right, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new ProvinceVH(view);
                    }
                })
                .addItemType(String.class, R.layout.item_location_right, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new CityVH(view);
                    }
                })
                .setShowFootView(false)
                .build();


        adapter.resetData(data.toArray());
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Renames tab 0 to the province, adds and selects a new city tab, and swaps the list to that
     * province's cities. The position must be the province's index in data.
     */
    private void onProvinceSelect(String provinceName, int position) {
        province = provinceName;
        CustomXTabLayout.Tab select = tabLayout.getTabAt(0);
        if (select != null) {
            select.setText(provinceName);
        }

        CustomXTabLayout.Tab add = tabLayout.newTab();
        add.setText(R.string.please_select);
        tabLayout.addTab(add);

        add.select();

        List<String> cityList = data.get(position).getCities();
        // A null or empty city list shows an empty list, so no city can be picked and Done stays
        // inactive.
        if (cityList != null && !cityList.isEmpty()) {
            adapter.resetData(cityList.toArray());
        } else {
            adapter.resetData(new ArrayList<String>().toArray());
        }

        recyclerView.scrollToPosition(0);
    }

    /**
     * Records the city and renames tab 1. The list stays on the cities, so another tap replaces
     * the choice.
     */
    private void onCitySelect(String cityName, int position) {
        city = cityName;
        citySelected = true;

        CustomXTabLayout.Tab select = tabLayout.getTabAt(1);
        if (select != null) {
            select.setText(cityName);
        }
    }

    /**
     * Removes the city tab and shows provinces again. The old city value remains but is ignored by
     * Done until citySelected is set again.
     */
    private void onProvinceReselected() {
        citySelected = false;

        tabLayout.removeTabAt(1);
        CustomXTabLayout.Tab select = tabLayout.getTabAt(0);
        if (select != null) {
            select.setText(R.string.please_select);
        }

        adapter.resetData(data.toArray());
        recyclerView.scrollToPosition(0);
    }

    public void setListener(OnLocationSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(String location);
    }

    public class ProvinceVH extends CommonViewHolder<ProvinceBean> implements View.OnClickListener {

        private ProvinceBean province;
        private TextView textView;

        ProvinceVH(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked row's adapter position, which onProvinceSelect uses to find the
            // cities in data.
            onProvinceSelect(province.getName(), getAdapterPosition());
        }

        @Override
        public void bindView(ProvinceBean model) {
            this.province = model;
            textView.setText(model.getName());
        }
    }

    public class CityVH extends CommonViewHolder<String> implements View.OnClickListener {

        private TextView textView;
        private String city;

        CityVH(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Hands the bound city string to onCitySelect.
            onCitySelect(city, getAdapterPosition());
        }

        @Override
        public void bindView(String model) {
            this.city = model;
            this.textView.setText(model);
        }
    }
}
