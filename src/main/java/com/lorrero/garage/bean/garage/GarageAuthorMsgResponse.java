package com.lorrero.garage.bean.garage;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest garage news lines (garage/news), shown in turn on the add-garage entry.
 */
public class GarageAuthorMsgResponse {
    private List<String> news = new ArrayList<>();

    public List<String> getNews() {
        return news;
    }

    public void setNews(List<String> news) {
        this.news = news;
    }
}
