/*
 * Carries five status values for a user, each as a boxed Integer read and written only through its
 * own getter and setter pair. Nothing sets defaults, so every value stays null until its setter
 * runs.
 */
package com.ixvera.qianxi.ui.mine.bean;

public class AllStatusBean {

    /**
     * Boxed Integer rather than int, so a missing value stays null, and unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer is_car_status;
    private Integer is_education_status;
    private Integer is_house_status;
    private Integer is_marriage_status;
    /**
     * The same null rule applies here as to the other four status fields.
     */
    private Integer is_certified_status;//是否真人认证

    public Integer getIs_car_status() {
        return is_car_status;
    }

    public void setIs_car_status(Integer is_car_status) {
        this.is_car_status = is_car_status;
    }

    public Integer getIs_education_status() {
        return is_education_status;
    }

    public void setIs_education_status(Integer is_education_status) {
        this.is_education_status = is_education_status;
    }

    public Integer getIs_house_status() {
        return is_house_status;
    }

    public void setIs_house_status(Integer is_house_status) {
        this.is_house_status = is_house_status;
    }

    public Integer getIs_marriage_status() {
        return is_marriage_status;
    }

    public void setIs_marriage_status(Integer is_marriage_status) {
        this.is_marriage_status = is_marriage_status;
    }

    public Integer getIs_certified_status() {
        return is_certified_status;
    }

    public void setIs_certified_status(Integer is_certified_status) {
        this.is_certified_status = is_certified_status;
    }
}
