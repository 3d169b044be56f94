/*
 * Leaf of the region tree with no children; it is reached through CityBean.getCity.
 */
package com.ixvera.common.pickercity.bean;

/**
 * 区/县（地区 JSON 第三级：{"name": ..}）
 */
public class AreaBean {

    private String name;

    public String getName() {
        return name;
    }
}
