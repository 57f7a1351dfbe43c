package com.lorrero.lorrero.bean;

import java.util.List;

/**
 * One province of assets/cities.json with the names of its cities.
 */
public class ProvinceBean {

    private String name;
    private List<String> cities;

    public String getName() {
        return name;
    }

    public List<String> getCities() {
        return cities;
    }
}
