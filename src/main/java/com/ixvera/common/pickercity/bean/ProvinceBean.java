/*
 * Top of the three-level region tree. Each province holds CityBean entries, and each CityBean's
 * list, also named city, holds AreaBean districts.
 */
package com.ixvera.common.pickercity.bean;

import java.util.List;

/**
 * 省（地区 JSON：[{"name":省, "city":[{"name":市, "city":[{"name":区}]}]}]）
 */
public class ProvinceBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * 地区选择器（OptionsPickerView）第一级显示的文字
     */
    @Override
    public String toString() {
        // Returns the raw name, which is null while the name is unset.
        return name;
    }

    /**
     * 市
     */
    public static class CityBean {
        private String name;
        private List<AreaBean> city;

        public String getName() {
            return name;
        }

        public List<AreaBean> getCity() {
            return city;
        }
    }
}
