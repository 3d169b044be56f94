/*
 * Carries one set of search conditions as sixteen Strings. No setters exist, so a condition is
 * fixed once the object is built, and changing one means building a new DataBean. Serializable
 * needs no extra code here because every field is a String.
 */
package com.ixvera.qianxi.ui.home.bean;

import java.io.Serializable;

/**
 * 搜索条件，由搜索页传给结果页。无参构造时各条件为 null。
 */
public class DataBean implements Serializable {
    private String search;
    /**
     * Age, height and weight come as start/end pairs stored exactly as given, so a start above its
     * end passes through unchanged.
     */
    private String start_age;
    private String end_age;
    private String sex;
    private String start_height;
    private String end_height;
    private String start_weight;
    private String end_weight;
    private String education;
    private String salary;
    private String position;
    private String car;
    private String house;
    private String marriage;
    private String children;
    private String resident;

    public DataBean() {
    }

    /**
     * Arguments follow field order, with sex fourth right after end_age;
     * SearchImpl.getSearchResult takes the same conditions but puts sex after resident, so copying
     * values between the two calls must follow each signature rather than one shared order.
     */
    public DataBean(String search, String start_age, String end_age, String sex, String start_height, String end_height, String start_weight, String end_weight, String education, String salary, String position, String car, String house, String marriage, String children, String resident) {
        this.search = search;
        this.start_age = start_age;
        this.end_age = end_age;
        this.sex = sex;
        this.start_height = start_height;
        this.end_height = end_height;
        this.start_weight = start_weight;
        this.end_weight = end_weight;
        this.education = education;
        this.salary = salary;
        this.position = position;
        this.car = car;
        this.house = house;
        this.marriage = marriage;
        this.children = children;
        this.resident = resident;
    }

    public String getSearch() {
        return search;
    }

    public String getStart_age() {
        return start_age;
    }

    public String getEnd_age() {
        return end_age;
    }

    public String getSex() {
        return sex;
    }

    public String getStart_height() {
        return start_height;
    }

    public String getEnd_height() {
        return end_height;
    }

    public String getStart_weight() {
        return start_weight;
    }

    public String getEnd_weight() {
        return end_weight;
    }

    public String getEducation() {
        return education;
    }

    public String getSalary() {
        return salary;
    }

    public String getPosition() {
        return position;
    }

    public String getCar() {
        return car;
    }

    public String getHouse() {
        return house;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getChildren() {
        return children;
    }

    public String getResident() {
        return resident;
    }
}
