package com.lorrero.base.entity.garage;

/**
 * One tuning part of a garage car: what was done (content) and its cost. id is 0 until saved.
 */
public class PartBean {

    private int id;
    private String content = "";
    private int cost;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

}
