/*
 * Carries one car record as plain fields with getters and setters and no logic. Strings start
 * empty and ints at 0. series starts null and holds the series object, while seriesId holds only
 * an id; neither setter keeps the other in step.
 */
package com.lorrero.base.entity.garage;

/**
 * A car (one model year of a series) as the server sends it.
 */
public class CarBean {

    private int id;
    private String name = "";
    private String carPrice = "";
    private int seriesId;
    private SerieBean series;
    private String year = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(String carPrice) {
        this.carPrice = carPrice;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public SerieBean getSeries() {
        return series;
    }

    public void setSeries(SerieBean series) {
        this.series = series;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
